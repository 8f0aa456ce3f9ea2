/*
 * Drives a login screen. Edits to the email and password fields are sent to the view model for
 * validation, and the form state it publishes enables or disables the login button. Tapping the
 * button, or pressing the keyboard's done action while the button is enabled, shows a loading
 * dialog and starts a login. The result observer closes the dialog, then shows a toast for each
 * failure kind or, on success, sends device info and routes according to terms acceptance. The
 * binding and dialog are created in onCreateView, and onViewCreated and onPause depend on them.
 */
package com.briteren.barnard.ui.welcome

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentLoginBinding
import com.briteren.barnard.ui.loader.LoadingDialog
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.utils.views.hideSoftKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the form state and login result outlive
     * view recreation.
     */
    val loginViewModel: LoginViewModel by viewModels()
    /**
     * Created in onCreateView from the activity. Each use goes through let and checks isShowing,
     * so a tap never shows it twice and a result never dismisses a hidden dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Reading this before onCreateView throws. It is reassigned each time the view is recreated.
     */
    private lateinit var loginBinding: FragmentLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loginBinding = FragmentLoginBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        return loginBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is never touched without a view.
        loginViewModel.loginFormState.observe(viewLifecycleOwner, Observer { loginFormState ->
            loginBinding.buttonLoginLogin.isEnabled = loginFormState.isDataValid
        })

        // The dialog is dismissed before branching, so every outcome, failure or success, ends the
        // loading state.
        loginViewModel.loginResult.observe(viewLifecycleOwner, Observer { loginResult ->
            loadingDialog?.let {
                if (it.isShowing()) {
                    it.dismiss()
                }
            }
            when (loginResult) {
                LoginResult.NotConnected -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.databaseError_net_sessionTaskFailed),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                LoginResult.InvalidCredential -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.databaseError_auth_invalidCredentials),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                LoginResult.UnknownError -> {
                    Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_LONG)
                        .show()
                }
                LoginResult.Success -> {
                    // Device info is sent on every success, before the terms check runs.
                    loginViewModel.sendDeviceInfo(requireContext())
                    // This collection runs in the view's lifecycle scope, so it stops when the
                    // view is destroyed; while it runs, each emitted value navigates again.
                    viewLifecycleOwner.lifecycleScope.launch {
                        loginViewModel.termsConditionAreAccepted().collect {
                            // A true value routes to navigateToSpaceCenter and a false value to
                            // the terms of use destination.
                            if (it) {
                                navigateToSpaceCenter()
                            } else {
                                navigate(FragmentDestinationKey.termsOfUse)
                            }

                        }
                    }

                }
            }
        })

        // One watcher is shared by both fields. It reads both fields each time, so editing either
        // one re-validates the whole pair.
        val afterTextChangedListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                loginViewModel.loginDataChanged(
                    loginBinding.inputLoginEmail.text.toString(),
                    loginBinding.inputLoginPassword.text.toString()
                )
            }

        }
        loginBinding.inputLoginEmail.addTextChangedListener(afterTextChangedListener)
        loginBinding.inputLoginPassword.addTextChangedListener(afterTextChangedListener)
        // The done action logs in only while the button is enabled, so the keyboard cannot skip
        // validation.
        loginBinding.inputLoginPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && loginBinding.buttonLoginLogin.isEnabled) {
                loadingDialog?.let {
                    if (!it.isShowing()) {
                        it.showLoadingDialog()
                    }
                }
                loginViewModel.login(
                    loginBinding.inputLoginEmail.text.toString(),
                    loginBinding.inputLoginPassword.text.toString()
                )
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }

        // This path matches the done action without an enabled check, since a disabled button
        // receives no clicks.
        loginBinding.buttonLoginLogin.setOnClickListener {
            loadingDialog?.let {
                if (!it.isShowing()) {
                    it.showLoadingDialog()
                }
            }
            loginViewModel.login(
                loginBinding.inputLoginEmail.text.toString(),
                loginBinding.inputLoginPassword.text.toString()
            )
        }

        loginBinding.buttonLoginGoBack.setOnClickListener { navigateUp() }

        loginBinding.textViewLoginNoAccount.setOnClickListener {
            navigate(FragmentDestinationKey.registerFragment)
        }

        loginBinding.buttonLoginPasswordReset.setOnClickListener {
            navigate(FragmentDestinationKey.passwordResetFragment)
        }
    }


    override fun onPause() {
        super.onPause()
        // Hides the keyboard each time the fragment leaves the foreground, for example after
        // navigating away.
        loginBinding.root.hideSoftKeyboard(requireActivity())
    }

}
