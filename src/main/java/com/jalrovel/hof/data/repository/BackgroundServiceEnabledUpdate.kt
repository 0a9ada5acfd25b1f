/*
 * Stores the captured boolean under the background-service-enabled key of the mutable preferences
 * passed in, overwriting any earlier value.
 */
package com.jalrovel.hof.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class BackgroundServiceEnabledUpdate(
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.BACKGROUND_SERVICE_ENABLED_KEY] = enabled
    }
}
