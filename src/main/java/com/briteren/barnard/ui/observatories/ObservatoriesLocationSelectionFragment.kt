/*
 * Lets the user choose an observatory location by GPS, or move on to screens for entering
 * coordinates or an address. The GPS path runs in a fixed order: request coarse and fine location
 * permission, send the user to the system location settings if the GPS provider is off, then ask
 * the shared view model for a fix. The fix is reverse-geocoded to at most one address and handed
 * to the confirmation screen. A progress dialog covers the wait and is hidden on every geocoding
 * outcome and on pause. Both result launchers are registered as properties, so the registration
 * happens while the fragment is being constructed.
 */
package com.briteren.barnard.ui.observatories

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentObservatoriesSelectLocationBinding
import com.briteren.barnard.ui.navigation.FragmentDestinationKey

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.util.Locale

import timber.log.Timber

@AndroidEntryPoint
class ObservatoriesLocationSelectionFragment :
    BarnardBaseBindingFragment() {

    /**
     * Scoped to the activity, so it is the same instance the activity's other fragments use.
     */
    private val observatoriesViewModel: ObservatoriesViewModel by activityViewModels()

    val binding: FragmentObservatoriesSelectLocationBinding
        get() = _binding as FragmentObservatoriesSelectLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentObservatoriesSelectLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.buttonOnboardingLocationSelectionGps.setOnClickListener {
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
        binding.buttonOnboardingLocationSelectionCoordinates.setOnClickListener {
            navigate(FragmentDestinationKey.observatoriesCoordinatesLocationSelectionFragment)
        }
        binding.buttonOnboardingLocationSelectionAddress.setOnClickListener {
            navigate(FragmentDestinationKey.observatoriesAddressLocationSelectionFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the dialog from staying up while another screen, such as system settings, is in
        // front.
        hideProgressDialog()
    }

    fun checkIfLocationIsActivated(): Boolean {
        // Only the GPS provider counts, so a device with network location alone is treated as
        // disabled.
        val locationManager = ContextCompat.getSystemService(requireContext(), LocationManager::class.java)
        return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Whatever the settings screen returns, the flow continues, even if GPS was left off.
     */
    val requestGpsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLocationAvailable()
        }

    fun onLocationAvailable() {
        Timber.i("location is normally available")
        showProgressDialog()
        // Runs once the view model delivers a location, and each branch hides the dialog before
        // navigating or showing an error.
        observatoriesViewModel.requestLocation(locationListener = {
            try {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                // Asks for at most one result, and this call can throw IOException when the
                // geocoding service cannot be reached.
                val addresses = geocoder.getFromLocation(it.latitude, it.longitude, 1)
                hideProgressDialog()
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0]
                    goToLocationConfirmationFragment(it, address)
                } else {
                    goToLocationConfirmationFragment(it, null)
                }
            } catch (e: IOException) {
                // Without a geocoder the flow still continues with coordinates only and no
                // address.
                hideProgressDialog()
                goToLocationConfirmationFragment(it, null)
            } catch (e: Exception) {
                // Any other failure stops here with an error message and no navigation.
                hideProgressDialog()
                displayError(R.string.geolocationPicker_gps_error)
            }
        })
    }

    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // Granted only if every requested permission was granted
        val granted = permissions.values.fold(true) { acc, next -> acc && next }
        if (granted) {
            Timber.i("Location permissions granted")
            val isLocationEnabled = checkIfLocationIsActivated()
            if (!isLocationEnabled) {
                Timber.i("GPS is disable ask for activation")
                requestGpsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                onLocationAvailable()
            }
        } else {
            // A denial is only logged, and the user stays on this screen with no message.
            Timber.i("Location permissions not granted")
        }
    }

    /**
     * Passes the location and optional address straight on to the confirmation screen's
     * navigation.
     */
    fun goToLocationConfirmationFragment(location: Location, address: Address?) {
        openObservatoriesLocationConfirmation(location, address)
    }
}
