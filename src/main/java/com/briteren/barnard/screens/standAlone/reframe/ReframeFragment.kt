/*
 * Hosts a screen where the last image is shown in a reframe view that the user can adjust, and
 * where a positive answer to a confirmation bottom sheet sends the view's displacement vector and
 * angle to the view model. A tutorial overlay runs through the view model's tutorialStep LiveData
 * in the order Intro, Pan, optionally Rotate, Outro, then NotIn. Button clicks only change that
 * step, and one observer redraws the overlay from it. The view model's status feeds the view's
 * model, and a Success reframeStatus closes the screen through a back press. Observers are
 * registered in onViewCreated, while status updates are subscribed in onResume.
 */
package com.briteren.barnard.screens.standAlone.reframe

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R

import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.databinding.FragmentReframeBinding
import com.briteren.barnard.utils.hide
import com.briteren.barnard.utils.remove
import com.briteren.barnard.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReframeFragment : Hilt_ReframeFragment() {

    /**
     * Scoped to this fragment by viewModels(), so every listener, observer and the dialog callback
     * below share one instance.
     */
    val reframeViewModel : ReframeViewModel by viewModels()

    val binding get() = _binding as FragmentReframeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before bindBasicsViewModel and the bitmap read, because both of those steps and
        // every later binding access go through the cast getter.
        _binding = FragmentReframeBinding.inflate(inflater, container, false)
        super.bindBasicsViewModel(reframeViewModel)

        // The image is set once, when the view is created; later changes in the view model do not
        // refresh it here.
        binding.reframeViewReframe.bitmap = reframeViewModel.getLastImage()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the tutorial without a tap when the view model asks for it, using the same entry
        // step as the tutorial button.
        if (reframeViewModel.needToPresentTutorial){
            reframeViewModel.changeToReframeTutorialStep(ReframeViewModel.TutorialStep.Intro)
        }

        // The Boolean from the view drives both action buttons only outside the tutorial. After
        // the tutorial ends, the buttons stay disabled as Intro left them until the view reports
        // another change.
        binding.reframeViewReframe.change = {
            if (reframeViewModel.tutorialStep.value == ReframeViewModel.TutorialStep.NotIn){
                binding.buttonReframeComfirm.isEnabled = it
                binding.buttonReframeReset.isEnabled = it
            }
        }

        binding.buttonReframeGoBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.buttonReframeReset.setOnClickListener {
            binding.reframeViewReframe.reset()
        }
        // Ignored while a tutorial is running, so a tap mid-tutorial does not jump back to Intro.
        binding.buttonReframeTuto.setOnClickListener{
            if(reframeViewModel.tutorialStep.value == ReframeViewModel.TutorialStep.NotIn){
                reframeViewModel.changeToReframeTutorialStep(ReframeViewModel.TutorialStep.Intro)
            }
        }
        // When canAdjustFraming is false the tap does nothing. The tag passed to show must match
        // the one checked in onClick, or the answer is dropped.
        binding.buttonReframeComfirm.setOnClickListener{
            if (reframeViewModel.canAdjustFraming()){
                RoundedBottomSheetDialogFragment.Builder()
                    .setTitle(getString(R.string.instrument_adjustFramingAlert_title))
                    .setMessage(getString(R.string.instrument_adjustFramingAlert_message))
                    .setIcon(R.drawable.ic_error)
                    .setPositiveButton(getString(R.string.yes))
                    .setNegativeButton(getString(R.string.cancel))
                    .create().show(childFragmentManager, "START_REFRAME_TAG")
            }
        }

        // Intro disables both action buttons, sets the Next label and shows Skip. Pan and Rotate
        // only swap the gesture image and text and rely on the labels Intro set, and Outro hides
        // Skip and relabels Next as close.
        reframeViewModel.tutorialStep.observe(viewLifecycleOwner){
            when(it){
                ReframeViewModel.TutorialStep.NotIn -> {
                    binding.layoutReframeTutorial.remove()
                }
                ReframeViewModel.TutorialStep.Intro -> {
                    binding.buttonReframeComfirm.isEnabled = false
                    binding.buttonReframeReset.isEnabled = false
                    binding.imageViewReframeTutorialGesture.remove()
                    binding.layoutReframeTutorial.show()
                    binding.textViewReframeTutorialText.text = getString(R.string.reframe_tutorialIntroduction)
                    binding.buttonReframeTutorialNext.text = getString(R.string.next)
                    binding.buttonReframeTutorialSkip.show()
                }
                ReframeViewModel.TutorialStep.Pan -> {
                    binding.imageViewReframeTutorialGesture.show()
                    binding.imageViewReframeTutorialGesture.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_reframe_gestures1))
                    binding.textViewReframeTutorialText.text = getString(R.string.reframe_tutorialPan)
                }
                ReframeViewModel.TutorialStep.Rotate -> {
                    binding.imageViewReframeTutorialGesture.show()
                    binding.imageViewReframeTutorialGesture.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_reframe_gestures2))
                    binding.textViewReframeTutorialText.text = getString(R.string.reframe_tutorialRotate)
                }
                ReframeViewModel.TutorialStep.Outro -> {
                    binding.imageViewReframeTutorialGesture.remove()
                    binding.textViewReframeTutorialText.text = getString(R.string.reframe_tutorialWarning)
                    binding.buttonReframeTutorialNext.text = getString(R.string.close)
                    binding.buttonReframeTutorialSkip.hide()
                }
            }
        }

        // Skipping ends the tutorial the same way as finishing Outro: the step becomes NotIn and
        // it is marked as done.
        binding.buttonReframeTutorialSkip.setOnClickListener {
            reframeViewModel.changeToReframeTutorialStep(ReframeViewModel.TutorialStep.NotIn)
            reframeViewModel.markTutorialAsDone()
        }

        // Advances one step per tap. A null step or NotIn falls into the empty else branch and
        // does nothing.
        binding.buttonReframeTutorialNext.setOnClickListener {
            when(reframeViewModel.tutorialStep.value){
                ReframeViewModel.TutorialStep.Intro -> {
                    reframeViewModel.changeToReframeTutorialStep(ReframeViewModel.TutorialStep.Pan)
                }
                ReframeViewModel.TutorialStep.Pan -> {
                    // Vespera skips the rotate step
                    if (reframeViewModel.isVespera()){
                        reframeViewModel.changeToReframeTutorialStep(ReframeViewModel.TutorialStep.Outro)
                    }
                    else{
                        reframeViewModel.changeToReframeTutorialStep(ReframeViewModel.TutorialStep.Rotate)
                    }
                }
                ReframeViewModel.TutorialStep.Rotate -> {
                    reframeViewModel.changeToReframeTutorialStep(ReframeViewModel.TutorialStep.Outro)
                }
                ReframeViewModel.TutorialStep.Outro -> {
                    reframeViewModel.changeToReframeTutorialStep(ReframeViewModel.TutorialStep.NotIn)
                    reframeViewModel.markTutorialAsDone()
                }

                else -> {}
            }

        }

        // Each status update replaces the reframe view's model.
        reframeViewModel.status.observe(viewLifecycleOwner){
            binding.reframeViewReframe.model = it.model
        }

        // Only Success leaves the screen; every other status is ignored here.
        reframeViewModel.reframeStatus.observe(viewLifecycleOwner){
            when(it){
                ReframeViewModel.ReframeStatus.Success -> {
                    activity?.onBackPressed()
                }
                else -> {}
            }
        }

    }

    /**
     * super runs first. For the confirmation sheet, only the positive button applies the framing,
     * using the displacement and angle that the view holds at click time.
     */
    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        when(dialog.tag){
            "START_REFRAME_TAG" -> {
                if (which == DialogInterface.BUTTON_POSITIVE){
                    reframeViewModel.adjustObservationFraming(
                        binding.reframeViewReframe.getDisplacementVector(),
                        binding.reframeViewReframe.getAngleInDegree()
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Runs on every resume, including a return from the background, after the observers in
     * onViewCreated are already registered.
     */
    override fun onResume() {
        super.onResume()
        reframeViewModel.subscribeStatusUpdate()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle and gets its data from the view
         * model.
         */
        fun newInstance() = ReframeFragment()
    }

}
