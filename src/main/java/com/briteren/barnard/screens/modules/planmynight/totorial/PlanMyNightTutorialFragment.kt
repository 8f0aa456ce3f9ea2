/*
 * Builds the tutorial screen: it inflates the binding, then, once the view exists, sets up the
 * toolbar, the step list and the close button. The binding is created in onCreateView and read
 * through a cast. It may therefore only be used after onCreateView has run.
 */
package com.briteren.barnard.screens.modules.planmynight.totorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.databinding.FragmentPlanMyNightTutorialBinding
import com.briteren.barnard.screens.modules.planmynight.totorial.recycler.TutorialAdapter
import com.briteren.barnard.ui.toolbar.ToolbarType

/**
 * The plan-my-night tutorial, opened from the info icon of the Planned nights page: every
 * [PlanMyNightTutorialStep] in order, the title step first; the button closes it.
 */
class PlanMyNightTutorialFragment : BaseFragment() {

    /**
     * The cast throws if _binding is null or holds another binding type.
     */
    val binding get() = _binding as FragmentPlanMyNightTutorialBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlanMyNightTutorialBinding.inflate(inflater, container, false)
        setupZAxisAnimation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the plan tab's title with a back-type toolbar.
        binding.planMyNightTutorialToolbar.build(requireActivity(), getString(R.string.planTab_title), ToolbarType.BACK)
        binding.planMyNightTutorialRecycler.layoutManager = LinearLayoutManager(requireContext())
        // init is called on the adapter before it is attached to the list.
        binding.planMyNightTutorialRecycler.adapter = TutorialAdapter().apply { init() }
        // If the fragment is detached, activity is null and the click does nothing.
        binding.planMyNightTutorialButton.setOnClickListener { activity?.onBackPressed() }
    }
}
