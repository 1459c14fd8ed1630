/*
 * Shows the weather for the user's stored or device location and runs a crop or animal
 * weather-impact search. onCreateView inflates the views, builds the view model, schedules two
 * periodic background jobs and wires the menu and search field. onViewCreated observes the view
 * model's data to fill the screen, and onResume checks location permission and then calls
 * loadData. A search stores viewModel.lastSearchTerm and starts a progress loop in showProgress.
 * The weatherImpact observer calls showResult, which writes lastSearchResult and so ends that
 * loop. One typewriterJob field serves every animated TextView.
 */
package com.elvomex.weather.ui.weather

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import coil.load
import com.elvomex.weather.MainActivity
import com.elvomex.weather.R
import com.elvomex.weather.adapters.DailyWeatherListAdapter
import com.elvomex.weather.adapters.HourlyWeatherListAdapter
import com.elvomex.weather.databinding.FragmentWeatherBinding
import com.elvomex.weather.extensions.openSettings
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.room.CurrentWeatherEntity
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.logSession
import com.elvomex.weather.util.showSnackBar
import com.elvomex.weather.util.worker.NotificationWorker
import com.elvomex.weather.util.worker.WeatherWorker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import io.noties.markwon.Markwon
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Unique work names. With the KEEP policy, enqueuing under a name that already has work keeps the
 * existing schedule, so recreating the view does not restart either job.
 */
private const val NOTIFICATION_WORKER = "NOTIFICATION_WORKER"
private const val WEATHER_WORKER = "WEATHER_WORKER"

class WeatherFragment : Fragment() {

