package com.jalrovel.hof

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalrovel.hof.data.repository.RouteRepository
import com.jalrovel.hof.domain.model.Route
import com.jalrovel.hof.domain.model.RouteType
import io.ktor.http.HttpMethod
import java.net.ConnectException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ServerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun servesEnabledStoredRoutesFromTheMainScreen() {
        val port = setUpReturningUser()
        runBlocking {
            RouteRepository(context).run {
                insertRoute(Route("a", "/hello", HttpMethod.Get, "Greeting", RouteType.ApiRoute("hi", 201, mapOf("X-Test" to "yes"))))
                insertRoute(Route("r", "/old", HttpMethod.Get, "", RouteType.RedirectRoute("http://example.com/new", false)))
                insertRoute(Route("p", "/proxy", HttpMethod.Post, "", RouteType.ProxyRoute("http://example.com")))
                insertRoute(Route("d", "/off", HttpMethod.Get, "", RouteType.ApiRoute("off", 200, emptyMap()), isEnabled = false))
            }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("GET /hello")
            compose.startServer()
            request(port, "/hello").run {
                assertEquals(201, status)
                assertEquals("hi", body)
                assertEquals("yes", header("X-Test"))
            }
            request(port, "/old").run {
                assertEquals(302, status)
                assertEquals("http://example.com/new", header("Location"))
            }
            assertEquals(501, request(port, "/proxy", "PUT").status)
            assertEquals(404, request(port, "/off").status)
            compose.clickText("Stop server")
            compose.waitForText("Server stopped")
            assertThrows(ConnectException::class.java) { request(port, "/hello") }
        }
    }

    @Test
    fun storedRoutesSurviveANewRepositoryInTheirOrder() = runBlocking {
        val second = Route("b", "/b", HttpMethod.Put, "second", RouteType.Directory("content://x/tree/y", null), order = 2)
        RouteRepository(context).insertRoute(second)
        RouteRepository(context).insertRoute(second.copy(id = "a", order = 1))
        val routes = RouteRepository(context).routes.first()
        assertEquals(listOf("a", "b"), routes.map { it.id })
        assertEquals(second, routes[1])
    }
}
