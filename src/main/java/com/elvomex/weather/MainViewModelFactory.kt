/*
 * Builds MainViewModel instances for ViewModelProvider, passing the shared RepositoryWarehouse and
 * Context into each one it creates.
 */
package com.elvomex.weather

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvomex.weather.repository.RepositoryWarehouse

class MainViewModelFactory(
    private val warehouse: RepositoryWarehouse,
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts MainViewModel or any supertype of it; any other requested class falls through to
        // the exception below.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MainViewModel(warehouse, context) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
