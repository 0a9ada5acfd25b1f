/*
 * Lists the kinds of answer a route can give, one serializable subclass each, all registered in
 * the entity mapper's JSON module.
 */
package com.jalrovel.hof.domain.model

import kotlinx.serialization.Serializable

/**
 * What a route answers with. Stored as JSON text in RouteEntity.type.
 */
@Serializable
sealed class RouteType {
    /**
     * statusCode and headers are handed to addApi when the server starts.
     */
    @Serializable
    data class ApiRoute(
        val responseBody: String,
        val statusCode: Int,
        val headers: Map<String, String>
    ) : RouteType()

    /** uri is a document uri from Android's document picker. */
    @Serializable
    data class StaticFile(val uri: String) : RouteType()

    /** uri is a document tree uri; defaultDocument answers for a folder itself. */
    @Serializable
    data class Directory(val uri: String, val defaultDocument: String?) : RouteType()

    @Serializable
    data class RedirectRoute(val url: String, val isPermanent: Boolean) : RouteType()

    @Serializable
    data class ProxyRoute(val targetUrl: String) : RouteType()
}
