package com.jalrovel.hof.ui.screens.home.routes

import androidx.compose.material3.SnackbarHostState

/**
 * File-private, so the same name in the sibling file does not clash. Suspends until the snackbar
 * is dismissed.
 */
private suspend fun showErrorSnackbar(snackbarHostState: SnackbarHostState, error: String) {
    snackbarHostState.showSnackbar(error)
}
