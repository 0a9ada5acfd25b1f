/*
 * Sets the allow-credentials CORS preference to the captured boolean on each invocation, and
 * nothing else in the preferences changes.
 */
package com.jalrovel.hof.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class CorsAllowCredentialsUpdate(
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.CORS_ALLOW_CREDENTIALS_KEY] = enabled
    }
}
