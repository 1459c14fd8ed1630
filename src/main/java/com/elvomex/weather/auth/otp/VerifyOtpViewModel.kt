/*
 * Keeps the results of an OTP check and a user lookup as LiveData for the screen to observe. Each
 * method starts a coroutine in viewModelScope and stores the repository's Resource in its
 * LiveData, so the result arrives after the call returns.
 */
package com.elvomex.weather.auth.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvomex.weather.models.OtpResponse
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.retrofit.Resource
import kotlinx.coroutines.launch

class VerifyOtpViewModel(private val warehouse: RepositoryWarehouse) : ViewModel() {

    // user
    val getUserResponse: MutableLiveData<Resource<User>> by lazy {
        MutableLiveData()
    }

    // otp
    val checkOtpResponse: MutableLiveData<Resource<OtpResponse>> by lazy {
        MutableLiveData()
    }

    fun checkOtp(to: String, code: String) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main dispatcher by
            // default.
            checkOtpResponse.value = warehouse.otpRepository.checkOtp(to, code)
        }
    }

    fun getUser(username: String) {
        viewModelScope.launch {
            getUserResponse.value = warehouse.usersRepository.findOne(username)
        }
    }

}
