/*
 * Runs the launch screen. It builds the splash view model through its factory, starts a weather
 * prefetch when a stored user exists, and shows a connectivity banner driven by the view model's
 * network status. Each time the activity starts, it waits four seconds and then routes either to
 * another activity or, when there is no user, to the onboarding destination of its navigation
 * host. The onLaunch flag is reset in onStop, so the first status after each start only reports a
 * lost connection. hideJob lets a newer banner cancel an older banner's timed hide.
 */
package com.elvomex.weather.splash

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.elvomex.weather.MainActivity
import com.elvomex.weather.R
import com.elvomex.weather.databinding.ActivitySplashScreenBinding
import com.elvomex.weather.extensions.goto
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.getShouldOnboard
import com.elvomex.weather.views.onboarding.OnboardingActivity
import com.elvomex.weather.views.shared.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity() {
    lateinit var binding: ActivitySplashScreenBinding
    /**
     * Stays true until the first network status after creation or after a stop has been handled.
     */
    private var onLaunch = true
    /**
     * Holds the coroutine that hides a timed banner; it is null until the first timed banner is
     * shown.
     */
    private var hideJob: Job? = null

    private lateinit var viewModel: SplashScreenViewModel

    private lateinit var navController: NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repositoryWarehouse =
            RepositoryWarehouse(applicationContext)
        val viewModelProviderFactory = SplashScreenViewModelFactory(repositoryWarehouse, applicationContext)

        viewModel = ViewModelProvider(
            this,
            viewModelProviderFactory
        )[SplashScreenViewModel::class.java]

        // The prefetch runs only for a stored user, whose latitude and longitude must both be set,
        // because the non-null assertions below throw otherwise.
        val user = getCurrUser(this)

        if (user != null) {
            val lat = user.latitude!!
            val long = user.longitude!!
            viewModel.fetchData(lat, long)
        }


        // The content view must be set before the nav host fragment lookup below, which searches
        // this inflated layout.
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize NavController
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_launcher) as NavHostFragment
        navController = navHostFragment.navController

        viewModel.networkStatus.observe(this) { isConnected ->
            handleNetworkStatus(isConnected)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to the activity schedules another redirect
        // after a fresh four-second wait.
        redirect()
    }

    // After a short splash delay, route signed-in users onward, otherwise show onboarding
    private fun redirect() = launch {
        delay(4000)
        // The user is read again after the delay instead of reusing the one read in onCreate.
        val user = getCurrUser(this@SplashScreenActivity)

        if (user != null) {
            val shouldOnboard = getShouldOnboard(user)
            val landing = if (shouldOnboard) {
                OnboardingActivity::class.java
            } else {
                MainActivity::class.java
            }
            goto(landing, finish = true)
        } else {
            // Without a stored user, routing stays inside this activity's navigation host.
            navController.navigate(R.id.nav_on_boarding)
        }
    }

    override fun onStop() {
        super.onStop()
        // Makes the first status seen after the activity returns count as a launch status again.
        onLaunch = true
    }

    fun navigate(route: Int) {
        navController.navigate(route)
    }

    private fun handleNetworkStatus(isConnected: Boolean) {
        // On the first status, being connected shows nothing and being offline shows the black
        // banner with no timed hide. After that, true shows a green "Back online" banner for 3000
        // ms and false shows the offline banner until it is replaced.
        if (onLaunch) {
            onLaunch = false
            if (!isConnected) {
                showNetworkStatus("No Internet Connection", isBackOnline = false)
            }
        } else {
            if (isConnected) {
                showNetworkStatus("Back online", 3000, isBackOnline = true)
            } else {
                showNetworkStatus("No Internet Connection", isBackOnline = false)
            }
        }
    }

    /**
     * The default duration of 0 leaves the banner visible until a later call; a positive duration
     * hides it after that many milliseconds.
     */
    private fun showNetworkStatus(
        message: String,
        duration: Long = 0,
        isBackOnline: Boolean
    ) {
        binding.networkStatusText.text = message
        binding.networkStatusText.visibility = View.VISIBLE
        if (isBackOnline) {
            binding.networkStatusText.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.green
                )
            )
            binding.networkStatusText.setTextColor(Color.WHITE)
        } else {
            binding.networkStatusText.setBackgroundColor(Color.BLACK)
        }
        // A later banner cancels the pending hide of an earlier one.
        hideJob?.cancel()
        // For example, "Back online" at 0 ms schedules a hide at 3000 ms; an offline banner at
        // 1000 ms cancels that hide and, with duration 0, stays shown.
        if (duration > 0) {
            hideJob = lifecycleScope.launch {
                delay(duration)
                binding.networkStatusText.visibility = View.GONE
            }
        }
    }
}
