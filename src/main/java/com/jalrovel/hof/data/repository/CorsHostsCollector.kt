/*
 * Forwards each emitted preferences snapshot downstream as its allowed-hosts string, and emits an
 * empty string when that key is unset.
 */
package com.jalrovel.hof.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CorsHostsCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[SettingsRepository.CORS_ALLOWED_HOSTS_KEY] ?: "")
    }
}
