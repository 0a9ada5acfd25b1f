/*
 * Takes a persistable read grant on each picked uri and wraps it in a FileSelection together with
 * its display name.
 */
package com.jalrovel.hof.services

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.jalrovel.hof.domain.state.FileSelection

/**
 * Keeps read access to what the user picked across restarts, and describes it.
 */
class FilePermissionService(private val context: Context) {

    fun processSelectedFiles(uris: List<Uri>): List<FileSelection> = uris.map { uri ->
        takeReadPermission(uri)
        // A name that cannot be read becomes an empty string instead of failing.
        FileSelection(uri, DocumentFile.fromSingleUri(context, uri)?.name.orEmpty(), isDirectory = false)
    }

    fun processSelectedDirectory(uri: Uri): FileSelection {
        takeReadPermission(uri)
        return FileSelection(uri, DocumentFile.fromTreeUri(context, uri)?.name.orEmpty(), isDirectory = true)
    }

    private fun takeReadPermission(uri: Uri) {
        // The grant is taken before the name is read, for single files and for trees alike.
        context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
