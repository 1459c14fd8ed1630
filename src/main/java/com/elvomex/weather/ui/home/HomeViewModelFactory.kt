package com.elvomex.weather.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvomex.weather.repository.RepositoryWarehouse

class HomeViewModelFactory(
    private val warehouse: RepositoryWarehouse
) : ViewModelProvider.Factory {

    /**
     * Builds HomeViewModel when the requested class is it or one of its supertypes; any other
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(warehouse) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
