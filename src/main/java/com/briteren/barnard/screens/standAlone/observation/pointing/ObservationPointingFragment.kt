/*
 * Shows the pointing phase of an observation: the remaining motor distance in degrees, the current
 * step with its percent, the target name, a trivia pager that pages on its own, and abort, board
 * error and stacking warnings. bindViewModel feeds the view model's LiveData into the binding, and
 * initViews wires the abort button, the pager and the warning. Each drawer is a bottom sheet shown
 * under a tag string, and onClick maps those tags back to view model stop calls, so the tags
 * passed to show must match its when branches. The coroutine loop, setupAutoSlide and the page
 * callback all share displayStep, and the loop ends once hasNotTouch turns false.
 */
package com.briteren.barnard.screens.standAlone.observation.pointing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.briteren.barnard.R
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.data.model.response.trivia.MatchedTrivia
import com.briteren.barnard.databinding.FragmentObservationPointingBinding
import com.briteren.barnard.ui.animation.pulse.RipplePulseView
import com.briteren.barnard.ui.component.adapter.TriviaAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import kotlin.math.roundToInt

@AndroidEntryPoint
class ObservationPointingFragment: Hilt_ObservationPointingFragment() {

    /**
     * Reads the base class's _binding, which onCreateView sets; the cast throws if _binding is
     * null or holds another binding type.
     */
    val binding get() = _binding as FragmentObservationPointingBinding

    val viewModel: ObservationPointingViewModel by viewModels()

    private var stackingErrorCount = 0

    /**
     * Written by both setupAutoSlide and onPageSelected, and read by the auto slide loop to pick
     * how long the current page stays up.
     */
    private var displayStep = -1
    private var displayStepTotal = 3
    /**
     * Only ever set to false in this class, so once the pager is touched, later trivia lists do
     * not restart the auto slide.
     */
    private var hasNotTouch = true
    private val triviaAdapter = TriviaAdapter()
    /**
     * Held so that a new trivia list can cancel the loop that is paging through the previous list.
     */
    private var triviaJob: Job? = null

