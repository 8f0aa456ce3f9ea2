/*
 * Lets the user name a new observatory for an address and location passed in the fragment
 * arguments, prefilling the name with the address locality when one exists. The companion's
 * inBundle builds those arguments, and onViewCreated reads them before wiring the views, because
 * the save handler depends on them. Saving validates the trimmed name and hands it to the view
 * model, and this screen returns to the observatories screen only once the view model reports a
 * successful save.
 */
package com.briteren.barnard.ui.observatories

import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentObservatoriesRenameObservatoryBinding
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.utils.StringUtils
import com.briteren.barnard.utils.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ObservatoriesRenameObservatoryFragment : BaseFragmentWithBinding<FragmentObservatoriesRenameObservatoryBinding>() {

    val viewModel: ObservatoriesViewModel by viewModels()

    override val binding get() = _binding as FragmentObservatoriesRenameObservatoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentObservatoriesRenameObservatoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var address: Address? = null
    private var location: Location? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keys must match those written by inBundle. Both values are read before initViews, so the
        // prefill and save handler see them.
        address = requireArguments().getParcelable("address")
        location = requireArguments().getParcelable("location")

        initViews()
        bindViewModel()
    }

    private fun initViews() = with(binding) {
        // With no address or no locality the field stays empty and the user must type a name.
        address?.locality?.let { locality ->
            textInputRenameRename.setText(with(StringUtils) { locality.toEditable() })
        }

        buttonOnboardingRenameSave.setOnClickListener {
            // Trimming makes a name of only spaces count as empty, so it is rejected rather than
            // saved blank.
            val name = textInputRenameRename.text.toString().trim()

            // check if observatory name text input is filled
            if (name.isEmpty()) {
                textInputRenameRename.error =
                    getString(R.string.createObservatory_observatoryName)
            } else {
                textInputRenameRename.error = null

                // Location is a precondition here: if the arguments carried a null location, this
                // throws instead of creating the observatory.
                viewModel.createObservatory(
                    name = name,
                    location = location!!,
                    address = address,
                )
            }
        }

    }

    private fun bindViewModel() {
        bindBasicsViewModel(viewModel)

        // Only a successful save navigates; every other state is ignored by this screen.
        viewModel.saveState.observe(viewLifecycleOwner) { saveState ->
            when (saveState) {
                is ObservatoriesViewModel.SaveViewState.Success -> {
                    popBackStack(FragmentDestinationKey.observatoriesFragment)
                }
                else -> {}
            }
        }
    }

    companion object {

        fun inBundle(
            address: Address?,
            location: Location?,
        ) = Bundle().apply {
            putParcelable("address", address)
            putParcelable("location", location)
        }
    }
}
