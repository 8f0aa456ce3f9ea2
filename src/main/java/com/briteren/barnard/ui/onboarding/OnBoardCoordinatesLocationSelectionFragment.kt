/*
 * Lets the user type a latitude and longitude and checks that both are numbers within range. It
 * then looks up at most one address for that point with the platform Geocoder and hands an Address
 * carrying the typed coordinates to the confirmation step. The confirm button's listener drives
 * the flow: validateField runs first and stops it on any bad field, and the loading dialog covers
 * the lookup and is dismissed on both success and failure. onCreateView must set binding and
 * loadingDialog before onViewCreated and onPause use them.
 */
package com.briteren.barnard.ui.onboarding

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentOnboardingCoordinatesLocationBinding
import com.briteren.barnard.ui.loader.LoadingDialog
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import java.util.Locale

class OnBoardCoordinatesLocationSelectionFragment : AbsNavigationFragment() {

    lateinit var binding: FragmentOnboardingCoordinatesLocationBinding

    lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingCoordinatesLocationBinding.inflate(inflater, container, false)

        // Built once per view creation against the host activity; the click listener and onPause
        // both assume it is initialized.
        loadingDialog = LoadingDialog(requireActivity())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonOnboardingCoordinatesSelectionConfirm.setOnClickListener {
            if (validateField()) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.showLoadingDialog()
                }

                try {
                    val geocoder = Geocoder(requireContext(), Locale.getDefault())
                    val latitude = binding.textInputCoordinatesLatitude.text.toString().toDouble()
                    val longitude = binding.textInputCoordinatesLongitude.text.toString().toDouble()
                    // maxResults of 1 means the list holds at most one entry. This call blocks the
                    // click thread while it runs, and a failed lookup throws into the catch.
                    val addresses = geocoder.getFromLocation(
                        latitude,
                        longitude,
                        1
                    )


                    // Dismissed before navigating so the dialog does not stay over the next
                    // screen.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss()
                    }

                    // Keeps the typed coordinates; a found address only adds its place names, and
                    // without one the typed coordinates are carried on alone.
                    val address = addresses?.firstOrNull() ?: Address(Locale.getDefault())
                    address.latitude = latitude
                    address.longitude = longitude
                    openOnBoardLocationConfirmationFragment(address, fromCoordinates = false)

                } catch (exception: Exception) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss()
                    }

                    Toast.makeText(
                        requireContext(),
                        R.string.geolocationPicker_gps_noInternetError,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Without this, a dialog still showing when the user leaves would outlive the visible
        // screen.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Clears both errors first, so a corrected field loses its old message. It checks both fields
     * even when the first fails, so both errors show together. The bounds are inclusive: "90" and
     * "-180" pass, while "91" parses to 91.0 > 90 and is rejected.
     */
    private fun validateField(): Boolean {
        binding.textInputLayoutCoordinatesLatitude.error = null
        binding.textInputLayoutCoordinatesLongitude.error = null

        var toContinue = true

        val latitudeEditable = binding.textInputCoordinatesLatitude.text
        if (latitudeEditable == null || latitudeEditable.isBlank()) {
            // The error text is the field's own label string.
            binding.textInputLayoutCoordinatesLatitude.error = getString(R.string.latitude)
            toContinue = false
        } else {
            // Non-numeric input (e.g. a lone "-") is treated as invalid
            val latitude = latitudeEditable.toString().toDoubleOrNull()
            if (latitude == null || latitude < -90.0 || latitude > 90.0) {
                binding.textInputLayoutCoordinatesLatitude.error = getString(R.string.latitude)
                toContinue = false
            }
        }

        val longitudeEditable = binding.textInputCoordinatesLongitude.text
        if (longitudeEditable == null || longitudeEditable.isBlank()) {
            binding.textInputLayoutCoordinatesLongitude.error = getString(R.string.longitude)
            toContinue = false
        } else {
            val longitude = longitudeEditable.toString().toDoubleOrNull()
            if (longitude == null || longitude < -180.0 || longitude > 180.0) {
                binding.textInputLayoutCoordinatesLongitude.error = getString(R.string.longitude)
                toContinue = false
            }
        }

        return toContinue
    }
}
