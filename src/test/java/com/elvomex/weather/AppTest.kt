package com.elvomex.weather

import android.app.Application
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.room.WeatherDatabase
import com.elvomex.weather.util.setAccessToken
import com.elvomex.weather.util.setCurrUser
import com.elvomex.weather.util.setRefreshToken
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the app's tests: each test runs under Robolectric against its own backend stand-in,
 * in-process, with the app's API setting pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendServer
    open val accessLifetimeMs = 15 * 60 * 1000L

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // Robolectric leaves the app's process name unset; WorkManager runs work only in the
        // app's own process, the one named after the package.
        app.applicationInfo.processName = app.packageName
        backend = BackendServer(accessLifetimeMs = accessLifetimeMs).start()
        System.setProperty("farmweather.api.url", backend.baseUrl)
    }

    @After
    fun stopBackend() {
        backend.stop()
        // The database and WorkManager are process-wide singletons; each test gets new ones.
        WeatherDatabase::class.java.getDeclaredField("INSTANCE").run {
            isAccessible = true
            (get(null) as WeatherDatabase?)?.close()
            set(null, null)
        }
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").run {
            isAccessible = true
            set(null, null)
        }
    }

    /** Runs the main looper, and lets background threads work, until [condition] holds. */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Registers [username] on the backend through the app's repository, without signing in. */
    fun registeredUser(username: String, complete: Boolean = true): User = runBlocking {
        val user = User(username = username, email = "mary@example.com", firstName = "Mary",
            lastName = if (complete) "Banda" else null, state = if (complete) "Lusaka" else null, city = "Lusaka")
        RepositoryWarehouse(app).usersRepository.createOne(user)
        user
    }

    /**
     * Registers [username] on the backend through the app's repositories, signs in with the code
     * the backend sent, and stores the user and tokens as the app does.
     */
    fun signedInUser(username: String = "260971234567", complete: Boolean = true): User = runBlocking {
        val warehouse = RepositoryWarehouse(app)
        val user = registeredUser(username, complete)
        warehouse.otpRepository.sendOtp(username, user.email!!, "KoolFarmer")
        val tokens = warehouse.otpRepository.checkOtp(username, backend.lastCode(username)!!).data!!
        app.setAccessToken(tokens.accessToken)
        app.setRefreshToken(tokens.refreshToken)
        warehouse.usersRepository.findOne(username).data!!.also { setCurrUser(app, it) }
    }
}
