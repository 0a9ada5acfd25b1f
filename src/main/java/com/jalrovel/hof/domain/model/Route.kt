package com.jalrovel.hof.domain.model

import io.ktor.http.HttpMethod

/**
 * A route that the server answers. order sorts the stored routes; disabled routes are not served.
 */
data class Route(
    val id: String,
    val path: String,
    val method: HttpMethod,
    val description: String,
    val type: RouteType,
    val isEnabled: Boolean = true,
    val order: Int = 0
)
