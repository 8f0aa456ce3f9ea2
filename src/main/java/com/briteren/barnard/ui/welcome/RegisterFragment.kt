/*
 * Collects a new user's registration details, checks them locally and passes them to
 * RegisterViewModel, then reacts to the result it publishes. An optional avatar comes from the
 * system content picker. Glide decodes it into a bitmap, which is shown on the avatar button and
 * saved through the view model into profilePicFile for registerNewUser. The signup button clears
 * old errors, runs isValidForms, shows the loading dialog and calls registerNewUser. The
 * registerResult observer dismisses the dialog and then shows a toast or navigates. The binding
 * and the loading dialog are built in onCreateView, so the listeners set in onViewCreated rely on
 * that call order.
 */
package com.briteren.barnard.ui.welcome

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentRegisterBinding
import com.briteren.barnard.di.GlideApp
import com.briteren.barnard.ui.loader.LoadingDialog
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.io.File
import java.util.Locale

/**
 * Fragment class for new users registration.
 */
@AndroidEntryPoint
class RegisterFragment : Hilt_RegisterFragment() {

    val registerViewModel: RegisterViewModel by viewModels()
    lateinit var registerBinding: FragmentRegisterBinding
    lateinit var loadingDialog: LoadingDialog
    /**
     * Stays null until a picture is chosen and saved, and is passed to registerNewUser as is, so
     * registering without an avatar sends null.
     */
    var profilePicFile: File? = null

