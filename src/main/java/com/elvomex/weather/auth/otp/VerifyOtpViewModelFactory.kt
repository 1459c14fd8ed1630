package com.elvomex.weather.auth.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvomex.weather.repository.RepositoryWarehouse

class VerifyOtpViewModelFactory(
    private val warehouse: RepositoryWarehouse
) : ViewModelProvider.Factory {

    /**
     * Builds VerifyOtpViewModel when the requested class is it or one of its supertypes; any other
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VerifyOtpViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VerifyOtpViewModel(warehouse) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
