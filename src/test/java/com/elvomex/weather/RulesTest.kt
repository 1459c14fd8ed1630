/*
 * Checks the rules the screens and workers rest on, mostly through the functions in CurrUser.kt
 * and WeatherViewModel. Onboarding and location treat blank values as missing, and the stored user
 * needs hydrating once its sync time is over an hour old. The current weather is refetched only
 * when the cached row is over an hour old; the remaining tests check one backend route, one JSON
 * field and the tip lookups.
 */
package com.elvomex.weather

import com.elvomex.weather.api.WeatherSummaryApi
import com.elvomex.weather.models.FarmingTipsDataSource
import com.elvomex.weather.models.WeatherAlerts
import com.elvomex.weather.models.TipsDataSource
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.room.CurrentWeatherEntity
import com.elvomex.weather.room.WeatherDatabase
import com.elvomex.weather.ui.weather.WeatherViewModel
import com.elvomex.weather.util.getShouldHydrate
import com.elvomex.weather.util.getShouldOnboard
import com.elvomex.weather.util.isLocationSet
import com.elvomex.weather.util.setCurrUser
import com.elvomex.weather.util.setPref
import com.elvomex.weather.util.PrefKeys
import com.elvomex.weather.util.retrofit.Retrofit
import com.elvomex.weather.util.retrofit.Status
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/** The rules the screens and workers rest on: onboarding, location, hydration, the weather cache ages, and tips. */
class RulesTest : AppTest() {

    @Test
    fun onboardingIsNeededUntilNamesEmailAndStateAreGiven() {
        val user = User(username = "260971234567", firstName = "Mary", lastName = "Banda", email = "mary@example.com", state = "Lusaka")
        assertFalse(getShouldOnboard(user))
        assertTrue(getShouldOnboard(user.copy(lastName = null)))
        // A single space counts as missing, since isNullOrBlank treats blank as empty.
        assertTrue(getShouldOnboard(user.copy(email = " ")))
        assertTrue(getShouldOnboard(user.copy(state = "")))
        assertTrue(isLocationSet(user))
        assertFalse(isLocationSet(user.copy(state = null)))
    }

    @Test
    fun storedUserIsHydratedOnceAnHourOld() {
        // Nothing stored, so LAST_SYNC_TIME reads as 0 and now minus 0 far exceeds the hour.
        assertTrue(getShouldHydrate(app))
        // setCurrUser stamps the sync time with now.
        setCurrUser(app, User(username = "260971234567"))
        assertFalse(getShouldHydrate(app))
        // 61 minutes is 3,660,000 ms, over the 3,600,000 ms of HYDRATE_INTERVAL.
        app.setPref(PrefKeys.LAST_SYNC_TIME, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(61))
        assertTrue(getShouldHydrate(app))
    }

    @Test
    fun currentWeatherIsFetchedOnlyWhenCacheIsOverAnHourOld() {
        signedInUser()
        val dao = WeatherDatabase.getDatabase(app).currentWeatherDao()
        runBlocking { dao.insert(CurrentWeatherEntity(id = 1, lastChecked = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(59))) }
        val fresh = WeatherViewModel(RepositoryWarehouse(app))
        fresh.getCurrentWeather(-15.387526, 28.322817)
        // Alternates looper time and a short sleep so a fetch, had one started, would have had the
        // time to post its result.
        advance(500)
        Thread.sleep(300)
        advance(500)
        // A cache 59 minutes old is kept: no response is ever posted.
        assertNull(fresh.currentWeatherResponse.value)

        runBlocking { dao.insert(CurrentWeatherEntity(id = 1, lastChecked = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(61))) }
        val stale = WeatherViewModel(RepositoryWarehouse(app))
        stale.getCurrentWeather(-15.387526, 28.322817)
        waitFor("the fetch") { stale.currentWeatherResponse.value != null }
        assertEquals(Status.SUCCESS, stale.currentWeatherResponse.value!!.status)
    }

    @Test
    fun generalForecastCallReachesTheBackend() {
        signedInUser()
        val api = Retrofit(app).getInstance().create(WeatherSummaryApi::class.java)
        // The call reaches the backend, which answers 404; Retrofit raises this as HttpException.
        val error = runCatching { runBlocking { api.getWeatherForecast(28.322817, -15.387526) } }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun weatherAlertSenderNameIsRead() {
        // The JSON key sender_name fills the senderName property.
        assertEquals("NMC", Gson().fromJson("""{"sender_name":"NMC"}""", WeatherAlerts::class.java).senderName)
    }

    @Test
    fun farmingTipsAreFoundByTheirIds() {
        for (id in 1L..5L) {
            assertEquals(id, FarmingTipsDataSource.findOne(id).id)
            assertEquals(id, TipsDataSource.findOne(id)!!.id)
        }
        assertEquals("Seed Sowing", TipsDataSource.findOne(3)!!.title)
        assertEquals("Fertilisers/Manures", FarmingTipsDataSource.findOne(5).title)
        // FarmingTipsDataSource.findOne returns a tip from findAll even for ids 0 and 6, outside 1
        // to 5.
        assertTrue(FarmingTipsDataSource.findOne(6) in FarmingTipsDataSource.findAll())
        assertTrue(FarmingTipsDataSource.findOne(0) in FarmingTipsDataSource.findAll())
        // TipsDataSource returns null for an unknown id.
        assertNull(TipsDataSource.findOne(6))
    }
}
