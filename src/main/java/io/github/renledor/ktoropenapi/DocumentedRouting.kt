package io.github.renledor.ktoropenapi

import io.ktor.http.HttpMethod
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingHandler
import io.ktor.util.AttributeKey
import io.ktor.server.routing.get as ktorGet
import io.ktor.server.routing.route as ktorRoute

/**
 * What a route's builder block tells of it. It is kept with the route under RouteDocumentationKey.
 */
class RouteDocumentation {
    var description: String? = null
}

val RouteDocumentationKey = AttributeKey<RouteDocumentation>("RouteDocumentation")

private fun Route.document(builder: RouteDocumentation.() -> Unit): Route = apply {
    attributes.put(RouteDocumentationKey, RouteDocumentation().apply(builder))
}

/** A route for path that matches only method. */
fun Route.route(
    path: String,
    method: HttpMethod,
    builder: RouteDocumentation.() -> Unit,
    body: Route.() -> Unit
): Route = ktorRoute(path, method) {
    document(builder)
    body()
}

/** A route for path that matches every method. */
fun Route.route(path: String, builder: RouteDocumentation.() -> Unit, body: Route.() -> Unit): Route =
    ktorRoute(path) {
        document(builder)
        body()
    }

fun Route.get(path: String, builder: RouteDocumentation.() -> Unit, body: RoutingHandler): Route =
    ktorGet(path, body).document(builder)
