/*
 * Builds a DataStore edit block that stores the given string under the max-log-entries preferences
 * key.
 */
package com.jalrovel.hof.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal fun maxLogEntriesEdit(
    maxEntries: String,
): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[SettingsRepository.MAX_LOG_ENTRIES_KEY] = maxEntries
}
