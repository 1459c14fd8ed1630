package com.elvomex.weather

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.elvomex.weather.util.logSession

/**
 * Always open Privacy Policy URL in browser as soon as a user opens this fragment.
 */
class PrivacyPolicyFragment : Fragment() {

    /**
     * The browser starts from onCreate, before any view exists, so the page opens each time this
     * fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openPrivacyPolicyURL()
    }

    /**
     * Open Privacy Policy URL in browser
     */
    private fun openPrivacyPolicyURL() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://app-vendor.example/privacy-policy.html")
        startActivity(intent)
        // Navigating up right after startActivity means returning from the browser lands on the
        // previous screen, not this one.
        navigateBack()
    }

    // Navigate back to previous fragment
    private fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val currFragment = javaClass.simpleName
        this.logSession(currFragment)
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false)
    }

}
