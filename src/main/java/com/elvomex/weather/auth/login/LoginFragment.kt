/*
 * Two observers chain the sign-in: a successful lookup triggers sendOtp with the typed number and
 * the account email, and a successful send opens VerifyOtpActivity with that number, while any
 * other status shows an alert under the form. The typed number is kept in a field so both
 * observers use the value from the latest tap. The host activity must be SplashScreenActivity,
 * which supplies navigation and the context for the repositories.
 */
package com.elvomex.weather.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvomex.weather.R
import com.elvomex.weather.auth.otp.VerifyOtpActivity
import com.elvomex.weather.databinding.FragmentLoginWelcomeBinding
import com.elvomex.weather.extensions.goto
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.splash.SplashScreenActivity
import com.elvomex.weather.util.logSession
import com.elvomex.weather.util.retrofit.Status

/**
 * Sign in by phone number: the user is looked up, a code is sent to the number, and the code is
 * checked on the OTP screen.
 */
class LoginFragment : Fragment() {
    private var _binding: FragmentLoginWelcomeBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, while
     * _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: LoginViewModel
    private lateinit var act: SplashScreenActivity
    private var username = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginWelcomeBinding.inflate(inflater, container, false)
        // The cast throws ClassCastException under any other host activity.
        act = requireActivity() as SplashScreenActivity
        viewModel = ViewModelProvider(this, LoginViewModelFactory(RepositoryWarehouse(act)))[LoginViewModel::class.java]

        binding.loginBtnBasicSignIn.setOnClickListener {
            username = binding.loginUsername.editText?.text.toString().trim()
            // Hides the alert from the previous attempt before the new request goes out.
            binding.loginAlertText.visibility = View.GONE
            viewModel.login(username)
        }
        binding.loginBtnSignUp.setOnClickListener { act.navigate(R.id.nav_registration) }

        viewModel.loginResponse.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                // The app id is the one registration sends.
                viewModel.sendOtp(username, it.data?.email ?: "", "KoolFarmer")
            } else {
                showAlert("No account found for $username. Check the number or sign up.")
            }
        }
        viewModel.sendOtpResponse.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                act.goto(VerifyOtpActivity::class.java, bundleOf("username" to username))
            } else {
                showAlert(getString(R.string.error_unknown))
            }
        }
        logSession(javaClass.simpleName)
        return binding.root
    }

    private fun showAlert(message: String) {
        binding.loginAlertText.text = message
        binding.loginAlertText.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding the old
        // view tree.
        _binding = null
    }
}
