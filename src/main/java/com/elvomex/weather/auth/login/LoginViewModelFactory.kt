package com.elvomex.weather.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvomex.weather.repository.RepositoryWarehouse

class LoginViewModelFactory(
    private val warehouse: RepositoryWarehouse
) : ViewModelProvider.Factory {

    /**
     * Builds LoginViewModel when the requested class is it or one of its supertypes; any other
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoginViewModel(warehouse) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
