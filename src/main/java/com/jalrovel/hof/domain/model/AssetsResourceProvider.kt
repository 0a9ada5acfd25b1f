/*
 * Reads a file from the app's bundled assets into an AssetResource, optionally prefixed by a base
 * directory.
 */
package com.jalrovel.hof.domain.model

import android.content.Context
import com.jalrovel.hof.App

class AssetsResourceProvider(
    private val basePath: String = "",
    private val context: Context = App.instance
) {
    fun getResource(path: String): AssetResource? {
        // Any failure, such as a missing asset, gives null instead of throwing.
        return runCatching {
            // For example, basePath "web" and path "index.html" give "web/index.html".
            val fullPath = if (basePath.isEmpty()) path else "$basePath/$path"
            val bytes = context.assets.open(fullPath).use { it.readBytes() }
            AssetResource(fullPath, bytes)
        }.getOrNull()
    }
}
