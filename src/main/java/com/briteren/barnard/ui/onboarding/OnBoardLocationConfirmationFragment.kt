/*
 * Shows the chosen location's coordinates and locality before onboarding continues, reading an
 * Address and a flag from the fragment arguments. inBundle writes those arguments under the keys
 * "address" and "fromCoordinates", which onViewCreated reads back, so the two must stay in step.
 * The "not here" button pops back to the location selection screen, while "next" forwards the same
 * address and flag to the rename step.
 */
package com.briteren.barnard.ui.onboarding

import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentOnboardingConfirmationLocationBinding
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardLocationConfirmationFragment : Hilt_OnBoardLocationConfirmationFragment() {

    lateinit var confirmationLocationBinding: FragmentOnboardingConfirmationLocationBinding

    lateinit var address: Address
    /**
     * The default is replaced in onViewCreated, where getBoolean yields false if the key is
     * absent.
     */
    var fromCoordinates = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        confirmationLocationBinding =
            FragmentOnboardingConfirmationLocationBinding.inflate(inflater, container, false)

        // Fills the step format with "1" of "4".
        confirmationLocationBinding.textViewOnboardingLocationSelectionStep.text =
            String.format(getString(R.string.onboarding_step), "1", "4")

        return confirmationLocationBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment has no arguments or the "address" entry is missing.
        address = requireArguments().getParcelable("address")!!
        fromCoordinates = requireArguments().getBoolean("fromCoordinates")


        // Rounds to four decimals, e.g. 51.507351 shows as 51.5074; String.format uses the default
        // locale, so the decimal separator may be a comma.
        confirmationLocationBinding.textViewOnboardingLocationConfirmationLatitude.text =
            String.format(getString(R.string.latitude) + " %.4f", address.latitude)
        confirmationLocationBinding.textViewOnboardingLocationConfirmationLongitude.text =
            String.format(getString(R.string.longitude) + " %.4f", address.longitude)

        // An Address built from coordinates alone has no locality, so this line can be empty.
        confirmationLocationBinding.textViewOnboardingLocationConfirmationCity.text = address.locality


        confirmationLocationBinding.buttonOnboardingLocationConfirmationNotHere.setOnClickListener {
            popBackStack(FragmentDestinationKey.onBoardLocationSelectionFragment)
        }

        confirmationLocationBinding.buttonOnboardingLocationConfirmationNext.setOnClickListener {
            openOnBoardRenameObservatory(address, fromCoordinates)
        }
    }

    companion object {

        fun inBundle(address: Address, fromCoordinates: Boolean) = Bundle().apply {
            putParcelable("address", address)
            putBoolean("fromCoordinates", fromCoordinates)
        }
    }
}
