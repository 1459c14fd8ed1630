/*
 * Holds the registration screen's form state and publishes the results of OTP sending and user
 * creation as LiveData for the UI to observe. Each request runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared, and each new result replaces the previous value.
 */
package com.elvomex.weather.auth.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.retrofit.Resource
import kotlinx.coroutines.launch

class RegistrationViewModel(private val warehouse: RepositoryWarehouse) : ViewModel() {

    /**
     * Starts with a default RegistrationFormState, so observers get a value at once.
     */
    val formState: MutableLiveData<RegistrationFormState> by lazy { MutableLiveData(RegistrationFormState()) }
    val createUserResponse: MutableLiveData<Resource<String>> by lazy { MutableLiveData() }
    val sendOtpResponse: MutableLiveData<Resource<String>> by lazy { MutableLiveData() }

    fun sendOtp(phone: String, email: String, appId: String) {
        viewModelScope.launch {
            sendOtpResponse.value = warehouse.otpRepository.sendOtp(phone, email, appId)
        }
    }

    fun createUser(user: User) {
        viewModelScope.launch {
            createUserResponse.value = warehouse.usersRepository.createOne(user)
        }
    }

}