    /**
     * Launcher used to select a profile picture.
     */
    val registerTakePicture = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        Timber.d(uri.toString())
        // Decoding runs asynchronously, so the preview and the saved file appear only once
        // onResourceReady fires, possibly after the user has already tapped signup.
        GlideApp.with(this)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    registerBinding.buttonRegisterAvatar.setImageBitmap(resource)
                    // Removing the tint lets the chosen photo keep its own colors instead of being
                    // tinted like the placeholder icon.
                    registerBinding.buttonRegisterAvatar.imageTintList = null
                    // Each new pick replaces the previous file reference, so only the latest
                    // chosen picture is sent at signup.
                    profilePicFile = registerViewModel.saveChosenPicture(requireContext(), resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Not implemented
                }
            })
    }

    /**
     * Method used to inflate this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        registerBinding = FragmentRegisterBinding.inflate(inflater, container, false)
        // The helper text shows the same minimum of 8 as minPassLength in isValidForms, so the two
        // values must be changed together.
        registerBinding.inputLayoutRegisterPassword.helperText =
            String.format(getString(R.string.formErrors_tooShort), 8.toString())
        // Built against the activity here so the result observer and signup listener in
        // onViewCreated can use it.
        loadingDialog = LoadingDialog(requireActivity())

        return registerBinding.root
    }

    /**
     * Method used to set up listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle so results stop arriving once the view is destroyed; the
        // dialog is dismissed for every outcome, success or failure.
        registerViewModel.registerResult.observe(viewLifecycleOwner) { errorResult ->
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss()
            }
            when (errorResult) {
                RegisterResult.EmailAlreadyInUse -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.databaseError_auth_emailAlreadyInUse),
                        Toast.LENGTH_LONG
                    ).show()
                }
                RegisterResult.UsernameAlreadyExists -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.databaseError_auth_usernameAlreadyExists),
                        Toast.LENGTH_LONG
                    ).show()
                }
                RegisterResult.UnknownError -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error),
                        Toast.LENGTH_LONG
                    ).show()
                }
                RegisterResult.NotConnected -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.databaseError_net_sessionTaskFailed),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Success moves to the prelude screen, then sends device info and records the
                // terms as accepted, which validation only lets through when both legal checkboxes
                // are ticked.
                RegisterResult.Success -> {
                    navigate(FragmentDestinationKey.preludeFragment)
                    registerViewModel.sendDeviceInfo(requireContext())
                    registerViewModel.setAcceptedTerms()
                }
            }
        }

        registerBinding.buttonRegisterAvatar.setOnClickListener {
            // The MIME filter limits the picker to images, whose URI arrives in
            // registerTakePicture.
            registerTakePicture.launch("image/*")
        }

        registerBinding.textViewRegisterTerms.setOnClickListener {
            // Only a French device language selects the French EULA; any other language falls back
            // to the English file.
            val localizedFile =
                if (Locale.getDefault().language == Locale.FRENCH.language) {
                    "file:///android_asset/legal/eula-fr.html"
                } else {
                    "file:///android_asset/legal/eula-en.html"
                }

            openLocalWebViewFragment(localizedFile)
        }

        registerBinding.textViewRegisterConfidentiality.setOnClickListener {
            // Chosen with the same rule as the terms link: French for a French locale, English
            // otherwise.
            val localizedFile =
                if (Locale.getDefault().language == Locale.FRENCH.language) {
                    "file:///android_asset/legal/confidentiality-fr.html"
                } else {
                    "file:///android_asset/legal/confidentiality-en.html"
                }

            openLocalWebViewFragment(localizedFile)
        }

        registerBinding.buttonRegisterSignup.setOnClickListener {

            clearError()
            // isValidForms has already put its messages on the offending fields, so an invalid
            // form needs no further action here.
            if (!isValidForms()) {
                // Do nothing
            } else {
                clearError()

                // Fields are trimmed so surrounding spaces never reach registration; the password
                // is trimmed too, matching the trimmed comparison in isValidForms.
                val email = registerBinding.inputRegisterEmail.text.trim().toString()
                val username = registerBinding.inputRegisterUsername.text.trim().toString()
                val pass = registerBinding.inputRegisterPassword.text.trim().toString()
                val firstName = registerBinding.inputRegisterFirstname.text.trim().toString()
                val lastName = registerBinding.inputRegisterLastname.text.trim().toString()

                // The guard keeps repeated taps during a pending request from stacking a second
                // dialog.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.showLoadingDialog()
                }

                registerViewModel.registerNewUser(
                    username, email, pass, firstName, lastName, profilePicFile
                )
            }
        }

        registerBinding.buttonRegisterGoBack.setOnClickListener {
            navigateUp()
        }
    }


    /**
     * A check method to ensure all forms are filled appropriately.
     * @return A boolean indicating if all the information required are well formatted.
     */
    fun isValidForms(): Boolean {
        // Every check below runs even after one fails, so all invalid fields show their errors at
        // once rather than one per tap.
        val noErrors = true
        var valid = noErrors

        // Check email
        if (!Patterns.EMAIL_ADDRESS.toRegex().matches(
                registerBinding.inputRegisterEmail.text.toString().trim()
            )
        ) {
            registerBinding.inputLayoutRegisterEmail.error = getString(
                R.string.formErrors_invalidEmail
            )
            valid = false
        }

        // Check username is not empty
        if (registerBinding.inputRegisterUsername.text.isNullOrBlank()
        ) {
            // Unlike email and password, this error is set on the input view itself, and
            // clearError clears that same view.
            registerBinding.inputRegisterUsername.error =
                getString(R.string.formErrors_invalidUserName)
            valid = false
        }

        // Check passwords
        val newPass = registerBinding.inputRegisterPassword.text.toString().trim()
        val confPass = registerBinding.inputRegisterConfirmPassword.text.toString().trim()
        val minPassLength = 8

        // For example "abc1234" has length 7, below 8, so it is rejected; an 8-character password
        // passes this check.
        if (newPass.length < minPassLength) {
            registerBinding.inputLayoutRegisterPassword.error =
                getString(R.string.formErrors_tooShort, minPassLength.toString())
            valid = false
        }
        // Both sides are trimmed first, so "password1 " and "password1" count as matching.
        if (newPass != confPass) {
            registerBinding.inputLayoutRegisterConfirmPassword.error =
                getString(R.string.formErrors_invalidPasswordConfirmation)
            valid = false
        }

        // Check terms & conditions
        if (!registerBinding.checkBoxRegisterTerms.isChecked) {
            // A non-null empty error flags the checkbox without any message text; the same applies
            // to the confidentiality box below.
            registerBinding.checkBoxRegisterTerms.error = ""
            valid = false
        }

        if (!registerBinding.checkBoxRegisterConfidentiality.isChecked) {
            registerBinding.checkBoxRegisterConfidentiality.error = ""
            valid = false
        }

        return valid
    }

    /**
     * A method used to clear any previous error displayed on forms.
     */
    fun clearError() {
        // Resets exactly the views isValidForms can flag, each on the same view or layout the
        // check writes to.
        registerBinding.inputLayoutRegisterPassword.error = null
        registerBinding.inputLayoutRegisterConfirmPassword.error = null
        registerBinding.inputRegisterUsername.error = null
        registerBinding.inputLayoutRegisterEmail.error = null
        registerBinding.checkBoxRegisterTerms.error = null
        registerBinding.checkBoxRegisterConfidentiality.error = null
    }
}
