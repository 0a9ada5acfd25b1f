/*
 * Plain record of one route; as a data class it gets equality, hashing and copy for free.
 */
package com.jalrovel.hof.data.entity

data class RouteEntity(
    val id: String,
    val path: String,
    val method: String,
    val description: String,
    val type: String,            // JSON string of RouteType
    val isEnabled: Boolean,
    val order: Int
)
