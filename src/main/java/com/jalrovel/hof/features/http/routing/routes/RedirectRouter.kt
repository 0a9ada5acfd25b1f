/*
 * Registers a documented route that redirects to one fixed URL and only answers GET, whatever
 * method the route model holds.
 */
package com.jalrovel.hof.features.http.routing.routes

import io.github.smiley4.ktoropenapi.route
import io.ktor.http.HttpMethod
import io.ktor.server.response.respondRedirect
import io.ktor.server.routing.Route

fun Route.addRedirect(
    route: com.jalrovel.hof.domain.model.Route,
    isPermanentRedirect: Boolean,
    url: String
) {
    route(route.path, HttpMethod.Get, {
        description = route.description
    }) {
        handle {
            // True gives a permanent (301) redirect and false a temporary (302) one.
            call.respondRedirect(url, isPermanentRedirect)
        }
    }
}
