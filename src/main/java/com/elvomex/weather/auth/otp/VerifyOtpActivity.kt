/*
 * Verifies a one-time code sent to a username (an email or phone number) and signs the user in.
 * The code comes in either by typing into the pin field or from an SMS caught by the SMS retriever
 * receiver, which writes it into the same field. The field's text watcher then asks
 * VerifyOtpViewModel to check it. On success the tokens are saved and the user is fetched and
 * stored, after which the activity starts HydrateService and opens onboarding or the main screen.
 * The receiver and the resend countdown are set up in onCreate, registered or started in onResume
 * and stopped in onPause, while MainViewModel drives a network status banner.
 */
package com.elvomex.weather.auth.otp

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.elvomex.weather.MainActivity
import com.elvomex.weather.MainViewModel
import com.elvomex.weather.MainViewModelFactory
import com.elvomex.weather.R
import com.elvomex.weather.broadcast.SMSBroadcastReceiver
import com.elvomex.weather.databinding.ActivityVerifyOtpBinding
import com.elvomex.weather.extensions.goto
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.services.HydrateService
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.getShouldOnboard
import com.elvomex.weather.util.logSession
import com.elvomex.weather.util.retrofit.Status
import com.elvomex.weather.util.setAccessToken
import com.elvomex.weather.util.setCurrUser
import com.elvomex.weather.util.setRefreshToken
import com.elvomex.weather.views.onboarding.OnboardingActivity
import com.google.android.gms.auth.api.phone.SmsRetriever

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyOtpActivity : AppCompatActivity() {
    lateinit var binding: ActivityVerifyOtpBinding
    private lateinit var viewModel: VerifyOtpViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var intentFilter: IntentFilter
    private var receiver: SMSBroadcastReceiver? = null
    val totalTimeInMillis: Long = 2 * 60 * 1000 + 10 * 1000 // 2 minutes and 10 seconds in milliseconds
    /**
     * True means the next network report counts as the first one for this visit; onStop sets it
     * back so a return to the screen never opens with "Back online".
     */
    private var onLaunch = true
    private var hideJob: Job? = null
    private  var username = ""
    private lateinit var countDownTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logSession(this, this::class.java.simpleName)
        val repository = RepositoryWarehouse(applicationContext)
        val factory = MainViewModelFactory(repository, applicationContext)
        mainViewModel = ViewModelProvider(this, factory)[MainViewModel::class.java]

        binding = ActivityVerifyOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.pin.requestFocus()
        binding.pin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Checks at six or more characters, so a longer paste also triggers it; clear()
                // sets empty text and does not re-check.
                if(s.toString().length > 5) {
                    viewModel.checkOtp(username, s.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        bindModels()
        initSmsListener()
        initBroadCast()

        // Without this extra, username stays empty and is passed as such to checkOtp and getUser.
        intent.getStringExtra("username")?.let { username ->
            this.username = username

            // Any value containing '@' is called an email; anything else, such as "+15550100", is
            // called a phone number.
            val hint = if(username.contains('@'))
                "email" else
                    "phone number"

            binding.hint.text = getString(R.string.format_append_verification_code, hint, this.username)

        }

        binding.back.setOnClickListener {
            finish()
        }
        
        // Any non-success status shows the toast and leaves the user on this screen.
        viewModel.getUserResponse.observe(this) {
            if(it.status == Status.SUCCESS) {
                setCurrUser(this, it.data)
                success()
            } else {
                Toast.makeText(this, "Something went wrong, try again", Toast.LENGTH_LONG).show()
            }
        }
        viewModel.checkOtpResponse.observe(this) {
            if (it.status == Status.SUCCESS) {
                // A success with null data does nothing: no navigation and no wrong-code feedback.
                it.data?.let { otpResponse ->
                    // Save access and refresh tokens
                    setAccessToken(otpResponse.accessToken)
                    setRefreshToken(otpResponse.refreshToken)

                    viewModel.getUser(username)
                }

            } else {
                // Any non-success status counts as a wrong code, so the field shakes, vibrates and
                // is emptied for a new attempt.
                wrong()
            }
        }

        // Network status
        mainViewModel.networkStatus.observe(this) { isConnected ->
            handleNetworkStatus(isConnected)
        }
    }

    private fun handleNetworkStatus(isConnected: Boolean) {
        if (onLaunch) {
            // On launch, just show "No Internet Connection" if disconnected
            onLaunch = false
            if (!isConnected) {
                showNetworkStatus("No Internet Connection")
            }
        } else {
            if (isConnected) {
                // When coming back online, show "Back online" and swap colors
                showNetworkStatus("Back online", 3000, true)
            } else {
                // On disconnect after being online, show "No Internet Connection"
                showNetworkStatus("No Internet Connection")
            }
        }
    }

    /**
     * With duration 0 the banner stays until a later call replaces it; only a positive duration
     * schedules a hide.
     */
    private fun showNetworkStatus(message: String, duration: Long = 0, isBackOnline: Boolean = false) {
        binding.networkStatusText.text = message
        binding.networkStatusText.visibility = View.VISIBLE

        if (isBackOnline) {
            binding.networkStatusText.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
            binding.networkStatusText.setTextColor(Color.WHITE)
        } else {
            binding.networkStatusText.setBackgroundColor(Color.BLACK)
        }

        // A later banner cancels the pending hide of an earlier one.
        hideJob?.cancel()
        if (duration > 0) {
            // The hide runs in lifecycleScope, so it is dropped if the activity is destroyed
            // first.
            hideJob = lifecycleScope.launch {
                delay(duration)
                binding.networkStatusText.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Not exported, so other apps cannot send broadcasts to this receiver; it pairs with the
        // unregister in onPause.
        ContextCompat.registerReceiver(
            this,
            receiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // A fresh timer is built on each resume, so the countdown starts again from 2:10 whenever
        // the screen returns.
        initTimer()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(receiver)
        countDownTimer.cancel()
    }

    override fun onStop() {
        super.onStop()
        onLaunch = true
    }
    
    override fun onDestroy() {
        super.onDestroy()
        receiver = null
        countDownTimer.cancel()
    }

    private fun bindModels() {
        val repository = RepositoryWarehouse(this)
        val factory = VerifyOtpViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory)[VerifyOtpViewModel::class.java]
    }

    private fun clear() {
        binding.pin.setText("")
    }

    /**
     * Runs only after getUserResponse succeeds, so the user read here is the one setCurrUser just
     * stored; the !! expects that it is present.
     */
    private fun success() {
        hydrate()
        val user = getCurrUser(this)
        val landing = if (getShouldOnboard(user!!)) {
            OnboardingActivity::class.java
        } else {
            MainActivity::class.java
        }
        // finish = true removes this screen, so Back does not return to code entry.
        goto(landing, finish = true)
    }

    private fun wrong() {
        val shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.pin.startAnimation(shakeAnimation)
        performHapticFeedback()
        clear()
    }

    /**
     * HydrateService receives the username under the "args" key.
     */
    private fun hydrate() {
        val intent = Intent(this, HydrateService::class.java)
        intent.putExtra("args", username)
        this.startService(intent)
    }

    private fun performHapticFeedback(): Boolean {
        return binding.root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    private fun initSmsListener() {
        val client = SmsRetriever.getClient(this)
        // Results arrive as SMS_RETRIEVED_ACTION broadcasts, which the receiver built in
        // initBroadCast handles while it is registered.
        client.startSmsRetriever()
    }

    private fun initBroadCast() {
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        receiver = SMSBroadcastReceiver()
        // An OTP read from the SMS fills the field, whose text watcher checks it against the same
        // username.
        receiver!!.onReceive { otp ->
            binding.pin.setText(otp)
        }
    }

    private fun initTimer() {
        countDownTimer = object : CountDownTimer(totalTimeInMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Convert milliseconds to minutes and seconds
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60

                // Update TextView
                binding.resend.text = getString(R.string.format_resend_in, minutes, remainingSeconds)
            }

            // When the countdown ends, the label switches from the time left to the plain resend
            // title.
            override fun onFinish() {
                binding.resend.text = getString(R.string.title_resend)
            }
        }
        countDownTimer.start()
    }
}
