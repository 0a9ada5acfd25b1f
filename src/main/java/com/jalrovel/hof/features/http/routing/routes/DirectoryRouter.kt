/*
 * Resolves each request against the picked document tree one path segment at a time with findFile,
 * then streams the match through FileServingUtils.
 */
package com.jalrovel.hof.features.http.routing.routes

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.jalrovel.hof.domain.model.RouteType
import com.jalrovel.hof.features.http.getAndroidContext
import com.jalrovel.hof.features.http.utils.FileServingUtils
import io.github.smiley4.ktoropenapi.get
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route

/**
 * Serves each file below the shared folder at its relative path. A folder answers with its
 * defaultDocument when that is set and present; anything else is 404.
 */
fun Route.addDirectory(route: com.jalrovel.hof.domain.model.Route, type: RouteType.Directory) {
    get("${route.path.trimEnd('/')}/{path...}", {
        description = route.description
    }) {
        // Example: for route path /docs/ the pattern is /docs/{path...}, and a request for
        // /docs/a/b.txt gives the segments a and b.txt.
        val context = getAndroidContext(call.application)
        // A null tree or any missing segment leaves file null, which ends in 404.
        var file = DocumentFile.fromTreeUri(context, Uri.parse(type.uri))
        for (name in call.parameters.getAll("path").orEmpty()) {
            file = file?.findFile(name)
        }
        if (file?.isDirectory == true) {
            // A folder without a defaultDocument becomes null here, so a folder listing is never
            // offered.
            file = type.defaultDocument?.let { file?.findFile(it) }
        }
        if (file?.isFile == true) {
            FileServingUtils.serveDocumentFile(call, file, context)
        } else {
            call.respond(HttpStatusCode.NotFound, "File not found: ${call.request.local.uri}")
        }
    }
}
