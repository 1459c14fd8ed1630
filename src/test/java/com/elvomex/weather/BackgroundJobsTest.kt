/*
 * Exercises the app's background work against the BackendServer that AppTest starts: the
 * WorkManager workers, the hydrate and session services, the connectivity banner and the update
 * check at launch. Tests seed the Room current-weather row with a chosen age through cacheWeather,
 * drive a worker with run or a service with Robolectric's service controller, and then check the
 * cached description, the posted notifications, the stored user or the sessions the backend
 * recorded. Results arrive on background threads, so every wait goes through waitFor, which pumps
 * the main looper between polls.
 */
package com.elvomex.weather

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.elvomex.weather.auth.otp.VerifyOtpActivity
import com.elvomex.weather.room.CurrentWeatherEntity
import com.elvomex.weather.room.WeatherDatabase
import com.elvomex.weather.services.HydrateService
import com.elvomex.weather.services.SessionService
import com.elvomex.weather.splash.SplashScreenActivity
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.setCurrUser
import com.elvomex.weather.util.worker.NotificationWorker
import com.elvomex.weather.util.worker.WeatherWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

/** The workers, the services, the network banner and the update check. */
class BackgroundJobsTest : AppTest() {

    /**
     * A getter rather than a stored value, so every access calls getDatabase again; AppTest closes
     * and clears the database singleton after each test.
     */
    private val dao get() = WeatherDatabase.getDatabase(app).currentWeatherDao()

    /**
     * Always writes row id 1 with lastChecked set ageMs before now, for example 61 minutes gives
     * now minus 3,660,000 ms; tests that call it twice expect the second description to be the one
     * read back.
     */
    private fun cacheWeather(description: String, ageMs: Long) = runBlocking {
        dao.insert(CurrentWeatherEntity(id = 1, description = description, lastChecked = System.currentTimeMillis() - ageMs))
    }

    /**
     * Runs the suspend DAO query on the test thread; the tests treat null as no cached weather.
     */
    private fun cachedDescription() = runBlocking { dao.getDescription() }

    /** Enqueues [worker] with WorkManager and waits for its end. */
    private fun run(worker: Class<out ListenableWorker>): WorkInfo.State {
        // A fresh one-time request on each call, so its id names only this run.
        val request = OneTimeWorkRequest.Builder(worker).build()
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        // isFinished holds for SUCCEEDED, FAILED and CANCELLED, so a worker that fails ends the
        // wait too instead of timing out.
        waitFor("the work to finish") { work.getWorkInfoById(request.id).get().state.isFinished }
        // The state is read again because waitFor returns nothing.
        return work.getWorkInfoById(request.id).get().state
    }

    @Test
    fun weatherWorkerRefreshesOnlyStaleWeather() {

        signedInUser()
        // Weather 30 minutes old is left in place: the description read back is still "fresh".
        cacheWeather("fresh", TimeUnit.MINUTES.toMillis(30))
        assertEquals(WorkInfo.State.SUCCEEDED, run(WeatherWorker::class.java))
        assertEquals("fresh", cachedDescription())

        // At 61 minutes the row counts as stale, and the worker replaces it with the backend's
        // description.
        cacheWeather("stale", TimeUnit.MINUTES.toMillis(61))
        assertEquals(WorkInfo.State.SUCCEEDED, run(WeatherWorker::class.java))
        assertTrue(cachedDescription()!!.contains("in your area"))
    }

    @Test
    fun weatherWorkerWithoutUserFails() {
        // No user was signed in, so the worker ends FAILED and writes no weather row.
        assertEquals(WorkInfo.State.FAILED, run(WeatherWorker::class.java))
        assertNull(cachedDescription())
    }

    /**
     * Every notification posted so far, as Robolectric's NotificationManager shadow records them.
     */
    private val notifications: List<Notification>
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun notificationWorkerPostsAtMostEvery72Hours() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is read before any worker runs, so it already exists when the app starts.
        assertEquals(NOTIFICATION_CHANNEL_ID, manager.getNotificationChannel("weather_channel").id)
        // The grant lets the worker post; the next test covers the denial.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        cacheWeather("Sunny and 28℃", 0)
        assertEquals(WorkInfo.State.SUCCEEDED, run(NotificationWorker::class.java))
        val posted = notifications.single()
        assertEquals("weather_channel", posted.channelId)
        assertEquals("Sunny and 28℃", posted.extras.getString(Notification.EXTRA_TEXT))

        // An immediate second run posts nothing new: the single notification still shows the first
        // text.
        cacheWeather("Rain soon", 0)
        run(NotificationWorker::class.java)
        assertEquals("Sunny and 28℃", notifications.single().extras.getString(Notification.EXTRA_TEXT))

