/*
 * Checks where SplashScreenActivity goes once its 4000 ms delay ends, depending on the stored
 * user. With no user, it moves within its own nav graph to the welcome destination and starts no
 * activity. A complete user gets current weather prefetched into the Room database and is sent to
 * MainActivity. An incomplete user is sent to onboarding instead. advance moves the clock so the
 * delay can be crossed precisely.
 */
package com.elvomex.weather

import androidx.navigation.fragment.NavHostFragment
import com.elvomex.weather.room.WeatherDatabase
import com.elvomex.weather.splash.SplashScreenActivity
import com.elvomex.weather.views.onboarding.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SplashScreenTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

    private fun SplashScreenActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_launcher) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun withoutUserShowsWelcomeAfterFourSeconds() {
        val activity = launch()
        // At 3900 ms the splash must still show; the next 200 ms brings the total to 4100, past
        // the 4000 ms delay.
        advance(3900)
        assertEquals(R.id.nav_splash, activity.destination())
        advance(200)
        assertEquals(R.id.nav_on_boarding, activity.destination())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun completeUserGetsWeatherPrefetchedAndMainScreen() {
        signedInUser()
        val activity = launch()
        val dao = WeatherDatabase.getDatabase(app).currentWeatherDao()
        // The prefetch runs asynchronously, so the test polls the DAO (a suspend call, hence
        // runBlocking) before letting the delay end.
        waitFor("the prefetched weather") { runBlocking { dao.getDescription() } != null }
        advance(4000)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The splash finishes itself after starting MainActivity.
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun incompleteUserIsSentToOnboarding() {
        signedInUser(complete = false)
        val activity = launch()
        advance(4000)
        val next = shadowOf(activity).nextStartedActivity
        assertNotNull(next)
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
    }
}
