package com.elvomex.weather.auth.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvomex.weather.repository.RepositoryWarehouse

class RegistrationViewModelFactory(
    private val warehouse: RepositoryWarehouse
) : ViewModelProvider.Factory {

    /**
     * Builds RegistrationViewModel when the requested class is it or one of its supertypes; any other
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RegistrationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RegistrationViewModel(warehouse) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
