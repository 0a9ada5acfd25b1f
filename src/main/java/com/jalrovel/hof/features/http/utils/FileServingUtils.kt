/*
 * Streams a DocumentFile's content as an HTTP response through the content resolver.
 */
package com.jalrovel.hof.features.http.utils

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respondOutputStream
import java.io.FileNotFoundException

object FileServingUtils {
    /**
     * Streams the document's bytes with its MIME type; a document without one goes as
     * application/octet-stream. A length of 0 means unknown, so none is sent.
     */
    suspend fun serveDocumentFile(call: ApplicationCall, documentFile: DocumentFile, context: Context) {
        val contentType = documentFile.type?.let(ContentType::parse) ?: ContentType.Application.OctetStream
        // Opened before the response starts, so a missing document throws before any status is
        // sent.
        val input = context.contentResolver.openInputStream(documentFile.uri)
            ?: throw FileNotFoundException(documentFile.uri.toString())
        // Example: a length of 2048 sends that Content-Length, while 0 sends none and the body
        // goes without a declared length.
        call.respondOutputStream(contentType, HttpStatusCode.OK, documentFile.length().takeIf { it > 0 }) {
            // use closes the stream once copying ends or fails.
            input.use { it.copyTo(this) }
        }
    }
}
