package com.elvomex.weather.ui.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvomex.weather.databinding.FragmentLogoutBinding
import com.elvomex.weather.extensions.goto
import com.elvomex.weather.splash.SplashScreenActivity
import com.elvomex.weather.util.clearPrefs

/**
 * Signs out (nav_logout): the stored user and tokens are cleared, and the app starts again at the
 * splash screen with the back stack cleared.
 */
class LogoutFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLogoutBinding.inflate(inflater, container, false)
        requireContext().clearPrefs()
        requireActivity().goto(SplashScreenActivity::class.java, shouldClearBackStack = true, finish = true)
        return binding.root
    }
}
