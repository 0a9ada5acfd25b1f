package io.github.smiley4.ktoropenapi.resources

import io.ktor.http.HttpMethod
import io.ktor.server.resources.handle
import io.ktor.server.resources.resource
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.method

/**
 * As a (Route) -> Unit, an instance fits wherever a route-building lambda is expected, and
 * invoking it adds an OPTIONS child.
 */
class OptionsDocumentation(private val body: suspend RoutingContext.(Any) -> Unit) : (Route) -> Unit {
    override fun invoke(documentation: Route) {
        documentation.apply {
            // Captures the OPTIONS method route so it can be read once resource finishes.
            lateinit var builtRoute: Route
            resource<Any> {
                builtRoute = method(HttpMethod.Options) {
                    handle<Any>(body)
                }
            }
            // throws if no route was built
            builtRoute
        }
    }
}
