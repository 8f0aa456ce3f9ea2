/*
 * Shows one child screen at a time for an observation, picked by observing the observation view
 * state from the view model. The ids are read from the arguments in onViewCreated and sent to the
 * view model on every onResume. The photon and pointing fragments are created once per view and
 * reused, while the display and stopped screens are built fresh for each step. setupFragment
 * stores the last state shown in currentStep and replaces the container only when that state
 * changes, and onPause clears currentStep.
 */
package com.briteren.barnard.screens.standAlone.observation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.databinding.ActivityFragmentBinding
import com.briteren.barnard.screens.instrument.InstrumentObservationStateModule.ObservationViewState
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayFragment
import com.briteren.barnard.screens.standAlone.observation.photon.ObservationPhotonFragment
import com.briteren.barnard.screens.standAlone.observation.pointing.ObservationPointingFragment
import com.briteren.barnard.screens.standAlone.observation.stopped.ObservationStoppedFragment
import com.briteren.core.LogType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

// Fragment responsible for holding the photon and pointing fragments.
// It follows the observation view state and shows the fragment matching the current step: pointing, photon capture,
// image display or the stopped screen.
@AndroidEntryPoint
class ObservationStartingFragment : BaseFragment() {

    override fun keepOnScreen() = true
    override fun manageRotation() = true

    companion object {

        /**
         * The keys must match those read in onViewCreated; a null id is stored as null and read
         * back as null.
         */
        fun inBundle(
            observationId: String?,
            storeId: String?,
        ): Bundle {
            return Bundle().apply {
                putString("OBSERVATION_ID", observationId)
                putString("STORE_ID", storeId)
            }
        }
    }

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: ActivityFragmentBinding

    /* values passed through the arguments bundle */
    private var observationId: String? = null
    private var storeId: String? = null

    @Inject
    lateinit var userManager: UserManager

    /**
     * viewModels() scopes the view model to this fragment, not to the activity.
     */
    private val viewModel: ObservationViewModel by viewModels()

    // used to keep track of any change in viewState
    private var currentStep: ObservationViewState? = null

    // some fragment instances that need to be communicated with
    private lateinit var photonFragment: ObservationPhotonFragment
    /**
     * Both are created in onViewCreated before bindViewModel attaches the observer, so every
     * branch can use them; the same instances are reused for each step.
     */
    private lateinit var pointingFragment: ObservationPointingFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no container, ignoring both
        // parameters.
        binding = ActivityFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both ids are null when the fragment has no arguments.
        observationId = arguments?.getString("OBSERVATION_ID")
        storeId = arguments?.getString("STORE_ID")

        Timber.d(LogType.OBSERVATIONS.log("onViewCreated - observationId $observationId, storeId $storeId"))

        photonFragment = ObservationPhotonFragment.newInstance()
        pointingFragment = ObservationPointingFragment.newInstance()

        bindViewModel()

        // Glide's caches are cleared each time the view is created, after the observer is
        // attached.
        viewModel.clearCache(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not just the first, so the module always holds the ids from the
        // arguments.
        viewModel.setObservationId(observationId)
        viewModel.setStoreId(storeId)
    }

    private fun bindViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.instrumentObservationStateModule.observationViewState.observe(viewLifecycleOwner) {
            var nextStep = it

            // smooth differentiation between post-observation image loading, and pre-observation image loading.
            if (it is ObservationViewState.ImageDisplayed) {
                // Example: currentStep is Pointing and capture has not started, so
                // CaptureStarting(0) shows the photon screen with error count 0. If currentStep is
                // null (first emission or after onPause), ImageDisplayed is kept.
                nextStep =
                    if (!photonFragment.getHasStarted() && currentStep != null && currentStep !is ObservationViewState.ImageDisplayed) {
                        // not the first step, no image displayed yet and the photon capture has not started
                        ObservationViewState.CaptureStarting(0)
                    } else {
                        ObservationViewState.ImageDisplayed
                    }
            }

            Timber.d(LogType.OBSERVATIONS.log("Next step : ${nextStep.javaClass.simpleName}"))
            when (nextStep) {
                // shows the pointing fragment along with the current error count
                is ObservationViewState.Pointing -> {
                    // Called on every Pointing emission, even when the pointing screen is already
                    // showing.
                    photonFragment.resetFlag()
                    setupFragment(pointingFragment, nextStep)
                    // Runs on every emission, even when setupFragment skipped the replace, so the
                    // count stays current.
                    pointingFragment.setErrorCount(nextStep.stackingCountError)
                }

                is ObservationViewState.SelectedObservation -> {
                    Timber.d("SelectedObservation")
                    val fragment = ObservationDisplayFragment.newInstance(observationId, storeId)
                    // Passes it rather than nextStep; the two differ only for ImageDisplayed, so
                    // they are the same here.
                    setupFragment(fragment, it)
                }

                // once the photon fragment is finished, the received image is displayed
                is ObservationViewState.ImageDisplayed -> {
                    // If the photon fragment is not finished, nothing is replaced and currentStep
                    // stays as it was.
                    photonFragment.stopLoading()
                    if (photonFragment.isFinished()) {
                        val fragment = ObservationDisplayFragment.newInstance(observationId)
                        setupFragment(fragment, nextStep)
                    }
                }

                is ObservationViewState.CaptureStarting -> {
                    setupFragment(photonFragment, nextStep)
                    // Runs on every CaptureStarting emission, even when setupFragment found the
                    // step equal to currentStep.
                    photonFragment.startLoading(nextStep.stackingCountError)
                }

                is ObservationViewState.SunOperationStarted -> {
                    val fragment = ObservationDisplayFragment.newInstance(observationId)
                    setupFragment(fragment, nextStep)
                }

                // game over.
                is ObservationViewState.ObservationStopped -> {
                    // hasError chooses the failed message over the stopped one.
                    val message = if (nextStep.hasError) getString(R.string.observationStarting_observationFailed) else getString(
                        R.string.observationStarting_observationStopped
                    )
                    setupFragment(ObservationStoppedFragment.newInstance(message), nextStep)
                }

                else -> {
                    Timber.d("going to else")
                    val fragment = ObservationDisplayFragment.newInstance(observationId, storeId)
                    // Records ImageDisplayed as the current step, so a later ImageDisplayed is not
                    // turned into CaptureStarting and, being equal, causes no replace.
                    setupFragment(fragment, ObservationViewState.ImageDisplayed)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // With currentStep null, the next setupFragment call always replaces, and an
        // ImageDisplayed is not turned into CaptureStarting.
        currentStep = null
    }

    // shows a BaseFragment in the fragment container. Nothing is done when the same step is requested twice in a row.
    fun setupFragment(fragment: BaseFragment, nextStep: ObservationViewState) {
        if (currentStep != nextStep) {
            currentStep = nextStep
            Timber.i(LogType.FRAGMENTS.log(fragment.javaClass.simpleName))
            // Goes through the activity's supportFragmentManager rather than childFragmentManager;
            // commit() runs the transaction asynchronously.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, fragment).commit()
        }
    }

}
