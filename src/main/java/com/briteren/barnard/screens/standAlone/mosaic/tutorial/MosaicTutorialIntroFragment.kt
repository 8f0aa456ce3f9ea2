/*
 * Shows a tutorial intro screen with a back-button toolbar and two buttons, each opening a
 * different tutorial fragment. The view binding is inflated in onCreateView and stored in the
 * inherited _binding, and initViews runs in onViewCreated once it exists. Both buttons replace the
 * parent container's content and add the transaction to the back stack.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentMosaicTutorialIntoBinding
import com.briteren.barnard.ui.toolbar.ToolbarType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MosaicTutorialIntroFragment : Hilt_MosaicTutorialIntroFragment() {

    private val viewModel by viewModels<MosaicTutorialViewModel>()

    /**
     * Casts the inherited _binding to this screen's type, so reading it before onCreateView
     * assigns _binding throws.
     */
    val binding: FragmentMosaicTutorialIntoBinding
        get() = _binding as FragmentMosaicTutorialIntoBinding

    companion object {
        fun newInstance() = MosaicTutorialIntroFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentMosaicTutorialIntoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.mosaicTutorialToolbar.build(
            requireActivity(),
            getString(R.string.advancedObservation_tutorial_title),
            ToolbarType.BACK
        )
        binding.mosaicTutorialButtonMosaic.setOnClickListener {
            // Adding to the back stack lets the back button bring this intro screen back.
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, MosaicTutorialFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
        // Same navigation as the mosaic button, but it opens ResumableTutorialFragment in the same
        // container.
        binding.mosaicTutorialButtonResume.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, ResumableTutorialFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
    }
}
