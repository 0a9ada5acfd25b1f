package com.jalrovel.hof.ui.screens.home.routes

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrovel.hof.R
import com.jalrovel.hof.ui.components.FormButtons
import com.jalrovel.hof.ui.components.FormScaffold
import com.jalrovel.hof.ui.components.FormTextField
import com.jalrovel.hof.ui.components.SwitchRow
import com.jalrovel.hof.ui.viewmodel.route.FileSystemRouteBuilderViewModel
import kotlinx.coroutines.launch

/**
 * File-private, so the same name in the sibling file does not clash. Suspends until the snackbar
 * is dismissed.
 */
private suspend fun showErrorSnackbar(snackbarHostState: SnackbarHostState, error: String) {
    snackbarHostState.showSnackbar(error)
}

/**
 * Shares a file or a folder: pick it, name it, set its path, and save.
 */
@Composable
fun FileSystemRouteBuilderScreen(viewModel: FileSystemRouteBuilderViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let(viewModel::addSelectedFile)
    }
    val pickFolder = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        uri?.let(viewModel::addSelectedDirectory)
    }
    val cancel = {
        viewModel.clearForm()
        onBack()
    }

    FormScaffold(R.string.route_filesystem_title, cancel, snackbarHostState) {
        val selected = state.selectedFile
        if (selected == null) {
            Text(stringResource(R.string.filesystem_select_what_to_share))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { pickFile.launch(arrayOf("*/*")) }) { Text(stringResource(R.string.filesystem_select_file)) }
                Button(onClick = { pickFolder.launch(null) }) { Text(stringResource(R.string.filesystem_select_folder)) }
            }
        } else {
            val sharing = if (selected.isDirectory) R.string.filesystem_sharing_folder else R.string.filesystem_sharing_file
            Text(stringResource(sharing, selected.displayName))
            TextButton(onClick = viewModel::removeSelectedFile) { Text(stringResource(R.string.action_change)) }
        }
        FormTextField(state.shareName, viewModel::updateShareName, R.string.filesystem_share_as)
        FormTextField(state.path, viewModel::updatePath, R.string.api_field_path)
        if (selected?.isDirectory == true) {
            SwitchRow(
                R.string.filesystem_respect_index,
                R.string.filesystem_respect_index_desc,
                state.respectIndexHtml,
                viewModel::updateRespectIndexHtml
            )
        }
        FormButtons(onCancel = cancel, onSave = {
            viewModel.saveRoute(onSuccess = onBack, onError = { scope.launch { showErrorSnackbar(snackbarHostState, it) } })
        })
    }
}
