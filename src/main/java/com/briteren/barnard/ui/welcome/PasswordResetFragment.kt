/*
 * Drives a password-reset screen: the user types an address, the send button turns on only for
 * acceptable input, and a tap asks the LoginViewModel to send the reset e-mail. A loading dialog
 * covers the request, and the typed email field carries the text from the watcher to the click
 * handler. On success the sent screen opens; a connection failure or an unknown error shows a long
 * toast instead.
 */
package com.briteren.barnard.ui.welcome

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentPasswordResetBinding
import com.briteren.barnard.databinding.FragmentPasswordResetSentBinding
import com.briteren.barnard.ui.loader.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PasswordResetFragment : Hilt_PasswordResetFragment() {

    private val loginViewModel : LoginViewModel by viewModels()

    private lateinit var passwordResetBinding: FragmentPasswordResetBinding
    private lateinit var passwordResetSentBinding: FragmentPasswordResetSentBinding

    private var loadingDialog: LoadingDialog? = null

    /**
     * Holds the latest input text. It stays empty until the first edit, and the click handler
     * sends whatever it holds at tap time.
     */
    private var email: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        passwordResetBinding = FragmentPasswordResetBinding.inflate(inflater, container, false)
        passwordResetSentBinding = FragmentPasswordResetSentBinding.inflate(inflater, container, false)
        return passwordResetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created once the view exists because it needs the host activity; onPause and the click
        // handler both dismiss it.
        loadingDialog = LoadingDialog(requireActivity())

        passwordResetBinding.inputPasswordResetEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                email = s.toString()
                // Input containing "@" must be a valid e-mail address; anything else only needs to be non-blank
                passwordResetBinding.buttonPasswordResetSendEmail.isEnabled =
                    if (email.contains("@")) android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
                    else email.isNotBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        passwordResetBinding.buttonPasswordResetSendEmail.setOnClickListener{
            // Skipped while already showing, so repeated taps do not open a second dialog.
            if (loadingDialog?.isShowing() == false) loadingDialog!!.showLoadingDialog()

            lifecycleScope.launch {
                val result = loginViewModel.sendPasswordResetEmail(email)
                // The dialog is dismissed before branching, so it closes on every outcome.
                if (loadingDialog?.isShowing() == true) loadingDialog!!.dismiss()
                when (result) {
                    PasswordResetResult.Success -> openPasswordResetEmailSentFragment(email)
                    PasswordResetResult.NotConnected ->
                        Toast.makeText(requireContext(), getString(R.string.databaseError_net_sessionTaskFailed), Toast.LENGTH_LONG).show()
                    PasswordResetResult.UnknownError ->
                        Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_LONG).show()
                    else -> {}
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A request still running may finish later, and its own isShowing check then avoids a
        // second dismiss.
        if (loadingDialog?.isShowing() == true) loadingDialog!!.dismiss()
    }
}
