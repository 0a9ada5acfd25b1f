/*
 * Stores the captured hosts string verbatim under the allowed-hosts key, with no splitting,
 * trimming or validation here.
 */
package com.jalrovel.hof.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class CorsAllowedHostsUpdate(
    private val hosts: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.CORS_ALLOWED_HOSTS_KEY] = hosts
    }
}
