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

    /** A change handler that stores each value through one of SettingsRepository's updates. */
    fun <T> update(store: suspend SettingsRepository.(T) -> Unit): (T) -> Unit = { value ->
        viewModelScope.launch { settings.store(value) }
    }

    private fun <T> Flow<T>.state(initial: T): StateFlow<T> = stateIn(viewModelScope, SharingStarted.Eagerly, initial)
}
