/*
 * ViewModel that sends an OTP and loads a user by username, storing each repository result in its
 * own LiveData.
 */
package com.elvomex.weather.auth.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.retrofit.Resource
import kotlinx.coroutines.launch

class LoginViewModel(private val warehouse: RepositoryWarehouse): ViewModel() {
    val sendOtpResponse: MutableLiveData<Resource<String>> by lazy {
        MutableLiveData<Resource<String>>()
    }

    val loginResponse: MutableLiveData<Resource<User>> by lazy {
        MutableLiveData<Resource<User>>()
    }

    val line1Number: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun sendOtp(phone: String, email: String, appId: String) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed, and
        // the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            sendOtpResponse.value = warehouse.otpRepository.sendOtp(
                phone, email, appId
            )
        }
    }

    /**
     * Login only fetches the user by username, and no OTP check happens here.
     */
    fun login(username: String) {
        viewModelScope.launch {
            loginResponse.value = warehouse.usersRepository.findOne(username)
        }
    }
}