    private lateinit var binding: FragmentWeatherBinding
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. A grant
     * goes straight to getCurrentLocation. A denial shows a long snackbar whose OK action opens
     * the app's settings through act.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                getCurrentLocation()
            } else {
                requireActivity().window.decorView.rootView.showSnackBar(
                    msgId = R.string.location_permission_denied,
                    length = Snackbar.LENGTH_LONG,
                    actionMessageId = android.R.string.ok
                ) {
                    act.openSettings()
                }
            }
        }

    private lateinit var currentTime: LocalDateTime

    private lateinit var viewModel: WeatherViewModel

    /**
     * Set in onCreateView; the permission callback and getCurrentLocation read it, so they rely on
     * the view having been created first.
     */
    internal lateinit var act: MainActivity

    // Track the current typewriter job so we can cancel it
    private var typewriterJob: Job? = null
    // The progress loop of the search in progress, cancelled when the search fails
    private var progressJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentWeatherBinding.inflate(inflater, container, false)

        //Context
        act = requireActivity() as MainActivity

        // Used only by getCurrentLocation to read the device's last known position.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(act)

        // The hourly list scrolls sideways and the daily list scrolls down; their adapters are set
        // later by the observers in onViewCreated.
        binding.weatherHourlyRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.weatherNextForecastRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        currentTime = LocalDateTime.now()

        //Periodic requests
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build().also { constraints ->
                PeriodicWorkRequest
                    .Builder(WeatherWorker::class.java, 1, TimeUnit.HOURS)
                    .setConstraints(constraints)
                    .build().also { request ->
                        WorkManager.getInstance(requireContext()).enqueueUniquePeriodicWork(
                            WEATHER_WORKER,
                            ExistingPeriodicWorkPolicy.KEEP,
                            request
                        )
                    }

                // Fifteen minutes is the shortest interval WorkManager accepts for periodic work.
                PeriodicWorkRequest
                    .Builder(NotificationWorker::class.java, 15, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .build().also { request ->
                        WorkManager.getInstance(requireContext()).enqueueUniquePeriodicWork(
                            NOTIFICATION_WORKER,
                            ExistingPeriodicWorkPolicy.KEEP,
                            request
                        )
                    }
            }

        // Must run before the search listener fires or onViewCreated observes anything, since both
        // use viewModel.
        bindModels()

        logSession(javaClass.simpleName)

        binding.weatherMenu.setOnClickListener {
            this@WeatherFragment.findNavController()
                .navigate(R.id.action_nav_weather_to_nav_profile)
        }

        // Only the keyboard's search action is handled; any other action returns false so the
        // default handling still runs. Terms are compared trimmed and lowercased, so after
        // searching "Maize " a search for "maize" is refused with a snackbar and the event is
        // still consumed.
        binding.weatherCropSearchInputEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false

            act.hideKeyboard()

            if (viewModel.lastSearchTerm == binding.weatherCropSearchInputEditText.text.toString()
                    .trim().lowercase()
            ) {
                showSnackBar("You have already searched for this crop")
                return@setOnEditorActionListener true
            }

            showProgress()

            // Stored before the request so the weatherImpact observer can tell that a search is
            // pending if it fails.
            viewModel.lastSearchTerm =
                binding.weatherCropSearchInputEditText.text.toString().trim().lowercase()


            // The location text is trimmed but keeps its case. The coordinates come from the
            // stored user, and the !! operators throw if there is no user or either coordinate is
            // null.
            viewModel.getWeatherImpact(
                location = binding.weatherCropSearchInputEditText.text.toString().trim(),
                latitude = getCurrUser()?.latitude!!,
                longitude = getCurrUser()?.longitude!!
            )

            return@setOnEditorActionListener true
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // A null result or a null impactText while no term is pending changes nothing on
            // screen.
            viewModel.weatherImpact.observe(viewLifecycleOwner) { result ->
                result?.impactText?.let { impactText ->
                    showResult(binding.weatherCropSearchResult, impactText)
                } ?: run {
                    // A result without impactText, such as a failed search, ends the search in
                    // progress with a note, and the same term may then be searched again.
                    if (viewModel.lastSearchTerm.isNotEmpty()) {
                        progressJob?.cancel()
                        viewModel.lastSearchTerm = ""
                        showResult(binding.weatherCropSearchResult, "The weather impact could not be found. Please try again.")
                    }
                }
            }
        }

        // A null entity is ignored. The background fades in over 1000 ms, and the temperature is
        // truncated, so 23.8 shows as "23℃". The icon is loaded here and again in
        // loadDashboardStats.
        viewModel.getAllCurrentWeather().observe(viewLifecycleOwner) { weather ->
            Log.d("WeatherFragment", "onViewCreated: $weather")
            if (weather != null) {
                binding.weatherHeroImage.load(weather.background) { crossfade(true); crossfade(1000) }
                binding.weatherIconWeather.load(getWeatherIconUrl(weather.icon.toString()))
                binding.weatherIconWeatherText.text = "${weather.temp.toInt()}℃"

                val textToAppend =
                    weather.description + ".. Try searching for a crop or animal to see its weather impact"
                // Typing this text cancels any progress message still being typed, and a later
                // progress message cancels this text, because both use typewriterJob.
                binding.weatherCropSearchResult.typeWriterEffect(textToAppend)

                loadDashboardStats(weather)
            }
        }

        // Each emission replaces the adapter with a new one built from the whole list.
        viewModel.getAllNinetySixHourWeather().observe(viewLifecycleOwner) { weather ->
            Log.d("WeatherFragment", "onViewCreated96: $weather")
            val adapter = HourlyWeatherListAdapter(weather)

            binding.weatherHourlyRecyclerView.adapter = adapter
        }

        viewModel.getAllSixteenDayWeather().observe(viewLifecycleOwner) { weather ->
            Log.d("WeatherFragment", "onViewCreated16: $weather")
            val adapter =
                DailyWeatherListAdapter(weather)

            binding.weatherNextForecastRecyclerView.adapter = adapter
        }
    }

    /**
     * The stored coordinates are read first, and the !! operators throw if a stored user lacks
     * them. checkLocationPermission may ask for the device location, but that result arrives
     * asynchronously. loadData with the stored location therefore runs first, and a device fix
     * later triggers a second load.
     */
    override fun onResume() {
        super.onResume()

        val location = getCurrUser()?.let { user ->
            Location("provider").apply {
                latitude = user.latitude!!
                longitude = user.longitude!!
            }
        }

        checkLocationPermission()

        loadData(location)
    }

    /**
     * The provider is scoped to this fragment, so the same WeatherViewModel and its search fields
     * survive a configuration change. The factory supplies the RepositoryWarehouse.
     */
    private fun bindModels() {
        val repositoryWarehouse = RepositoryWarehouse(requireContext())
        val viewModelFactory = WeatherViewModelFactory(repositoryWarehouse)
        viewModel = ViewModelProvider(this, viewModelFactory)[WeatherViewModel::class.java]
    }

    private fun getCurrentLocation() {
        // The task is requested before the permission check, but its listener is only attached
        // once a permission is held.
        val task = fusedLocationProviderClient.lastLocation

        // Either fine or coarse access is enough here. With neither, fine access is requested
        // through the activity with code 101, so the answer reaches the activity's
        // onRequestPermissionsResult, not requestPermissionLauncher.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                101
            )
            return
        }

        task.addOnSuccessListener { location ->
            if (location != null) {
                // Saves the new coordinates for the user and calls hydrate before reloading the
                // forecasts. The !! throws if no user is stored.
                viewModel.updateUserLocation(getCurrUser()?.username!!, location.latitude, location.longitude)
                viewModel.hydrate(act, getCurrUser()?.username!!)

                loadData(location)
            }
        }
    }

    /**
     * Coordinates resolve in order: the given location, then the stored user, then 0.0. For
     * example, loadData() with a stored user at (-1.29, 36.82) uses those, and with no user it
     * uses (0.0, 0.0). All three forecasts are requested for the same pair.
     */
    fun loadData(location: Location? = null) {
        val latitude = location?.latitude ?: getCurrUser()?.latitude ?: 0.0
        val longitude = location?.longitude ?: getCurrUser()?.longitude ?: 0.0

        viewModel.getCurrentWeather(latitude, longitude)

        viewModel.getNinetySixHourWeather(latitude, longitude)

        viewModel.getSixteenDayWeather(latitude, longitude)
    }

    /**
     * Values are truncated, not rounded, so a wind speed of 12.9 shows as "12km/h".
     */
    private fun loadDashboardStats(weather: CurrentWeatherEntity) {
        binding.weatherIconWeather.load(getWeatherIconUrl(weather.icon.toString())) { crossfade(true); crossfade(500) }
        binding.weatherCity.text = getCurrUser()?.city
        binding.weatherBucket1Title.text = "${weather.temp.toInt()}°C"
        // A null precipitation is shown as "0%".
        binding.weatherBucket2Title.text = "${weather.precipitation?.toInt() ?: 0}%"
        binding.weatherBucket3Title.text = "${weather.windSpeed.toInt()}km/h"
        binding.weatherBucket4Title.text = "${weather.humidity.toInt()}%"
    }

    /**
     * Builds the OpenWeatherMap icon address at 4x size from the icon code.
     */
    private fun getWeatherIconUrl(icon: String): String {
        return "https://openweathermap.org/img/wn/${icon}@4x.png"
    }

    /**
     * Only fine access counts as granted here, so a coarse-only grant still goes through the
     * request path.
     */
    private fun checkLocationPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Permission already granted
                getCurrentLocation()
            }

            else -> {
                // Request location permission
                requestLocationPermission()
            }
        }
    }

    private fun requestLocationPermission() {
        // If the user has denied the permission previously, show an explanation and then request it again
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            // The indefinite length keeps the explanation up until its OK action asks again.
            requireActivity().window.decorView.rootView.showSnackBar(
                msgId = R.string.location_access_required,
                length = Snackbar.LENGTH_INDEFINITE,
                actionMessageId = android.R.string.ok
            ) {
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else {
            // Request the permission for the first time or the user has not denied it before
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * A short snackbar on the fragment's own view with an action that closes it early. Inside this
     * class, a call with a single String reaches this method rather than the View extension of the
     * same name.
     */
    private fun showSnackBar(message: String) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).apply {
            setAction("Dismiss") { dismiss() }
        }.show()
    }

    /**
     * Function that displays the result of the weather impact search.
     */
    private fun showResult(textView: TextView, weatherImpact: String) {
        // Writing this value is what ends the showProgress loop. That loop compares
        // lastSearchResult with weatherImpact's impactText. On the failure path it holds the
        // failure note instead.
        viewModel.lastSearchResult = weatherImpact
        this.binding.weatherCropSearchProgressbar.visibility = View.GONE
        this.binding.weatherCropSearchResultProgress.visibility = View.GONE
        this.binding.weatherCropSearchResult.visibility = View.VISIBLE


        // A new Markwon instance is made on each call. formatText runs before the text is rendered
        // as Markdown.
        val markwon = Markwon.create(requireContext())
        val text = formatText(weatherImpact)
        markwon.setMarkdown(textView, text)
    }

    /**
     * Function that adds a type writer animation to the text view.
     */
    private fun TextView.typeWriterEffect(text: String) {
        // cancel any in-flight animation
        typewriterJob?.cancel()
        // Clears the old text so each animation starts from empty.
        this.text = ""

        // Runs in the fragment's lifecycleScope, not the view's, and stops only when cancelled or
        // when the fragment is destroyed. At 17 ms per character, a 100-character text takes about
        // 1.7 s.
        typewriterJob = lifecycleScope.launch {
            for (i in text.indices) {
                append(text[i].toString())
                delay(17)       // per-char pacing
            }
        }
    }

    /**
     * Turns the two-character sequence backslash-n into a real line break, so "Rain\nWind" written
     * with a literal backslash renders on two lines.
     */
    fun formatText(input: String): String {
        // Replace all literal "\n" sequences with an actual newline
        return input.replace("\\n", "\n")
    }

    /**
     * Function that shows the progress bar.
     */
    private fun showProgress() {
        // Shows both progress views and hides the result; showResult reverses this.
        this.binding.weatherCropSearchProgressbar.visibility = View.VISIBLE
        this.binding.weatherCropSearchResultProgress.visibility = View.VISIBLE
        this.binding.weatherCropSearchResult.visibility = View.GONE

        val progressList = listOf(
            "Please wait",
            "Response might take up to 2 minutes",
            "Almost there",
            "Checking the soil moisture content in your area",
            "Checking the soil type in your area",
            "Fetching the weather",
            "Checking your current location",
            "..."
        )

        // The condition is checked before each 4 s pass, so the loop ends up to 4 s after
        // showResult runs.
        progressJob = lifecycleScope.launch {
            // Each pass types a random message on the progress line every 4 s. The loop ends once
            // showResult has copied the current impactText into lastSearchResult, or is cancelled
            // when the search fails.
            while (viewModel.weatherImpact.value?.impactText != viewModel.lastSearchResult) {
                // Picks one of the eight messages at random each pass, so the same message can
                // repeat.
                binding.weatherCropSearchResultProgress.typeWriterEffect(progressList.random())
                delay(4000)
            }
            // Resetting here means the next search's loop cannot end at once just because the
            // previous impactText still matches lastSearchResult.
            viewModel.lastSearchResult = "Last result"
        }
    }

}
