/*
 * Registers a route at the model route's path, documented with its description, whose handler
 * answers every request with 501 Not Implemented.
 */
package com.jalrovel.hof.features.http.routing.routes

import com.jalrovel.hof.domain.model.RouteType
import io.github.smiley4.ktoropenapi.route
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route

fun Route.addProxy(route: com.jalrovel.hof.domain.model.Route, type: RouteType.ProxyRoute) {
    // The first lambda only sets the OpenAPI documentation; the second builds the handler that
    // actually runs.
    route(route.path, {
        description = route.description
    }) {
        handle {
            call.response.status(HttpStatusCode.NotImplemented)
            call.respond("Proxy Routes not yet implemented")
        }
    }
}
