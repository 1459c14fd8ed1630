/*
 * Drives a multi-field sign-up form shown inside SplashScreenActivity: each text field gets a
 * TextWatcher that runs its own validator, writes the result into the view model's
 * RegistrationFormState, and re-evaluates whether the submit button is enabled. onCreateView sets
 * things up in a fixed order: view model first, then the required-field list, then observers and
 * listeners, then initial values. Because initFields comes last, its prefills already reach the
 * registered listeners. Submitting builds a User and asks the view model to create it; a
 * successful creation triggers an OTP request, and the OTP response opens VerifyOtpActivity, while
 * a failed creation shows an alert instead.
 */
package com.elvomex.weather.auth.registration

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.elvomex.weather.MainActivity
import com.elvomex.weather.R
import com.elvomex.weather.auth.otp.VerifyOtpActivity
import com.elvomex.weather.databinding.FragmentRegistrationBinding
import com.elvomex.weather.extensions.goto
import com.elvomex.weather.models.users.User
import com.elvomex.weather.models.users.UserGender
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.splash.SplashScreenActivity
import com.elvomex.weather.ui.dialog.LoadingDialog
import com.elvomex.weather.util.RegExPattern
import com.elvomex.weather.util.logSession
import com.elvomex.weather.util.retrofit.Status
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * Hosts the registration form and owns its validation state, progress dialog and the User built on
 * submit.
 */
class RegistrationFragment : Fragment() {

    /**
     * Holds the view binding only while the view exists; onDestroyView sets it to null, after
     * which binding throws.
     */
    private var _binding: FragmentRegistrationBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: RegistrationViewModel
    /**
     * The cast in onCreateView requires the host to be SplashScreenActivity, otherwise it throws
     * ClassCastException.
     */
    private lateinit var act: SplashScreenActivity
    private var navController: NavController? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Supplies longitude and latitude to the User; while null, both coordinates are sent as null.
     */
    private var myLocation: Location? = null

    /**
     * Assigned in onSubmit before createUser runs, so the observers that read user.username and
     * user.email see the submitted values.
     */
    private lateinit var user: User
    private var username: String? = null

    private var gender = UserGender.Unknown
    /**
     * Layouts whose text must be non-empty before submit is enabled; each also gets a red asterisk
     * on its hint in initFields.
     */
    private val requiredFields = arrayListOf<TextInputLayout>()
    /**
     * Placeholder defaults; initFields replaces both with the calendar year and the year derived
     * from the minimum-age resource.
     */
    private var currentYear = 1970
    private var minAcceptableYear = 1970

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order of the four setup calls matters: handleEvents needs viewModel from bindModels,
        // and initFields must run after the watchers exist so its prefilled text is validated
        // immediately.
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        // Creating the loading dialog requires act, so the cast must happen before LoadingDialog
        // is built.
        act = requireActivity() as SplashScreenActivity
        navController = findNavController()

        arguments?.run {
            username = getString(ARG_USERNAME)
        }
        loadingDialog = LoadingDialog(act)

        bindModels()
        bindViews()
        handleEvents()
        initFields()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears any error message left on the username field from validation that ran during
        // onCreateView.
        binding.registrationUsername.error = null // Reset error
        this.logSession(javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The required fields belong to the destroyed view; bindViews adds the new view's fields.
        requiredFields.clear()
    }

    private fun bindModels() {
        val repos = RepositoryWarehouse(act)
        val factory = RegistrationViewModelFactory(repos)
        // Scopes the view model to this fragment, so it survives configuration changes while the
        // fragment stays alive.
        viewModel = ViewModelProvider(this, factory)[RegistrationViewModel::class.java]
    }

    private fun bindViews() {
        // Only these four layouts are checked by hasRequiredValues; email, last name, address and
        // state are not part of this list.
        requiredFields.addAll(
            arrayListOf(
                binding.registrationUsername,
                binding.registrationFirstName,
                binding.registrationYearOfBirth,
                binding.registrationFarmsize
            )
        )
    }

