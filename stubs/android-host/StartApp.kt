/*
 * The README's start command (part of the Robolectric host stand-in, see AndroidHost): launches
 * the app as Android would, delivers the taps given in -Dtaps (visible labels, comma separated),
 * then prints the texts on screen and writes target/screenshots/start.png.
 */
package androidhost

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AndroidHost.launch()
        AndroidHost.runUntil(3000)
        System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
            println("tap: $it")
            AndroidHost.tap(it.trim())
            AndroidHost.runUntil(2000)
        }
        println("On screen:\n" + AndroidHost.visibleTexts().joinToString("\n") { "  $it" })
        val screenshot = File("target/screenshots/start.png")
        AndroidHost.screenshot(screenshot)
        println("Screenshot: ${screenshot.absolutePath}")
    }
}
