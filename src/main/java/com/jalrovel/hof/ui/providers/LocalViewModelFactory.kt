/*
 * Hands the view model factory down the composition tree.
 */
package com.jalrovel.hof.ui.providers

import androidx.compose.runtime.staticCompositionLocalOf
import com.jalrovel.hof.ui.viewmodel.factory.ViewModelFactory

/** MainActivity provides the factory that every screen's view model comes from. */
val LocalViewModelFactory = staticCompositionLocalOf<ViewModelFactory> {
    // Reading it with no provider above throws this error.
    error("No ViewModelFactory provided")
}
