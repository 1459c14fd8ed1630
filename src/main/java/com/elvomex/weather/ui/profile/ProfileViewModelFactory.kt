package com.elvomex.weather.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvomex.weather.repository.RepositoryWarehouse

class ProfileViewModelFactory(
    private val warehouse: RepositoryWarehouse
) : ViewModelProvider.Factory {

    /**
     * Builds ProfileViewModel when the requested class is it or one of its supertypes; any other
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProfileViewModel(warehouse) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