        // Backdates the worker's last post by 73 hours, past the 72-hour gap; commit writes
        // synchronously, so the worker reads the new time.
        app.getSharedPreferences("NotificationPrefs", Context.MODE_PRIVATE).edit()
            .putLong("lastNotificationTime", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(73)).commit()
        run(NotificationWorker::class.java)
        // Still a single entry, so the new post takes the place of the first one.
        assertEquals("Rain soon", notifications.single().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun notificationWorkerPostsNothingWithoutPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        cacheWeather("Sunny and 28℃", 0)
        // Without the permission the worker still ends SUCCEEDED; it only skips posting.
        assertEquals(WorkInfo.State.SUCCEEDED, run(NotificationWorker::class.java))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun hydrateServiceStoresBackendUserAndStops() {
        signedInUser()
        // Changes the backend's copy after sign-in, so "Maria" can reach the stored user only by a
        // fetch.
        backend.user("260971234567")!!.addProperty("firstName", "Maria")
        // The username travels in the "args" extra; startCommand passes flags 0 and start id 1.
        val service = Robolectric.buildService(HydrateService::class.java,
            Intent(app, HydrateService::class.java).putExtra("args", "260971234567")).create().startCommand(0, 1).get()
        waitFor("the stored user") { getCurrUser(app)!!.firstName == "Maria" }
        waitFor("the service to stop") { shadowOf(service).isStoppedBySelf }

        // An unknown username must still let the service stop itself, and the stored user keeps
        // the earlier username.
        val unknown = Robolectric.buildService(HydrateService::class.java,
            Intent(app, HydrateService::class.java).putExtra("args", "260970000000")).create().startCommand(0, 2).get()
        waitFor("the service to stop") { shadowOf(unknown).isStoppedBySelf }
        assertEquals("260971234567", getCurrUser(app)!!.username)
    }

    /** Runs the SessionService that the screen started, as Android would. */
    private fun runStartedSession() {
        // Pulls started-service intents from the shadow queue and drops the ones before
        // SessionService; when the queue returns null the sequence ends and first throws
        // NoSuchElementException.
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == SessionService::class.java.name }
        // Robolectric records startService without running the service, so it is built here from
        // the captured intent.
        val service = Robolectric.buildService(SessionService::class.java, intent).create().startCommand(0, 1).get()
        waitFor("the session post") { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun screenVisitsArePostedAsSessions() {
        Robolectric.buildActivity(VerifyOtpActivity::class.java).setup()
        runStartedSession()
        assertEquals("VerifyOtpActivity", backend.sessions.single().service)
        // Before sign-in the session goes out with an empty username.
        assertEquals("", backend.sessions.single().username)

        signedInUser()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runStartedSession()
        // last, because the session from VerifyOtpActivity is still in the list.
        val session = backend.sessions.last()
        assertEquals("MainActivity", session.service)
        assertEquals("260971234567", session.username)
        assertEquals("Lusaka", session.loc)
        assertEquals("-15.387526", session.latitude)
        assertEquals("28.322817", session.longitude)
        assertEquals("Android", session.source)
    }

    /**
     * The shadow of ConnectivityManager, which holds the callbacks NetworkConnectivityChecker
     * registers.
     */
    private val connectivity get() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    @Test
    fun mainScreenShowsNetworkChangesAndRefetchesOnReconnect() {
        signedInUser()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = activity.findViewById<TextView>(R.id.networkStatusText)
        assertEquals(View.GONE, banner.visibility)

        // A Network with id 1, only to pass to the callbacks.
        val network = ShadowNetwork.newInstance(1)
        // NetworkConnectivityChecker's callback uses postValue, which goes through the main
        // looper, hence the idle before the banner is checked.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        shadowOf(activity.mainLooper).idle()
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("No Internet Connection", banner.text.toString())
        assertEquals(Color.BLACK, (banner.background as ColorDrawable).color)

        // The home screen fetched the weather; make it older than the 15 minutes MainActivity keeps it.
        waitFor("the home screen's weather") { cachedDescription() != null }
        cacheWeather("stale", TimeUnit.MINUTES.toMillis(16))
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        shadowOf(activity.mainLooper).idle()
        assertEquals("Back online", banner.text.toString())
        // The back-online banner takes the app's green color resource.
        assertEquals(activity.getColor(R.color.green), (banner.background as ColorDrawable).color)
        waitFor("the weather fetched again") { cachedDescription() != "stale" }
        // Moves the main looper's clock 3 seconds so the delayed hide of the banner runs.
        advance(3000)
        assertEquals(View.GONE, banner.visibility)

        // With no stored user, coming back online shows the banner and fetches nothing.
        setCurrUser(app, null)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        shadowOf(activity.mainLooper).idle()
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        shadowOf(activity.mainLooper).idle()
        assertEquals("Back online", banner.text.toString())
    }

    @Test
    fun splashAndVerifyScreensShowOfflineAtLaunch() {
        // With no active network info, isConnected yields false, and onActive sets the value at
        // once, so the text is there right after setup without idling.
        connectivity.setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals("No Internet Connection", splash.findViewById<TextView>(R.id.networkStatusText).text.toString())
        val verify = Robolectric.buildActivity(VerifyOtpActivity::class.java).setup().get()
        val banner = verify.findViewById<TextView>(R.id.networkStatusText)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("No Internet Connection", banner.text.toString())
    }

    @Test
    fun updateCheckWithoutPlayStoreLeavesMainScreenAlone() {
        signedInUser()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Gives any delayed check at launch a second to run; no activity is started and the screen
        // stays open.
        advance(1000)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
