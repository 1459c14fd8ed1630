/*
 * Hosts the app's navigation graph and the screens that share one MainViewModel, which is built
 * through MainViewModelFactory in onCreate. onCreate must run first, because it sets the binding,
 * navController and view model that goto_, back and the network banner all rely on. Network
 * changes flow from the view model's LiveData into handleNetworkStatus and then into a banner at
 * the top of the layout. The onLaunch flag and hideJob are state shared between those two methods
 * and onStop. Each onStart also starts HydrateService with the stored user's username.
 */
package com.elvomex.weather

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.elvomex.weather.R
import com.elvomex.weather.databinding.ActivityMainBinding
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.services.HydrateService
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.logSession
import com.elvomex.weather.views.shared.BaseActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    /**
     * True until the first network status is handled, and set back to true in onStop, so a
     * stop-then-start cycle treats its first emission as the initial state again.
     */
    private var onLaunch = true
    /**
     * The pending auto-hide of the banner, kept so the next banner can cancel it.
     */
    private var hideJob: Job? = null
    /**
     * Request code handed to startUpdateFlowForResult.
     */
    private val MY_REQUEST_CODE: Int = 123;


    var type: String = ""
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Public so other classes can reach the views; it is assigned in onCreate, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    private lateinit var mainViewModel: MainViewModel
    private lateinit var navController: NavController

    companion object {
        fun newIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logSession(this, this.javaClass.simpleName)

        // Initialize RepositoryWarehouse with the application context
        val repositoryWarehouse = RepositoryWarehouse(applicationContext)

        // Initialize factory with correct parameters
        val factory =
            MainViewModelFactory(repositoryWarehouse, applicationContext)

        // Get ViewModel using the factory
        mainViewModel = ViewModelProvider(this, factory)[MainViewModel::class.java]

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide();


        // Looked up after setContentView so the fragment from the layout exists; the cast throws
        // if nav_host_main is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        navController = navHostFragment.navController
        appBarConfiguration = AppBarConfiguration(navController.graph)

        // Replaces default back handling: on nav_home the activity closes, anywhere else one
        // destination is popped.
        this.onBackPressedDispatcher.addCallback {
            if (navController.currentBackStackEntry?.destination?.id == R.id.nav_home) {
                finish()
            } else {
                navController.popBackStack()
            }
        }


        // Runs on every onCreate, including recreation after a configuration change.
        checkForUpdates()

        // Observe network status
        mainViewModel.networkStatus.observe(this) { isConnected ->
            handleNetworkStatus(isConnected)
        }

    }


    /**
     * The first status is silent when online, e.g. true gives no banner, false gives "No Internet
     * Connection". Afterwards true shows "Back online" and refetches data, and false shows the
     * offline banner again.
     */
    private fun handleNetworkStatus(isConnected: Boolean) {
        if (onLaunch) {
            // Handle initial state (app launch without internet)
            onLaunch = false
            if (!isConnected) {
                showNetworkStatus("No Internet Connection")
            }
        } else {
            // Handle state changes
            if (isConnected) {
                // Only this banner gets a 3000 ms auto-hide; the offline banners use duration 0
                // and stay until replaced.
                showNetworkStatus("Back online", duration = 3000, isBackOnline = true)
                // After reconnecting, data is fetched again for the stored user's coordinates, when
                // a user with coordinates is stored.
                val  latitude = getCurrUser(this)?.latitude
                val longitude = getCurrUser(this)?.longitude
                if (latitude != null && longitude != null) mainViewModel.fetchData(latitude,longitude)
            } else {
                showNetworkStatus("No Internet Connection")
            }
        }
    }

    private fun showNetworkStatus(
        message: String,
        duration: Long = 0,
        isBackOnline: Boolean = false
    ) {
        binding.networkStatusText.text = message
        binding.networkStatusText.visibility = View.VISIBLE

        // Set colors
        if (isBackOnline) {
            binding.networkStatusText.setBackgroundColor(
                ContextCompat.getColor(this, R.color.green)
            )
            binding.networkStatusText.setTextColor(Color.WHITE)
        } else {
            binding.networkStatusText.setBackgroundColor(Color.BLACK)
        }

        // A later banner cancels the pending hide of an earlier one.
        hideJob?.cancel()
        // Dismiss after duration if specified
        if (duration > 0) {
            // Launched in lifecycleScope, so a pending hide is dropped when the activity is
            // destroyed.
            hideJob = lifecycleScope.launch {
                delay(duration)
                binding.networkStatusText.visibility = View.GONE
            }
        }
    }

    /**
     * Public so hosted screens can close the keyboard for whichever view currently has focus.
     */
    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    /**
     * Starts a flexible update only when the update is available and that type is allowed; any
     * other result, and a failed task, does nothing.
     */
    private fun checkForUpdates() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Check if the update type is allowed
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Start the update flow
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        MY_REQUEST_CODE
                    )
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()

        // Starts the service without binding it, and sends the username under "args"; with no
        // stored user the extra is null.
        val bindIntent = Intent(this, HydrateService::class.java)

        val user = getCurrUser(this)

        bindIntent.putExtra("args", user?.username)

        startService(bindIntent)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_main)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * A given bundle is used as is and ref is ignored; otherwise ref is wrapped, e.g. goto_(id,
     * "abc") navigates with args="abc".
     */
    fun goto_(route: Int, ref: String = "", bundle: Bundle? = null) {
        navController.navigate(route, bundle ?: Bundle().apply { putString("args", ref) })
    }

    /**
     * Unlike the back callback, this never finishes the activity at nav_home.
     */
    fun back() {
        navController.popBackStack()
    }

    override fun onStop() {
        super.onStop()
        onLaunch = true // Reset flag when activity stops
    }
}
