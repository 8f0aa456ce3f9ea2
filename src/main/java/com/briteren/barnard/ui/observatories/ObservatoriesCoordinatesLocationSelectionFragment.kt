/*
 * Turns a typed latitude and longitude into a location and tries to attach a nearby address by
 * reverse geocoding. On confirm, validateField must pass first, which guarantees that the two
 * parses that follow succeed. The Geocoder call then runs directly on the click thread, between
 * showing and hiding the progress dialog. The typed coordinates are always what is passed on to
 * the confirmation, together with the first found address or null. Only an exception other than
 * IOException stops the flow, and it shows a network error.
 */
package com.briteren.barnard.ui.observatories

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.databinding.FragmentObservatoriesCoordinatesLocationBinding
import com.briteren.barnard.utils.show
import java.io.IOException
import java.util.Locale

class ObservatoriesCoordinatesLocationSelectionFragment : BaseFragment() {

    /**
     * Casts the base class's _binding, so it is valid only after onCreateView has assigned it.
     */
    val binding: FragmentObservatoriesCoordinatesLocationBinding get() = _binding as FragmentObservatoriesCoordinatesLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentObservatoriesCoordinatesLocationBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonOnboardingCoordinatesSelectionConfirm.setOnClickListener {
            if (validateField()) {
                showProgressDialog()
                val latitude = binding.textInputCoordinatesLatitude.text.toString().toDouble()
                val longitude = binding.textInputCoordinatesLongitude.text.toString().toDouble()

                try {
                    // Asks for at most one address near the point; the result may be null or an
                    // empty list.
                    val addresses: List<Address>? = Geocoder(
                        requireContext(),
                        Locale.getDefault()
                    ).getFromLocation(latitude, longitude, 1)
                    // The dialog is dismissed before either branch navigates away.
                    hideProgressDialog()

                    if (addresses != null && addresses.isNotEmpty()) {
                        val location = Location(LocationManager.NETWORK_PROVIDER)
                        // Keeps the typed coordinates; the found address is only attached.
                        location.latitude = latitude
                        location.longitude = longitude
                        openObservatoriesLocationConfirmation(location, addresses[0])
                    } else {
                        // No address found: carry on with the raw coordinates, like an IOException.
                        val location = Location(LocationManager.NETWORK_PROVIDER)
                        location.latitude = latitude
                        location.longitude = longitude
                        openObservatoriesLocationConfirmation(location, null)
                    }
                } catch (e: IOException) {
                    // Reverse geocoding unavailable: continue with the raw coordinates
                    hideProgressDialog()
                    val location = Location(LocationManager.NETWORK_PROVIDER)
                    location.latitude = latitude
                    location.longitude = longitude
                    openObservatoriesLocationConfirmation(location, null)
                } catch (e: Exception) {
                    hideProgressDialog()
                    displayError(R.string.geolocationPicker_addressLookup_noNetwork)
                }
            }
        }
    }

    /**
     * Dismisses any progress dialog that is still showing when the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        hideProgressDialog()
    }

    /**
     * Both fields are always checked; a blank or out-of-range value in either rejects the input and
     * marks that field with its name.
     */
    private fun validateField(): Boolean {
        // Both errors are cleared first, so a field that was corrected since the last attempt
        // loses its mark.
        var isValid = true
        binding.textInputLayoutCoordinatesLatitude.error = null
        binding.textInputLayoutCoordinatesLongitude.error = null

        // Non-numeric input (e.g. a lone "-") is invalid. Bounds are inclusive: -90 and 90 pass, 90.5 fails.
        val latitude = binding.textInputCoordinatesLatitude.text.toString().toDoubleOrNull()
        if (latitude == null || latitude < -90.0 || latitude > 90.0) {
            binding.textInputLayoutCoordinatesLatitude.error = getString(R.string.latitude)
            isValid = false
        }
        val longitude = binding.textInputCoordinatesLongitude.text.toString().toDoubleOrNull()
        // The same inclusive rule applies here: -180 and 180 pass, while 180.1 fails.
        if (longitude == null || longitude < -180.0 || longitude > 180.0) {
            binding.textInputLayoutCoordinatesLongitude.error = getString(R.string.longitude)
            isValid = false
        }

        return isValid
    }
}
