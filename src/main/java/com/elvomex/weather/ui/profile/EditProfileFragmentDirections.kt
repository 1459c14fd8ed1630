/*
 * Builds navigation directions for leaving the edit-profile screen: each function wraps one action
 * id in an argument-free NavDirections, one toward the profile screen and one toward home.
 */
package com.elvomex.weather.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvomex.weather.R

class EditProfileFragmentDirections private constructor() {
    companion object {
        fun actionNavEditProfileToNavProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_edit_profile_to_nav_profile)

        fun actionNavEditProfileToNavHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_edit_profile_to_nav_home)
    }
}
