package com.elvomex.weather.ui.profile

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import coil.load
import coil.transform.CircleCropTransformation
import com.elvomex.weather.R
import com.elvomex.weather.databinding.FragmentEditProfileBinding
import com.elvomex.weather.extensions.fullName
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.ui.dialog.LoadingDialog
import com.elvomex.weather.util.RegExPattern
import com.elvomex.weather.util.Validation
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.logSession
import com.elvomex.weather.util.retrofit.Status
import java.util.Calendar

/**
 * Edit Profile functionality.
 */
class EditProfileFragment: Fragment() {

    private lateinit var binding: FragmentEditProfileBinding
    private lateinit var viewModel: ProfileViewModel

    private var user: User? = null
    private var loadingDialog: LoadingDialog? = null
    private var isDirty: Boolean = false

    private var hasValidFirstName: Boolean = true
    private var hasValidLastName: Boolean = true
    private var hasValidMobile: Boolean = true
    private var hasValidEmail: Boolean = true
    private var hasValidPhone1: Boolean = true
    private var hasValidPhone2: Boolean = true
    private var hasValidPhone3: Boolean = true
    private var hasValidYearOfBirth: Boolean = true


    private var count = 0

    /**
     * Called to have the fragment instantiate its user interface view.
     * This will be called between onCreate(Bundle) and onViewCreated(View, Bundle).
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment,
     * @param container This is the parent view that the fragment's UI should be attached to.
     * The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return the Fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentEditProfileBinding.inflate(inflater, container, false)

        bindModels()
        // Populating the fields here, before handleEvents attaches the text listeners, keeps the
        // loaded values from marking the form dirty or running validation.
        initViews()
        handleEvents()
        logSession(this, this::class.java.simpleName)

        return binding.root
    }

    /**
     * Binds viewmodels to the fragment.
     */
    private fun bindModels() {
        val context = requireContext()
        val warehouse = RepositoryWarehouse(context)

        // Create ViewModelFactory
        val viewModelFactory = ProfileViewModelFactory(warehouse)

        // Get a reference to the ViewModel associated with this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    /**
     * Populate screen.
     */
    private fun initViews() {
        // These placeholders stay only when there is no current user. Otherwise the values below
        // overwrite them.
        binding.editProfileFirstNameTil.editText?.setText("-")
        binding.editProfileLastNameTil.editText?.setText("-")
        binding.editProfileMobileTil.editText?.setText(getText(R.string.placeholder_username))
        binding.editProfileEmailTil.editText?.setText(getText(R.string.placeholder_email))
        binding.editProfileDobTil.editText?.setText(getText(R.string.placeholder_d_o_b))

        val currUser = this.getCurrUser()

        if (currUser != null) {
            // A missing year falls back to 1970, which passes the four-digit check.
            val yearOfBirth = currUser.yearOfBirth ?: 1970

            binding.editProfileFirstNameTil.editText?.setText(currUser.firstName)
            binding.editProfileLastNameTil.editText?.setText(currUser.lastName)
            binding.editProfileMobileTil.editText?.setText(currUser.username)
            binding.editProfileEmailTil.editText?.setText(currUser.email)
            binding.editProfileDobTil.editText?.setText(yearOfBirth.toString())
            binding.editProfilePhone1.editText?.setText(currUser.phone1)
            binding.editProfilePhone2.editText?.setText(currUser.phone2)
            binding.editProfilePhone3.editText?.setText(currUser.phone3)

            val initialURL = this.generatePlaceholderURL(currUser.fullName)
            loadProfileImage(initialURL)
        }


        hideAlert()

        // isDirty is still false here, so the button always starts disabled until a field changes.
        binding.btnEditProfileSave.isEnabled = isDirty && hasValidFields()

        // showProgress and hideProgress do nothing until this dialog exists.
        loadingDialog = LoadingDialog(requireActivity())
    }

    /**
     * Setup event handlers.
     */
    private fun handleEvents() {
        binding.editProfileFirstNameTil.editText?.doAfterTextChanged { inputText ->
            isDirty = true
            validateFirstname(inputText.toString())
            // isDirty was just set, so only validity decides the button state.
            binding.btnEditProfileSave.isEnabled = hasValidFields()
        }

        binding.editProfileLastNameTil.editText?.doAfterTextChanged { inputText ->
            isDirty = true
            validateLastname(inputText.toString())
            binding.btnEditProfileSave.isEnabled = hasValidFields()
        }

        binding.editProfileMobileTil.editText?.doAfterTextChanged { inputText ->
            isDirty = true
            validateMobile(inputText.toString())
            binding.btnEditProfileSave.isEnabled = hasValidFields()
        }

        binding.editProfileEmailTil.editText?.doAfterTextChanged { inputText ->
            isDirty = true
            validateEmail(inputText.toString())
            binding.btnEditProfileSave.isEnabled = hasValidFields()
        }
        binding.editProfilePhone1.editText?.doAfterTextChanged { inputText ->
            isDirty = true
            validatePhone1(inputText.toString())
            binding.btnEditProfileSave.isEnabled = hasValidFields()
        }
        binding.editProfilePhone2.editText?.doAfterTextChanged { inputText ->
            isDirty = true
            validatePhone2(inputText.toString())
            binding.btnEditProfileSave.isEnabled = hasValidFields()
        }
        binding.editProfilePhone3.editText?.doAfterTextChanged { inputText ->
            isDirty = true
            validatePhone3(inputText.toString())
            binding.btnEditProfileSave.isEnabled = hasValidFields()
        }
        binding.editProfileDobTil.editText?.doAfterTextChanged { inputText ->
            isDirty = true
            validateYearOfBirth(inputText.toString())
            binding.btnEditProfileSave.isEnabled = hasValidFields()
        }

        val calendar = Calendar.getInstance()
        val currUser = this.getCurrUser()
        // The picker starts at the stored birth year, or 18 years before the current year when
        // none is stored. Month and day are today's.
        val initialYear = if (currUser?.yearOfBirth != null) {
            this.getCurrUser()?.yearOfBirth ?: 1970
        } else {
            calendar.get(Calendar.YEAR) - 18
        }
        val initialMonth = calendar.get(Calendar.MONTH)
        val initialDay = calendar.get(Calendar.DAY_OF_MONTH)

        binding.editProfileDobTil.setEndIconOnClickListener {
            val datePickerDialog = DatePickerDialog(requireContext(),
                {_, selectedYear, _, _ ->
                    binding.editProfileDobTil.editText?.setText("$selectedYear")
                }, initialYear, initialMonth, initialDay)

            datePickerDialog.show()
        }

        viewModel.updateUserResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val username = it.data
                    if (username != null) {
                        this.count ++
                        val mobile = binding.editProfileMobileTil.editText?.text.toString()
                        // The returned username is compared with the mobile field text, which
                        // was sent as the username. If they differ, the alert is shown.
                        if (username == mobile) {
                            if (user == null) {
                                showAlert()
                            } else {
                                val currUser = getCurrUser()
                                if (currUser == null) {
                                    showAlert()
                                } else {
                                    println("updateUserResponse")
                                }
                            }
                        } else {
                            showAlert()
                        }
                    }

                    // On SUCCESS the toast and the return to the profile run whether or not the
                    // alert was shown above.
                    Toast.makeText(requireContext(), "Successfully Saved", Toast.LENGTH_SHORT).show()
                    goBackToProfile(requireContext(), binding.root)
                }
                else -> {
                    showAlert()
                }
            }
        }

        binding.btnEditProfileSave.setOnClickListener {
            onSave()
        }
    }

    /**
     * Validate first name.
     * @param firstName name of the user.
     */
    private fun validateFirstname(firstName: String) {
        val txtInputLayout = binding.editProfileFirstNameTil
        var isValid = true

        // Screen first name for exceeding max length.
        if (firstName.length > Validation.MAX_FIRST_NAME_LENGTH) {
            txtInputLayout.error = getString(R.string.error_text_too_long)
            isValid = false
        }

        // Make sure first name format is valid.
        if(!firstName.matches("^[\\w\\p{L} '-]+\$".toRegex())) {
            txtInputLayout.error = getString(R.string.error_field_invalid, "first name")
            isValid = false
        }

        // If first name is correct.
        if (isValid) {
            txtInputLayout.error = null
        }

        this.hasValidFirstName = isValid
    }

    /**
     * Validate last name.
     * @param lastName name of the user.
     */
    private fun validateLastname(lastName: String) {
        val txtInputLayout = binding.editProfileLastNameTil
        var isValid = true

        // Screen last name for exceeding max length.
        if (lastName.length > Validation.MAX_LAST_NAME_LENGTH) {
            txtInputLayout.error = getString(R.string.error_text_too_long)
            isValid = false
        }

        // Make sure last name format is valid.
        if(!lastName.matches("^[\\w\\p{L} '-]+\$".toRegex())) {
            txtInputLayout.error = getString(R.string.error_field_invalid, "last name")
            isValid = false
        }

        // If last name is correct.
        if (isValid) {
            txtInputLayout.error = null
        }

        this.hasValidLastName = isValid
    }

    /**
     * Validate mobile number.
     * @param mobile mobile number.
     */
    private fun validateMobile(mobile: String) {
        val txtInputLayout = binding.editProfileMobileTil
        var isValid = true

        // Notify user mobile number is required.
        if (mobile.isEmpty()) {
            txtInputLayout.error = getString(R.string.error_field_invalid, "Mobile")
        }

        // Screen mobile number for exceeding max length.
        if (mobile.length > Validation.MAX_USERNAME_LENGTH) {
            txtInputLayout.error = getString(R.string.error_text_too_long)
            isValid = false
        }

        // Make sure mobile format is valid.
        if(!mobile.matches(RegExPattern.PHONE_NUMBER.toRegex())) {
            txtInputLayout.error = getString(R.string.error_field_invalid, "phone number")
            isValid = false
        }

        // If mobile is correct.
        if (isValid) {
            txtInputLayout.error = null
        }

        this.hasValidMobile = isValid
    }

    /**
     * Validate email address.
     * @param email email address.
     */
    private fun validateEmail(email: String) {
        val txtInputLayout = binding.editProfileEmailTil
        var isValid = true

        // Screen email address for exceeding max length.
        if (email.length > Validation.MAX_EMAIL_LENGTH) {
            txtInputLayout.error = getString(R.string.error_text_too_long)
            isValid = false
        }

        // Make sure email format is valid.
        if (!email.matches(RegExPattern.EMAIL.toRegex())) {
            txtInputLayout.error = getString(R.string.error_field_invalid, "email")
            isValid = false
        }

        // if email is correct.
        if (isValid) {
            txtInputLayout.error = null
        }

        this.hasValidEmail = isValid
    }

    /**
     * Validate phone number.
     * @param phone1 phone number.
     */
    private fun validatePhone1(phone1: String) {
        val txtInputLayout = binding.editProfilePhone1
        var isValid = true

        // Make sure phone format is valid.
        if (phone1.isNotEmpty() && !phone1.matches(RegExPattern.PHONE_NUMBER.toRegex())) {
            txtInputLayout.error = getString(R.string.error_field_invalid, "phone number")
            isValid = false
        }

        // if phone is correct.
        if (isValid) {
            txtInputLayout.error = null
        }

        this.hasValidPhone1 = isValid
    }

    /**
     * Validate phone number.
     * @param phone2 phone number.
     */
    private fun validatePhone2(phone2: String) {
        val txtInputLayout = binding.editProfilePhone2
        var isValid = true


        // Make sure phone format is valid.
        if (phone2.isNotEmpty() && !phone2.matches(RegExPattern.PHONE_NUMBER.toRegex())) {
            txtInputLayout.error = getString(R.string.error_field_invalid, "phone number")
            isValid = false
        }

        // if phone is correct.
        if (isValid) {
            txtInputLayout.error = null
        }

        this.hasValidPhone2 = isValid
    }

    /**
     * Validate phone number.
     * @param phone3 phone number.
     */
    private fun validatePhone3(phone3: String) {
        val txtInputLayout = binding.editProfilePhone3
        var isValid = true

        // Make sure phone format is valid.
        if (phone3.isNotEmpty() && !phone3.matches(RegExPattern.PHONE_NUMBER.toRegex())) {
            txtInputLayout.error = getString(R.string.error_field_invalid, "phone number")
            isValid = false
        }

        // if phone is correct.
        if (isValid) {
            txtInputLayout.error = null
        }

        this.hasValidPhone3 = isValid
    }

    /**
     * Validate year of birth.
     * @param yearOfBirth year of birth.
     */
    private fun validateYearOfBirth(yearOfBirth: String) {
        val txtInputLayout = binding.editProfileDobTil
        var isValid = true

        // Notify user year of birth is required.
        if (yearOfBirth.isEmpty()) {
            txtInputLayout.error = getString(R.string.error_field_required, "Year of Birth")
        }

        // Make sure year of birth format is valid.
        if (!yearOfBirth.matches(RegExPattern.FULL_YEAR.toRegex())) {
            txtInputLayout.error = getString(R.string.error_field_invalid, "year of birth")
            isValid = false
        }

        // If year of birth is correct.
        if (isValid) {
            txtInputLayout.error = null
        }

        this.hasValidYearOfBirth = isValid
    }

    /**
     * Update profile information.
     */
    private fun onSave() {
        this.hideAlert()
        this.showProgress()

        val currUser = this.getCurrUser()

        // With no current user, nothing is sent and only the progress dialog is toggled.
        if (currUser != null) {
            // Throws if the stored user has no id.
            val id = currUser.id!!
            // The username is the mobile number, so an edited mobile field is sent as the username.
            val username = binding.editProfileMobileTil.editText?.text.toString()
            val firstName = binding.editProfileFirstNameTil.editText?.text.toString()
            val lastName = binding.editProfileLastNameTil.editText?.text.toString()
            // toInt() throws on text that is not a number. The button is only enabled while the
            // year field matched four digits or was left at its loaded value.
            val yearOfBirth = binding.editProfileDobTil.editText?.text.toString().toInt()
            val email = binding.editProfileEmailTil.editText?.text.toString()
            val phone1 = binding.editProfilePhone1.editText?.text.toString()
            val phone2 = binding.editProfilePhone2.editText?.text.toString()
            val phone3 = binding.editProfilePhone3.editText?.text.toString()

            // This is kept in a field because the update observer checks it for null.
            this.user = User(
                id = id,
                username = username,
                email = email,
                firstName = firstName,
                lastName = lastName,
                yearOfBirth = yearOfBirth,
                phone1 = phone1,
                phone2 = phone2,
                phone3 = phone3
            )

            viewModel.updateUser(this.user!!)
        }

        // The dialog is dismissed as soon as updateUser returns, and the observer's result
        // handling runs separately.
        hideProgress()
    }

    /**
     * Hide error messages.
     */
    private fun hideAlert() {
        binding.editProfileAlertText.visibility = View.GONE
    }

    /**
     * Display error messages.
     */
    private fun showAlert() {
        // The progress dialog is dismissed first, so it does not cover the alert.
        hideProgress()

        binding.editProfileAlertText.visibility = View.VISIBLE
    }

    /**
     * Display progress view.
     */
    private fun showProgress() {
        this.loadingDialog?.show()
    }

    /**
     * Hide progress view.
     */
    private fun hideProgress() {
        this.loadingDialog?.dismiss()
    }

    /**
     * Check if all input fields are valid.
     */
    private fun hasValidFields(): Boolean {
        // Every flag starts true, so a field that was never edited counts as valid.
        return   (this.hasValidFirstName
                && this.hasValidLastName
                && this.hasValidMobile
                && this.hasValidEmail
                && this.hasValidPhone1
                && this.hasValidPhone2
                && this.hasValidPhone3
                && this.hasValidYearOfBirth)
    }

    /**
     * Load profile image.
     * @param url url link to the image.
     */
    private fun loadProfileImage(url: String = "") {
        val imageView: ImageView = binding.editProfileImage
        imageView.load(url) {
            placeholder(R.drawable.user)
            crossfade(true)
            transformations(CircleCropTransformation())
        }
    }

    /**
     * Creates placeholder image from initials.
     * @param fullName full name of the user.
     * @return url link to the image.
     */
    private fun generatePlaceholderURL(fullName: String): String {
        // Runs of whitespace collapse to one space and each space becomes '+'. For example, "  A
        // B  C " becomes "name=A+B+C". Colour, weight and the 256 size are fixed query values.
        return "${getString(R.string.placeholder_profile_image_initials)}?name=${fullName.trim().replace("\\s+".toRegex()," ").replace(" ", "+")}&color=707070&bold=true&background=d4ded4&size=256"
    }

    /**
     * Go back to the profile page after refreshing the current user's profile data.
     * @param context context of the Fragment.
     * @param view view of the Fragment.
     */
    private fun goBackToProfile(context: Context, view: View) {
        // The current user must still exist, because '!!' throws otherwise. The refresh is
        // requested before the screen is popped.
        viewModel.immediateHydrate(context, this.getCurrUser()?.username!!)

        val navController = view.findNavController()
        navController.popBackStack()
    }
}
