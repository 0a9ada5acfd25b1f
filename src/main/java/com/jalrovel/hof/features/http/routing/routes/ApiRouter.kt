/*
 * Registers a documented route that answers every request with the same headers, status and text
 * body, all fixed when the route is built.
 */
package com.jalrovel.hof.features.http.routing.routes

import io.github.smiley4.ktoropenapi.route
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route

fun Route.addApi(
    route: com.jalrovel.hof.domain.model.Route,
    headers: Map<String, String>,
    responseBody: String,
    status: HttpStatusCode
) {
    route(route.path, route.method, {
        description = route.description
    }) {
        handle {
            // Headers are appended, not replaced, and must be set before respondText sends the
            // response.
            headers.forEach { (key, value) ->
                call.response.headers.append(key, value)
            }
            call.respondText(status = status, text = responseBody)
        }
    }
}
