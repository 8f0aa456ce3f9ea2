/*
 * Reuses the observatory selection screen as one step of the night-planning flow. It reads the
 * plan being edited from the fragment arguments, and the validate button stores the selected
 * observatory id in it. The same object is then passed on to the date step.
 */
package com.briteren.barnard.screens.modules.planmynight.observatory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import com.briteren.barnard.screens.observatory.SelectObservatoryFragment

class PlanMyNightObservatoryFragment : SelectObservatoryFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupZAxisAnimation()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment must receive a "planData" argument of this type; without it, this cast
        // throws when the view is created.
        val data = arguments?.get("planData") as PlanMyNightEditionData
        // This is set after super.onViewCreated, so it replaces any listener the parent put on the
        // same button.
        binding.selectObservatoryValidateButton.setOnClickListener {
            // The id is read at click time and written into the same plan object that is handed
            // on.
            data.observatoryId = viewModel.getObservatoryIdSelected()
            openPlanMyNightDate(data)
        }
    }
}
