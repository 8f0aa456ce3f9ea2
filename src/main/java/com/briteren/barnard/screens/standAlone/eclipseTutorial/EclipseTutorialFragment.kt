/*
 * Shows the eclipse tutorial view. Tapping its OK button marks the sun security tutorial as seen
 * through the view model, then finishes the hosting activity to close the screen.
 */
package com.briteren.barnard.screens.standAlone.eclipseTutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.briteren.barnard.databinding.FragmentEclipseTutorialBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EclipseTutorialFragment : Hilt_EclipseTutorialFragment() {

    // region useful properties
    val binding: FragmentEclipseTutorialBinding
        get() = _binding as FragmentEclipseTutorialBinding

    /**
     * The view model is scoped to this fragment, created lazily on first access and kept across
     * configuration changes.
     */
    val viewModel: EclipseTutorialViewModel by viewModels()
    // endregion

    // region companion object
    companion object {
        fun newInstance() = EclipseTutorialFragment()
    }
    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Stores the binding in the inherited _binding field, which the binding getter casts back;
        // reading binding before this assignment, or while _binding holds another type, throws.
        _binding = FragmentEclipseTutorialBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonEclipseTutorialOk.setOnClickListener {
            viewModel.setSunSecurityTutorialAsSeen()
            requireActivity().finish()
        }

    }

}
