/*
 * Sets the allow-any-host CORS preference to the captured boolean, replacing whatever value the
 * preferences held before the call.
 */
package com.jalrovel.hof.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class CorsAllowAnyHostUpdate(
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.CORS_ALLOW_ANY_HOST_KEY] = enabled
    }
}
