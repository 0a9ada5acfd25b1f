/*
 * Serializable result base, where subclasses supply success and timestamp holds the construction
 * time in epoch milliseconds.
 */
package com.jalrovel.hof.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ApiResponse<out T> {
    abstract val success: Boolean
    val timestamp: String = System.currentTimeMillis().toString()
}
