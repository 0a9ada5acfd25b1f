/*
 * Holds an asset's path and raw bytes, derives its content type from the path's file extension,
 * and makes equality depend on byte content rather than array identity.
 */
package com.jalrovel.hof.domain.model

import io.ktor.http.ContentType
import io.ktor.http.fromFileExtension
import java.io.File

data class AssetResource(
    val path: String,
    val bytes: ByteArray
) {

    val contentType: ContentType
        get() {
            val ext = File(path).extension
            // A path with no or an unknown extension, such as "LICENSE", falls back to
            // application/octet-stream, and when several types match, the first is used.
            return ContentType.fromFileExtension(ext).firstOrNull()
                ?: ContentType.Application.OctetStream
        }

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean =
        this === other || other is AssetResource && path == other.path && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = path.hashCode() * 31 + bytes.contentHashCode()
}
