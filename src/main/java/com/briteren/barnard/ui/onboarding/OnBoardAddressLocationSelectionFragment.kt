/*
 * Collects street, city and zip, requires all three to be non-blank, then geocodes the joined text
 * on a background thread. With a match it opens the location confirmation screen using the first
 * address; with no match it reveals a not-found message. Any exception thrown during the lookup
 * shows a no-internet toast instead. A loading dialog is shown before the lookup and dismissed on
 * every result path, and also in onPause. Results are posted back to the view's UI thread, because
 * views may only be changed there.
 */
package com.briteren.barnard.ui.onboarding

import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentOnboardingAddressLocationBinding
import com.briteren.barnard.ui.loader.LoadingDialog
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.utils.show
import java.util.Locale

class OnBoardAddressLocationSelectionFragment : AbsNavigationFragment() {

    lateinit var binding: FragmentOnboardingAddressLocationBinding
    lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentOnboardingAddressLocationBinding.inflate(inflater, container, false)
        // Created together with the view so that onPause always has a dialog to check.
        loadingDialog = LoadingDialog(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            binding.buttonOnboardingAddressSelectionConfirm.setOnClickListener {

                if (validateField()) {

                    // The check stops repeated taps from showing the dialog a second time.
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.showLoadingDialog()
                    }

                    // The context is captured on the UI thread so that the worker thread never has
                    // to call requireContext, which throws if the fragment is detached.
                    val context = requireContext()
                    // For example, "12 Main St", "Springfield" and "12345" become "12 Main St
                    // Springfield, 12345".
                    val query =
                        "${binding.textInputAddressAddress.text} ${binding.textInputAddressCity.text}, ${binding.textInputAddressZip.text}"
                    Thread {
                        try {
                            val geoCoder = Geocoder(context, Locale.getDefault())

                            // Asks for at most one result; the list may come back empty when
                            // nothing matches.
                            val address =
                                geoCoder.getFromLocationName(
                                    query
                                    ,1
                                )

                            view.post {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss()
                                }

                                // Handles both a null result and an empty result as "not found".
                                if (!address.isNullOrEmpty()) {
                                    openOnBoardLocationConfirmationFragment(address[0], false)
                                } else {
                                    binding.textViewOnboardingLocationAddressNotFound.show()
                                }
                            }
                        } catch (e: Exception) {
                            view.post {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss()
                                }
                                Toast.makeText(context, R.string.geolocationPicker_gps_noInternetError, Toast.LENGTH_LONG).show()
                            }
                        }
                    }.start()
                }
            }
    }


    /**
     * Hides the dialog so that it does not stay on screen while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Checks every field instead of stopping at the first failure, so each blank field gets marked
     * at the same time. Text made only of whitespace counts as blank. Setting the error to null
     * clears any mark left over from an earlier attempt. The result is true only if all three
     * fields pass.
     */
    private fun validateField() : Boolean {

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
