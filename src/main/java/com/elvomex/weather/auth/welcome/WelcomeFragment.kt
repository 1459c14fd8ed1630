/*
 * Shows two buttons that ask the host SplashScreenActivity to navigate to the login or
 * registration destination, and records a session entry under this class's simple name each time
 * the view is built.
 */
package com.elvomex.weather.auth.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvomex.weather.R
import com.elvomex.weather.databinding.FragmentWelcomeBinding
import com.elvomex.weather.splash.SplashScreenActivity
import com.elvomex.weather.util.logSession

/**
 * The welcome screen (nav_on_boarding): sign in or register.
 */
class WelcomeFragment : Fragment() {
    private var _binding: FragmentWelcomeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        // The cast throws ClassCastException if the fragment is hosted by another activity.
        val act = requireActivity() as SplashScreenActivity
        binding.login.setOnClickListener { act.navigate(R.id.nav_login) }
        binding.register.setOnClickListener { act.navigate(R.id.nav_registration) }
        logSession(javaClass.simpleName)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, after which binding throws.
        _binding = null
    }
}
