/*
 * Registers a documented GET route that serves one document, addressed by a content URI, through
 * Android's storage framework. The URI is resolved afresh on each request, so a missing file is
 * found only when a request arrives.
 */
package com.jalrovel.hof.features.http.routing.routes

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.jalrovel.hof.features.http.getAndroidContext
import com.jalrovel.hof.features.http.utils.FileServingUtils
import io.github.smiley4.ktoropenapi.get
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route

fun Route.addStaticFile(
    route: com.jalrovel.hof.domain.model.Route,
    uri: Uri
) {
    get(route.path, {
        description = route.description
    }) {
        val context = getAndroidContext(call.application)
        try {
            val documentFile = DocumentFile.fromSingleUri(context, uri)
            // fromSingleUri may return null, and a null, missing or directory document all lead to
            // a 404.
            if (documentFile?.exists() == true && documentFile.isFile) {
                FileServingUtils.serveDocumentFile(call, documentFile, context)
            } else {
                call.response.status(HttpStatusCode.NotFound)
                call.respond("File not found or URI invalid: $uri")
            }
        } catch (e: Exception) {
            call.response.status(HttpStatusCode.InternalServerError)
            call.respond("Error serving file: ${e.message}")
        }

    }
}
