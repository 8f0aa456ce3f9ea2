/*
 * A screen for creating or editing a manual observation target. It reads a serialized target and a
 * fromTemplate flag from its arguments, wires buttons and text fields so every edit is pushed into
 * ManualTargetEditViewModel, and reacts to that view model's completeness and save status
 * LiveData. onCreateView must run first because it reads the arguments that onViewCreated relies
 * on. Inside onViewCreated, listeners are attached before an existing target is prefilled, so the
 * prefill's setText and callOnClick calls feed the view model along the same path as user input.
 * The action button calls createManualTarget, and a Saved status navigates away.
 */
package com.briteren.barnard.screens.modules.explore.manual.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.databinding.FragmentManualTargetEditionBinding
import com.briteren.barnard.ui.loader.LoadingDialog
import com.briteren.barnard.utils.UnitsUtils
import com.briteren.barnard.utils.filters.InputFilterMinMax
import com.briteren.barnard.utils.show
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.utils.getDeviceID
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ManualTargetEditFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editBinding: FragmentManualTargetEditionBinding
    /**
     * Created in onViewCreated and used only through safe calls, so status updates are skipped if
     * it is still null.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Null means a brand-new target; non-null with fromTemplate false means an existing target is
     * being edited.
     */
    private var target: OrionManualTarget? = null
    private var fromTemplate = false
    private val editionViewModel: ManualTargetEditViewModel by viewModels()

    /**
     * One listener is shared by the four type buttons and gives them radio-group behaviour: it
     * clears every selection, selects the clicked button and maps its id to a type. Any id not
     * matched explicitly falls through to star.
     */
    private val objectTypeListener = View.OnClickListener { button ->
        editBinding.buttonManualTargetTypeNebula.isSelected = false
        editBinding.buttonManualTargetTypeGalaxy.isSelected = false
        editBinding.buttonManualTargetTypeCluster.isSelected = false
        editBinding.buttonManualTargetTypeStar.isSelected = false
        (button as Button).isSelected = true

        editionViewModel.setType(
            when (button.id) {
                editBinding.buttonManualTargetTypeNebula.id -> OrionManualTarget.ManualTargetObjectType.nebula
                editBinding.buttonManualTargetTypeGalaxy.id -> OrionManualTarget.ManualTargetObjectType.galaxy
                editBinding.buttonManualTargetTypeCluster.id -> OrionManualTarget.ManualTargetObjectType.cluster
                else -> OrionManualTarget.ManualTargetObjectType.star
            }
        )
    }

    /**
     * The same radio-group scheme for the three algorithm buttons: Direct maps to DEEP_SKY,
     * Indirect to BRIGHT_ZONE, and Auto or any unmatched id to AUTO.
     */
    private val pointingAlgorithmListener = View.OnClickListener { button ->
        editBinding.buttonManualTargetPointingAlgorithmDirect.isSelected = false
        editBinding.buttonManualTargetPointingAlgorithmIndirect.isSelected = false
        editBinding.buttonManualTargetPointingAlgorithmAuto.isSelected = false
        (button as Button).isSelected = true

        editionViewModel.setPointingAlgorithm(
            when (button.id) {
                editBinding.buttonManualTargetPointingAlgorithmAuto.id -> StellinaObservationOperation.StellinaPointingAlgorithm.AUTO
                editBinding.buttonManualTargetPointingAlgorithmDirect.id -> StellinaObservationOperation.StellinaPointingAlgorithm.DEEP_SKY
                editBinding.buttonManualTargetPointingAlgorithmIndirect.id -> StellinaObservationOperation.StellinaPointingAlgorithm.BRIGHT_ZONE
                else -> StellinaObservationOperation.StellinaPointingAlgorithm.AUTO
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        editBinding = FragmentManualTargetEditionBinding.inflate(inflater, container, false)

        // The keys must match those written by inBundle. With no arguments at all, target stays
        // null and fromTemplate is false, which gives a new target.
        target = arguments?.get("target") as OrionManualTarget?
        fromTemplate = arguments?.getBoolean("fromTemplate") ?: false

        // The label and button text change only when editing a real target; new targets and
        // templates keep the layout's own texts.
        if (!fromTemplate && target != null) {
            editBinding.textViewAppbarLabel.text = getString(R.string.edit)
            editBinding.buttonManualTargetAction.setText(R.string.save)
        }


        return editBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built from the activity rather than this fragment, so it needs the fragment to be
        // attached at this point.
        loadingDialog = LoadingDialog(requireActivity())

        editBinding.buttonObservatoriesGoBack.setOnClickListener { navigateUp() }

        // The button follows the view model's completeness check, and the click handler checks the
        // same value again before saving.
        editionViewModel.isComplete().observe(viewLifecycleOwner) { isComplete ->
            editBinding.buttonManualTargetAction.isEnabled = isComplete
        }

        editionViewModel.saveStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                // The isShowing guard stops a second loading dialog from opening if Saving is
                // emitted more than once.
                ManualTargetEditViewModel.SaveStatus.Saving -> if (loadingDialog?.isShowing() == false) loadingDialog?.showLoadingDialog()
                ManualTargetEditViewModel.SaveStatus.Saved -> {
                    if (loadingDialog?.isShowing() == true) loadingDialog?.dismiss()
                    // Editing or creating goes back one step; saving from a template leaves for
                    // the explore screen instead.
                    if (!fromTemplate) navigateUp() else navigateToExplore()
                }
                // The error dialog has only a title and an OK button, so no detail of the failure
                // reaches the user.
                ManualTargetEditViewModel.SaveStatus.Error -> {
                    if (loadingDialog?.isShowing() == true) loadingDialog?.dismiss()
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(getString(R.string.error))
                    builder.setNeutralButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    val errorDialog: AlertDialog = builder.create()
                    errorDialog.show()
                }
                else -> Unit
            }
        }

        // The exposure and gain rows are shown only when the expert setting is exactly true; null
        // or false leaves them untouched.
        if (editionViewModel.settings[UserLocalDataSource.Settings.EXPERT] == true) {
            editBinding.expendableManualTargetGain.show()
            editBinding.layoutManualTargetGain.show()
            editBinding.expendableManualTargetExposure.show()
            editBinding.layoutManualTargetExposure.show()
        }

        editBinding.buttonManualTargetTypeNebula.setOnClickListener(objectTypeListener)
        editBinding.buttonManualTargetTypeGalaxy.setOnClickListener(objectTypeListener)
        editBinding.buttonManualTargetTypeCluster.setOnClickListener(objectTypeListener)
        editBinding.buttonManualTargetTypeStar.setOnClickListener(objectTypeListener)

        editBinding.buttonManualTargetPointingAlgorithmDirect.setOnClickListener(
            pointingAlgorithmListener
        )
        editBinding.buttonManualTargetPointingAlgorithmIndirect.setOnClickListener(
            pointingAlgorithmListener
        )
        editBinding.buttonManualTargetPointingAlgorithmAuto.setOnClickListener(
            pointingAlgorithmListener
        )

        // Exposure is typed in whole seconds and limited by the filter to 1 through 30.
        editBinding.editTextManualTargetExposure.filters =
            arrayOf(InputFilterMinMax(1, 30)) // seconds

        editBinding.editTextManualTargetExposure.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty text clears the exposure to null; otherwise seconds become microseconds. For
            // example, "12" gives 12,000,000, and the 30 s maximum gives 30,000,000, which still
            // fits in an Int. The emptiness check runs before the !! dereference.
            override fun afterTextChanged(exposureEdit: Editable?) {
                editionViewModel.setExposure(
                    if (exposureEdit?.toString()
                            .isNullOrEmpty()
                    ) null else TimeUnit.SECONDS.toMicros(exposureEdit!!.toString().toLong())
                        .toInt()
                )
            }
        })

        // Gain is typed in the same units the prefill produces by dividing the stored gain by 10.
        editBinding.editTextManualTargetGain.filters = arrayOf(InputFilterMinMax(0, 27))

        editBinding.editTextManualTargetGain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(gainEdit: Editable?) {
                // toIntOrNull turns empty or unparsable text into null, so clearing the field
                // clears the gain in the view model.
                val gain = gainEdit?.toString()?.toIntOrNull()
                editionViewModel.setGain(gain)
            }
        })

        // Right ascension is split into hours 0–23 and minutes and seconds 0–59, each sent to the
        // view model separately.
        editBinding.editTextManualTargetRaHours.filters =
            arrayOf(InputFilterMinMax(0, 23))

        editBinding.editTextManualTargetRaHours.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(RAHHoursEdit: Editable?) {
                val h = RAHHoursEdit?.toString()?.toIntOrNull()
                editionViewModel.setRAH(h)
            }
        })

        editBinding.editTextManualTargetRaMinutes.filters = arrayOf(InputFilterMinMax(0, 59))

        editBinding.editTextManualTargetRaMinutes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(RAHMinutesEdit: Editable?) {
                val m = RAHMinutesEdit?.toString()?.toIntOrNull()
                editionViewModel.setRAM(m)
            }
        })

        editBinding.editTextManualTargetRaSecondes.filters = arrayOf(InputFilterMinMax(0, 59))

        editBinding.editTextManualTargetRaSecondes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(RAHSecondsEdit: Editable?) {
                val s = RAHSecondsEdit?.toString()?.toIntOrNull()
                editionViewModel.setRAS(s)
            }
        })

        // Checked means a positive declination. The visible sign label is updated here together
        // with the view model.
        editBinding.switchManualTargetDeclinationSign.setOnCheckedChangeListener { _, checked ->
            editionViewModel.setDePositive(checked)
            editBinding.textViewManualTargetDeDegresSign.text = if (checked) "+" else "-"
        }

        // Degrees are limited to 0–89 without a sign; the sign comes only from the switch above.
        editBinding.editTextManualTargetDeDegres.filters = arrayOf(InputFilterMinMax(0, 89))

        editBinding.editTextManualTargetDeDegres.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(DeDegEdit: Editable?) {
                val de = DeDegEdit?.toString()?.toIntOrNull()
                editionViewModel.setDeDeg(de)
            }
        })

        editBinding.editTextManualTargetDeMinutes.filters = arrayOf(InputFilterMinMax(0, 59))

        editBinding.editTextManualTargetDeMinutes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(DeMinuteEdit: Editable?) {
                val m = DeMinuteEdit?.toString()?.toIntOrNull()
                editionViewModel.setDeM(m)
            }
        })

        editBinding.editTextManualTargetDeSecondes.filters = arrayOf(InputFilterMinMax(0, 59))

        editBinding.editTextManualTargetDeSecondes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(DeSecondeEdit: Editable?) {
                val s = DeSecondeEdit?.toString()?.toIntOrNull()
                editionViewModel.setDeS(s)
            }
        })

        editBinding.editTextManualTargetName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(nameEdit: Editable?) {
                // A null Editable is sent as an empty name rather than null.
                val name = nameEdit?.toString() ?: ""
                editionViewModel.setName(name)
            }
        })


        // The completeness check is repeated here, so a click that arrives while the value is null
        // or false does nothing. The target is passed as is, null for a new one, together with the
        // template flag and this device's id.
        editBinding.buttonManualTargetAction.setOnClickListener {
            if (editionViewModel.isComplete().value == true) {
                editionViewModel.createManualTarget(
                    target,
                    fromTemplate,
                    requireContext().getDeviceID()
                )
            }
        }

        // Prefill runs after every listener is attached, so each setText below fires
        // afterTextChanged and updates the view model exactly as typing would.
        target?.let { editedTarget ->
            editBinding.editTextManualTargetName.setText(editedTarget.name)

            when (editedTarget.object_type) {
                OrionManualTarget.ManualTargetObjectType.nebula -> {
                    editBinding.buttonManualTargetTypeNebula.isSelected = true
                    // callOnClick runs the shared type listener, which re-selects the button and
                    // sends the type to the view model; the isSelected line alone would only
                    // change the look.
                    editBinding.buttonManualTargetTypeNebula.callOnClick()
                }
                OrionManualTarget.ManualTargetObjectType.galaxy -> {
                    editBinding.buttonManualTargetTypeGalaxy.isSelected = true
                    editBinding.buttonManualTargetTypeGalaxy.callOnClick()
                }
                OrionManualTarget.ManualTargetObjectType.cluster -> {
                    editBinding.buttonManualTargetTypeCluster.isSelected = true
                    editBinding.buttonManualTargetTypeCluster.callOnClick()
                }
                OrionManualTarget.ManualTargetObjectType.star -> {
                    editBinding.buttonManualTargetTypeStar.isSelected = true
                    editBinding.buttonManualTargetTypeStar.callOnClick()
                }
                else -> Unit
            }

            // Each stored algorithm is applied through its button's listener, so the view model
            // receives the value the button maps to.
            when (editedTarget.pointing_algorithm) {
                StellinaObservationOperation.StellinaPointingAlgorithm.AUTO -> {
                    editBinding.buttonManualTargetPointingAlgorithmAuto.isSelected = true
                    editBinding.buttonManualTargetPointingAlgorithmAuto.callOnClick()
                }
                StellinaObservationOperation.StellinaPointingAlgorithm.DEEP_SKY -> {
                    editBinding.buttonManualTargetPointingAlgorithmDirect.isSelected = true
                    editBinding.buttonManualTargetPointingAlgorithmDirect.callOnClick()
                }
                StellinaObservationOperation.StellinaPointingAlgorithm.BRIGHT_ZONE -> {
                    editBinding.buttonManualTargetPointingAlgorithmIndirect.isSelected = true
                    editBinding.buttonManualTargetPointingAlgorithmIndirect.callOnClick()
                }
                // This algorithm has no button of its own, so it shows as Auto, and the listener
                // sets the view model to AUTO; saving afterwards stores AUTO.
                StellinaObservationOperation.StellinaPointingAlgorithm.DEEP_SKY_THEN_BRIGHT_ZONE -> {
                    editBinding.buttonManualTargetPointingAlgorithmAuto.isSelected = true
                    editBinding.buttonManualTargetPointingAlgorithmAuto.callOnClick()
                }
                else -> Unit
            }

            with(editedTarget) {
                // The stored coordinates are split into sexagesimal parts, which fill the six
                // fields and the sign switch.
                val ra = UnitsUtils.raToHourMinSec(editedTarget.ra)
                val de = UnitsUtils.deToDegMinSec(editedTarget.de)

                with(editBinding) {
                    editTextManualTargetRaHours.setText(ra.hours.toString())
                    editTextManualTargetRaMinutes.setText(ra.minutes.toString())
                    editTextManualTargetRaSecondes.setText(ra.secondes.toString())

                    // A CompoundButton reports only real changes, so setDePositive is called only
                    // when de.positive differs from the switch's current state.
                    switchManualTargetDeclinationSign.isChecked = de.positive
                    editTextManualTargetDeDegres.setText(de.degres.toString())
                    editTextManualTargetDeMinutes.setText(de.minutes.toString())
                    editTextManualTargetDeSecondes.setText(de.secondes.toString())

                    //expert mode: exposure + gain
                    if (editionViewModel.settings[UserLocalDataSource.Settings.EXPERT] == true) {
                        // The stored exposure is in microseconds and is shown as whole seconds,
                        // truncated. For example, 5,000,000 shows "5", and a missing exposure
                        // shows "1".
                        editBinding.editTextManualTargetExposure.setText(
                            TimeUnit.MICROSECONDS.toSeconds(exposure?.toLong() ?: 1000000)
                                .toString()
                        )
                        // Integer division truncates: a stored gain of 155 shows "15", and a
                        // missing gain shows "20".
                        editBinding.editTextManualTargetGain.setText((gain?.div(10) ?: 20).toString())
                    }
                }
            }
        }

        // For a new target these defaults are only visual; neither listener is called, so the view
        // model is not given a type or algorithm from here.
        if (target == null) {
            editBinding.buttonManualTargetTypeNebula.isSelected = true
            editBinding.buttonManualTargetPointingAlgorithmDirect.isSelected = true
        }
    }

    companion object {
        /**
         * Builds the arguments read in onCreateView; the keys must stay identical on both sides,
         * and the target travels as a Serializable.
         */
        fun inBundle(
            target: OrionManualTarget?,
            fromTemplate: Boolean,
        ): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("target", target)
            bundle.putBoolean("fromTemplate", fromTemplate)
            return bundle
        }
    }
}
