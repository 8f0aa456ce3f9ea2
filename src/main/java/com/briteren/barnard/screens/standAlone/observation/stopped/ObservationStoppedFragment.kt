/*
 * Shows why an observation stopped, using the reason passed in its arguments, and offers a close
 * button that triggers the activity's back handling. It also watches the view model's board
 * warning module for two flags. When either flag turns true, it records the warning as shown on
 * the session and then opens a rounded bottom-sheet alert. Create it through newInstance so the
 * reason argument exists, since setup reads it with requireArguments.
 */
package com.briteren.barnard.screens.standAlone.observation.stopped

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.databinding.FragmentObservationStoppedBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ObservationStoppedFragment : Hilt_ObservationStoppedFragment() {

    companion object {
        private const val REASON_KEY = "REASON_KEY"

        /**
         * The reason is stored even when null, and the error text then shows nothing.
         */
        fun newInstance(reason: String?): ObservationStoppedFragment {
            val fragment = ObservationStoppedFragment()

            val bundle = Bundle()
            bundle.putString(REASON_KEY, reason)
            fragment.arguments = bundle

            return fragment
        }
    }

    val viewModel: ObservationStoppedViewModel by viewModels()
    /**
     * The cast throws if this is read before onCreateView assigns the binding.
     */
    val binding: FragmentObservationStoppedBinding get() = _binding as FragmentObservationStoppedBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentObservationStoppedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
    }

    private fun initView() {
        // requireArguments throws if the fragment was built without newInstance.
        binding.observationStoppedError.text = requireArguments().getString(REASON_KEY)
        binding.observationStoppedCloseButton.setOnClickListener { activity?.onBackPressed() }
    }

    private fun bindViewModel() {
        viewModel.boardWarningModule.run {
            // The flag is recorded on the session before the drawer opens, so the session already
            // counts this warning as shown.
            shouldShowPreviousBootErrorWarning.observe(viewLifecycleOwner, {
                if (it) {
                    viewModel.setPreviousBootErrorWarningAsShown()
                    showBoardErrorDrawer(true)
                }
            })

            // Same order as above; false passes the current-board strings instead.
            shouldShowBoardErrorWarning.observe(viewLifecycleOwner, {
                if (it) {
                    viewModel.setBoardErrorWarningAsShown()
                    showBoardErrorDrawer(false)
                }
            })
        }
    }

    /**
     * previousBoot picks the title and message pair, for example true gives the previous-boot
     * alert texts.
     */
    private fun showBoardErrorDrawer(previousBoot: Boolean) {
        val builder = RoundedBottomSheetDialogFragment
            .Builder()
            .setIcon(R.drawable.ic_error)
            .setPositiveButton(getString(R.string.ok))

        if (previousBoot) {
            builder
                .setTitle(getString(R.string.instrument_previousBootErrorAlert_title))
                .setMessage(getString(R.string.instrument_previousBootErrorAlert_message))
        } else {
            builder
                .setTitle(getString(R.string.instrument_boardErrorAlert_title))
                .setMessage(getString(R.string.instrument_boardErrorAlert_message))
        }

        // Both alert variants share this tag in the child fragment manager.
        builder.create().show(childFragmentManager, "BOARD_ERROR_DRAWER")
    }
}