    companion object {
        fun newInstance(): ObservationPointingFragment {
            return ObservationPointingFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentObservationPointingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel()

        initViews()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here before
        // the view goes away.
        binding.observationPointingTriviaPager.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        viewModel.startListening()
    }

    /**
     * Only a count above 10 changes the UI, so once shown the warning and pulse stay up even if a
     * lower count follows. Views are looked up through view?, so a call with no view only stores
     * the count.
     */
    fun setErrorCount(errorCount: Int) {

        stackingErrorCount = errorCount

        if (errorCount > 10) {
            // after 10 errors, display warning

            view?.findViewById<View?>(R.id.observation_pointing_stacking_error_warning)?.isVisible = true

            val ripplePulse = view?.findViewById<RipplePulseView?>(R.id.observation_pointing_stacking_error_pulse)
            if (ripplePulse != null) {
                ripplePulse.isVisible = true
                ripplePulse.startRippleAnimation()
            }

        }


    }

    @SuppressLint("SetTextI18n")
    private fun bindViewModel() {
        
        bindBasicsViewModel(viewModel)

        // Each state update refreshes degrees, step text and target name. Example: stepPercent
        // 0.456 gives 45.6, rounded to 46, so the text reads the step name followed by "46%". A
        // null stepNameRes leaves the old step text in place.
        viewModel.instrumentObservationModule.observationViewState.observe(viewLifecycleOwner) {

            setupMotor(it.degreesDistance)

            val stepNameRes = it.stepNameRes
            if (stepNameRes != null) {
                val stepPercent = it.stepPercent
                if (stepPercent != null) {
                    binding.observationPointingSteps.text = "${getString(stepNameRes)} ${(stepPercent * 100.0).roundToInt()}%"
                } else {
                    binding.observationPointingSteps.text = getString(stepNameRes)
                }
            }

            // The target wording depends on the step in this state, so the name is redrawn here
            // even when the name itself has not changed.
            setupName(viewModel.pointingObjectName.value)

        }

        // Covers name changes that arrive without a new view state.
        viewModel.pointingObjectName.observe(viewLifecycleOwner) {
            setupName(it)
        }

        viewModel.triviaList.observe(viewLifecycleOwner) {

            Timber.d("Got a Trivia List")

            // Durations are set before the list reaches the adapter; items whose trivia is not
            // MatchedTrivia keep the duration they already had.
            for (item in it) {
                if (item.trivia is MatchedTrivia) {
                    item.duration = calculateSlideTiming(item.trivia as MatchedTrivia)
                }
            }

            triviaAdapter.items = it

            // A new mediator is attached for each list; its empty tab callback leaves the tabs as
            // bare page dots.
            TabLayoutMediator(
                binding.observationPointingTriviaIndicator,
                binding.observationPointingTriviaPager
            ) { _, _ ->
            }.attach()

            binding.observationPointingTriviaPager.setCurrentItem(0,false)

            // Each pass moves to the next page, then waits for that page's own duration. The loop
            // ends once a touch clears hasNotTouch, a new list replaces it, or the view goes away.
            triviaJob?.cancel()
            triviaJob = viewLifecycleOwner.lifecycleScope.launch {
                while (hasNotTouch && it.isNotEmpty()) {
                    setupAutoSlide()
                    // Waits for the duration of the page just selected; for example, a page with a
                    // 13000 ms duration stays up 13 s before the next step.
                    delay(it[displayStep].duration)
                }
            }

        }

        // Which of the two flags fired decides, through the previousBoot argument, which title and
        // message the board error drawer shows.
        with(viewModel.boardWarningModule) {
            shouldShowPreviousBootErrorWarning.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.setPreviousBootErrorWarningAsShown()
                    showBoardErrorDrawer(true)
                }
            }

            shouldShowBoardErrorWarning.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.setBoardErrorWarningAsShown()
                    showBoardErrorDrawer(false)
                }
            }
        }

    }

    private fun initViews() {

        binding.observationPointingAbortButton.setOnClickListener {

            // The checks run in order, so playlist wins over sun and sun over plan. Only the sun
            // case has its own drawer text; the others share one dialog and differ only by tag,
            // which onClick uses to pick the stop call.
            if (viewModel.isPlaylistObservation()) {
                stopObservation("STOP_PLAYLIST_OBSERVATION_DIALOG_TAG")
            } else {

                if (viewModel.isSunObservation()) {
                    showStopSunObservationDrawer()
                } else {

                    if (viewModel.isPlanObservation()) {
                        stopObservation("STOP_PLAN_OBSERVATION_DIALOG_TAG")
                    } else {
                        stopObservation("STOP_OBSERVATION_DIALOG_TAG")
                    }
                }
            }
        }

        binding.observationPointingTriviaPager.run {
            adapter = triviaAdapter

            // any touch on the pager stops the auto slide
            getChildAt(this.currentItem)
                .setOnTouchListener { _, _ ->
                    hasNotTouch = false
                    false
                }

            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Selections made while the adapter has no items leave displayStep and the
                    // view model's trivia count untouched.
                    if(((this@run).adapter as TriviaAdapter).items.isNotEmpty()) {
                        displayStep = position
                        viewModel.updateTriviaCount(position)
                    }
                }
            })

        }

        binding.observationPointingStackingErrorWarning.setOnClickListener {
            showStackingErrorDrawer()
        }
    }

    private fun stopObservation(tag: String) {
        // Only asks for confirmation; the stop itself is chosen in onClick from the tag given
        // here.
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(getString(R.string.instrument_stopObservationAlert_title))
            .setMessage(getString(R.string.instrument_stopObservationAlert_message))
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
            .show(childFragmentManager, tag)
    }

    private fun showStopSunObservationDrawer() {
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.instrument_stopSunObservationAlert_title))
            .setMessage(getString(R.string.instrument_stopSunObservationAlert_message))
            .setIcon(R.drawable.ic_error)
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
            .show(childFragmentManager, "STOP_SUN_OBSERVATION_DIALOG_TAG")
    }

    fun showStackingErrorDrawer() {
        // Its tag has no branch in onClick, so closing it only reaches super.onClick.
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle("   ")
            .setMessage(getString(R.string.observation_cantStackOneImage))
            .setNegativeButton(getString(R.string.close))
            .create()
            .show(childFragmentManager, "CLOSE_NO_IMAGE_DRAWER_TAG")
    }

    /**
     * Tags with no branch here, such as the stacking and board error drawers, go straight to
     * super.onClick.
     */
    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        when (dialog.tag) {
            "STOP_SUN_OBSERVATION_DIALOG_TAG" -> viewModel.stopSunObservation()
            "STOP_OBSERVATION_DIALOG_TAG" -> viewModel.stopObservation()
            "STOP_PLAYLIST_OBSERVATION_DIALOG_TAG" -> viewModel.stopPlaylist()
            "STOP_PLAN_OBSERVATION_DIALOG_TAG" -> viewModel.stopPlanObservation()
        }

        super.onClick(dialog, which)
    }

    /**
     * displayStep starts at -1, so the first call shows page 0. Past displayStepTotal (3) or the
     * last trivia it wraps to 0, so the loop cycles pages 0 to 3 at most.
     */
    fun setupAutoSlide() {
        displayStep++
        if(displayStep > displayStepTotal || displayStep >= triviaAdapter.items.size) {
            displayStep = 0
        }
        // Smooth scrolling is turned off on the wrap to 0, so the jump from the last page back to
        // the first is instant while forward steps animate.
        binding.observationPointingTriviaPager.setCurrentItem(displayStep, !(displayStep == 0))
    }

    fun calculateSlideTiming(trivia: MatchedTrivia): Long {
        //get string length to estimate read time
        val cleanTrivia = trivia.trivia.id.replace('-', '_')
        return try {
            // getIdentifier returns 0 when no string has that name, and getString(0) then throws,
            // which the catch turns into 12000 ms. Example: id "a-b" looks up trivia_a_b. A 250
            // character text gives 250 / 100 = 2 by integer division, so 2 * 4000 + 5000 = 13000
            // ms, and anything under 100 characters gets 5000 ms.
            val triviaStringId = resources.getIdentifier("trivia_$cleanTrivia", "string", requireContext().packageName)
            val triviaText = getString(triviaStringId)
            (triviaText.length / 100) * 4000 + 5000L
        } catch (ex: Exception) {
            Timber.e(ex, "crash for $cleanTrivia")
            12000L
        }
    }

    /**
     * A null or non-positive value hides the label. Above 1 it shows whole degrees, so 12.4
     * becomes "12°"; up to and including 1 it shows one decimal, so 0.37 becomes "0.4°" and 1.0
     * becomes "1.0°". String.format uses the default locale, so the decimal separator can be a
     * comma.
     */
    fun setupMotor(motorDegrees: Float?) {
                if (motorDegrees != null && motorDegrees > 0.00f) {
                    val motorDegreeString = if (motorDegrees > 1.0f) {
                        String.format("%.0f°", motorDegrees)
                    } else {
                        String.format("%.1f°", motorDegrees)
                    }
                    binding.observationPointingDegrees.visibility = View.VISIBLE
                    binding.observationPointingDegrees.text = motorDegreeString
                } else {
                    binding.observationPointingDegrees.visibility = View.GONE
            }
    }

    /**
     * A null name leaves the current text as it is. During both the point offset and the point
     * target steps the name goes into the approaching target string; in any other step it is shown
     * as it stands.
     */
    fun setupName(objectName: String?) {

        if (objectName != null) {

            val testData = viewModel.instrumentObservationModule.observationViewState.value
            binding.observationPointingTarget.text =
                if (testData != null && testData.stepNameRes == R.string.observation_steps_pointOffset) {
                    getString(R.string.observationStarting_approachingTarget, objectName)
                }else if (testData != null && testData.stepNameRes == R.string.observation_steps_pointTarget) {
                    getString(R.string.observationStarting_approachingTarget, objectName)
                } else {
                    objectName
                }


        }

    }

    /**
     * apply runs on the builder, so the title and message chosen here are set before create. Both
     * variants show under one tag that onClick has no branch for, so OK only dismisses.
     */
    private fun showBoardErrorDrawer(previousBoot: Boolean) {
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setPositiveButton(getString(R.string.ok))
            .apply {
                if (previousBoot) {
                    setTitle(getString(R.string.instrument_previousBootErrorAlert_title))
                    setMessage(getString(R.string.instrument_previousBootErrorAlert_message))
                } else {
                    setTitle(getString(R.string.instrument_boardErrorAlert_title))
                    setMessage(getString(R.string.instrument_boardErrorAlert_message))
                }
            }
            .create()
            .show(childFragmentManager, "BOARD_ERROR_DRAWER")
    }

}
