/*
 * Lets the user name a night plan and, in advanced mode, tie it to an instrument and filter before
 * moving on to the plan graph. onCreateView inflates the binding, and onViewCreated then reads the
 * plan data from the arguments before initViews and bindViewModel run, because both read the
 * lateinit planData. initViews loads the view model with the starting name and any linked
 * instrument and wires the inputs back into it. The uiState observer redraws the switch, texts and
 * validate button from that state. On validate, the chosen name, instrument and filter are written
 * into planData and passed to openPlanMyNightGraph.
 */
package com.briteren.barnard.screens.modules.planmynight.name

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.briteren.barnard.R
import com.briteren.barnard.data.model.extentions.displayName
import com.briteren.barnard.databinding.FragmentPlanMyNightNameBinding
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import com.briteren.barnard.ui.toolbar.ToolbarType
import com.briteren.barnard.utils.views.setTextAndVisibility
import com.briteren.instruments.sdk.models.status.InstrumentFilter

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanMyNightNameFragment : Hilt_PlanMyNightNameFragment() {

    /**
     * Casts the shared _binding field, so it can only be read after onCreateView has assigned it;
     * reading it earlier throws.
     */
    val binding: FragmentPlanMyNightNameBinding
        get() = _binding as FragmentPlanMyNightNameBinding

    val viewModel by viewModels<PlanMyNightNameViewModel>()
    /**
     * Assigned in onViewCreated and changed in place by the validate click, so the object passed
     * to the graph is the one received in the arguments.
     */
    lateinit var planData: PlanMyNightEditionData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come before setupZAxisAnimation and the return, because binding reads _binding.
        _binding = FragmentPlanMyNightNameBinding.inflate(inflater, container, false)
        setupZAxisAnimation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or differently typed "planData" argument makes this cast throw, since the
        // target type is not nullable.
        planData = arguments?.get("planData") as PlanMyNightEditionData

        initViews()
        bindViewModel()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        binding.planMyNightNameToolbar.build(
            requireActivity(),
            getString(R.string.planTab_title),
            ToolbarType.BACK
        )
        // Without a saved name the edit text stays empty, but the view model holds the default
        // name, so validating an untouched field saves that default.
        if (planData.planName != null) {
            viewModel.setName(planData.planName!!)
            binding.planMyNightNameEditText.setText(planData.planName)
        } else {
            viewModel.setName(getString(R.string.planNameEdition_defaultName))
        }
        // Copied to a local so the null check smart-casts it; a linked instrument turns advanced
        // mode on at start.
        val linkedInstrument = planData.linkedInstrument
        if (linkedInstrument != null) {
            viewModel.setAdvanced(true)
            viewModel.setLinkedInstrument(linkedInstrument, planData.filter)
        }

        binding.planMyNightNameValidateButton.setOnClickListener {
            // An instrument already linked to the plan takes precedence over the connected one
            val curInstrument: String? =
                if (planData.linkedInstrument != null) planData.linkedInstrument
                else if (binding.planMyNightAdvancedSwitch.isChecked)
                    viewModel.uiState.value?.connectedInstrument
                else null
            // The filter follows the same choice as the instrument: the plan's own filter when
            // linked, otherwise the connected filter's name, and null when advanced mode is off.
            val curFilter: String? =
                if (planData.linkedInstrument != null) planData.filter
                else if (binding.planMyNightAdvancedSwitch.isChecked)
                    viewModel.uiState.value?.connectedInstrumentFilter?.name
                else null
            // The saved name comes from the view model state, which also holds the default name.
            planData.planName = viewModel.uiState.value?.name ?: binding.planMyNightNameEditText.text.toString()
            planData.linkedInstrument = curInstrument
            planData.filter = curFilter
            openPlanMyNightGraph(planData)
        }

        binding.planMyNightNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every keystroke replaces the name, so clearing the field makes the name blank and
            // the observer disables the validate button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = viewModel.setName(s.toString())
        })

        // The observer sets isChecked back from state.advanced; a CompoundButton calls this
        // listener only when the checked state actually changes, so the echo does not loop.
        binding.planMyNightAdvancedSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAdvanced(isChecked)
        }
    }

    private fun bindViewModel() {
        bindBasicsViewModel(viewModel)

        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.planMyNightAdvancedSwitch.apply {
                // The switch can only be toggled when the plan has no linked instrument and an
                // instrument is connected; a linked plan stays in advanced mode.
                this.isEnabled = state.linkedInstrument == null && state.connectedInstrument != null
                isChecked = state.advanced
                text =
                    if (state.advanced) getString(R.string.planNameEdition_advanced_enabled)
                    else getString(R.string.planNameEdition_advanced_disabled)
                // Orange marks a mismatch. For example, linked "A" with nothing connected gives
                // orange, because "A" != null.
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (state.linkedInstrument != null && state.linkedInstrument != state.connectedInstrument)
                            R.color.orange
                        else R.color.white
                    )
                )
            }
            binding.planMyNightAdvancedExplanation.apply {
                // A linked instrument takes priority, then a connected one (split by advanced),
                // and the not-connected text is the fallback.
                text =
                    if (state.linkedInstrument != null) getString(R.string.planNameEdition_advanced_invalidInstrumentExplanation)
                    else if (state.connectedInstrument != null) {
                        if (state.advanced) getString(R.string.planNameEdition_advanced_enabledExplanation)
                        else getString(R.string.planNameEdition_advanced_disabledExplanation)
                    } else getString(R.string.planNameEdition_advanced_notConnectedExplanation)

                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (state.linkedInstrument != null && state.linkedInstrument != state.connectedInstrument)
                            R.color.orange
                        else R.color.text_secondary_title
                    )
                )
            }
            binding.planMyNightAdvancedInstrument.apply {
                // Hidden when nothing is connected, even if the plan has a linked instrument.
                if (state.connectedInstrument == null) {
                    setTextAndVisibility(null)
                } else {
                    if (state.advanced) {
                        val sb = StringBuilder()
                        if (state.linkedInstrument != null) {
                            // Shows "instrument | filter". A linked plan with no filter shows the
                            // NONE filter's display name.
                            sb.append(state.linkedInstrument).append(" | ")
                                .append(getString((state.linkedInstrumentFilter ?: InstrumentFilter.NONE).displayName))
                        } else {
                            sb.append(state.connectedInstrument).append(" | ")
                                .append(getString((state.connectedInstrumentFilter).displayName))
                        }
                        setTextAndVisibility(sb.toString())
                    } else {
                        setTextAndVisibility(null)
                    }
                }
                // Unlike the switch colour, this one also turns orange when only the filter
                // differs, for example same instrument "A" with linked filter X and connected
                // filter Y.
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if ((state.linkedInstrument != null && state.linkedInstrument != state.connectedInstrument) ||
                            (state.linkedInstrumentFilter != null && state.linkedInstrumentFilter != state.connectedInstrumentFilter))
                            R.color.orange
                        else R.color.text_secondary_title
                    )
                )
            }
            binding.planMyNightAdvancedExplanation2.apply {
                if (state.connectedInstrument == null) {
                    setTextAndVisibility(null)
                } else {
                    if (state.advanced) {
                        // The second line appears only when connected and in advanced mode, and it
                        // warns when the linked instrument is not the connected one.
                        if (state.linkedInstrument != null && state.linkedInstrument != state.connectedInstrument) {
                            setTextAndVisibility(getString(R.string.planNameEdition_advanced_invalidInstrumentExplanation2))
                        } else {
                            setTextAndVisibility(getString(R.string.planNameEdition_advanced_enabledExplanation2))
                        }
                    } else {
                        setTextAndVisibility(null)
                    }
                }

                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if ((state.linkedInstrument != null && state.linkedInstrument != state.connectedInstrument) ||
                            (state.linkedInstrumentFilter != null && state.linkedInstrumentFilter != state.connectedInstrumentFilter)
                        ) R.color.orange
                        else R.color.text_secondary_title
                    )
                )
            }
            // Disabled for a blank name, or in advanced mode when the instrument/filter doesn't match
            binding.planMyNightNameValidateButton.isEnabled =
                !(state.name.isBlank() ||
                        (state.advanced && if (state.linkedInstrument != null)
                            state.linkedInstrument != state.connectedInstrument || state.connectedInstrumentFilter != state.linkedInstrumentFilter
                        else state.connectedInstrument == null))
        }
    }

    /**
     * Forwarded on each resume, after bindViewModel has attached the observer, so any state the
     * view model posts is drawn.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object
}
