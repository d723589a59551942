/*
 * Stand-in for the Android device that runs the app: Robolectric hosts it. AndroidHost installs
 * the app on an online device (granting the permissions its manifest asks for, as Android does
 * with normal ones), starts the stand-in API server and points the app at it, launches the
 * manifest's launcher activity, runs the main looper while replies come back, delivers taps and
 * reads the screen.
 * StartApp is the README's start command; the tests start the app through AndroidHost as well.
 */
package androidhost

import almanacserver.AlmanacServer
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

object AndroidHost {
    /** The ad settings the server reads: a copy of the file beside it, so that a run may change it. */
    val adSettings: File = File.createTempFile("ad-settings", ".properties").also {
        it.deleteOnExit()
        File("stubs/almanac-server/ad-settings.properties").copyTo(it, overwrite = true)
    }

    /** One server for the JVM, as the app builds its HTTP clients once; none when almanac.api.url is given. */
    val server: AlmanacServer? by lazy {
        if (System.getProperty("almanac.api.url") != null) null
        else AlmanacServer(0, adSettings).start().also { System.setProperty("almanac.api.url", it.url) }
    }

    fun launch(): ActivityController<out Activity> {
        server
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // an online device: its active network reaches the internet
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activity, intent).setup().also { runUntil(1000) }
    }

    /** Runs the main looper, its clock in step with real time, until [done] holds or time is up. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** The windows on screen from the bottom up: the activity's first, then dialogs, then popups. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }

    fun views(root: View = windows().last()): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    fun visibleTexts(): List<String> = windows().flatMap { window ->
        views(window).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }.toList()
    }

    /** Taps the shown view, in the top window holding one, whose text or description is [label]. */
    fun tap(label: String) {
        val view = windows().reversed().firstNotNullOfOrNull { window ->
            views(window).firstOrNull { it.isShown && ((it as? TextView)?.text?.toString() == label || it.contentDescription == label) }
        } ?: error("nothing on screen reads \"$label\"")
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        runUntil(1500)
    }

    /** Draws every window where it stands on screen into one PNG. */
    fun screenshot(file: File) {
        val base = windows().first()
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
