/*
 * Lets route handlers reach the Android Context through the Ktor application's attributes.
 */
package com.jalrovel.hof.features.http

import android.content.Context
import io.ktor.server.application.Application
import io.ktor.util.AttributeKey

/** The server puts the app's Context here when it starts. */
internal val AndroidContextKey = AttributeKey<Context>("AndroidContext")

/**
 * Throws if the key was never put.
 */
fun getAndroidContext(application: Application): Context = application.attributes[AndroidContextKey]
