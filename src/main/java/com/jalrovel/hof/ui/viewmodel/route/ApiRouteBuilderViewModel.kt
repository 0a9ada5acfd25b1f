package com.jalrovel.hof.ui.viewmodel.route

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrovel.hof.data.repository.RouteRepository
import com.jalrovel.hof.domain.model.Route
import com.jalrovel.hof.domain.model.RouteType
import com.jalrovel.hof.domain.state.ApiRouteUiState
import com.jalrovel.hof.domain.state.HeaderEntry
import io.ktor.http.HttpMethod
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the ApiRouteBuilder screen: a custom response for a path and method.
 */
class ApiRouteBuilderViewModel(private val routeRepository: RouteRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(ApiRouteUiState())
    val uiState: StateFlow<ApiRouteUiState> = _uiState.asStateFlow()

    fun updatePath(path: String) = update { copy(path = path) }
    fun updateMethod(method: HttpMethod) = update { copy(method = method) }
    fun updateDescription(description: String) = update { copy(description = description) }
    fun updateResponseBody(body: String) = update { copy(responseBody = body) }
    fun updateStatusCode(code: String) = update { copy(statusCode = code) }
    fun addHeader() = update { copy(headers = headers + HeaderEntry()) }
    fun removeHeader(index: Int) = update { copy(headers = headers.filterIndexed { i, _ -> i != index }) }
    fun updateHeader(index: Int, header: HeaderEntry) =
        update { copy(headers = headers.mapIndexed { i, old -> if (i == index) header else old }) }

    // Valid when the path is set and the status code is a number.
    private fun update(change: ApiRouteUiState.() -> ApiRouteUiState) {
        val state = _uiState.value.change()
        _uiState.value = state.copy(isValid = state.path.isNotBlank() && state.statusCode.toIntOrNull() != null)
    }

    fun saveRoute(onSuccess: () -> Unit, onError: (String) -> Unit) {
        val state = _uiState.value
        if (!state.isValid) {
            onError("Please provide a path and a numeric status code")
            return
        }
        val route = Route(
            id = UUID.randomUUID().toString(),
            path = state.path,
            method = state.method,
            description = state.description,
            type = RouteType.ApiRoute(state.responseBody, state.statusCode.toInt(), state.getHeadersMap())
        )
        viewModelScope.launch {
            try {
                routeRepository.insertRoute(route)
                _uiState.value = ApiRouteUiState()
                onSuccess()
            } catch (e: Exception) {
                onError("Failed to save route: ${e.message}")
            }
        }
    }
}