    private fun handleEvents() {
        // Navigates on every emission without inspecting data, passing the username captured in
        // onSubmit and the source tag "registration".
        viewModel.sendOtpResponse.observe(viewLifecycleOwner, Observer { data ->
            hideProgress()
            act.goto(
                VerifyOtpActivity::class.java, bundleOf(
                    "src" to "registration",
                    "username" to user.username
                )
            )
        })
        viewModel.createUserResponse.observe(viewLifecycleOwner, Observer {
            // Success moves on to the OTP request. Any other status shows a non-quitting alert, so
            // pressing Done only logs, and the text depends on whether the server message contains
            // "exists".
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.sendOtp(user.username, user.email!!, "KoolFarmer")
                }
                else -> {
                    showAlert(false, "Error",
                        if (it.message!!.contains("exists")) "User already exist." else "User registration failed."
                    )
                }

            }
        })

        binding.registrationUsername.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateUsername(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.registrationFirstName.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateFirstName(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.registrationLastName.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateLastName(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.registrationYearOfBirth.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateYearOfBirth(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.registrationEmail.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateEmail(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.registrationAddress.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateAddress(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.registrationState.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateState(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.registrationFarmsize.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateFarmSize(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // Maps the checked radio id to a gender field, but onSubmit computes the gender it sends
        // from the checked button's label instead.
        binding.registrationGender.setOnCheckedChangeListener { _, checkedId ->
            gender = when (checkedId) {
                0 -> UserGender.Male
                1 -> UserGender.Female
                else -> UserGender.Unknown
            }
        }

        binding.registrationBtnSubmit.setOnClickListener { onSubmit() }
    }

    private fun validateForm(state: RegistrationFormState) {
        // Enabling needs three things at once: the form state reports valid and dirty, and every
        // required field has text.
        binding.registrationBtnSubmit.isEnabled = state.isValid() && state.isDirty() && hasRequiredValues()
    }

    /**
     * Starts true and turns false when any required field with an EditText is empty; layouts
     * without an EditText are skipped.
     */
    private fun hasRequiredValues() : Boolean {
        var result = true

        for (field in requiredFields) {
            field.editText?.let { if (it.text.isNullOrEmpty()) result = false }
        }
        return result
    }

    /**
     * The checks run in sequence, and each failing one overwrites error, so the message shown is
     * from the last failing check. The hint's " *" suffix added by markAsRequired is stripped
     * before it goes into the message.
     */
    private fun validateUsername(value: String) : Unit = with(binding.registrationUsername) {
        var isValid = true

        // Basic validation.
        if (value.isEmpty()) {
            error = getString(R.string.error_field_required, hint.toString().replace(" *", ""))
            isValid = false
        }
        // Regex validation.
        if (!RegExPattern.PHONE_NUMBER.toRegex().matches(value)) {
            error = getString(R.string.error_field_invalid, "phone number")
            isValid = false
        }

        if (isValid) error = null // Reset error
        // If the form state LiveData has no value yet, nothing is recorded and the button state is
        // left unchanged; the same holds in every validator below.
        viewModel.formState.value?.let {
            it.usernameIsValid = isValid
            it.usernameIsDirty = isDirty
            validateForm(it)
        }
    }

    /**
     * An empty first name passes here; its requiredness is enforced only through
     * hasRequiredValues.
     */
    private fun validateFirstName(value: String) : Unit = with(binding.registrationFirstName) {
        var isValid = true

        // Regex validation.
        if (value.isNotEmpty() && !RegExPattern.PERSON_NAME.toRegex().matches(value)) {
            error = getString(R.string.error_field_invalid, hint.toString().replace(" *", ""))
            isValid = false
        }

        if (isValid) error = null // Reset error
        viewModel.formState.value?.let {
            it.firstNameIsValid = isValid
            it.firstNameIsDirty = isDirty
            validateForm(it)
        }
    }

    /**
     * Empty is accepted, and since last name is not in requiredFields, it is never required.
     */
    private fun validateLastName(value: String) : Unit = with(binding.registrationLastName) {
        var isValid = true

        // Regex validation.
        if (value.isNotEmpty() && !RegExPattern.PERSON_NAME.toRegex().matches(value)) {
            error = getString(R.string.error_field_invalid, hint.toString().replace(" *", ""))
            isValid = false
        }

        if (isValid) error = null // Reset error
        viewModel.formState.value?.let {
            it.lastNameIsValid = isValid
            it.lastNameIsDirty = isDirty
            validateForm(it)
        }
    }

    private fun validateEmail(value: String) : Unit = with(binding.registrationEmail) {
        // An empty value counts as invalid without showing an error.
        var isValid = value.isNotEmpty()

        // Regex validation.
        if (value.isNotEmpty() && !RegExPattern.EMAIL.toRegex().matches(value)) {
            error = getString(R.string.error_field_invalid, hint.toString().replace(" *", ""))
            isValid = false
        }

        if (isValid) error = null // Reset error
        viewModel.formState.value?.let {
            it.emailIsValid = isValid
            it.emailIsDirty = isDirty
            validateForm(it)
        }
    }

    private fun validateAddress(value: String) : Unit = with(binding.registrationAddress) {
        // An empty value counts as invalid without showing an error.
        var isValid = value.isNotEmpty()

        // Regex validation.
        if (value.isNotEmpty() && !"""\b([A-ZÀ-ÿ][-,a-z. ']+[ ]*)+""".toRegex().matches(value)) {
            error = getString(R.string.error_field_invalid, hint.toString().replace(" *", ""))
            isValid = false
        }

        if (isValid) error = null // Reset error
        viewModel.formState.value?.let {
            it.addressIsValid = isValid
            it.addressIsDirty = isDirty
            validateForm(it)
        }
    }

    private fun validateState(value: String) : Unit = with(binding.registrationState) {
        // An empty value counts as invalid without showing an error.
        var isValid = value.isNotEmpty()

        // Regex validation.
        if (value.isNotEmpty() && !"""\b([A-ZÀ-ÿ][-,a-z. ']+[ ]*)+""".toRegex().matches(value)) {
            error = getString(R.string.error_field_invalid, hint.toString().replace(" *", ""))
            isValid = false
        }

        if (isValid) error = null // Reset error
        viewModel.formState.value?.let {
            it.stateIsValid = isValid
            it.stateIsDirty = isDirty
            validateForm(it)
        }
    }

    /**
     * Later checks overwrite earlier messages. Empty input first sets the required message, but
     * TextUtils.isDigitsOnly accepts the empty string, so the length check then shows the invalid
     * message instead. Similarly, "199" passes the digit and age checks and then fails on length.
     */
    private fun validateYearOfBirth(value: String) : Unit = with(binding.registrationYearOfBirth) {
        var isValid = true

        // Basic validation.
        if (value.isEmpty()) {
            error = getString(R.string.error_field_required, hint.toString().replace(" *", ""))
            isValid = false
        }
        // Digits validation.
        if (!TextUtils.isDigitsOnly(value)) {
            error = getString(R.string.error_field_invalid, hint.toString().replace(" *", ""))
            isValid = false
        }
        if (value.toIntOrNull() != null) {
            // A birth year later than minAcceptableYear means the user reaches the minimum age
            // only after this calendar year. For example, with a resource value of 18, a year 17
            // below the current one is rejected and one 18 below passes.
            if (value.toInt() > minAcceptableYear) {
                error = "Must be at least 21 years old to register"
                isValid = false
            }
        }
        // Length validation.
        if (value.length != 4) {
            error = getString(R.string.error_field_invalid, hint.toString().replace(" *", ""))
            isValid = false
        }

        if (isValid) error = null // Reset error
        viewModel.formState.value?.let {
            it.yearOfBirthIsValid = isValid
            it.yearOfBirthIsDirty = isDirty
            validateForm(it)
        }
    }

    /**
     * Negative values are rejected, while zero and decimals such as "2.5" pass. Non-numeric text
     * such as "abc" gets the required message, not an invalid one, because the same null branch
     * covers both empty and unparsable input.
     */
    private fun validateFarmSize(value: String) : Unit = with(binding.registrationFarmsize) {
        var isValid = true

        // Basic validation.
        if (value.isEmpty()) {
            error = getString(R.string.error_field_required, hint.toString().replace(" *", ""))
            isValid = false
        }

        // Minimum value validation.
        val size = value.toDoubleOrNull()
        // Empty input also lands here, so it sets the same required message a second time.
        if (size == null) {
            error = getString(R.string.error_field_required, hint.toString().replace(" *", ""))
            isValid = false
        } else if (size < 0) {
            error = getString(R.string.error_min_value, 0)
            isValid = false
        }

        if (isValid) error = null // Reset error
        viewModel.formState.value?.let {
            it.farmSizeIsValid = isValid
            it.farmSizeIsDirty = isDirty
            validateForm(it)
        }
    }

    private fun initFields() {
        // Setting this text fires the username watcher, so the field is validated right away, and
        // the form state is marked from this prefilled value.
        binding.registrationUsername.editText?.setText("260")
        binding.registrationGender.check(R.id.login_gender_unknown)
        currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Derives the latest birth year that still meets the minimum age in
        // R.integer.min_registration_age, counting whole calendar years only.
        minAcceptableYear = currentYear - resources.getInteger(R.integer.min_registration_age)

        // Mark as required
        requiredFields.forEach(::markAsRequired)
    }

    private fun onSubmit() {
        // The progress dialog is dismissed by the sendOtp observer, or by showAlert when creation
        // fails.
        showProgress()

        val checkedGenderId = binding.registrationGender.checkedRadioButtonId
        // Looks the checked button up in the activity's view hierarchy and sends 1 for the label
        // "Female", 2 for "Male" and 0 otherwise. This local value shadows the gender field.
        val gender = when(requireActivity().findViewById<RadioButton>(checkedGenderId).text) {
            "Female" -> 1
            "Male" -> 2
            else -> 0
        }
        binding.registrationUsername.editText?.text?.toString()?.run {
            user = User(
                null,
                this,
                binding.registrationEmail.editText?.text.toString(),
                binding.registrationFirstName.editText?.text.toString(),
                binding.registrationLastName.editText?.text.toString(),
                binding.registrationYearOfBirth.editText?.text.toString().toInt(),
                binding.registrationFarmsize.editText?.text.toString().toDouble(),
                binding.registrationAddress.editText?.text.toString(),
                longitude = myLocation?.longitude,
                latitude = myLocation?.latitude,
                city = binding.registrationState.editText?.text.toString(),
                gender = gender
            )

            viewModel.createUser(user)
        }
    }

    /**
     * When isSuccessful is true, it opens MainActivity in a fresh task, clearing the back stack,
     * and finishes the splash activity; otherwise it only logs that the alert was dismissed.
     */
    private fun onDone(isSuccessful: Boolean) {
        hideProgress()
        if (isSuccessful) {
            startActivity(Intent(act, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            act.finish()
        } else Log.d(TAG, "Alert dismissed!")
    }

    private fun showAlert(
        quitAfterDone: Boolean,
        title: String = "Error",
        message: String = getString(R.string.error_unknown)
    ) {
        // Closes any showing progress dialog so it does not sit over the alert.
        loadingDialog?.run { if (isShowing) dismiss() }

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Done") { _, _ -> onDone(quitAfterDone) }
            .show()
    }

    private fun showProgress() {
        loadingDialog?.show()
    }

    private fun hideProgress() {
        loadingDialog?.dismiss()
    }

    /**
     * Appends a red " *" to the field's current hint. The validators remove this exact
     * two-character suffix when they put the hint into error messages.
     */
    private fun markAsRequired(field: TextInputLayout) {
        val builder = SpannableStringBuilder()

        // Add label.
        builder.append(field.hint)

        // Add asterisk.
        val start = builder.length
        builder.append(" *")
        // The span covers only the appended " *", from its starting offset to the end of the
        // builder.
        builder.setSpan(
            ForegroundColorSpan(Color.RED), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Update EditText.
        field.hint = SpannedString(builder)
    }

    companion object {
        const val TAG = "RegistrationFragment"
        /**
         * Key under which the fragment's arguments carry a username; onCreateView reads it into
         * username.
         */
        const val ARG_USERNAME = "username"
    }
}
