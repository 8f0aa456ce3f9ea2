/*
 * Lets the user choose the night date for a plan. The plan data comes from the fragment arguments,
 * and the view model is asked for display times for that plan's observatory. Each UI state it
 * emits fills the labels and rebuilds the date picker around the state's selected date. A date
 * picked in the dialog goes back to the view model, which emits a new state. The validate button
 * stores the view model's current data in the plan and moves on to naming it.
 */
package com.briteren.barnard.screens.modules.planmynight.date

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentPlanMyNightDateBinding
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import com.briteren.barnard.ui.toolbar.ToolbarType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class PlanMyNightDateFragment : Hilt_PlanMyNightDateFragment(), DatePickerDialog.OnDateSetListener {

    // the binding is held by the base fragment
    val binding get() = _binding as FragmentPlanMyNightDateBinding

    val viewModel: PlanMyNightDateViewModel by viewModels()

    /**
     * Computed once when the fragment is created as the same moment one day earlier, keeping the
     * time of day.
     */
    private val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }

    /**
     * Stays null until the first UI state arrives, so tapping the date button before then opens
     * nothing.
     */
    private var datePickerDialog: DatePickerDialog? = null

    lateinit var planData: PlanMyNightEditionData

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlanMyNightDateBinding.inflate(inflater, container, false)
        setupZAxisAnimation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("DEPRECATION")
        planData = arguments?.get("planData") as PlanMyNightEditionData
        initViews()
        bindViewModel()

        // This runs after planData is read because it needs the plan's observatory id, which must
        // not be null.
        viewModel.getDisplayTime(planData.observatoryId!!)
    }

    // init UI elements
    private fun initViews() {

        binding.planMyNightDateToolbar.build(
                requireActivity(),
                getString(R.string.planTab_title),
                ToolbarType.BACK
        )

        binding.planMyNightDateButton.setOnClickListener { datePickerDialog?.show() }

        binding.planMyNightDateValidateButton.setOnClickListener {
            // If the view model holds no data yet, validation does nothing and the plan is left
            // unchanged.
            viewModel.data?.let {
                planData.selectedDate = it

                openPlanMyNightName(planData)
            }
        }
    }

    private fun bindViewModel() {
        viewModel.uiViewState.observe(viewLifecycleOwner) { uiViewState ->
            binding.run {
                planMyNightStartHour.text = uiViewState.startHour
                planMyNightEndHour.text = uiViewState.endHour

                planMyNightDateNight.text =
                        getString(
                                R.string.plan_timeRange,
                                uiViewState.startDate,
                                uiViewState.endDate
                        )
                planMyNightLocation.text = uiViewState.location

                planMyNightDateButton.text = uiViewState.displayableDate

                // Every new state replaces the dialog, so it always opens on the most recent
                // selected date.
                initDatePickerDialog(uiViewState.selectedDate)
            }
        }
    }

    // dates before yesterday cannot be picked
    fun initDatePickerDialog(item: Calendar) {
        datePickerDialog =
                DatePickerDialog(
                        requireContext(),
                        this,
                        item.get(Calendar.YEAR),
                        item.get(Calendar.MONTH),
                        item.get(Calendar.DAY_OF_MONTH)
                )

        datePickerDialog?.datePicker?.minDate = yesterday.timeInMillis
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month is zero-based as DatePicker reports it, which matches the Calendar.MONTH value
        // used to open the dialog.
        viewModel.updateDate(planData.observatoryId!!, year, month, dayOfMonth)
    }
}
