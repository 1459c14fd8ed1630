/*
 * Collects a user's name, email and location on an onboarding screen, checks that the required
 * fields are filled in, and passes the edited user to OnboardingViewModel to save. onCreate binds
 * the view model before initEvents, so model is set when the activity starts observing
 * updateUserResponse. A submit click reads the current user again, copies the field texts into it,
 * shows the loading dialog and calls updateUser. The observer then dismisses the dialog and either
 * opens MainActivity, finishing this screen, or shows a toast.
 */
package com.elvomex.weather.views.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.elvomex.weather.MainActivity
import com.elvomex.weather.R
import com.elvomex.weather.databinding.ActivityOnboardingBinding
import com.elvomex.weather.extensions.goto
import com.elvomex.weather.extensions.isEmpty
import com.elvomex.weather.extensions.str
import com.elvomex.weather.extensions.keyboardVisibility
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.ui.dialog.LoadingDialog
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.isLocationSet
import com.elvomex.weather.util.logSession
import com.elvomex.weather.util.toast
import com.elvomex.weather.util.retrofit.Status
import com.elvomex.weather.views.shared.BaseActivity

class OnboardingActivity : BaseActivity() {
    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var model: OnboardingViewModel
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logSession(this@OnboardingActivity, this::class.java.simpleName)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindModels()

        // The `!!` throws if there is no current user, so this screen cannot open without one.
        val user = getCurrUser(this)!!

        initView(user)
        initEvents()
    }

    private fun bindModels() {
        val repositoryWarehouse = RepositoryWarehouse(this)
        val viewModelFactory = OnboardingViewModelFactory(repositoryWarehouse)
        // A factory is needed because OnboardingViewModel takes the warehouse in its constructor;
        // the provider is scoped to this activity, so the same instance survives configuration
        // changes.
        model = ViewModelProvider(this, viewModelFactory)[OnboardingViewModel::class.java]
    }

    private fun initEvents() = with(binding) {
        // Back presses simply finish this activity.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        content.keyboardVisibility { // hide the header while the keyboard is open
            header.visibility = if (it) View.GONE else View.VISIBLE
        }

        submit.setOnClickListener {
            val user = getCurrUser(this@OnboardingActivity)!!
            this@OnboardingActivity.submit(user)
        }

        // The activity is the lifecycle owner, so results are delivered only while it is active;
        // any status other than SUCCESS falls to the toast.
        model.updateUserResponse.observe(this@OnboardingActivity) { result ->
            hideProgress()
            when (result.status) {
                Status.SUCCESS -> {
                    goto(MainActivity::class.java, finish = true)
                }

                else -> {
                    toast("Something went wrong, try again")
                }
            }
        }

    }

    private fun initView(user: User) = with(binding) {
        firstName.requestFocus()

        // The location fields start hidden when the user already has a location; submit shows them
        // again if state is empty.
        location.visibility = if (isLocationSet(user)) View.GONE else View.VISIBLE
        loadingDialog = LoadingDialog(this@OnboardingActivity).setText(getText(R.string.toast_processing).toString())
    }

    private fun submit(user: User) = with(binding) {
        // Every check runs even after one fails, so each missing field gets a toast and focus ends
        // on the last empty one; for example, empty first name and state leaves focus on state.
        var hasError = false
        if (firstName.isEmpty()) {
            firstName.requestFocus()
            toast("First Name is required")
            hasError = true
        }

        if (lastName.isEmpty()) {
            lastName.requestFocus()
            toast("Last Name is required")
            hasError = true
        }

        if (email.isEmpty()) {
            email.requestFocus()
            toast("Email is required")
            hasError = true
        }

        if (state.isEmpty()) {
            location.visibility = View.VISIBLE
            state.requestFocus()
            toast("Location is required")
            hasError = true
        }

        if (!hasError) {
            showProgress()
            user.firstName = firstName.str
            user.lastName = lastName.str
            user.email = email.str
            user.state = state.str
            // City and address are copied without being required, so they may be empty.
            user.city = city.str
            user.location = address.str

            this@OnboardingActivity.model.updateUser(user)
        }
    }

    private fun showProgress() {
        loadingDialog?.show()
    }

    private fun hideProgress() {
        loadingDialog?.dismiss()
    }
}
