/*
 * Shows the resumable-observation tutorial as pages in a pager that only the single button can
 * move. The view model's uiViewState supplies the page list to the adapter. Each button press
 * advances currentStep to the next ResumableObservationTutorialStep, scrolls the pager and
 * relabels the button. At RESUME, the press goes back instead.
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
class ResumableTutorialFragment : Hilt_ResumableTutorialFragment() {

    /**
     * Valid only after onCreateView assigns _binding.
     */
    private val binding get() = _binding as FragmentMosaicTutorialBinding
    private val tutorialAdapter = MosaicTutorialAdapter()
    private var currentStep = ResumableObservationTutorialStep.SAVE

    private val viewModel : MosaicTutorialViewModel by viewModels()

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
        viewModel.initPage(MosaicTutorialViewModel.TutorialType.RESUMABLE_OBSERVATION)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to drop
        // the recycler's hold on it.
        binding.mosaicTutorialRecycler.adapter = null
        super.onDestroyView()
    }

    private fun initViews() {
        binding.mosaicTutorialToolbar.build(
            requireActivity(),
            getString(R.string.captureStore_tutorial_title),
            ToolbarType.BACK
        )

        with (binding.mosaicTutorialRecycler) {
            adapter = tutorialAdapter
            // Swiping is disabled so the pager position cannot drift from currentStep.
            isUserInputEnabled = false
        }

        binding.mosaicTutorialButton.setOnClickListener {
            if (currentStep != ResumableObservationTutorialStep.RESUME) {
                // The step's position in values() doubles as the pager page; from index 0, nxtIndx
                // is 1 and the pager animates to page 1.
                val nxtIndx = ResumableObservationTutorialStep.values().indexOf(currentStep) + 1
                currentStep = ResumableObservationTutorialStep.values()[nxtIndx]
                binding.mosaicTutorialRecycler.setCurrentItem(nxtIndx, true)
                binding.mosaicTutorialButton.setText(currentStep.button)
            } else {
                activity?.onBackPressed()
            }
        }
    }

    private fun bindViewModel() {
        viewModel.uiViewState.observe(viewLifecycleOwner) {
            // Replaces the whole page list on each emission.
            tutorialAdapter.items = it.tutorialList
        }
    }

    companion object {
        fun newInstance() = ResumableTutorialFragment()
    }
}
