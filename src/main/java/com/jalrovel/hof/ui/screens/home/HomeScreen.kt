package com.jalrovel.hof.ui.screens.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrovel.hof.R
import com.jalrovel.hof.features.http.ServerState
import com.jalrovel.hof.ui.viewmodel.home.HomeViewModel

/**
 * The main screen: the server's state with its start/stop button, and the stored routes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onAddApiRoute: () -> Unit,
    onAddFileSystemRoute: () -> Unit,
    onOpenSettings: () -> Unit
) {
    val serverState by viewModel.serverState.collectAsState()
    val routes by viewModel.routes.collectAsState()
    var choosingRouteType by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                actions = {
                    IconButton(onClick = onOpenSettings) {
                        Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.cd_settings))
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { choosingRouteType = true }) {
                Icon(Icons.Default.Add, contentDescription = stringResource(R.string.cd_add_route))
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ServerCard(serverState, viewModel::toggleServer)
            if (routes.isEmpty()) {
                Text(stringResource(R.string.home_empty_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.home_empty_subtitle))
            } else {
                LazyColumn {
                    items(routes, key = { it.id }) { route ->
                        ListItem(
                            headlineContent = { Text("${route.method.value} ${route.path}") },
                            supportingContent = { Text(route.description) }
                        )
                    }
                }
            }
        }
    }

    if (choosingRouteType) {
        AlertDialog(
            onDismissRequest = { choosingRouteType = false },
            title = { Text(stringResource(R.string.route_create_title)) },
            text = {
                Column {
                    RouteTypeItem(R.string.route_type_custom_response) {
                        choosingRouteType = false
                        onAddApiRoute()
                    }
                    RouteTypeItem(R.string.route_type_file_folder) {
                        choosingRouteType = false
                        onAddFileSystemRoute()
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { choosingRouteType = false }) { Text(stringResource(R.string.action_cancel)) }
            }
        )
    }
}

@Composable
private fun ServerCard(state: ServerState, onToggle: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = when (state) {
                    ServerState.Stopped -> stringResource(R.string.server_status_stopped)
                    ServerState.Starting -> stringResource(R.string.server_status_starting)
                    is ServerState.Running -> stringResource(R.string.server_status_running)
                    is ServerState.Error -> stringResource(R.string.server_status_error, state.message)
                },
                style = MaterialTheme.typography.titleMedium
            )
            if (state is ServerState.Running) {
                Text(stringResource(R.string.server_url_localhost, state.port))
            }
            Button(onClick = onToggle, enabled = state != ServerState.Starting) {
                Text(stringResource(if (state is ServerState.Running) R.string.server_stop else R.string.server_start))
            }
        }
    }
}

@Composable
private fun RouteTypeItem(title: Int, onClick: () -> Unit) {
    ListItem(headlineContent = { Text(stringResource(title)) }, modifier = Modifier.clickable(onClick = onClick))
}
