/*
 * Shows the mosaic tutorial as a pager of steps, with one button driving progress. The pager's
 * items come from the view model's observed state. The fragment keeps its own current step and, on
 * each tap, advances both the pager and the button label by one step. Once the CAPTURE step is
 * reached, the button leaves through back navigation. The observer is registered before initPage
 * asks the view model for the MOSAIC tutorial's content.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentMosaicTutorialBinding
import com.briteren.barnard.screens.standAlone.mosaic.tutorial.adapter.MosaicTutorialAdapter
import com.briteren.barnard.ui.toolbar.ToolbarType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MosaicTutorialFragment : Hilt_MosaicTutorialFragment() {
    // Typed view of the binding held by the base fragment
    val binding : FragmentMosaicTutorialBinding
        get() = _binding as FragmentMosaicTutorialBinding
    private val tutorialAdapter : MosaicTutorialAdapter = MosaicTutorialAdapter()
    val viewModel: MosaicTutorialViewModel by viewModels()

    /**
     * Tracks the step shown in the pager. It only moves forward, in the declaration order of
     * MosaicTutorialStep.
     */
    private var currentStep : MosaicTutorialStep = MosaicTutorialStep.ADVANCED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMosaicTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        initViews()
        viewModel.initPage(MosaicTutorialViewModel.TutorialType.MOSAIC)
    }

    private fun initViews(){
        binding.mosaicTutorialToolbar.build(requireActivity(), getString(R.string.startObservation_mosaic), ToolbarType.BACK)
        binding.mosaicTutorialRecycler.apply{
            adapter = tutorialAdapter
            // Swiping is turned off, so the page changes only through the button and currentStep
            // stays in step with the pager.
            isUserInputEnabled = false
        }
        binding.mosaicTutorialButton.setOnClickListener {
            // At CAPTURE a tap closes the tutorial through back navigation instead of advancing.
            if(currentStep != MosaicTutorialStep.CAPTURE){
                // The next step follows declaration order. For example, if currentStep is at index
                // 1, the pager scrolls to page 2, currentStep becomes the entry at index 2, and
                // that entry's button text is shown.
                val nextStepIndex = MosaicTutorialStep.values().indexOf(currentStep) + 1
                currentStep = MosaicTutorialStep.values()[nextStepIndex]
                binding.mosaicTutorialRecycler.setCurrentItem(nextStepIndex, true)
                binding.mosaicTutorialButton.setText(currentStep.button)
            }
            else
                activity?.onBackPressed()
        }
    }

    private fun bindViewModel(){
        viewModel.uiViewState.observe(viewLifecycleOwner){
            // Each emitted state replaces the adapter's items. Observation is tied to the view
            // lifecycle, so it stops when the view is destroyed.
            tutorialAdapter.items = it.tutorialList
        }
    }

    companion object {
        fun newInstance() = MosaicTutorialFragment()
    }
}
