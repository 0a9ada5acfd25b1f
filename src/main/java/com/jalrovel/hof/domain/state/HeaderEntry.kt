package com.jalrovel.hof.domain.state

/**
 * One header row of the API route form.
 */
data class HeaderEntry(
    val key: String = "",
    val value: String = ""
)
