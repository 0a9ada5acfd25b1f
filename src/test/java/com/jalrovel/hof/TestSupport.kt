package com.jalrovel.hof

import android.content.Context
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.jalrovel.hof.data.repository.SettingsRepository
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.runBlocking

val context: Context get() = ApplicationProvider.getApplicationContext()

class Response(val status: Int, val headers: Map<String?, List<String>>, val body: String) {
    fun header(name: String) = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.first()
}

fun request(port: Int, path: String, method: String = "GET", origin: String? = null): Response {
    val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.instanceFollowRedirects = false
    origin?.let { connection.setRequestProperty("Origin", it) }
    val status = connection.responseCode
    val body = (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.reader().readText() }
    return Response(status, connection.headerFields, body.orEmpty())
}

fun freePort() = ServerSocket(0).use { it.localPort }

/** A user past the first launch, on a free port; returns the port. */
fun setUpReturningUser(): Int = runBlocking {
    val port = freePort()
    SettingsRepository(context).apply {
        setFirstLaunchDone()
        updateDefaultPort("$port")
    }
    port
}

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.clickText(text: String) {
    waitForText(text)
    onNodeWithText(text).performClick()
}

fun ComposeTestRule.openRouteBuilder(type: String) {
    onNodeWithContentDescription("Add route").performClick()
    clickText(type)
}

/** Save is below the form. */
fun ComposeTestRule.save() {
    onNodeWithText("Save").performScrollTo().performClick()
}

fun ComposeTestRule.startServer() {
    clickText("Start server")
    waitForText("Server running")
}
