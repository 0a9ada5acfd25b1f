/*
 * Stores the captured port as a string under the default-port key, with no numeric parsing or
 * range check.
 */
package com.jalrovel.hof.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class DefaultPortUpdate(
    private val port: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.DEFAULT_PORT_KEY] = port
    }
}
