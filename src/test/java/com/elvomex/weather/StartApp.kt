package com.elvomex.weather

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.elvomex.weather.splash.SplashScreenActivity
import com.elvomex.weather.util.screenshot
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start here, where Robolectric is its host (README): starts the backend stand-in,
 * launches the launcher activity, lets the splash run its 4 s, prints the screen that shows and
 * its texts, and saves a screenshot to target/start-screen.png. Not named like a test, so
 * `mvn test` leaves it out; run it with `-Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        println("Backend stand-in at ${backend.baseUrl}")
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        advance(4000)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_launcher) as NavHostFragment
        val destination = navHost.navController.currentDestination!!.id
        val root = activity.window.decorView.rootView
        println("Screen: ${activity.javaClass.simpleName} > ${activity.resources.getResourceEntryName(destination)}" +
                " (${navHost.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName})")
        texts(root).forEach { println("  $it") }
        val file = File("target/start-screen.png")
        file.outputStream().use { root.screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
