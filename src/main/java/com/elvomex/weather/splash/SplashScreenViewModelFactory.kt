/*
 * Lets ViewModelProvider build SplashScreenViewModel with a repository warehouse and a context.
 * Any class that SplashScreenViewModel cannot be assigned to makes create throw
 * IllegalArgumentException.
 */
package com.elvomex.weather.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvomex.weather.repository.RepositoryWarehouse

class SplashScreenViewModelFactory(
    private val warehouse: RepositoryWarehouse,
    private val context: Context
) :ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SplashScreenViewModel::class.java)) {
            // The cast holds because the check above makes T a supertype of SplashScreenViewModel.
            @Suppress("UNCHECKED_CAST")
            return SplashScreenViewModel(
                warehouse,
                context
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
