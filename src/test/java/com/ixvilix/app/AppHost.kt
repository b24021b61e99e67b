/*
 * Boots the demo app inside a single Robolectric test method and dumps what ends up on screen: a
 * PNG of the activity's decor view and every Text semantics value in the compose tree. The backend
 * server starts first and is stopped in finally, so a failed launch still releases its port.
 */
package com.ixvilix.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import com.ixvilix.app.view.MainActivity
import ixvilix.cache.CacheRegistry
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/**
 * Starts the demo app the way its host does, under Robolectric: the backend replacement on
 * loopback (port 8085, where src/main/res/raw/config points the SDK), androidx.startup's provider
 * from the manifest, then MainActivity. It saves a screenshot to the file named by the system
 * property `ixvilix.screenshot` (default target/app-start.png) and prints the texts on the screen.
 * Not a test: run it with `mvn -o test -Dtest=AppHost` (README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    /**
     * An empty compose rule hosts no content itself; it attaches to the compose content of the
     * activity the test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val backend = BackendServer()
        backend.start(8085)
        try {
            // The secondary cache is emptied before startup, so nothing stored earlier in the same
            // process carries into this start.
            CacheRegistry.secondaryCache.clear()
            // Creates androidx.startup's InitializationProvider under the given authority before
            // launch, so its initializers have already run when MainActivity starts.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixvilix.docv.app.androidx-startup")
            ActivityScenario.launch(MainActivity::class.java).use {
                // Moves the compose main clock forward by 5 * 1000 = 5000 ms, so clock-driven
                // animations and effects have run before the capture.
                compose.mainClock.advanceTimeBy(SECONDS_SHOWN * 1000)
                compose.waitForIdle()
                // The system property can override the output path. absoluteFile makes the printed
                // path absolute.
                val file = File(System.getProperty("ixvilix.screenshot") ?: "target/app-start.png").absoluteFile
                // Creates any missing parent folders. The ?. skips this when the path has no
                // parent.
                file.parentFile?.mkdirs()
                it.onActivity { activity ->
                    val view = activity.window.decorView
                    // The bitmap matches the decor view's laid-out size, and createBitmap throws
                    // if either side is 0. NATIVE graphics mode is what lets draw produce real
                    // pixels.
                    val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(shot))
                    // PNG is lossless, so the quality argument of 100 does not affect the output.
                    file.outputStream().use { out -> shot.compress(Bitmap.CompressFormat.PNG, 100, out) }
                }
                println("Screenshot: $file")
                // The unmerged tree lists the texts inside merged nodes, such as a button's label,
                // as separate entries.
                texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("Text: $it") }
            }
        } finally {
            backend.stop()
        }
    }

    /**
     * Collects texts depth-first, parent before children. Each node contributes its own Text list,
     * or an empty one when the property is absent, followed by each child's texts in order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private companion object {
        const val SECONDS_SHOWN = 5L
    }
}
