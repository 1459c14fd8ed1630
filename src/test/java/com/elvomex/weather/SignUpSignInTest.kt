/*
 * Drives sign-in, registration, code verification and onboarding under Robolectric, checking both
 * the screens and what the backend recorded. Welcome-screen tests launch SplashScreenActivity, let
 * its delay pass, click through the launcher nav graph, and read the next started activity's
 * intent. Verification tests skip that path: they send a code through the app's repository, open
 * VerifyOtpActivity directly with the username extra, and then type or broadcast the code. Each
 * result is checked against the backend's stored users and its outbox of sent codes. The
 * onboarding test starts from an already signed-in user whose profile is incomplete.
 */
package com.elvomex.weather

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.elvomex.weather.auth.otp.VerifyOtpActivity
import com.elvomex.weather.services.HydrateService
import com.elvomex.weather.splash.SplashScreenActivity
import com.elvomex.weather.util.getAccessToken
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.getRefreshToken
import com.elvomex.weather.views.onboarding.OnboardingActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Welcome, sign in, register, verify the code (typed or from the SMS), onboarding. */
class SignUpSignInTest : AppTest() {

    /**
     * Advancing 4000 ms after setup moves past the splash delay, so the welcome destination is
     * showing before any test clicks a button on it.
     */
    private fun welcome(): SplashScreenActivity =
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get().also { advance(4000) }

