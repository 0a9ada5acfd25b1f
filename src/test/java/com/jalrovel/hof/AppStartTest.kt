package com.jalrovel.hof

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalrovel.hof.ui.theme.HTTPOnFireTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startsOnMainScreen() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("Server stopped")
            compose.waitForText("Start server")
            compose.waitForText("Welcome to HTTP on Fire")
            scenario.onActivity { assertSame(App.instance, it.application) }
            // What the screen shows; the README's start command prints it.
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes()
                .flatMap { it.config[SemanticsProperties.Text] }
                .forEach { println("screen: ${it.text}") }
        }
    }

    @Test
    fun welcomeDialogDoesNotComeBackOnceSkipped() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.clickText("Skip")
            compose.waitUntil { compose.onAllNodesWithText("Welcome to HTTP on Fire").fetchSemanticsNodes().isEmpty() }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Server stopped")
            compose.waitForIdle()
            assertTrue(compose.onAllNodesWithText("Welcome to HTTP on Fire").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun refusedNotificationsShowRationaleThatOpensAppSettings() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.clickText("Enable")
            compose.waitForIdle()
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
            activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
            )
            compose.clickText("Open settings")
            val intent: Intent = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
            assertEquals("package:com.jalrovel.hof", intent.dataString)
        }
    }

    @Test
    fun darkThemeSecondaryTextContrastsWithSurface() {
        lateinit var colors: ColorScheme
        ActivityScenario.launch(MainActivity::class.java).use {
            it.onActivity { a -> a.setContent { HTTPOnFireTheme(darkTheme = true) { colors = MaterialTheme.colorScheme } } }
            compose.waitForIdle()
        }
        // WCAG contrast ratio, at least 3.
        assertTrue((colors.onSurfaceVariant.luminance() + 0.05f) / (colors.surface.luminance() + 0.05f) > 3)
    }
}
