/*
 * Turns a preferences flow into a flow of allowed-hosts strings, where every collection collects
 * upstream once through a new CorsHostsCollector.
 */
package com.jalrovel.hof.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CorsHostsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(CorsHostsCollector(collector))
    }
}
