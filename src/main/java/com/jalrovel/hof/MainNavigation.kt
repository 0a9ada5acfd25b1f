/*
 * Switches between the main screen and the screens it opens through a saved Screen value, and
 * draws the first-launch and permission dialogs over whichever screen is showing. Every view model
 * comes from the factory in LocalViewModelFactory. The home view model is created first because
 * its first-launch flag is collected whatever the screen. The dialogs are composed after the
 * screen, so they sit above it. The permission result feeds showRationale, which is saved like the
 * screen, so both survive recreation.
 */
package com.jalrovel.hof

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalrovel.hof.ui.components.FirstLaunchDialog
import com.jalrovel.hof.ui.components.PermissionRationaleDialog
import com.jalrovel.hof.ui.providers.LocalViewModelFactory
import com.jalrovel.hof.ui.screens.home.HomeScreen
import com.jalrovel.hof.ui.screens.home.routes.ApiRouteBuilderScreen
import com.jalrovel.hof.ui.screens.home.routes.FileSystemRouteBuilderScreen
import com.jalrovel.hof.ui.screens.settings.SettingsScreen
import com.jalrovel.hof.ui.viewmodel.home.HomeViewModel

/**
 * rememberSaveable can store this enum as it is.
 */
private enum class Screen { Home, ApiRoute, FileSystemRoute, Settings }

/**
 * The main screen and the screens it opens; back returns to the main screen. On the first launch
 * it shows the welcome dialog, and the permission rationale when notifications are refused.
 */
@Composable
fun MainNavigation() {
    val factory = LocalViewModelFactory.current
    val homeViewModel: HomeViewModel = viewModel(factory = factory)
    var screen by rememberSaveable { mutableStateOf(Screen.Home) }
    val backToHome = { screen = Screen.Home }
    // Enabled only away from Home, so back on the main screen falls through to the activity's
    // default handling.
    BackHandler(enabled = screen != Screen.Home, onBack = backToHome)

    when (screen) {
        Screen.Home -> HomeScreen(
            viewModel = homeViewModel,
            onAddApiRoute = { screen = Screen.ApiRoute },
            onAddFileSystemRoute = { screen = Screen.FileSystemRoute },
            onOpenSettings = { screen = Screen.Settings }
        )
        // viewModel keys each instance by class within the current store owner, so coming back to
        // a screen returns the same view model while that owner lives.
        Screen.ApiRoute -> ApiRouteBuilderScreen(viewModel(factory = factory), onBack = backToHome)
        Screen.FileSystemRoute -> FileSystemRouteBuilderScreen(viewModel(factory = factory), onBack = backToHome)
        Screen.Settings -> SettingsScreen(viewModel(factory = factory), onBack = backToHome)
    }

    val context = LocalContext.current
    val firstLaunchDone by homeViewModel.firstLaunchDone.collectAsState()
    var showRationale by rememberSaveable { mutableStateOf(false) }
    // Only a refusal changes anything here; a grant leaves both dialogs as they are.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) showRationale = true
    }

    // The welcome dialog shows only while the collected flag is exactly false, and each of its
    // three actions calls completeFirstLaunch.
    if (firstLaunchDone == false) {
        FirstLaunchDialog(
            onDismiss = homeViewModel::completeFirstLaunch,
            onEnableNotifications = {
                homeViewModel.completeFirstLaunch()
                // Below API 33 notifications need no runtime permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            },
            onSkip = homeViewModel::completeFirstLaunch
        )
    }
    if (showRationale) {
        PermissionRationaleDialog(
            onDismiss = { showRationale = false },
            onOpenSettings = {
                showRationale = false
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
            }
        )
    }
}
