package com.jalrovel.hof.ui.viewmodel.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrovel.hof.data.repository.RouteRepository
import com.jalrovel.hof.data.repository.SettingsRepository
import com.jalrovel.hof.features.http.HttpServer
import com.jalrovel.hof.features.http.ServerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The main screen: the server, the stored routes and the first-launch answer.
 */
class HomeViewModel(
    private val server: HttpServer,
    routeRepository: RouteRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    val serverState = server.state
    val routes = routeRepository.routes.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // null until DataStore has answered, so that the dialog does not flash on later starts.
    val firstLaunchDone = settingsRepository.firstLaunchDone.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            if (settingsRepository.autoStart.first()) server.start()
        }
    }

    fun toggleServer() {
        when (serverState.value) {
            is ServerState.Running -> viewModelScope.launch(Dispatchers.IO) { server.stop() }
            ServerState.Starting -> Unit
            else -> viewModelScope.launch { server.start() }
        }
    }

    fun completeFirstLaunch() {
        viewModelScope.launch { settingsRepository.setFirstLaunchDone() }
    }

    override fun onCleared() {
        server.stop()
    }
}
