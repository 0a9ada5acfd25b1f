/*
 * Converts between the domain Route and the RouteEntity row. It turns the sealed RouteType into
 * JSON text and back, and the HttpMethod into its name and back.
 */
package com.jalrovel.hof.data.entity

import com.jalrovel.hof.domain.model.Route
import com.jalrovel.hof.domain.model.RouteType
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Registers the RouteType subclasses for this json. The encoded text carries a type discriminator
 * that decoding uses to pick the subclass.
 */
private val RouteTypeModule = SerializersModule {
    polymorphic(RouteType::class) {
        subclass(RouteType.ApiRoute::class, RouteType.ApiRoute.serializer())
        subclass(RouteType.StaticFile::class, RouteType.StaticFile.serializer())
        subclass(RouteType.Directory::class, RouteType.Directory.serializer())
        subclass(RouteType.RedirectRoute::class, RouteType.RedirectRoute.serializer())
        subclass(RouteType.ProxyRoute::class, RouteType.ProxyRoute.serializer())
    }
}

/**
 * With default settings the discriminator sits under the key type and holds each subclass's serial
 * name, which by default is its full class name. Renaming or moving a subclass therefore leaves
 * stored rows undecodable.
 */
private val json = Json {
    serializersModule = RouteTypeModule
}

fun Route.toEntity(): RouteEntity {
    val routeType = json.encodeToString(RouteType.serializer(), this.type)

    return RouteEntity(
        id = id,
        path = path,
        method = method.value,
        description = description,
        type = routeType,
        isEnabled = isEnabled,
        order = order
    )
}

/**
 * A field added to a subclass without a default value makes rows written before it fail to decode.
 */
fun RouteEntity.toDomain(): Route {
    // Throws on malformed or unrecognised type text. HttpMethod.parse accepts any method name.
    val routeType = json.decodeFromString(RouteType.serializer(), this.type)

    return Route(
        id = id,
        path = path,
        method = HttpMethod.parse(this.method),
        description = description,
        type = routeType,
        isEnabled = isEnabled,
        order = order
    )
}
