/*
 * Shows the location picked on the previous screen, with latitude and longitude to four decimals
 * and the city when an address is known. From here the user can go back to the selection screen,
 * or go on to renaming the observatory with the same location and address. Both values arrive in
 * the bundle built by inBundle and are read back under the same keys in onViewCreated.
 */
package com.briteren.barnard.ui.observatories

import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentObservatoriesConfirmationLocationBinding
import com.briteren.barnard.ui.navigation.FragmentDestinationKey

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ObservatoriesLocationConfirmationFragment :
    BarnardBaseBindingFragment() {
    /**
     * Set only in onViewCreated, so reading it earlier throws an uninitialized-property exception.
     */
    lateinit var location: Location
    var address: Address? = null

    val binding: FragmentObservatoriesConfirmationLocationBinding
        get() = _binding as FragmentObservatoriesConfirmationLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentObservatoriesConfirmationLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location argument is required and the `!!` throws if it is missing, while a missing
        // address just leaves the field null.
        location = requireArguments().getParcelable(LOCATION)!!
        address = requireArguments().getParcelable(ADDRESS)

        binding.textViewOnboardingLocationConfirmationLatitude.text =
            String.format(getString(R.string.latitude) + " %.4f", location.latitude)
        binding.textViewOnboardingLocationConfirmationLongitude.text =
            String.format(getString(R.string.longitude) + " %.4f", location.longitude)
        // Without an address the city view keeps whatever text the layout gives it.
        address?.let { address ->
            binding.textViewOnboardingLocationConfirmationCity.text = address.locality
        }
        binding.buttonOnboardingLocationConfirmationNotHere.setOnClickListener {
            popBackStack(FragmentDestinationKey.observatorylocationSelectionFragment)
        }
        binding.buttonOnboardingLocationConfirmationNext.setOnClickListener {
            openObservatoriesRenameObservatory(location, address)
        }
    }

    companion object {

        private const val LOCATION = "location"
        private const val ADDRESS = "address"

        /**
         * Builds this fragment's arguments, and a null address is stored as null under its key.
         */
        fun inBundle(
            location: Location,
            address: Address?
        ) = Bundle().apply {
            putParcelable(LOCATION, location)
            putParcelable(ADDRESS, address)
        }
    }

}
