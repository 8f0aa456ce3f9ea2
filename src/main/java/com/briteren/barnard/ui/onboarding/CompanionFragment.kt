/*
 * Runs the third of four onboarding steps. It shows the step counter, starts the shared onboarding
 * view model listening on each resume, and swaps the instruction layout for a connected layout
 * once the view model reports a connection. Buttons open the system Wi-Fi settings or external web
 * pages, and the skip text jumps to the outro destination. After a connection, goToNextScreen
 * decides whether to move on to renaming the instrument.
 */
package com.briteren.barnard.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentOnboardingCompanionBinding
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.utils.observeOnce
import com.briteren.barnard.utils.remove
import com.briteren.barnard.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CompanionFragment : Hilt_CompanionFragment() {

    lateinit var companionBinding: FragmentOnboardingCompanionBinding
    /**
     * Scoped to the activity, so the connection state and navigation signal are shared with the
     * other onboarding fragments.
     */
    val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        companionBinding = FragmentOnboardingCompanionBinding.inflate(inflater, container, false)
        // "3" and "4" fill the two placeholders of the step string, marking this as step 3 of 4.
        companionBinding.textViewOnboardingCompanionStep.text =
            String.format(getString(R.string.onboarding_step), "3", "4")
        return companionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBoardingViewModel.connected.observe(viewLifecycleOwner) {
            // A null connection leaves the instruction layout showing.
            it?.let {
                companionBinding.layoutOnboardingCompanionContent.remove()
                companionBinding.layoutOnboardingCompanionConnected.show()
                companionBinding.textViewOnboardingCompanionConnectedExplanation.text =
                    getString(R.string.onboarding_companion_connectedTo, it.telescopeId)

                // Registered only after a non-null connection arrives; a false value does nothing,
                // and only true navigates to renaming.
                onBoardingViewModel.goToNextScreen.observeOnce(viewLifecycleOwner) { goToNext ->
                    if (goToNext) {
                        navigate(FragmentDestinationKey.renameInstrumentFragment)
                    }
                }
            }
        }

        companionBinding.buttonOnboardingCompanionOpenWifi.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        companionBinding.buttonOnboardingCompanionNoCompanion.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, "https://telescope-maker.example/".toUri()))
        }

        // Skipping bypasses the rename step and goes straight to the outro.
        companionBinding.textViewOnboardingCompanionSkip.setOnClickListener {
            navigate(FragmentDestinationKey.outroFragment)
        }

        companionBinding.imageViewOnboardingStellinaVideo.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data =
                "https://www.youtube.com/playlist?list=PLACEHOLDER_PLAYLIST_ID".toUri()
            startActivity(urlIntent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Listening restarts on every resume, for example after returning from the Wi-Fi settings
        // opened above, so a connection made there can be reported.
        onBoardingViewModel.startListening()
    }
}
