/*
 * Final onboarding screen: it inflates its layout, asks the activity-scoped onboarding view model
 * for the user while the view is built, and sends a tap on the start button to
 * navigateToSpaceCenter from the base navigation fragment.
 */
package com.briteren.barnard.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.briteren.barnard.databinding.FragmentOnboardingOutroBinding
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OutroFragment : AbsNavigationFragment() {

    /**
     * Scoped to the hosting activity, so every onboarding fragment that uses activityViewModels
     * gets this same instance.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()
    lateinit var outroBinding: FragmentOnboardingOutroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent is not attached here because the fragment manager adds the returned root view
        // itself.
        outroBinding = FragmentOnboardingOutroBinding.inflate(inflater, container, false)

        onBoardingViewModel.getUser()

        outroBinding.buttonOnboardingOutroStart.setOnClickListener {
            navigateToSpaceCenter()
        }

        return outroBinding.root
    }
}
