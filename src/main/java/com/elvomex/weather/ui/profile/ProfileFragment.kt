/*
 * Shows the signed-in user's name and a generated initials avatar, and sends the screen's buttons
 * to navigation or to external pages. When the view is created it binds the view model, the views
 * and the click handlers, then shows the locally stored current user at once and asks the view
 * model to refresh that user by username. The refreshed user comes back through the view model's
 * hydrate LiveData, observed in onViewCreated, which updates the name and picture again. The
 * binding exists only between onCreateView and onDestroyView, so every view access must happen
 * inside that window.
 */
package com.elvomex.weather.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.elvomex.weather.MainActivity
import com.elvomex.weather.R
import com.elvomex.weather.databinding.FragmentProfileBinding
import com.elvomex.weather.extensions.fullName
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.logSession

/**
 * A simple [Fragment] subclass.
 * Use the [ProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ProfileFragment : Fragment() {
    // view bindings
    private var _binding: FragmentProfileBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding ?: throw IllegalStateException("Cannot access binding because it is null. Is the view visible?")

    // view models
    private lateinit var viewModel: ProfileViewModel

    // views
    private lateinit var profileImageView: ImageView
    private lateinit var profileName: TextView
    private lateinit var btnEditProfile: Button

    // activity
    private lateinit var act: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        // initializations
        act = requireActivity() as MainActivity
        // bindings
        bindModels()
        // Views must be bound before handleEvents and loadProfile, which read btnEditProfile,
        // profileImageView and profileName; the lateinit fields would throw if they were read
        // first.
        bindViews()
        // handlers
        handleEvents()
        // Needs both viewModel and the bound views, so it must stay after bindModels and
        // bindViews.
        loadProfile()
        // log session
        this::class.java.simpleName.let { logSession(this, it) }
        return binding.root
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
     * cannot reach a nulled binding; when the view is created again, LiveData hands the latest
     * hydrated user to the new observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // subscribe to live data
        viewModel.hydrateResponse.observe(viewLifecycleOwner) { user: User? ->
            updateNameAndPicture(user)
        }
    }

    /**
     * A null user falls back to the placeholder name string and the default person icon instead of
     * a generated avatar.
     */
    private fun updateNameAndPicture(user: User?) {
        showProgress()
        // set profile image and name
        user?.let {
            loadProfileImage(generatePlaceholderURL(it.fullName))
            profileName.text = it.fullName
        } ?: run {
            loadProfileImage()
            profileName.text = getText(R.string.placeholder_username)
        }
        hideProgress()
    }

    /**
     * The factory supplies the repository holder, and scoping the provider to this fragment
     * returns the same view model instance across configuration changes while the fragment lives.
     */
    private fun bindModels() {
        val repositoryWarehouse = RepositoryWarehouse(requireContext())
        val factory = ProfileViewModelFactory(repositoryWarehouse)
        viewModel = ViewModelProvider(this, factory)[ProfileViewModel::class.java]
    }

    private fun bindViews() {
        profileImageView = binding.profilePageProfileImage
        profileName = binding.profileNameLabel
        btnEditProfile = binding.btnProfileEdit
    }

    /**
     * Sign-out and back use the NavController, and each legal row opens its page in whatever app
     * handles ACTION_VIEW for that address.
     */
    private fun handleEvents() {
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.signOut.setOnClickListener {
            it.findNavController().navigate(R.id.nav_logout)
        }
        btnEditProfile.setOnClickListener { onEditProfile(it) }
        binding.termsAndConditionsLinearLayout.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fieldsight.example/legal/terms")))
        }
        binding.privacyPolicyLinearLayout.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fieldsight.example/legal/privacy")))
        }
    }

    /**
     * Shows the stored current user immediately, so the screen is not empty while the fetch runs,
     * then starts the fetch by username; with no stored user it shows placeholders and fetches
     * nothing.
     */
    private fun loadProfile() {
        getCurrUser(this)?.let { user ->
            // set profile image and name
            viewModel.immediateHydrate(act, user.username)
            loadProfileImage(generatePlaceholderURL(user.fullName))
            profileName.text = user.fullName
        } ?: run {
            loadProfileImage()
            profileName.text = getText(R.string.placeholder_username)
        }
    }


    /**
     * Builds the avatar address from a base held in string resources plus query parameters. The
     * name is trimmed, each run of whitespace becomes one space, and spaces become '+', so "
     * First   Last " gives name=First+Last.
     */
    private fun generatePlaceholderURL(fullName: String): String {
        return "${getString(R.string.placeholder_profile_image_initials)}?name=${
            fullName.trim().replace("\\s+".toRegex(), " ").replace(" ", "+")
        }&color=6b93ae&bold=true&background=c1cfdb&size=256"
    }

    /**
     * Queues an asynchronous Coil load into profileImageView, cropped to a circle and cross-faded
     * in; enqueue returns at once, so the image may appear after this method has returned.
     */
    private fun loadProfileImage(url: String = "") {
        val imageLoader = Coil.imageLoader(profileImageView.context)
        val request = ImageRequest.Builder(profileImageView.context)
            .data(url)
            .target(profileImageView)
            .apply {
                transformations(CircleCropTransformation())
                // Placeholder image, also shown when the load fails.
                placeholder(R.drawable.ic_person_24)
                error(R.drawable.ic_person_24)
                crossfade(true)
            }.build()

        imageLoader.enqueue(request)
    }

    /**
     * Navigates by destination id through the clicked view's NavController rather than the
     * fragment's.
     */
    private fun onEditProfile(view: View) {
        view.findNavController().navigate(R.id.nav_edit_profile)
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone releases the view tree, and any later
        // binding access throws the IllegalStateException from the getter.
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ProfileFragment.
         */
        fun newInstance() = ProfileFragment()
    }
}
