/*
 * Inflates layouts that no screen test reaches, each through its view-binding class; a view the
 * binding requires but can't find, or an attribute that doesn't resolve, makes inflate throw and
 * fails the test.
 */
package com.elvomex.weather

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.elvomex.weather.databinding.FragmentExtensionServiceBinding
import com.elvomex.weather.databinding.FragmentPrivacyPolicyBinding
import com.elvomex.weather.databinding.FragmentTermsConditionsBinding
import com.elvomex.weather.databinding.FragmentWelcomeScreenBinding
import com.elvomex.weather.databinding.ImageSlideItemBinding
import org.junit.Test

/** The layouts that no screen shows inflate through their binding classes, every view in place. */
class LayoutsTest : AppTest() {
    @Test
    fun layoutsOutsideTheJobsInflateThroughTheirBindings() {
        // Wraps the application in Theme_FarmWeather so that theme attributes in the layouts
        // resolve as they would inside an activity.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_FarmWeather))
        FragmentExtensionServiceBinding.inflate(inflater)
        FragmentPrivacyPolicyBinding.inflate(inflater)
        FragmentTermsConditionsBinding.inflate(inflater)
        FragmentWelcomeScreenBinding.inflate(inflater)
        ImageSlideItemBinding.inflate(inflater)
    }
}
