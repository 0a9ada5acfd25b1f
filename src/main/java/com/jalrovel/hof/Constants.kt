package com.jalrovel.hof

/**
 * Application-wide constants
 */
object Constants {
    // Default port for the HTTP server
    const val DEFAULT_PORT = 43567
    /**
     * Must be changed together with DEFAULT_PORT; nothing here derives one value from the other.
     */
    const val DEFAULT_PORT_STRING = "43567"
}
