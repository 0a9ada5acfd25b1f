package com.jalrovel.hof

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.LocalFolderDocumentsProvider

@RunWith(AndroidJUnit4::class)
class FileSharingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val folder = Files.createTempDirectory("shared").toFile()
    private var port = 0

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(LocalFolderDocumentsProvider::class.java).create(AUTHORITY)
        File(folder, "site/css").mkdirs()
        File(folder, "notes.txt").writeText("hello file")
        File(folder, "site/index.html").writeText("<h1>home</h1>")
        File(folder, "site/css/a.css").writeText("b{}")
        port = setUpReturningUser()
    }

    /** Opens the share screen from the main screen, picks uri with button and saves. */
    private fun share(scenario: ActivityScenario<MainActivity>, button: String, uri: Uri, route: String) {
        compose.openRouteBuilder("File or folder")
        compose.clickText(button)
        scenario.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult.intent
            shadowOf(it).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        }
        compose.save()
        compose.waitForText(route)
        compose.startServer()
    }

    @Test
    fun sharedFileIsServedWithItsType() {
        ActivityScenario.launch(MainActivity::class.java).use {
            share(it, "Select file", DocumentsContract.buildDocumentUri(AUTHORITY, "$folder/notes.txt"), "GET /notes.txt")
            request(port, "/notes.txt").run {
                assertEquals("hello file", body)
                assertEquals("text/plain", header("Content-Type"))
            }
        }
    }

    @Test
    fun sharedFolderServesNestedFilesItsIndexAndNotFound() {
        ActivityScenario.launch(MainActivity::class.java).use {
            share(it, "Select folder", DocumentsContract.buildTreeDocumentUri(AUTHORITY, "$folder/site"), "GET /site")
            assertEquals("b{}", request(port, "/site/css/a.css").body)
            assertEquals("<h1>home</h1>", request(port, "/site").body)
            assertEquals(404, request(port, "/site/missing.txt").status)
        }
    }

    @Test
    fun saveWithoutAFileShowsTheError() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openRouteBuilder("File or folder")
            compose.save()
            compose.waitForText("Please select a file and provide a share name")
        }
    }

    private companion object {
        const val AUTHORITY = "stubs.documents"
    }
}
