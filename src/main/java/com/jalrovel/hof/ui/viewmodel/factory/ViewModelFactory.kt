package com.jalrovel.hof.ui.viewmodel.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalrovel.hof.data.repository.RouteRepository
import com.jalrovel.hof.data.repository.SettingsRepository
import com.jalrovel.hof.features.http.HttpServer
import com.jalrovel.hof.services.FilePermissionService
import com.jalrovel.hof.ui.viewmodel.home.HomeViewModel
import com.jalrovel.hof.ui.viewmodel.route.ApiRouteBuilderViewModel
import com.jalrovel.hof.ui.viewmodel.route.FileSystemRouteBuilderViewModel
import com.jalrovel.hof.ui.viewmodel.settings.SettingsViewModel

/**
 * Makes the app's view models. They share one RouteRepository, so that a saved route shows at once.
 */
class ViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    private val routeRepository by lazy { RouteRepository(application) }
    private val settingsRepository by lazy { SettingsRepository(application) }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        HomeViewModel::class.java -> HomeViewModel(
            HttpServer(application, routeRepository, settingsRepository), routeRepository, settingsRepository
        )
        FileSystemRouteBuilderViewModel::class.java ->
            FileSystemRouteBuilderViewModel(FilePermissionService(application), routeRepository)
        ApiRouteBuilderViewModel::class.java -> ApiRouteBuilderViewModel(routeRepository)
        SettingsViewModel::class.java -> SettingsViewModel(settingsRepository)
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}
