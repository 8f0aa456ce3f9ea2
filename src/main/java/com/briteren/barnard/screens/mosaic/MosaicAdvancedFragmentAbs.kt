/*
 * Drives a field-of-view screen that switches between a classic and a mosaic scope view and
 * manages a multi-night (resumable) observation option. Subclasses supply the view model, the
 * poorCondition check and the save hook. onViewCreated runs initViewModel, then bindViewModel,
 * then initViews. The observationType LiveData is the single source for which scope view is
 * visible and for the Compose toggle's selection. The resumable switch shows one of three helper
 * texts and enables or disables saving through enableSaveOperation.
 */
package com.briteren.barnard.screens.mosaic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.databinding.FragmentMosaicFieldBinding
import com.briteren.barnard.screens.standAlone.mosaic.field.models.ObservationType
import com.briteren.barnard.screens.standAlone.mosaic.tutorial.MosaicTutorialActivity
import com.briteren.barnard.ui.component.ModeToggle
import com.briteren.barnard.ui.mosaic.scope.MosaicScopeView
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.toolbar.ToolbarType

abstract class MosaicAdvancedFragmentAbs<VM : MosaicAdvancedAbsViewModel> : BaseFragment() {

    /**
     * Must be assigned by initViewModel before bindViewModel runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    /**
     * When this returns true, the observationType observer ignores each emission, so both scope
     * views keep their previous type and visibility.
     */
    abstract fun poorCondition(): Boolean

