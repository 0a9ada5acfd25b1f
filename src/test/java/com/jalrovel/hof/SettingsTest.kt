package com.jalrovel.hof

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalrovel.hof.data.repository.RouteRepository
import com.jalrovel.hof.data.repository.SettingsRepository
import com.jalrovel.hof.domain.model.Route
import com.jalrovel.hof.domain.model.RouteType
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun portChangedInSettingsIsUsedAtTheNextStart() {
        setUpReturningUser()
        val port = freePort()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.onNodeWithText("Default port").performTextReplacement("$port")
            compose.waitForText("$port") // the field shows the stored port
            compose.onNodeWithContentDescription("Back").performClick()
            compose.startServer()
            compose.waitForText("http://localhost:$port")
            assertEquals(404, request(port, "/").status)
        }
    }

    @Test
    fun corsAnswersAllowedOriginsOnly() {
        val port = setUpReturningUser()
        runBlocking {
            SettingsRepository(context).updateCorsAllowedHosts("allowed.test, other.test:8080")
            RouteRepository(context).insertRoute(Route("c", "/c", HttpMethod.Get, "", RouteType.ApiRoute("c", 200, emptyMap())))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.startServer()
            val allowed = request(port, "/c", origin = "http://allowed.test")
            assertEquals("http://allowed.test", allowed.header("Access-Control-Allow-Origin"))
            assertNull(request(port, "/c", origin = "http://elsewhere.test").header("Access-Control-Allow-Origin"))
        }
    }

    @Test
    fun autoStartSurvivesANewRepositoryAndStartsTheServer() {
        val port = setUpReturningUser()
        runBlocking { SettingsRepository(context).updateAutoStart(true) }
        assertTrue(runBlocking { SettingsRepository(context).autoStart.first() })
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Server running")
            assertEquals(404, request(port, "/").status)
        }
    }
}