    /**
     * Returns the id of the launcher nav graph's current destination, or null if there is none;
     * the cast throws if nav_host_launcher holds anything but a NavHostFragment.
     */
    private fun SplashScreenActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_launcher) as NavHostFragment)
            .navController.currentDestination?.id

    private fun SplashScreenActivity.type(field: Int, text: String) {
        // The !! fails the test if the layout has no edit text; setting the text runs the form's
        // watchers at once, which is why validators' errors can be asserted right after this call.
        findViewById<TextInputLayout>(field).editText!!.setText(text)
    }

    private fun SplashScreenActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Idling the main looper runs the click's posted work, such as navigation, before the
        // caller asserts on the screen.
        shadowOf(mainLooper).idle()
    }

    private fun SplashScreenActivity.startedActivity(): Intent {
        // waitFor only peeks, so the intent stays queued until nextStartedActivity consumes it; a
        // second call would return the activity started after this one.
        waitFor("an activity to start") { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun welcomeOpensSignInAndRegistration() {
        val activity = welcome()
        activity.click(R.id.login)
        assertEquals(R.id.nav_login, activity.destination())
        // Going back to the welcome destination makes the register button reachable again.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.click(R.id.register)
        assertEquals(R.id.nav_registration, activity.destination())
    }

    @Test
    fun signInSendsCodeAndOpensVerification() {
        // The number must exist on the backend for the sign-in lookup to succeed and a code to be
        // sent.
        registeredUser("260971234567")
        val activity = welcome()
        activity.click(R.id.login)
        activity.type(R.id.login_username, "260971234567")
        activity.click(R.id.login_btn_basic_sign_in)
        val next = activity.startedActivity()
        assertEquals(VerifyOtpActivity::class.java.name, next.component?.className)
        assertEquals("260971234567", next.getStringExtra("username"))
        // A stored code proves that sign-in asked the backend to send one to this number.
        assertNotNull(backend.lastCode("260971234567"))
    }

    @Test
    fun signInWithUnknownNumberShowsAlert() {
        val activity = welcome()
        activity.click(R.id.login)
        activity.type(R.id.login_username, "260970000000")
        activity.click(R.id.login_btn_basic_sign_in)
        val alert = activity.findViewById<TextView>(R.id.login_alert_text)
        // The alert appears asynchronously after the failed lookup, so the test polls for it
        // instead of asserting straight away.
        waitFor("the alert") { alert.visibility == View.VISIBLE }
        assertTrue(alert.text.contains("260970000000"))
        // No code may be sent to a number that has no account.
        assertNull(backend.lastCode("260970000000"))
        activity.click(R.id.login_btn_sign_up)
        assertEquals(R.id.nav_registration, activity.destination())
    }

    /**
     * Every value here passes its validator, so the form is submittable once this returns, as the
     * next tests assert.
     */
    private fun SplashScreenActivity.fillRegistration(username: String) {
        click(R.id.register)
        type(R.id.registration_username, username)
        type(R.id.registration_first_name, "Mary")
        type(R.id.registration_last_name, "Banda")
        type(R.id.registration_email, "mary@example.com")
        type(R.id.registration_year_of_birth, "1980")
        type(R.id.registration_state, "Lusaka")
        type(R.id.registration_address, "Chelston Road")
        type(R.id.registration_farmsize, "2.5")
    }

    @Test
    fun registrationCreatesUserAndSendsCode() {
        val activity = welcome()
        activity.fillRegistration("260971112223")
        assertTrue(activity.findViewById<Button>(R.id.registration_btn_submit).isEnabled)
        activity.click(R.id.registration_btn_submit)
        val next = activity.startedActivity()
        assertEquals(VerifyOtpActivity::class.java.name, next.component?.className)
        assertEquals("260971112223", next.getStringExtra("username"))
        // The !! fails the test if submitting did not create the user on the backend.
        val stored = backend.user("260971112223")!!
        assertEquals("Banda", stored.get("lastName").asString)
        assertEquals(1980, stored.get("yearOfBirth").asInt)
        assertNotNull(backend.lastCode("260971112223"))
    }

    @Test
    fun registrationOfExistingNumberIsRefused() {
        // The number already exists before the form is submitted, so the registration must be
        // refused.
        registeredUser("260971112223")
        val activity = welcome()
        activity.fillRegistration("260971112223")
        activity.click(R.id.registration_btn_submit)
        // The ?. calls keep polling while no dialog exists yet.
        waitFor("the alert") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("User already exist.", message.text.toString())
        // A refused registration must not send a code.
        assertNull(backend.lastCode("260971112223"))
    }

    @Test
    fun registrationValidatorsKeepInvalidFormClosed() {
        val activity = welcome()
        activity.fillRegistration("260971112223")
        val phone = activity.findViewById<TextInputLayout>(R.id.registration_username)
        val submit = activity.findViewById<Button>(R.id.registration_btn_submit)
        assertTrue(submit.isEnabled)

        // Five digits is too short for a phone number, so the error is shown and submit is
        // disabled.
        activity.type(R.id.registration_username, "26097")
        assertEquals("Invalid phone number", phone.error.toString())
        assertFalse(submit.isEnabled)
        // A valid farm size does not make the invalid number valid.
        activity.type(R.id.registration_farmsize, "3")
        assertFalse(submit.isEnabled)
        // Nor does a valid email, address or state.
        activity.type(R.id.registration_email, "maria@example.com")
        activity.type(R.id.registration_address, "Great East Road")
        activity.type(R.id.registration_state, "Central")
        assertFalse(submit.isEnabled)
        // Restoring the full number clears its error; every field is valid again, so submit
        // reopens.
        activity.type(R.id.registration_username, "260971112223")
        assertNull(phone.error)
        assertTrue(submit.isEnabled)

        // For a current year Y, a birth year of Y − 20 gives age 20, below the 21-year minimum,
        // while Y − 21 on the next step gives 21 and is accepted.
        val tooYoung = Calendar.getInstance().get(Calendar.YEAR) - 20
        activity.type(R.id.registration_year_of_birth, tooYoung.toString())
        assertEquals("Must be at least 21 years old to register",
            activity.findViewById<TextInputLayout>(R.id.registration_year_of_birth).error.toString())
        assertFalse(submit.isEnabled)
        activity.type(R.id.registration_year_of_birth, (tooYoung - 1).toString())
        assertTrue(submit.isEnabled)

        // Farm size has a lower bound of 0, so −1 is rejected.
        activity.type(R.id.registration_farmsize, "-1")
        assertEquals("Must be at least 0", activity.findViewById<TextInputLayout>(R.id.registration_farmsize).error.toString())
        assertFalse(submit.isEnabled)
        // After the first name is changed to lowercase, submit stays disabled even once farm size
        // is valid again.
        activity.type(R.id.registration_first_name, "mary")
        activity.type(R.id.registration_farmsize, "3")
        assertFalse(submit.isEnabled)
    }

    private fun verifyScreen(username: String): VerifyOtpActivity {
        // runBlocking is needed because sendOtp is a suspend function; it leaves a pending code on
        // the backend for the username, as the sign-in path would.
        runBlocking { com.elvomex.weather.repository.RepositoryWarehouse(app).otpRepository.sendOtp(username, "mary@example.com", "KoolFarmer") }
        // The username extra is the same one sign-in and registration put on the intent they
        // start.
        val intent = Intent(app, VerifyOtpActivity::class.java).putExtra("username", username)
        return Robolectric.buildActivity(VerifyOtpActivity::class.java, intent).setup().get()
    }

    private fun VerifyOtpActivity.startedActivity(): Intent {
        waitFor("an activity to start") { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun verifiedCodeStoresTokensAndUserThenOpensMain() {
        registeredUser("260971234567")
        val activity = verifyScreen("260971234567")
        assertEquals("Enter the six-digit code sent to your phone number 260971234567",
            activity.findViewById<TextView>(R.id.hint).text.toString())
        // Setting the pin alone starts the check; no button is pressed.
        activity.findViewById<EditText>(R.id.pin).setText(backend.lastCode("260971234567"))
        val next = activity.startedActivity()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The verify screen finishes itself so that back does not return to it.
        assertTrue(activity.isFinishing)
        assertTrue(app.getAccessToken()!!.isNotEmpty())
        assertTrue(app.getRefreshToken()!!.isNotEmpty())
        assertEquals("Banda", getCurrUser(app)!!.lastName)
        // Drains the shadow's queue of started services until HydrateService appears; first throws
        // if the queue runs out (the sequence ends at null) without one.
        val hydrate = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == HydrateService::class.java.name }
        assertEquals("260971234567", hydrate.getStringExtra("args"))
    }

    @Test
    fun verifiedCodeOfIncompleteProfileOpensOnboarding() {
        // With an incomplete profile, the same valid code leads to onboarding instead of
        // MainActivity.
        registeredUser("260971234567", complete = false)
        val activity = verifyScreen("260971234567")
        activity.findViewById<EditText>(R.id.pin).setText(backend.lastCode("260971234567"))
        assertEquals(OnboardingActivity::class.java.name, activity.startedActivity().component?.className)
    }

    @Test
    fun wrongCodeClearsFieldAndStoresNothing() {
        registeredUser("260971234567")
        val activity = verifyScreen("260971234567")
        val pin = activity.findViewById<EditText>(R.id.pin)
        // Backend codes are six digits from 100000 to 999999, so using 111111, or 222222 when the
        // real code is 111111, always gives a wrong code.
        val wrong = if (backend.lastCode("260971234567") == "111111") "222222" else "111111"
        pin.setText(wrong)
        // The backend answers a wrong code with 404, and the screen responds by clearing the
        // field.
        waitFor("the field to clear") { pin.text.isEmpty() }
        assertNull(getCurrUser(app))
        // After a failed check, the stored access token reads as an empty string, not null.
        assertEquals("", app.getAccessToken())
        assertNull(shadowOf(activity).nextStartedActivity)
        // The resend countdown keeps running after a wrong code; one second later it reads 2:0
        // followed by a seconds digit.
        advance(1000)
        assertTrue(activity.findViewById<TextView>(R.id.resend).text.startsWith("Resend code in 2:0"))
    }

    @Test
    fun codeFromSmsFillsFieldAndIsChecked() {
        registeredUser("260971234567")
        val activity = verifyScreen("260971234567")
        val code = backend.lastCode("260971234567")
        // A retriever that timed out carries no message and is ignored.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.TIMEOUT)))
        // Idling the looper delivers the broadcast to the screen's receiver before the assertion.
        shadowOf(activity.mainLooper).idle()
        assertEquals("", activity.findViewById<EditText>(R.id.pin).text.toString())
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your KoolFarmer verification code is $code"))
        shadowOf(activity.mainLooper).idle()
        assertEquals(code, activity.findViewById<EditText>(R.id.pin).text.toString())
        // A code filled in from the SMS is checked just like a typed one.
        assertEquals(MainActivity::class.java.name, activity.startedActivity().component?.className)
        assertEquals("260971234567", getCurrUser(app)!!.username)
    }

    @Test
    fun onboardingRequiresFieldsThenUpdatesUserAndOpensMain() {
        signedInUser(complete = false)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.location).visibility)
        // Submitting the empty form raises one toast per missing field, four in all; the last one
        // concerns the location.
        activity.findViewById<Button>(R.id.submit).performClick()
        assertEquals(4, ShadowToast.shownToastCount())
        assertEquals("Location is required", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.firstName).setText("Mary")
        activity.findViewById<EditText>(R.id.lastName).setText("Banda")
        activity.findViewById<EditText>(R.id.email).setText("mary@example.com")
        activity.findViewById<EditText>(R.id.state).setText("Central")
        activity.findViewById<EditText>(R.id.city).setText("Kabwe")
        activity.findViewById<Button>(R.id.submit).performClick()
        // The profile update runs asynchronously, so the test waits for the next activity before
        // checking what was stored.
        waitFor("MainActivity") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val stored = backend.user("260971234567")!!
        assertEquals("Banda", stored.get("lastName").asString)
        assertEquals("Central", stored.get("state").asString)
        assertEquals("Kabwe", stored.get("city").asString)
    }
}
