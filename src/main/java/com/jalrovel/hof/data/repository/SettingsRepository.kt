/*
 * Reads and writes the app settings in one preferences DataStore file that every instance of the
 * class shares. Each setting is a flow of the stored value, or of its default while nothing is
 * stored. Each update suspends until DataStore has written the change. The DataStore itself comes
 * from a per-path cache in the companion.
 */
package com.jalrovel.hof.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.jalrovel.hof.Constants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's settings in DataStore preferences: a flow for each, and an update for each that hands
 * its update class to DataStore's edit.
 */
class SettingsRepository(context: Context) {
    /**
     * Looked up in the shared cache, so every repository writes through the same DataStore.
     */
    private val dataStore = dataStoreFor(context)

    /**
     * Port, log limit and retention are kept as text. The server parses the port with toIntOrNull
     * and falls back to Constants.DEFAULT_PORT, so a non-number never fails here.
     */
    val defaultPort: Flow<String> = setting(DEFAULT_PORT_KEY, Constants.DEFAULT_PORT_STRING)
    val corsAllowAnyHost: Flow<Boolean> = setting(CORS_ALLOW_ANY_HOST_KEY, false)
    /**
     * Built from the raw preferences rather than through setting, so its value is whatever
     * CorsHostsFlow emits.
     */
    val corsAllowedHosts: Flow<String> = CorsHostsFlow(dataStore.data)
    val corsAllowCredentials: Flow<Boolean> = setting(CORS_ALLOW_CREDENTIALS_KEY, false)
    val enableLogs: Flow<Boolean> = setting(ENABLE_LOGS_KEY, false)
    val maxLogEntries: Flow<String> = setting(MAX_LOG_ENTRIES_KEY, "1000")
    val logRetentionDays: Flow<String> = setting(LOG_RETENTION_DAYS_KEY, "7")
    val autoCleanupEnabled: Flow<Boolean> = setting(AUTO_CLEANUP_ENABLED_KEY, false)
    val backgroundServiceEnabled: Flow<Boolean> = setting(BACKGROUND_SERVICE_ENABLED_KEY, false)
    val autoStart: Flow<Boolean> = setting(AUTO_START_KEY, false)
    /**
     * Defaults to false, so a fresh install reports the first launch as not done.
     */
    val firstLaunchDone: Flow<Boolean> = setting(FIRST_LAUNCH_DONE_KEY, false)

    /**
     * Each update returns once DataStore has saved the edit; the setting flows then emit the new
     * preferences.
     */
    suspend fun updateDefaultPort(port: String) = dataStore.edit(DefaultPortUpdate(port))
    suspend fun updateCorsAllowAnyHost(enabled: Boolean) = dataStore.edit(CorsAllowAnyHostUpdate(enabled))
    suspend fun updateCorsAllowedHosts(hosts: String) = dataStore.edit(CorsAllowedHostsUpdate(hosts))
    suspend fun updateCorsAllowCredentials(enabled: Boolean) = dataStore.edit(CorsAllowCredentialsUpdate(enabled))
    suspend fun updateEnableLogs(enabled: Boolean) = dataStore.edit(EnableLogsUpdate(enabled))
    suspend fun updateMaxLogEntries(maxEntries: String) = dataStore.edit(maxLogEntriesEdit(maxEntries))
    suspend fun updateLogRetentionDays(days: String) = dataStore.edit(LogRetentionDaysUpdate(days))
    suspend fun updateAutoCleanupEnabled(enabled: Boolean) = dataStore.edit(AutoCleanupEnabledUpdate(enabled))
    suspend fun updateBackgroundServiceEnabled(enabled: Boolean) = dataStore.edit(BackgroundServiceEnabledUpdate(enabled))
    suspend fun updateAutoStart(enabled: Boolean) = dataStore.edit(AutoStartUpdate(enabled))
    /**
     * Only ever sets true; nothing here sets the flag back.
     */
    suspend fun setFirstLaunchDone() = dataStore.edit { it[FIRST_LAUNCH_DONE_KEY] = true }

    /**
     * A missing key yields the default without writing it, so this read never stores the default.
     */
    private fun <T> setting(key: Preferences.Key<T>, default: T): Flow<T> = dataStore.data.map { it[key] ?: default }

    companion object {
        val DEFAULT_PORT_KEY = stringPreferencesKey("default_port")
        val CORS_ALLOW_ANY_HOST_KEY = booleanPreferencesKey("cors_allow_any_host")
        val CORS_ALLOWED_HOSTS_KEY = stringPreferencesKey("cors_allowed_hosts")
        val CORS_ALLOW_CREDENTIALS_KEY = booleanPreferencesKey("cors_allow_credentials")
        val ENABLE_LOGS_KEY = booleanPreferencesKey("enable_logs")
        val MAX_LOG_ENTRIES_KEY = stringPreferencesKey("max_log_entries")
        val LOG_RETENTION_DAYS_KEY = stringPreferencesKey("log_retention_days")
        val AUTO_CLEANUP_ENABLED_KEY = booleanPreferencesKey("auto_cleanup_enabled")
        val BACKGROUND_SERVICE_ENABLED_KEY = booleanPreferencesKey("background_service_enabled")
        val AUTO_START_KEY = booleanPreferencesKey("auto_start")
        val FIRST_LAUNCH_DONE_KEY = booleanPreferencesKey("first_launch_done")

        // DataStore allows one instance a file in a process, so repositories share it.
        private val dataStores = mutableMapOf<String, DataStore<Preferences>>()

        /**
         * synchronized makes lookup and creation one step, so two threads asking at once still get
         * a single DataStore.
         */
        private fun dataStoreFor(context: Context): DataStore<Preferences> = synchronized(dataStores) {
            // applicationContext gives every caller the same file path, whatever Context it
            // passes.
            val file = context.applicationContext.preferencesDataStoreFile("settings")
            dataStores.getOrPut(file.path) { PreferenceDataStoreFactory.create { file } }
        }
    }
}
