/*
 * Shows the signed-in user's city and current weather on the home screen. onCreateView inflates
 * the binding and stores the host activity. onViewCreated then builds the view model, starts the
 * hero image load, wires the taps, and asks the view model to hydrate the user and fetch weather
 * for the stored coordinates. Weather comes back through the currentWeather LiveData. The fragment
 * caches it so a hero tap can pass it on to the weather screen. Because bindModels needs act,
 * onCreateView must run before it.
 */
package com.elvomex.weather.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import coil.Coil
import coil.load
import coil.request.ImageRequest

import com.elvomex.weather.MainActivity
import com.elvomex.weather.R
import com.elvomex.weather.databinding.FragmentHomeBinding
import com.elvomex.weather.models.CurrentWeather
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.getCurrUser
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, so touch
     * it only while the view exists.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: HomeViewModel
    private lateinit var act: MainActivity

    /**
     * Stays null until the first weather arrives, and a hero tap does nothing while it is null.
     */
    private var currentWeather: CurrentWeather? = null
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var behaviorHeight: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The cast throws ClassCastException under any other host activity; bindModels and hydrate
        // both rely on act.
        act = requireActivity() as MainActivity

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindModels()
        initHeroPlaceholder()

        initEvents()
        // With no stored user, no request is made, the observer never fires and the placeholder
        // image stays.
        getCurrUser(this)?.let {
            viewModel.hydrate(act, it.username)
            viewModel.getCurrentWeather(it.latitude!!, it.longitude!!)
        }
        // Scoped to the view lifecycle so updates stop before the binding is cleared, and the last
        // value is redelivered when the view is recreated.
        viewModel.currentWeather.observe(viewLifecycleOwner) { weather ->
            currentWeather = weather
            binding.city.text = getCurrUser(this)?.city
            binding.iconWeather.load("https://openweathermap.org/img/wn/${weather.icon}@4x.png")
            // toInt truncates toward zero, so 21.8 shows as 21℃ and -3.7 as -3℃.
            binding.iconWeatherText.text = "${weather.temp.toInt()}℃"
            binding.heroDesc.text = weather.description
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not keep them after the view is destroyed.
        _binding = null
    }

    private fun initEvents() {
        binding.menu.setOnClickListener {
            it.findNavController().navigate(R.id.nav_profile)
        }

        binding.heroImage.setOnClickListener {
            // bundleOf throws IllegalArgumentException if CurrentWeather is neither Parcelable nor
            // Serializable.
            currentWeather?.let { weather ->
                findNavController().navigate(
                    R.id.nav_weather,
                    bundleOf("currentWeather" to weather)
                )
            }
        }
    }

    private fun bindModels() {
        val repo = RepositoryWarehouse(act)
        val factory = HomeViewModelFactory(repo)

        // Scoped to this fragment, so the same instance survives configuration changes and the
        // factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
    }

    private fun initHeroPlaceholder() {
        val imgUrl = "https://cdn.example" +
                "/ap_pics/Cold%20Days.png"
        binding.heroImage.let { imageView ->
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(imgUrl)
                .target(imageView)
                .build()
            // Runs the load in the background, so onViewCreated continues without waiting for the
            // image.
            imageLoader.enqueue(request)
        }
    }
}