    /**
     * Casts the base class's _binding on every access; before onCreateView assigns it, the cast of
     * null to a non-null type throws.
     */
    val binding: FragmentMosaicFieldBinding get() = _binding as FragmentMosaicFieldBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupZAxisAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMosaicFieldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order is required because bindViewModel and initViews both read viewModel, which
        // only initViewModel sets.
        initViewModel()
        bindViewModel()
        initViews()
        // The tutorial opens automatically only while the flag is false; nothing in this class
        // sets the flag.
        if (!viewModel.userManager.hasDisplayedMosaicTutorial) {
            startActivity(MosaicTutorialActivity.newIntent(requireContext(), goToResumableObservztionTutorial = false))
        }
    }

    open fun bindViewModel() {

        viewModel.observationType.observe(viewLifecycleOwner) { observationType ->
            if (poorCondition()) return@observe
            // Both scope views receive the type, even the one about to be hidden.
            binding.classicFieldScopeView.observationType = observationType
            binding.mosaicFieldScopeView.observationType = observationType
            when (observationType) {
                ObservationType.Classic -> {
                    binding.classicFieldScopeView.visibility = View.VISIBLE
                    binding.mosaicFieldScopeView.visibility = View.GONE
                    // Requires uiViewState to already hold a value whenever Classic is emitted; a
                    // null value makes the !! throw.
                    binding.classicFieldScopeView.setup(viewModel.uiViewState.value!!)
                }
                ObservationType.Mosaic -> {
                    binding.classicFieldScopeView.visibility = View.GONE
                    binding.mosaicFieldScopeView.visibility = View.VISIBLE
                    // Unlike the classic view, the mosaic view is refreshed without being handed
                    // the current uiViewState.
                    binding.mosaicFieldScopeView.update()
                }
            }
        }


        viewModel.headerViewState.observe(viewLifecycleOwner) {
            binding.mosaicFieldToolbar.setPageTitle(it)
        }
    }

    open fun initViews() {

        binding.mosaicFieldToolbar.build(
            requireActivity(),
            title = "",
            type = ToolbarType.BACK_AND_RIGHT_BUTTON
        )?.apply {
            // The info icon opens the tutorial at its general start, while the read-more link
            // opens it with the resumable-observation flag set to true.
            setRightIcon(R.drawable.ic_info) {
                startActivity(
                    MosaicTutorialActivity.newIntent(
                        requireContext(),
                        goToResumableObservztionTutorial = false
                    )
                )
            }
        }

        // This listener fires for programmatic changes to the checked state as well as user taps,
        // and each call recomputes the helper texts and the save state.
        binding.switchAdvancedResumable.setOnCheckedChangeListener { _, value ->
            onMultiNightSwitch(value)
        }

        binding.textViewAdvancedNotEnoughSpace.setOnClickListener {
            navigate(FragmentDestinationKey.instrumentResumableObservationsFragment)
        }

        binding.textViewAdvancedReadMore.setOnClickListener {
            startActivity(
                MosaicTutorialActivity.newIntent(
                    requireContext(),
                    goToResumableObservztionTutorial = true
                )
            )
        }

        binding.mosaicFieldObservationTypeSelector.setContent {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows Classic until the LiveData has a value. The toggle then recomposes on each
                // emission, so it stays in step with the scope views.
                val observationType by viewModel.observationType.observeAsState(ObservationType.Classic)
                // A toggle tap only reports to the view model. The visible change happens once the
                // view model emits through observationType, which both this toggle and the
                // observer in bindViewModel react to.
                ModeToggle(
                    currentSelection = observationType,
                    pageModes = mapOf(
                        ObservationType.Classic to R.string.mosaicField_standardMode,
                        ObservationType.Mosaic to R.string.mosaicField_mosaicMode
                    ),
                    onToggleChange = {
                        viewModel.onObservationTypeChange(it)
                    }
                )
            }
        }
        // Both scope views send their pointing to the same subtitle, so whichever view is visible
        // determines it.
        binding.mosaicFieldScopeView.listener = (object : MosaicScopeView.MosaicScopeListener {
            override fun onScopeChange(rightAscension: Double, declination: Double) {
                setSubtitlePage(rightAscension, declination)
            }
        })
        binding.classicFieldScopeView.listener = (object : MosaicScopeView.MosaicScopeListener {
            override fun onScopeChange(rightAscension: Double, declination: Double) {
                setSubtitlePage(rightAscension, declination)
            }
        })
        // The text passed by the field view is forwarded unchanged to the footer.
        binding.mosaicFieldView.onTextClicked = {
            binding.mosaicFieldFooter.show(it)
        }
    }

    /**
     * Rounds both angles to one decimal place in the default locale; for example, 83.633 and
     * -5.391 give "83.6°X-5.4°". Some locales use a comma as the decimal separator.
     */
    fun setSubtitlePage(rightAscension: Double, declination: Double) {
        binding.mosaicFieldToolbar.setPageSubTitle(
            "${String.format("%.1f",rightAscension)}°X${String.format("%.1f",declination)}°"
        )
    }

    /**
     * A no-op by default, so the switch only changes saving in subclasses that override this.
     */
    open fun enableSaveOperation(enableSave: Boolean) {
    }

    open fun onMultiNightSwitch(value: Boolean) {
        // With the switch off, saving is always enabled and only the read-more link is shown.
        if (!value) {

            binding.switchAdvancedResumable.setTextColor(
                resources.getColor(
                    R.color.white,
                    requireContext().theme
                )
            )
            binding.textViewAdvancedNotEnoughSpace.visibility = View.GONE
            binding.textViewAdvancedExplanation.visibility = View.GONE
            binding.textViewAdvancedReadMore.visibility = View.VISIBLE
            enableSaveOperation(true)

        } else {

            // A null value counts as false, so resuming is unavailable until the view model has
            // reported the state.
            val canResume = viewModel.resumableObservationState.value == true
            enableSaveOperation(canResume)

            if (canResume) {

                binding.switchAdvancedResumable.setTextColor(
                    resources.getColor(R.color.white, requireContext().theme)
                )
                binding.textViewAdvancedExplanation.visibility = View.VISIBLE
                binding.textViewAdvancedReadMore.visibility = View.GONE
                binding.textViewAdvancedNotEnoughSpace.visibility = View.GONE

            } else {

                // When resuming is not possible, orange text and the not-enough-space link replace
                // the explanation; saving was already disabled above.
                binding.switchAdvancedResumable.setTextColor(
                    resources.getColor(R.color.orange, requireContext().theme)
                )
                binding.textViewAdvancedNotEnoughSpace.visibility = View.VISIBLE
                binding.textViewAdvancedExplanation.visibility = View.GONE
                binding.textViewAdvancedReadMore.visibility = View.GONE
            }

        }
    }

    /**
     * Implementations must assign viewModel here, because onViewCreated calls this before anything
     * reads it.
     */
    abstract fun initViewModel()
}
