/*
 * Runs at most one embedded Ktor server and reports its life through state. start reads every
 * setting and the enabled routes once. It then builds the server with optional CORS and one
 * handler per route, and moves state from Starting to Running or Error. stop shuts the server down
 * and returns state to Stopped. Edits made while it runs apply only after a stop and a start.
 */
package com.jalrovel.hof.features.http

import android.content.Context
import android.net.Uri
import com.jalrovel.hof.Constants
import com.jalrovel.hof.data.repository.RouteRepository
import com.jalrovel.hof.data.repository.SettingsRepository
import com.jalrovel.hof.domain.model.Route
import com.jalrovel.hof.domain.model.RouteType
import com.jalrovel.hof.features.http.routing.routes.addApi
import com.jalrovel.hof.features.http.routing.routes.addDirectory
import com.jalrovel.hof.features.http.routing.routes.addProxy
import com.jalrovel.hof.features.http.routing.routes.addRedirect
import com.jalrovel.hof.features.http.routing.routes.addStaticFile
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.cors.routing.CORS
import io.ktor.server.routing.routing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Running holds the port after the fallback, not the stored text.
 */
sealed class ServerState {
    data object Stopped : ServerState()
    data object Starting : ServerState()
    data class Running(val port: Int) : ServerState()
    data class Error(val message: String) : ServerState()
}

/**
 * The HTTP server (Ktor, CIO) on all interfaces. Each start reads the port, the CORS settings and
 * the enabled routes anew.
 */
class HttpServer(
    private val context: Context,
    private val routeRepository: RouteRepository,
    private val settingsRepository: SettingsRepository
) {
    private val _state = MutableStateFlow<ServerState>(ServerState.Stopped)
    val state: StateFlow<ServerState> = _state.asStateFlow()

    /**
     * Non-null only while a started server exists; start returns at once when it is set.
     */
    private var server: EmbeddedServer<*, *>? = null

    suspend fun start() = withContext(Dispatchers.IO) {
        if (server != null) return@withContext
        _state.value = ServerState.Starting
        try {
            // A stored port that is empty or not a number, such as 80a, falls back to
            // Constants.DEFAULT_PORT.
            val port = settingsRepository.defaultPort.first().toIntOrNull() ?: Constants.DEFAULT_PORT
            val corsAnyHost = settingsRepository.corsAllowAnyHost.first()
            // Example: the text a.com, b.com, gives the hosts a.com and b.com; an empty setting
            // gives no hosts.
            val corsHosts = settingsRepository.corsAllowedHosts.first().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val corsCredentials = settingsRepository.corsAllowCredentials.first()
            val routes = routeRepository.routes.first().filter { it.isEnabled }
            // server is assigned only after start returns, so a bind failure leaves it null and
            // start can be tried again.
            server = embeddedServer(CIO, port = port, host = "0.0.0.0") {
                // Put before routing, so every handler finds the Context through
                // getAndroidContext.
                attributes.put(AndroidContextKey, context)
                // Without an allowed origin CORS would refuse every cross-origin request, so it is left out.
                if (corsAnyHost || corsHosts.isNotEmpty()) {
                    install(CORS) {
                        if (corsAnyHost) anyHost()
                        corsHosts.forEach { allowHost(it, schemes = listOf("http", "https")) }
                        allowCredentials = corsCredentials
                        allowNonSimpleContentTypes = true
                        // Allows every method in HttpMethod.DefaultMethods for cross-origin calls.
                        HttpMethod.DefaultMethods.forEach { allowMethod(it) }
                    }
                }
                routing { routes.forEach { serve(it) } }
            }.start(wait = false)
            _state.value = ServerState.Running(port)
        } catch (e: Exception) {
            _state.value = ServerState.Error(e.message ?: e.toString())
        }
    }

    fun stop() {
        // Gives requests up to 100 ms of grace and 500 ms in all before the stop is forced.
        // Calling it while stopped only resets state.
        server?.stop(100, 500)
        server = null
        _state.value = ServerState.Stopped
    }

    /**
     * The compiler requires this when to cover every sealed subclass, so a new RouteType needs a
     * branch here.
     */
    private fun io.ktor.server.routing.Route.serve(route: Route) {
        when (val type = route.type) {
            is RouteType.ApiRoute -> addApi(route, type.headers, type.responseBody, HttpStatusCode.fromValue(type.statusCode))
            is RouteType.StaticFile -> addStaticFile(route, Uri.parse(type.uri))
            is RouteType.Directory -> addDirectory(route, type)
            is RouteType.RedirectRoute -> addRedirect(route, type.isPermanent, type.url)
            is RouteType.ProxyRoute -> addProxy(route, type)
        }
    }
}
