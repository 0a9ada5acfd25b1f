/*
 * API failure result tagged "failure" when serialized, carrying an error message, with success
 * defaulting to false.
 */
package com.jalrovel.hof.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("failure")
data class Failure(
    val error: String,
    override val success: Boolean = false,
) : ApiResponse<Nothing>()
