package com.jalrovel.hof.ui.screens.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.jalrovel.hof.R
import com.jalrovel.hof.ui.components.FormScaffold
import com.jalrovel.hof.ui.components.FormTextField
import com.jalrovel.hof.ui.components.SwitchRow
import com.jalrovel.hof.ui.viewmodel.settings.SettingsViewModel

/**
 * The server, CORS and log settings; each change is stored at once.
 */
@Composable
fun SettingsScreen(viewModel: SettingsViewModel, onBack: () -> Unit) {
    FormScaffold(R.string.settings_title, onBack) {
        SectionTitle(R.string.settings_server_config)
        FormTextField(
            viewModel.defaultPort.collectAsState().value, viewModel::updateDefaultPort, R.string.settings_default_port,
            help = R.string.settings_default_port_help, number = true
        )
        SwitchRow(
            R.string.settings_auto_start, R.string.settings_auto_start_desc,
            viewModel.autoStart.collectAsState().value, viewModel::updateAutoStart
        )
        SwitchRow(
            R.string.settings_run_background, R.string.settings_run_background_desc,
            viewModel.backgroundServiceEnabled.collectAsState().value, viewModel::updateBackgroundServiceEnabled
        )

        SectionTitle(R.string.settings_cors_config)
        SwitchRow(
            R.string.settings_allow_any_host, R.string.settings_allow_any_host_desc,
            viewModel.corsAllowAnyHost.collectAsState().value, viewModel::updateCorsAllowAnyHost
        )
        FormTextField(
            viewModel.corsAllowedHosts.collectAsState().value, viewModel::updateCorsAllowedHosts,
            R.string.settings_allowed_hosts, help = R.string.settings_allowed_hosts_help
        )
        SwitchRow(
            R.string.settings_allow_credentials, R.string.settings_allow_credentials_desc,
            viewModel.corsAllowCredentials.collectAsState().value, viewModel::updateCorsAllowCredentials
        )

        SectionTitle(R.string.settings_log_management)
        SwitchRow(
            R.string.settings_enable_logging, R.string.settings_enable_logging_desc,
            viewModel.enableLogs.collectAsState().value, viewModel::updateEnableLogs
        )
        FormTextField(
            viewModel.maxLogEntries.collectAsState().value, viewModel::updateMaxLogEntries,
            R.string.settings_max_log_entries, help = R.string.settings_max_log_entries_help, number = true
        )
        FormTextField(
            viewModel.logRetentionDays.collectAsState().value, viewModel::updateLogRetentionDays,
            R.string.settings_log_retention, help = R.string.settings_log_retention_help, number = true
        )
        SwitchRow(
            R.string.settings_auto_cleanup, R.string.settings_auto_cleanup_desc,
            viewModel.autoCleanupEnabled.collectAsState().value, viewModel::updateAutoCleanupEnabled
        )
    }
}

@Composable
private fun SectionTitle(title: Int) {
    Text(stringResource(title), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
}
