/*
 * Shows the photon loading animation while an observation runs and lets the user stop the
 * observation through a confirmation bottom sheet. The stop button asks the view model which kind
 * of observation is running and opens a dialog under a matching tag. onClick then maps that tag
 * back to the right stop call on the view model. Outside callers drive the animation through the
 * loading methods, and each of them tolerates a missing view.
 */
package com.briteren.barnard.screens.standAlone.observation.photon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseActivity
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.ui.component.photon.AnimView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ObservationPhotonFragment : Hilt_ObservationPhotonFragment() {

    val viewModel: ObservationPhotonViewModel by viewModels()

    @Inject
    lateinit var userManager: UserManager

    /**
     * Null until onViewCreated finds it, and the loading methods below treat null as having no
     * animation rather than failing.
     */
    private var animView: AnimView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_observation_photon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindBasicsViewModel(viewModel)

        animView = view.findViewById(R.id.observation_loading_photons)

        view.findViewById<Button>(R.id.observation_photons_stop_button).setOnClickListener {
            // Only the type of the last received observation decides which dialog opens; before
            // any observation has arrived all three checks are false, so the generic stop dialog
            // is shown.
            if (viewModel.isPlaylistObservation()) {
                stopObservation(
                    tag = STOP_PLAYLIST_OBSERVATION_DIALOG_TAG
                )
            } else if (viewModel.isSunObservation()) {
                // The sun case has its own title and message, while the other three share one text
                // and differ only by tag.
                showStopSunObservationDrawer()
            } else if (viewModel.isPlanObservation()) {
                stopObservation(
                    tag = STOP_PLAN_OBSERVATION_DIALOG_TAG
                )
            } else {
                stopObservation(
                    tag = STOP_OBSERVATION_DIALOG_TAG
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The activity's night mode is lifted while this screen is in front and put back in
        // onPause, so the two calls must stay paired.
        if (userManager.isInNightMode) {
            (activity as? BaseActivity)?.removeNightMode()
        }
    }

    override fun onPause() {
        if (userManager.isInNightMode) {
            (activity as? BaseActivity)?.setupNightMode()
        }

        super.onPause()
    }

    /**
     * The result only tells whether the view was found, so it is true even when the renderer or
     * its anim is null and nothing started.
     */
    fun startLoading(stackingError: Int): Boolean {
        animView?.renderer?.anim?.let {
            it.start()
        }

        return animView != null
    }

    fun stopLoading() {
        animView?.renderer?.anim?.finish()
    }

    fun resetFlag() {
        animView?.renderer?.anim?.resetFlag()
    }

    /**
     * With no view this reports true, the opposite default of getHasStarted, so a missing view
     * counts as finished but never started.
     */
    fun isFinished(): Boolean {
        return animView?.renderer?.anim?.isFinished() ?: true
    }

    fun getHasStarted(): Boolean {
        return animView?.renderer?.anim?.hasStarted() ?: false
    }

    /**
     * The tag is how onClick later picks the stop call, so it has to be one of the companion
     * constants.
     */
    fun stopObservation(tag: String) {
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(getString(R.string.instrument_stopObservationAlert_title))
            .setMessage(getString(R.string.instrument_stopObservationAlert_message))
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
            .show(
                childFragmentManager,
                tag
            )
    }

    private fun showStopSunObservationDrawer() {
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.instrument_stopSunObservationAlert_title))
            .setMessage(getString(R.string.instrument_stopSunObservationAlert_message))
            .setIcon(R.drawable.ic_error)
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
            .show(
                childFragmentManager,
                STOP_SUN_OBSERVATION_DIALOG_TAG
            )
    }

    /**
     * Routes by the tag the dialog was shown with; a tag that matches no branch gets only the base
     * handling.
     */
    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        when (dialog.tag) {
            STOP_SUN_OBSERVATION_DIALOG_TAG -> viewModel.stopSunObservation()
            STOP_OBSERVATION_DIALOG_TAG -> viewModel.stopObservation()
            STOP_PLAYLIST_OBSERVATION_DIALOG_TAG -> viewModel.stopPlaylist()
            STOP_PLAN_OBSERVATION_DIALOG_TAG -> viewModel.stopPlanObservation()
        }

        super.onClick(dialog, which)
    }

    companion object {
        /**
         * The tags must stay distinct, since onClick tells the dialogs apart by comparing them by
         * value.
         */
        private const val STOP_SUN_OBSERVATION_DIALOG_TAG = "STOP_SUN_OBSERVATION_DIALOG_TAG"
        private const val STOP_OBSERVATION_DIALOG_TAG = "STOP_OBSERVATION_DIALOG_TAG"
        private const val STOP_PLAYLIST_OBSERVATION_DIALOG_TAG = "STOP_PLAYLIST_OBSERVATION_DIALOG_TAG"
        private const val STOP_PLAN_OBSERVATION_DIALOG_TAG = "STOP_PLAN_OBSERVATION_DIALOG_TAG"

        fun newInstance() = ObservationPhotonFragment()
    }
}
