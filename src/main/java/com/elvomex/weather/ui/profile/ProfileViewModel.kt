/*
 * Runs users-repository calls in viewModelScope and publishes their results through LiveData for
 * the profile screens to observe. Each call launches its own coroutine, which is cancelled when
 * the view model is cleared.
 */
package com.elvomex.weather.ui.profile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.retrofit.Resource
import com.elvomex.weather.util.retrofit.Status
import com.elvomex.weather.util.setCurrUser
import kotlinx.coroutines.launch

class ProfileViewModel(private val warehouse: RepositoryWarehouse) : ViewModel() {
    val hydrateResponse: MutableLiveData<User?> by lazy { MutableLiveData() }
    val user: MutableLiveData<User?> by lazy { MutableLiveData() }
    val updateUserResponse: MutableLiveData<Resource<String>> by lazy { MutableLiveData() }

    /**
     * Publishes the repository's Resource as it is, so observers receive failures as well as
     * successes and must check its status.
     */
    fun updateUser(user: User) {
        viewModelScope.launch {
            updateUserResponse.value = warehouse.usersRepository.updateOne(user)
        }
    }

    /**
     * Only a successful lookup updates hydrateResponse and the stored current user; any other
     * status leaves both unchanged, so the screen keeps what it already shows.
     */
    fun immediateHydrate(ctx: Context, username: String) {
        viewModelScope.launch {
            val res = warehouse.usersRepository.findOne(username)
            if (res.status == Status.SUCCESS) {
                hydrateResponse.value = res.data
                setCurrUser(ctx, res.data)
            }
        }
    }
}
