/*
 * Drives MainActivity's navigation graph against the backend: home, the weather screen with its
 * forecasts, location upload, crop impact search, profile links and sign-out, profile editing and
 * the privacy policy. Each test signs in through AppTest and then calls launch, which sets the
 * activity field that every helper reads. The helpers act on views and then idle the main looper,
 * so navigation and posted UI work finish before the assertions. Data fetched from the backend
 * arrives on background threads, so those checks go through waitFor rather than a single idle.
 */
package com.elvomex.weather

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.elvomex.weather.splash.SplashScreenActivity
import com.elvomex.weather.util.getAccessToken
import com.elvomex.weather.util.getRefreshToken
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.setAccessToken
import com.elvomex.weather.util.setRefreshToken
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screens, in MainActivity: home, weather, impact search, profile, edit, log out, privacy. */
class MainScreensTest : AppTest() {

    /**
     * Set only by launch, so view, text, click, field and nav may be called only after it.
     */
    private lateinit var activity: MainActivity

    /**
     * Looks up the NavHostFragment on each access, so it always gives the current activity's
     * controller.
     */
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController

    private fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity
    }

    private fun view(id: Int): View = activity.findViewById(id)

    private fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /**
     * Idling after the click lets posted work such as a navigation finish before the next check.
     */
    private fun click(id: Int) {
        view(id).performClick()
        shadowOf(activity.mainLooper).idle()
    }

    /**
     * The EditText inside a TextInputLayout; the !! fails the test when the layout holds none.
     */
    private fun field(id: Int): EditText = activity.findViewById<TextInputLayout>(id).editText!!

    /** The texts shown anywhere in the window. */
    private fun shownTexts(view: View = activity.window.decorView): List<String> = when {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add
        // nothing, and a Snackbar counts only once it is on screen.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Walks the children depth first, so the texts keep the order of the view tree.
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits for home's temperature before tapping the hero image, so the weather screen opens with
     * weather already loaded; the first test checks for the currentWeather argument.
     */
    private fun openWeather() {
        launch()
        waitFor("the current weather on home") { text(R.id.icon_weather_text).isNotEmpty() }
        click(R.id.hero_image)
    }

    @Test
    fun homeShowsCurrentWeatherAndOpensWeatherAndProfile() {
        signedInUser()
        launch()
        assertEquals(R.id.nav_home, nav.currentDestination?.id)
        waitFor("the current weather") { text(R.id.icon_weather_text).isNotEmpty() }
        assertEquals("Lusaka", text(R.id.city))
        // A whole number, optionally negative, followed by ℃: "28℃" and "-3℃" match, "28.5℃" does
        // not.
        assertTrue(text(R.id.icon_weather_text).matches(Regex("-?\\d+℃")))
        assertTrue(text(R.id.hero_desc).contains("in your area"))

        click(R.id.hero_image)
        assertEquals(R.id.nav_weather, nav.currentDestination?.id)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.containsKey("currentWeather"))
        // Back goes through the dispatcher, and the idle lets the pop to home complete.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(activity.mainLooper).idle()
        click(R.id.menu)
        assertEquals(R.id.nav_profile, nav.currentDestination?.id)
        // onSupportNavigateUp returns true only when it navigated, here from profile back to home.
        assertTrue(activity.onSupportNavigateUp())
        assertEquals(R.id.nav_home, nav.currentDestination?.id)
    }

    @Test
    fun weatherScreenShowsForecastsAndSchedulesWorkers() {
        signedInUser()
        openWeather()
        val hourly = view(R.id.weather_hourly_recycler_view) as RecyclerView
        val daily = view(R.id.weather_next_forecast_recycler_view) as RecyclerView
        // The test expects 96 hourly items and 16 daily items from the backend's forecast.
        waitFor("the forecasts") { hourly.adapter?.itemCount == 96 && daily.adapter?.itemCount == 16 }
        // The dashboard uses "°C", a different sign from home's "℃".
        waitFor("the dashboard") { text(R.id.weather_bucket_1_title).endsWith("°C") }
        assertEquals("Lusaka", text(R.id.weather_city))

        // Robolectric doesn't lay out a RecyclerView by itself; measuring and then laying out a
        // 1080 by 20000 box creates rows, so findViewHolderForAdapterPosition(0) finds a holder.
        daily.measure(0, 0)
        daily.layout(0, 0, 1080, 20000)
        val holder = daily.findViewHolderForAdapterPosition(0)!!
        val row = holder.itemView
        val expandable = row.findViewById<View>(R.id.weather_daily_expandable)
        assertEquals(View.GONE, expandable.visibility)
        // The same click view toggles the details open and shut.
        row.findViewById<View>(R.id.clickListenerView).performClick()
        assertEquals(View.VISIBLE, expandable.visibility)
        assertTrue(row.findViewById<TextView>(R.id.weather_daily_expand_description_sunrise).text.startsWith("Sunrise: "))
        row.findViewById<View>(R.id.clickListenerView).performClick()
        assertEquals(View.GONE, expandable.visibility)
        // An expanded row that is recycled for another day shows that day collapsed.
        row.findViewById<View>(R.id.clickListenerView).performClick()
        daily.adapter!!.bindViewHolder(holder, 1)
        assertEquals(View.GONE, expandable.visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.weather_daily_icon).visibility)

        // Opening the weather screen enqueues both unique works; single fails if a name has no
        // entry or more than one.
        val work = WorkManager.getInstance(app)
        for (name in listOf("WEATHER_WORKER", "NOTIFICATION_WORKER")) {
            assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(name).get().single().state)
        }
    }

    @Test
    fun grantedLocationIsSavedToUserAndReloaded() {
        signedInUser()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Stamped with the current time as a fresh GPS fix.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -12.8
            longitude = 28.2
            time = System.currentTimeMillis()
        }
        // The last known GPS location is what the app reads under the fine-location grant.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        openWeather()
        waitFor("the new location on the backend") { backend.user("260971234567")!!.get("lat").asDouble == -12.8 }
        // A delta of 0.0 demands the exact longitude back.
        assertEquals(28.2, backend.user("260971234567")!!.get("lon").asDouble, 0.0)
    }

    @Test
    fun impactSearchShowsMarkdownAndRefusesRepeat() {
        signedInUser()
        openWeather()
        val search = activity.findViewById<EditText>(R.id.weather_crop_search_input_edit_text)
        search.setText("Maize")
        // Sends the keyboard's search action, the way the screen starts a search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val result = activity.findViewById<TextView>(R.id.weather_crop_search_result)
        waitFor("the impact text") { result.isShown && result.text.contains("Weather impact on Maize") }
        // Markdown is rendered, so neither "##" nor the two characters backslash and n may remain.
        assertFalse(result.text.contains("##"))
        assertFalse(result.text.contains("\\n"))
        assertTrue(result.text.contains("Next 16 days:"))

        // The leading space and the lower case still count as a repeat of "Maize".
        search.setText(" maize")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the snackbar") { "You have already searched for this crop" in shownTexts() }
    }

    @Test
    fun failedImpactSearchEndsAndMayBeRepeated() {
        signedInUser()
        openWeather()
        // Keeps the valid tokens so they can be restored for the retry.
        val (access, refresh) = app.getAccessToken() to app.getRefreshToken()
        // The refresh token goes first: a request of the screen still in flight that meets the
        // expired access token must not refresh it with the valid refresh token.
        app.setRefreshToken("revoked")
        app.setAccessToken("expired")
        val search = activity.findViewById<EditText>(R.id.weather_crop_search_input_edit_text)
        search.setText("Maize")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val result = activity.findViewById<TextView>(R.id.weather_crop_search_result)
        waitFor("the failure note") { result.isShown }
        assertEquals("The weather impact could not be found. Please try again.", result.text.toString())
        // A failed search also hides the progress indicator.
        assertEquals(View.GONE, view(R.id.weather_crop_search_result_progress).visibility)

        app.setAccessToken(access)
        app.setRefreshToken(refresh)
        // Searches the same "Maize" again without retyping; the failed search is not counted as
        // done, so it isn't refused as a repeat.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the impact text") { result.isShown && result.text.contains("Weather impact on Maize") }
    }

    @Test
    fun profileShowsRefreshedUserAndOpensLinksEditAndSignOut() {
        signedInUser()
        // Changed before launch, so the profile can show it only after refetching the user.
        backend.user("260971234567")!!.addProperty("firstName", "Maria")
        launch()
        click(R.id.menu)
        // The label joins the first and last names with a space.
        waitFor("the refreshed name") { text(R.id.profile_name_label) == "Maria Banda" }

        click(R.id.termsAndConditionsLinearLayout)
        // nextStartedActivity removes each intent it returns, so the next click's intent is read
        // fresh.
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://www.fieldsight.example/legal/terms", terms.dataString)
        click(R.id.privacyPolicyLinearLayout)
        assertEquals("https://www.fieldsight.example/legal/privacy", shadowOf(activity).nextStartedActivity.dataString)

        click(R.id.btn_profile_edit)
        assertEquals(R.id.nav_edit_profile, nav.currentDestination?.id)
        // Popping with an idle returns to the profile, where the sign-out button is.
        nav.popBackStack()
        shadowOf(activity.mainLooper).idle()
        click(R.id.sign_out)
        // Signing out clears the stored user and tokens and starts over at the splash.
        assertNull(getCurrUser(app))
        assertEquals("", app.getAccessToken())
        val splash = shadowOf(activity).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, splash.component?.className)
        // CLEAR_TASK drops MainActivity's task, so back can't return to the signed-out screens.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editProfileValidatesAndSaves() {
        signedInUser()
        launch()
        // Profile goes on the back stack first, so saving returns there; the idle runs the
        // fragment transactions.
        nav.navigate(R.id.nav_profile)
        nav.navigate(R.id.nav_edit_profile)
        shadowOf(activity.mainLooper).idle()
        val save = view(R.id.btn_edit_profile_save) as Button
        assertEquals("Mary", field(R.id.edit_profile_first_name_til).text.toString())
        // The save button stays disabled while the loaded values are unchanged.
        assertFalse(save.isEnabled)

        field(R.id.edit_profile_email_til).setText("mary@")
        // An incomplete address shows an error on its field and keeps saving disabled.
        assertEquals("Invalid email", activity.findViewById<TextInputLayout>(R.id.edit_profile_email_til).error.toString())
        assertFalse(save.isEnabled)
        field(R.id.edit_profile_email_til).setText("maria@example.com")
        field(R.id.edit_profile_first_name_til).setText("Anne-Marie")
        // A new mobile number moves the user: afterwards the backend keeps it under 260971234568.
        field(R.id.edit_profile_mobile_til).setText("260971234568")
        field(R.id.edit_profile_phone_3).setText("260971112223")
        assertTrue(save.isEnabled)

        click(R.id.btn_edit_profile_save)
        // A successful save returns to the profile and shows a toast.
        waitFor("the profile") { nav.currentDestination?.id == R.id.nav_profile }
        assertEquals("Successfully Saved", ShadowToast.getTextOfLatestToast())
        val stored = backend.user("260971234568")!!
        assertEquals("Anne-Marie", stored.get("firstName").asString)
        assertEquals("maria@example.com", stored.get("email").asString)
        assertEquals("260971112223", stored.get("phone_MNO_3").asString)
    }

    @Test
    fun editProfileFailureShowsAlert() {
        signedInUser()
        launch()
        nav.navigate(R.id.nav_edit_profile)
        shadowOf(activity.mainLooper).idle()
        // Refresh token first, as in failedImpactSearchEndsAndMayBeRepeated, so no request in
        // flight can renew the access token.
        app.setRefreshToken("revoked")
        app.setAccessToken("expired")
        // A change enables saving.
        field(R.id.edit_profile_first_name_til).setText("Maria")
        click(R.id.btn_edit_profile_save)
        waitFor("the alert") { view(R.id.edit_profile_alert_text).visibility == View.VISIBLE }
        assertEquals(R.id.nav_edit_profile, nav.currentDestination?.id)
        // The backend still holds the first name from sign-in, so nothing was saved.
        assertEquals("Mary", backend.user("260971234567")!!.get("firstName").asString)
    }

    @Test
    fun privacyPolicyOpensBrowserAndGoesBack() {
        signedInUser()
        launch()
        // The privacy destination opens the browser and doesn't remain: the controller is back on
        // home.
        nav.navigate(R.id.nav_privacy_policy)
        shadowOf(activity.mainLooper).idle()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://app-vendor.example/privacy-policy.html", browser.dataString)
        assertEquals(R.id.nav_home, nav.currentDestination?.id)
    }
}
