/*
 * Onboarding step that renames the connected instrument. The shared view model's connected
 * LiveData fills the suggestion text and the input hint, and onResume tells that model to start
 * listening. Save checks the input, writes the trimmed name into the instrument's settings, pushes
 * them through the injected repository, then moves to the outro. Skip goes straight to the outro
 * and changes nothing.
 */
package com.briteren.barnard.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentOnboardingRenameInstrumentBinding
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaSettings
import com.briteren.instruments.sdk.repository.InstrumentRepository
import com.briteren.instruments.sdk.repository.updateSettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RenameInstrumentFragment : Hilt_RenameInstrumentFragment() {
    /**
     * Activity-scoped, so the connection state and user seen here are the ones the other
     * onboarding fragments share.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()
    lateinit var renameBinding: FragmentOnboardingRenameInstrumentBinding
    /**
     * Hilt injects this field when the fragment attaches, so it is ready before the view callbacks
     * run.
     */
    @Inject
    lateinit var instrumentManager: InstrumentRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        renameBinding = FragmentOnboardingRenameInstrumentBinding.inflate(inflater, container, false)

        return renameBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A new
        // view therefore does not stack extra observers.
        onBoardingViewModel.connected.let { liveConnected ->
            liveConnected.observe(viewLifecycleOwner) { connected ->

                val instrumentText = when(connected?.model) {
                    // Only stellina maps to "stellina". A null connection or any other model falls
                    // back to "vespera".
                    InstrumentModel.stellina -> "stellina"
                    else -> "vespera"
                }

                renameBinding.textViewOnboardingRenameInstrumentSuggestions.let {
                    it.text = getString(R.string.onboarding_renameCompanion_suggestions, instrumentText)
                }

                // If the user or the user name is null, the hint is formatted with an empty string
                // as its first argument.
                val userName = onBoardingViewModel.getUser()?.userName ?: ""

                renameBinding.textInputLayoutRenameRename.let {
                    it.hint = getString(R.string.onboarding_renameCompanion_defaultName, userName, instrumentText)
                }
            }
        }

        renameBinding.textViewOnboardingRenameCompanionSkip.setOnClickListener {
            navigate(FragmentDestinationKey.outroFragment)
        }

        renameBinding.buttonOnboardingRenameSave.setOnClickListener { view ->

            renameBinding.textInputRenameRename.text.let {
                // Null, empty or whitespace-only input such as "   " shows the required-field
                // error and saves nothing.
                if (it.isNullOrBlank()) {
                    renameBinding.textInputLayoutRenameRename.error =
                        getString(R.string.formErrors_mustBeDefined)
                } else {
                    renameBinding.textInputLayoutRenameRename.error = null

                    // Reuses the connected instrument's settings object and changes it in place.
                    // With no connection, it builds settings with empty lists and null fields, so
                    // only the name is set.
                    val settings = onBoardingViewModel.connected.value?.settings
                        ?: StellinaSettings(emptyList(), emptyList(), null, null, null, null)

                    // Trimming turns "  My Scope " into "My Scope" before it is stored.
                    settings.telescopeName = it.trim().toString()

                    // Runs in the fragment's lifecycleScope, so the save and the navigation after
                    // it are tied to the fragment's lifecycle.
                    lifecycleScope.launch {
                        // Disabling the button first stops repeated taps from launching more saves
                        // while this one is running.
                        view.isEnabled = false
                        instrumentManager.updateSettings(settings)
                        navigate(FragmentDestinationKey.outroFragment)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, so listening starts again
        // each time the screen comes back.
        onBoardingViewModel.startListening()
    }

}
