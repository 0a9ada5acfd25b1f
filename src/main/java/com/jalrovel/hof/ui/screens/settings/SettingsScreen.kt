package com.jalrovel.hof.ui.screens.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.jalrovel.hof.R
import com.jalrovel.hof.data.repository.SettingsRepository
import com.jalrovel.hof.ui.components.FormScaffold
import com.jalrovel.hof.ui.components.FormTextField
import com.jalrovel.hof.ui.components.SwitchRow
import com.jalrovel.hof.ui.viewmodel.settings.SettingsViewModel

/**
 * The server, CORS and log settings; each change is stored at once.
 */
@Composable
fun SettingsScreen(viewModel: SettingsViewModel, onBack: () -> Unit) {
    val defaultPort by viewModel.defaultPort.collectAsState()
    val autoStart by viewModel.autoStart.collectAsState()
    val backgroundService by viewModel.backgroundServiceEnabled.collectAsState()
    val allowAnyHost by viewModel.corsAllowAnyHost.collectAsState()
    val allowedHosts by viewModel.corsAllowedHosts.collectAsState()
    val allowCredentials by viewModel.corsAllowCredentials.collectAsState()
    val enableLogs by viewModel.enableLogs.collectAsState()
    val maxLogEntries by viewModel.maxLogEntries.collectAsState()
    val logRetentionDays by viewModel.logRetentionDays.collectAsState()
    val autoCleanup by viewModel.autoCleanupEnabled.collectAsState()

    FormScaffold(R.string.settings_title, onBack) {
        SectionTitle(R.string.settings_server_config)
        FormTextField(defaultPort, viewModel.update(SettingsRepository::updateDefaultPort), R.string.settings_default_port, number = true)
        SwitchRow(R.string.settings_auto_start, R.string.settings_auto_start_desc, autoStart, viewModel.update(SettingsRepository::updateAutoStart))
        SwitchRow(
            R.string.settings_run_background, R.string.settings_run_background_desc, backgroundService,
            viewModel.update(SettingsRepository::updateBackgroundServiceEnabled)
        )

        SectionTitle(R.string.settings_cors_config)
        SwitchRow(
            R.string.settings_allow_any_host, R.string.settings_allow_any_host_desc, allowAnyHost,
            viewModel.update(SettingsRepository::updateCorsAllowAnyHost)
        )
        FormTextField(
            allowedHosts, viewModel.update(SettingsRepository::updateCorsAllowedHosts), R.string.settings_allowed_hosts,
            help = R.string.settings_allowed_hosts_help
        )
        SwitchRow(
            R.string.settings_allow_credentials, R.string.settings_allow_credentials_desc, allowCredentials,
            viewModel.update(SettingsRepository::updateCorsAllowCredentials)
        )

        SectionTitle(R.string.settings_log_management)
        SwitchRow(
            R.string.settings_enable_logging, R.string.settings_enable_logging_desc, enableLogs,
            viewModel.update(SettingsRepository::updateEnableLogs)
        )
        FormTextField(maxLogEntries, viewModel.update(SettingsRepository::updateMaxLogEntries), R.string.settings_max_log_entries, number = true)
        FormTextField(logRetentionDays, viewModel.update(SettingsRepository::updateLogRetentionDays), R.string.settings_log_retention, number = true)
        SwitchRow(
            R.string.settings_auto_cleanup, R.string.settings_auto_cleanup_desc, autoCleanup,
            viewModel.update(SettingsRepository::updateAutoCleanupEnabled)
        )
    }
}

@Composable
private fun SectionTitle(title: Int) {
    Text(stringResource(title), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
}
