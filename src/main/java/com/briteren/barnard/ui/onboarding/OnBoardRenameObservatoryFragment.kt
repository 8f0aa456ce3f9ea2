/*
 * Shows onboarding step 1 of 4, where the user names a new observatory for an address passed in
 * the fragment arguments. The name field starts with the address locality. Saving with a non-blank
 * name asks the activity-wide OnBoardingViewModel to create the observatory and then navigates to
 * the interests screen. The arguments must be built with inBundle, because onViewCreated reads the
 * same keys and fails without an address.
 */
package com.briteren.barnard.ui.onboarding

import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentOnboardingRenameObservatoryBinding
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.utils.StringUtils.toEditable

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardRenameObservatoryFragment : AbsNavigationFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so the click listener can rely on
     * it.
     */
    lateinit var renameBinding: FragmentOnboardingRenameObservatoryBinding
    lateinit var address: Address
    private var fromCoordinates = false

    /**
     * Scoped to the activity, so this is the same instance other fragments of that activity use,
     * including its deviceLocation.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        renameBinding = FragmentOnboardingRenameObservatoryBinding.inflate(inflater, container, false)

        renameBinding.textViewOnboardingRenameObservatoryStep.text = getString(R.string.onboarding_step, "1", "4")

        return renameBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if there are no arguments or no "address" entry, so callers must pass
        // inBundle's result.
        address = arguments?.getParcelable<Address>("address")!!
        fromCoordinates = arguments?.getBoolean("fromCoordinates") ?: false

        // With a null locality the field keeps whatever the layout gives it.
        address.locality?.let {
            renameBinding.textInputRenameRename.text = it.toEditable()
        }

        renameBinding.buttonOnboardingRenameSave.setOnClickListener {
            // Trimming makes an input of only spaces count as empty, and the trimmed name is what
            // gets saved.
            val selectedName = renameBinding.textInputRenameRename.text.trim().toString()

            if(selectedName.isEmpty()){
                renameBinding.textInputRenameRename.error = getString(R.string.createObservatory_observatoryName)
            } else {
                renameBinding.textInputRenameRename.error = null

                // The returned observatory is not used here, and navigation follows at once
                // without waiting for the repository.
                onBoardingViewModel.createObservatory(selectedName, address, fromCoordinates)

                navigate(FragmentDestinationKey.interestsFragment)
            }
        }
    }

    companion object {
        /**
         * These keys must match the ones read in onViewCreated.
         */
        fun inBundle(address:Address, fromCoordinates:Boolean): Bundle {
            return Bundle().apply {
                putParcelable("address", address)
                putBoolean("fromCoordinates", fromCoordinates)
            }
        }
    }
}
