/*
 * Base fragment that hands error messages and progress dialogs to the host activity when it is a
 * BaseActivity, sets up Material shared-axis Z transitions, and turns view-model signals into
 * rounded bottom-sheet drawers. bindBasicsViewModel has to be called while the fragment's view
 * exists, because it observes with viewLifecycleOwner and reads view. For instrument view models,
 * each warning signal sets a flag in the current instrument's session info and then shows a drawer
 * under a fixed tag. onClick later switches on that tag, so the positive button of the app-update
 * drawer opens the store listing. Operation-checker callbacks go either to displayError or to a
 * yes/no warning drawer.
 */
package com.briteren.barnard.core.base

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.transition.MaterialSharedAxis
import com.briteren.barnard.R
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.barnard.ui.loader.displayLoading
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.utils.observe
import com.briteren.core.LogType
import timber.log.Timber

/**
 * Implementing both listener interfaces lets child drawers and InstrumentOperationChecker call
 * back into the fragment without extra adapter objects.
 */
abstract class BaseFragment : AbsNavigationFragment(),
    RoundedBottomSheetDialogFragment.OnClickListener,
    InstrumentOperationChecker.CheckOperationListener {
    /**
     * Starts as null, and this class never assigns it, so setting it is left to subclasses, which
     * may also override it because it is open.
     */
    open var _binding: ViewBinding? = null

    /**
     * Forward transitions (exit, enter) use true and backward ones (reenter, return) use false, so
     * the Z motion reverses on pop. The durations are in milliseconds, 180 by default. The values
     * are read when a fragment transaction runs, so they only affect transactions that happen
     * after this call.
     */
    fun setupZAxisAnimation(animationDuration: Long = 180) {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = animationDuration
        }
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = animationDuration
        }

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = animationDuration
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = animationDuration
        }
    }

    /**
     * Each displayError overload uses a safe cast, so if the host is not a BaseActivity nothing is
     * shown and no exception is thrown.
     */
    fun displayError(error: Throwable) {
        (activity as? BaseActivity)?.displayError(error)
    }

    fun displayError(errorMessage: String) {
        (activity as? BaseActivity)?.displayError(errorMessage)
    }

    fun displayError(@StringRes errorMessageRes: Int) {
        (activity as? BaseActivity)?.displayError(errorMessageRes)
    }

    /**
     * The log line is written even when the host is not a BaseActivity and the dialog call does
     * nothing.
     */
    fun showProgressDialog() {
        Timber.d(LogType.LOADER.log("showProgressDialog"))
        (activity as? BaseActivity)?.showProgressDialog()
    }

    fun hideProgressDialog() {
        Timber.d(LogType.LOADER.log("hideProgressDialog"))
        (activity as? BaseActivity)?.hideProgressDialog()
    }

    /**
     * The activity gets the click first when it implements the listener, and the tag check below
     * then runs as well. Both paths handle the same click.
     */
    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        if (activity is RoundedBottomSheetDialogFragment.OnClickListener) {
            (activity as RoundedBottomSheetDialogFragment.OnClickListener).onClick(dialog, which)
        }
        // Only the positive button is handled here. The "APP_UPDATE_DRAWER" tag must match the tag
        // used when that drawer is shown in bindBasicsViewModel, and renaming either one stops the
        // store redirect.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The positive button of the app update drawer leads to the store listing
            when (dialog.tag) {
                "APP_UPDATE_DRAWER" -> {
                    openPlayStore()
                }
            }
        }
    }

    companion object {

    }

    /**
     * Checker messages are shown through the same error path as view-model errors.
     */
    override fun checkOperationShowMessage(str: String) {
        displayError(str)
    }

    /**
     * onValidate is not run here. It is passed to the drawer, so it runs only when the drawer
     * reports validation.
     */
    override fun checkOperationLock(title: String, message: String, onValidate: () -> Unit) {
        showDrawerInfoWarning(title, message, onValidate)
    }

    fun showDrawerInfoWarning(
        title: String,
        message: String,
        onValidate: () -> Unit
    ) {
        // Using childFragmentManager ties the drawer to this fragment's lifecycle rather than the
        // activity's.
        val bottomSheetDialogFragment = RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
        // The listener is attached before show, so it is already in place when the drawer appears.
        bottomSheetDialogFragment.addValidationListener(onValidate)
        bottomSheetDialogFragment.show(childFragmentManager, "SHOW_WARNING_MSG")

    }

    /**
     * viewLifecycleOwner throws IllegalStateException when there is no view, so call this method
     * between onCreateView and onDestroyView, typically from onViewCreated.
     */
    fun bindBasicsViewModel(
        viewModel: BaseViewModel
    ) {
        // Any loading state other than Show hides the loader. If view is null, the call is
        // skipped.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            view?.displayLoading(
                display = it is BaseViewModel.LoadingViewState.Show,
            )
        }

        viewModel.displayError.observe(viewLifecycleOwner) {
            displayError(it.error)
        }

        // The error here is a string resource id, which is resolved with getString before it is
        // shown.
        viewModel.displayErrorMessage.observe(viewLifecycleOwner) {
            displayError(getString(it))
        }

        // The smart cast gives access to the warning modules, so only instrument view models get
        // these drawers.
        if (viewModel is BaseInstrumentViewModel) {
            // Each warning observer below follows the same pattern. A true value sets a session
            // flag and then shows the drawer. A false value does nothing and does not dismiss a
            // drawer that is already open. If currentInstrument is null, the flag is skipped but
            // the drawer still appears.
            viewModel.solarFilterWarningModule.shouldShowFilterRemovalWarning.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.currentInstrument?.sessionInfo?.didShowSunWarning = true
                    RoundedBottomSheetDialogFragment.Builder()
                        .setIcon(R.drawable.ic_error)
                        .setTitle(getString(R.string.instrument_sunModeFilterDetectionSafetyAlert_title))
                        .setMessage(getString(R.string.instrument_sunModeFilterDetectionSafetyAlert_message))
                        .setNegativeButton(getString(R.string.ok))
                        .create()
                        .show(childFragmentManager, "SUN_WARNING_DRAWER")
                }
            }
            // Low-battery warning: it has a single OK button, which is the negative button, so
            // onClick's positive branch is never reached.
            viewModel.batteryWarningModule.shouldShowBatteryWarning.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.currentInstrument?.sessionInfo?.didShowBatteryWarning = true
                    RoundedBottomSheetDialogFragment.Builder()
                        .setIcon(R.drawable.ic_error)
                        .setTitle(getString(R.string.instrument_lowBatteryAlert_title))
                        .setMessage(getString(R.string.instrument_lowBatteryAlert_message))
                        .setNegativeButton(getString(R.string.ok))
                        .create()
                        .show(childFragmentManager, "BATTERY_WARNING_DRAWER")
                }
            }
            // Battery temperature uses its own flag, didShowBatteryTemperatureWarning, separate
            // from the low-battery flag.
            viewModel.batteryWarningModule.shouldShowBatteryTemperatureAlert.observe(
                viewLifecycleOwner
            ) {
                if (it) {
                    viewModel.currentInstrument?.sessionInfo?.didShowBatteryTemperatureWarning =
                        true
                    RoundedBottomSheetDialogFragment.Builder()
                        .setIcon(R.drawable.ic_error)
                        .setTitle(getString(R.string.instrument_batteryTemperatureAlert_title))
                        .setMessage(getString(R.string.instrument_batteryTemperatureAlert_message))
                        .setNegativeButton(getString(R.string.ok))
                        .create()
                        .show(childFragmentManager, "BATTERY_TEMPERATURE_WARNING_DRAWER")
                }
            }
            viewModel.storageWarningModule.shouldShowStorageWarning.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.currentInstrument?.sessionInfo?.didShowStorageWarning = true
                    RoundedBottomSheetDialogFragment.Builder()
                        .setIcon(R.drawable.ic_error)
                        .setTitle(getString(R.string.instrument_lowStorageAlert_title))
                        .setMessage(getString(R.string.instrument_lowStorageAlert_message))
                        .setNegativeButton(getString(R.string.ok))
                        .create()
                        .show(childFragmentManager, "STORAGE_WARNING_DRAWER")
                }
            }
            // Board errors and previous-boot errors come from the same boardWarningModule but set
            // different session flags.
            viewModel.boardWarningModule.shouldShowBoardErrorWarning.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.currentInstrument?.sessionInfo?.didShowBoardErrorWarning = true
                    RoundedBottomSheetDialogFragment.Builder()
                        .setIcon(R.drawable.ic_error)
                        .setTitle(getString(R.string.instrument_boardErrorAlert_title))
                        .setMessage(getString(R.string.instrument_boardErrorAlert_message))
                        .setNegativeButton(getString(R.string.ok))
                        .create()
                        .show(childFragmentManager, "BOARD_ERROR_WARNING_DRAWER")
                }
            }
            viewModel.unknowFilterModule.filterUnkowDetected.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.currentInstrument?.sessionInfo?.didShowUnknowFilter = true
                    RoundedBottomSheetDialogFragment.Builder()
                        .setIcon(R.drawable.ic_error)
                        .setTitle(getString(R.string.instrument_unknownFilterAlert_title))
                        .setMessage(getString(R.string.instrument_unknownFilterAlert_message))
                        .setNegativeButton(getString(R.string.ok))
                        .create()
                        .show(childFragmentManager, "STORAGE_WARNING_DRAWER")
                }
            }
            viewModel.boardWarningModule.shouldShowPreviousBootErrorWarning.observe(
                viewLifecycleOwner
            ) {
                if (it) {
                    viewModel.currentInstrument?.sessionInfo?.didShowPreviousBootErrorWarning = true
                    RoundedBottomSheetDialogFragment.Builder()
                        .setIcon(R.drawable.ic_error)
                        .setTitle(getString(R.string.instrument_previousBootErrorAlert_title))
                        .setMessage(getString(R.string.instrument_previousBootErrorAlert_message))
                        .setNegativeButton(getString(R.string.ok))
                        .create()
                        .show(childFragmentManager, "PREVIOUS_ERROR_WARNING_DRAWER")
                }
            }
            // This is the only drawer here with a positive button and the orange icon. Its tag is
            // the one onClick matches to open the store.
            viewModel.appVersionWarningModule.shouldShowAppNotUpToDateWarning.observe(
                viewLifecycleOwner
            ) { show ->
                if (show) {
                    viewModel.currentInstrument?.sessionInfo?.didShowAppNotUpToDateWarning = true
                    RoundedBottomSheetDialogFragment.Builder()
                        .setIcon(R.drawable.ic_error_orange)
                        .setTitle(getString(R.string.instrument_appNotUpToDateAlert_title))
                        .setMessage(getString(R.string.instrument_appNotUpToDateAlert_message))
                        .setPositiveButton(getString(R.string.instrument_appNotUpToDateAlert_update))
                        .setNegativeButton(getString(R.string.ok))
                        .create()
                        .show(childFragmentManager, "APP_UPDATE_DRAWER")
                }
            }
        }
    }

    fun openPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + requireContext().packageName)
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // This fallback runs only when no activity handles the market URI. Any exception
            // thrown by this second startActivity is not caught here and goes to the caller.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + requireContext().packageName
                    )
                )
            )
        }
    }
}
