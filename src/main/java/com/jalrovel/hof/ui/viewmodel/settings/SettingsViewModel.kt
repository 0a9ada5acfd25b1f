package com.jalrovel.hof.ui.viewmodel.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrovel.hof.Constants
import com.jalrovel.hof.data.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The settings screen: each setting as state, each change stored at once.
 */
class SettingsViewModel(private val settings: SettingsRepository) : ViewModel() {
    val defaultPort = settings.defaultPort.state(Constants.DEFAULT_PORT_STRING)
    val corsAllowAnyHost = settings.corsAllowAnyHost.state(false)
    val corsAllowedHosts = settings.corsAllowedHosts.state("")
    val corsAllowCredentials = settings.corsAllowCredentials.state(false)
    val enableLogs = settings.enableLogs.state(false)
    val maxLogEntries = settings.maxLogEntries.state("")
    val logRetentionDays = settings.logRetentionDays.state("")
    val autoCleanupEnabled = settings.autoCleanupEnabled.state(false)
    val backgroundServiceEnabled = settings.backgroundServiceEnabled.state(false)
    val autoStart = settings.autoStart.state(false)

    fun updateDefaultPort(port: String) = save { settings.updateDefaultPort(port) }
    fun updateCorsAllowAnyHost(enabled: Boolean) = save { settings.updateCorsAllowAnyHost(enabled) }
    fun updateCorsAllowedHosts(hosts: String) = save { settings.updateCorsAllowedHosts(hosts) }
    fun updateCorsAllowCredentials(enabled: Boolean) = save { settings.updateCorsAllowCredentials(enabled) }
    fun updateEnableLogs(enabled: Boolean) = save { settings.updateEnableLogs(enabled) }
    fun updateMaxLogEntries(maxEntries: String) = save { settings.updateMaxLogEntries(maxEntries) }
    fun updateLogRetentionDays(days: String) = save { settings.updateLogRetentionDays(days) }
    fun updateAutoCleanupEnabled(enabled: Boolean) = save { settings.updateAutoCleanupEnabled(enabled) }
    fun updateBackgroundServiceEnabled(enabled: Boolean) = save { settings.updateBackgroundServiceEnabled(enabled) }
    fun updateAutoStart(enabled: Boolean) = save { settings.updateAutoStart(enabled) }

    private fun <T> Flow<T>.state(initial: T): StateFlow<T> = stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    private fun save(update: suspend () -> Unit) {
        viewModelScope.launch { update() }
    }
}
