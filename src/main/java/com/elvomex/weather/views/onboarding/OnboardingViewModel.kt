/*
 * Keeps the result of saving a user where the activity can observe it. updateUser calls the
 * repository inside viewModelScope, which runs on the main thread, and sets the returned Resource
 * on updateUserResponse.
 */
package com.elvomex.weather.views.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.retrofit.Resource
import kotlinx.coroutines.launch

class OnboardingViewModel(private val warehouse: RepositoryWarehouse) : ViewModel() {
    val updateUserResponse by lazy { MutableLiveData<Resource<String>>() }

    fun updateUser(user: User) {
        viewModelScope.launch {
            updateUserResponse.value = warehouse.usersRepository.updateOne(user)
        }
    }
}
