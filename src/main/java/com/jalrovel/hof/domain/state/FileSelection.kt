/*
 * Describes one picked file or directory, with a null uri by default.
 */
package com.jalrovel.hof.domain.state

import android.net.Uri

data class FileSelection(
    val uri: Uri? = null,
    val displayName: String = "",
    val isDirectory: Boolean = false
)
