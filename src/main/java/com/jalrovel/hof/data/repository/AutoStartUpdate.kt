/*
 * Writes the captured boolean into the auto-start preference whenever invoked, so the same
 * instance can be applied repeatedly.
 */
package com.jalrovel.hof.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class AutoStartUpdate(
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.AUTO_START_KEY] = enabled
    }
}
