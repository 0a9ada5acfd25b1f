/*
 * Stores the retention period as the captured string under the log-retention-days key, without
 * converting it to a number.
 */
package com.jalrovel.hof.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class LogRetentionDaysUpdate(
    private val days: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.LOG_RETENTION_DAYS_KEY] = days
    }
}
