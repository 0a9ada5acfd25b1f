/*
 * Holds the editable form state for one API route, whose header rows getHeadersMap turns into a
 * map.
 */
package com.jalrovel.hof.domain.state

import io.ktor.http.HttpMethod

data class ApiRouteUiState(
    val path: String = "",
    val method: HttpMethod = HttpMethod.Get,
    val description: String = "",
    val responseBody: String = "{}",
    val statusCode: String = "200",
    val headers: List<HeaderEntry> = listOf(HeaderEntry()),
    val isValid: Boolean = false
) {
    fun getHeadersMap(): Map<String, String> {
        // Blank-key rows are dropped, and for a repeated key the last row wins, so rows a=1 and
        // a=2 give a=2.
        return headers
            .filter { it.key.isNotBlank() }
            .associate { it.key to it.value }
    }
}
