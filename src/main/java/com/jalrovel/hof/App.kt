/*
 * Holds the running Application in App.instance, which onCreate sets once for the whole process.
 */
package com.jalrovel.hof

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        // Set in onCreate, before any activity starts.
        lateinit var instance: App
            private set
    }
}
