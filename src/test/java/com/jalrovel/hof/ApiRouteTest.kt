package com.jalrovel.hof

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalrovel.hof.data.repository.RouteRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ApiRouteTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun fillForm(path: String, statusCode: String) {
        compose.openRouteBuilder("Custom response")
        compose.onNodeWithText("Path").performTextReplacement(path)
        compose.onNodeWithText("Status code").performTextReplacement(statusCode)
    }

    @Test
    fun customResponseMadeOnTheScreenIsServed() {
        val port = setUpReturningUser()
        ActivityScenario.launch(MainActivity::class.java).use {
            fillForm("/api/hello", "201")
            compose.clickText("POST")
            compose.onNodeWithText("Response body").performTextReplacement("""{"ok":true}""")
            compose.onNodeWithText("Header name").performTextReplacement("X-Api")
            compose.onNodeWithText("Header value").performTextReplacement("1")
            compose.save()
            compose.waitForText("POST /api/hello")
            compose.startServer()
            request(port, "/api/hello", "POST").run {
                assertEquals(201, status)
                assertEquals("""{"ok":true}""", body)
                assertEquals("1", header("X-Api"))
            }
        }
    }

    @Test
    fun statusCodeThatIsNoNumberStoresNothing() {
        setUpReturningUser()
        ActivityScenario.launch(MainActivity::class.java).use {
            fillForm("/api/x", "abc")
            compose.save()
            compose.waitForText("Please provide a path and a numeric status code")
            assertTrue(runBlocking { RouteRepository(context).routes.first() }.isEmpty())
        }
    }
}
