/*
 * Lets the user set a location during onboarding in one of four ways: skipping, using GPS, or
 * moving on to separate coordinate or address screens. The GPS path runs in order: ask for coarse
 * and fine location permissions, make sure the GPS provider is on (or open system location
 * settings), then fetch the location through the activity-shared view model. It then
 * reverse-geocodes the location into an address and opens the confirmation screen. The loading
 * dialog is the shared state; it is shown while the location is fetched and closed on a result, a
 * failure or a pause.
 */
package com.briteren.barnard.ui.onboarding

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentOnboardingSelectLocationBinding
import com.briteren.barnard.ui.loader.LoadingDialog
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.Locale

/**
 * Onboarding location selection fragment.
 * It allow user to :
 *   - ignore this step (by clicking skip button)
 *   - use GPS to define location (after user accept this possibility)
 *   - use coordinates (latitude and longitude) to define location
 *   - use address as input to search location
 */
@AndroidEntryPoint
class OnBoardLocationSelectionFragment : AbsNavigationFragment() {
    /**
     * Built in onCreateView; it is shown only while a location fetch is pending.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var locationSelectionBinding: FragmentOnboardingSelectLocationBinding
    /**
     * Scoped to the activity, so any onboarding fragment in the same activity that uses
     * activityViewModels shares this instance and its location.
     */
    private val onBoardingViewModel by activityViewModels<OnBoardingViewModel>()

    /**
     * The result code is ignored: the location fetch starts on return from settings even if the
     * user left GPS off.
     */
    private val requestGpsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onLocationAvailable()
        }

    //Permissions
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            var allAreGranted = true
            // ANDs every granted flag, so coarse granted but fine denied gives false; an empty
            // result map leaves it true.
            for (permission in permissions.values) {
                allAreGranted = allAreGranted && permission
            }
            if (allAreGranted) {
                Timber.i("Location permissions granted")
                // Only the GPS provider is checked; the network provider is not considered.
                if (!checkIfLocationIsActivated()) {
                    Timber.i("GPS is disable ask for activation")
                    requestGpsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } else {
                    onLocationAvailable()
                }
            } else {
                // A denial is only logged; the buttons stay usable, so the user can retry or pick
                // another way.
                Timber.i("Location permissions not granted")
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        locationSelectionBinding = FragmentOnboardingSelectLocationBinding.inflate(inflater, container, false)
        // Fills the step label with step "1" of "4".
        locationSelectionBinding.textViewOnboardingLocationSelectionStep.text = getString(R.string.onboarding_step, "1", "4")
        loadingDialog = LoadingDialog(requireActivity())
        return locationSelectionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        locationSelectionBinding.buttonOnboardingLocationSelectionGps.setOnClickListener {
            //location use dangerous permission : need to use dangerous permission launcher
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
        locationSelectionBinding.buttonOnboardingLocationSelectionCoordinates.setOnClickListener {
            navigate(FragmentDestinationKey.onBoardCoordinatesLocationSelectionFragment)
        }
        locationSelectionBinding.buttonOnboardingLocationSelectionAddress.setOnClickListener {
            navigate(FragmentDestinationKey.onBoardAddressLocationSelectionFragment)
        }
        locationSelectionBinding.buttonOnboardingLocationSelectionSkip.setOnClickListener {
            navigate(FragmentDestinationKey.interestsFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the dialog from staying open once the fragment leaves the foreground; later
        // dismissals check isShowing first.
        if (loadingDialog.isShowing()) loadingDialog.dismiss()
    }

    private fun checkIfLocationIsActivated(): Boolean {
        // getSystemService may return null, so the cast fails fast rather than deferring a null.
        val locationManager = ContextCompat.getSystemService(requireContext(), LocationManager::class.java) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun onLocationAvailable() {
        Timber.i("location is normally available")
        //retrieve location
        if (!loadingDialog.isShowing()) loadingDialog.showLoadingDialog()
        // Starts the fetch; the result arrives later through deviceLocation.
        onBoardingViewModel.requestLocation()
        val location = onBoardingViewModel.deviceLocation
        // Clears earlier observers so that repeated GPS clicks do not stack them, which would open
        // the confirmation screen once per observer.
        location.removeObservers(viewLifecycleOwner)
        location.observe(viewLifecycleOwner) { location ->
            Timber.i("Location is : ${location.latitude} - ${location.longitude}")
            //get address to confirm it
            try {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                // At most one address is asked for; the result may be null or empty, which carries
                // on with the location's coordinates alone.
                val address: List<Address>? = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                // The dialog is closed before either branch so it never stays over the
                // confirmation screen.
                if (loadingDialog.isShowing()) loadingDialog.dismiss()
                // With no match, the location still goes to confirmation; only the coordinates are
                // set on an otherwise empty Address in the default locale.
                if (address != null && address.isNotEmpty()) {
                    //show confirmation
                    openOnBoardLocationConfirmationFragment(address[0], true)
                } else {
                    openOnBoardLocationConfirmationFragment(Address(Locale.getDefault()).apply { latitude = location.latitude; longitude = location.longitude }, true)
                }
            } catch (e: Exception) {
                // Geocoder.getFromLocation throws IOException when the network or service is
                // unavailable, which is why the message speaks of a missing connection; the user
                // stays on this screen.
                if (loadingDialog.isShowing()) loadingDialog.dismiss()
                Toast.makeText(requireContext(), R.string.geolocationPicker_gps_noInternetError, Toast.LENGTH_LONG).show()
            }
        }
    }

}
