/*
 * Shows the profile settings menu, where each row opens another screen, a switch saves and applies
 * night mode, and a debug entry appears only in debug builds. Logout shows a toast for each known
 * failure and relaunches MainActivity on success, while the suggestion row opens a web form
 * through the system. The binding is created in onCreateView and read back through the binding
 * property, so all view work happens from onViewCreated on.
 */
package com.briteren.barnard.screens.modules.profile.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briteren.barnard.BuildConfig
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseActivity
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.databinding.FragmentMainSettingsBinding
import com.briteren.barnard.screens.modules.profile.settings.SettingsViewModel
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.toolbar.ToolbarType
import com.briteren.barnard.ui.welcome.LoginResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainSettingsFragment : Hilt_MainSettingsFragment() {
    @Inject lateinit var userManager: UserManager
    /**
     * Casts the base class's _binding. Reading it before onCreateView assigns it throws, because a
     * null value cannot be cast to the non-null binding type.
     */
    val binding: FragmentMainSettingsBinding
        get() = _binding as FragmentMainSettingsBinding
    /**
     * Scoped to this fragment, so the same SettingsViewModel survives configuration changes but is
     * not shared with other screens.
     */
    val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupZAxisAnimation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentMainSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mainSettingsToolbar.build(requireActivity(), getString(R.string.settings_title), ToolbarType.BACK)

        binding.layoutAbout.setOnClickListener {
            navigate(FragmentDestinationKey.aboutFragment)
        }
        binding.layoutHelp.setOnClickListener {
            navigate(FragmentDestinationKey.helpFragment)
        }
        binding.layoutSettings.setOnClickListener {
            navigate(FragmentDestinationKey.settingsFragment)
        }
        binding.layoutEditProfil.setOnClickListener {
            navigate(FragmentDestinationKey.editProfileFragment)
        }

        // The switch is set to the saved value before the listener is attached, so this first sync
        // neither writes the value back nor reapplies the theme.
        binding.switchSettingsNightMode.isChecked = userManager.isInNightMode
        binding.switchSettingsNightMode.setOnCheckedChangeListener { _, isChecked ->
            userManager.isInNightMode = isChecked
            // The choice is always saved, but the theme changes at once only when the host is a
            // BaseActivity.
            val activity = getActivity()
            if(activity is BaseActivity) {
                if(isChecked) {
                    activity.setupNightMode()
                } else {
                    activity.removeNightMode()
                }
            }
        }

        // Only debug builds make the button visible and give it a handler. In other builds it
        // keeps the visibility set by the layout.
        if(BuildConfig.DEBUG) {
            binding.buttonSettingsDebug.visibility = View.VISIBLE
            binding.buttonSettingsDebug.setOnClickListener {
                navigate(FragmentDestinationKey.debugFragment)
            }
        }

        binding.buttonSettingsLogout.setOnClickListener {
            // Runs in lifecycleScope, so a logout still in progress is cancelled if the fragment
            // is destroyed.
            lifecycleScope.launch {
                when(viewModel.logOut()) {
                    LoginResult.NotConnected -> {
                        Toast.makeText(requireContext(), getString(R.string.databaseError_net_sessionTaskFailed), Toast.LENGTH_LONG).show()
                    }
                    LoginResult.InvalidCredential -> {
                        Toast.makeText(requireContext(), getString(R.string.databaseError_auth_invalidCredentials), Toast.LENGTH_LONG).show()
                    }
                    LoginResult.UnknownError -> {
                        Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_LONG).show()
                    }
                    LoginResult.Success -> {
                        // CLEAR_TOP with NEW_TASK brings MainActivity back to the front and
                        // removes the activities above it, so the screens from the logged-in
                        // session are closed.
                        val intent = Intent(requireActivity(), MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    else -> {}
                }
            }
        }

        binding.layoutSuggest.setOnClickListener {
            // ACTION_VIEW with an https URI lets the system choose which app, usually a browser,
            // opens the form.
            val toOpen = Intent(Intent.ACTION_VIEW)
            toOpen.data =
                Uri.parse("https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=pp_url")
            startActivity(toOpen)
        }
    }
}
