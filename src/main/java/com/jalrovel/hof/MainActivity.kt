/*
 * Starts the Compose UI edge to edge and wraps the navigation in the app theme. One
 * ViewModelFactory, built from the application, is exposed through LocalViewModelFactory so any
 * composable below can get view models from it.
 */
package com.jalrovel.hof

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.jalrovel.hof.ui.providers.LocalViewModelFactory
import com.jalrovel.hof.ui.theme.HTTPOnFireTheme
import com.jalrovel.hof.ui.viewmodel.factory.ViewModelFactory

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // remember keeps the same factory across recompositions instead of building a new one
            // each time.
            val viewModelFactory = remember { ViewModelFactory(application) }
            HTTPOnFireTheme {
                CompositionLocalProvider(LocalViewModelFactory provides viewModelFactory) {
                    MainNavigation()
                }
            }
        }
    }
}
