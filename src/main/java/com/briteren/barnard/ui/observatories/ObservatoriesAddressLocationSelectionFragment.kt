/*
 * Turns a typed street, city and postcode into a location by forward geocoding. On confirm, the
 * three fields are validated and a progress dialog is shown. The blocking Geocoder lookup then
 * runs on a new thread, and its outcome is posted back to the view, which hides the dialog. The
 * view then opens the location confirmation with the first match or shows a not-found message. Any
 * exception from the lookup is reported as a no-internet error.
 */
package com.briteren.barnard.ui.observatories

import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.databinding.FragmentObservatoriesAddressLocationBinding
import com.briteren.barnard.utils.show
import android.location.Geocoder
import java.util.Locale

class ObservatoriesAddressLocationSelectionFragment : BaseFragment() {

    /**
     * Casts the base class's _binding, so it is usable only after onCreateView has assigned it.
     */
    val binding: FragmentObservatoriesAddressLocationBinding get() = _binding as FragmentObservatoriesAddressLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentObservatoriesAddressLocationBinding.inflate(
                inflater,
                container,
                false
            )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonOnboardingAddressSelectionConfirm.setOnClickListener {
            if (validateField()) {
                showProgressDialog()
                // Captured before the thread starts so that the worker never calls requireContext,
                // which throws if the fragment has detached by then.
                val context = requireContext()
                // For example, fields "X", "Y" and "Z" give the query "X Y, Z".
                val query =
                    "${binding.textInputAddressAddress.text} ${binding.textInputAddressCity.text}, ${binding.textInputAddressZip.text}"
                Thread {
                    try {
                        val geocoder = Geocoder(context, Locale.getDefault())
                        // Asks for at most one match. The call may return null or an empty list,
                        // and both cases lead to the not-found message.
                        val addresses: List<Address>? = geocoder.getFromLocationName(
                            query,
                            1
                        )
                        // Dialog, navigation and message changes are posted so that they run on
                        // the view's thread rather than the worker.
                        view.post {
                            hideProgressDialog()

                            if (addresses != null && addresses.isNotEmpty()) {
                                // The provider name only labels the location; its coordinates are
                                // copied from the first match.
                                val location = Location(LocationManager.NETWORK_PROVIDER)
                                location.latitude = addresses[0].latitude
                                location.longitude = addresses[0].longitude
                                openObservatoriesLocationConfirmation(location, addresses[0])
                            } else {
                                binding.textViewOnboardingLocationAddressNotFound.show()
                            }
                        }
                    } catch (e: Exception) {
                        view.post {
                            hideProgressDialog()
                            displayError(R.string.geolocationPicker_gps_noInternetError)
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * Dismisses the dialog when leaving the screen. A lookup still in flight will call
     * hideProgressDialog again when it finishes.
     */
    override fun onPause() {
        super.onPause()
        hideProgressDialog()
    }

    /**
     * Checks all three fields rather than stopping at the first blank one, so every empty field is
     * flagged at once. Each filled field has any earlier error cleared with null.
     */
    fun validateField(): Boolean {
        var isValid = true
        if (binding.textInputAddressAddress.text.isNullOrBlank()) {
            binding.textInputLayoutAddressAddress.error = ""
            isValid = false
        } else {
            binding.textInputLayoutAddressAddress.error = null
        }
        if (binding.textInputAddressCity.text.isNullOrBlank()) {
            binding.textInputLayoutAddressCity.error = ""
            isValid = false
        } else {
            binding.textInputLayoutAddressCity.error = null
        }
        if (binding.textInputAddressZip.text.isNullOrBlank()) {
            binding.textInputLayoutAddressZip.error = ""
            isValid = false
        } else {
            binding.textInputLayoutAddressZip.error = null
        }
        return isValid
    }
}
