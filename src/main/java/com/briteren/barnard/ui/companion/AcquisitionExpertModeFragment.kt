/*
 * Collects the settings for a storage acquisition (folder, image count, exposure, gain and flip),
 * converts them to the units the view model expects and starts the acquisition through
 * AcquisitionViewModel. The view model's instrument view state and acquisition state are observed,
 * and each change switches between the before-start, in-progress and finished layouts and the USB
 * or internal-storage panels. State shared between handlers lives in a few fields: the chosen
 * flip, the overwrite flag set from the folder-not-empty sheet, and the original finished image.
 * onCreateView must run before anything else here, because every handler reads the binding it
 * creates, and listening starts again on each resume.
 */
package com.briteren.barnard.ui.companion

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.databinding.FragmentAcquisitionExpertModeBinding
import com.briteren.barnard.utils.filters.InputFilterMinMax
import com.briteren.barnard.utils.hide
import com.briteren.barnard.utils.remove
import com.briteren.barnard.utils.show
import com.briteren.instruments.sdk.models.body.StorageAcquisitionBody.StellinaAcquisitionFlip
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaError
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import timber.log.Timber

@AndroidEntryPoint
class AcquisitionExpertModeFragment : Hilt_AcquisitionExpertModeFragment() {

    /**
     * Assigned in onCreateView; every listener, observer and show method reads it, so none of them
     * may run before that.
     */
    lateinit var expertModeBinding: FragmentAcquisitionExpertModeBinding

    /**
     * Set only by the positive button of the folder-not-empty sheet, read by the start click, and
     * cleared after each start is sent.
     */
    var shouldOverwrite = false

    /**
     * Captured from the layout in onViewCreated before any failure can swap the image, so a later
     * success can put it back.
     */
    private var finishedImage: Drawable? = null

    val expertViewModel: AcquisitionViewModel by viewModels()

    /**
     * Starts as BOTH to match the button that onViewCreated preselects; the start click sends it
     * only for stellina instruments.
     */
    var flip: StellinaAcquisitionFlip = StellinaAcquisitionFlip.BOTH

    /**
     * Shared by the three flip buttons: clearing all three and then selecting the clicked one
     * makes them behave as a single-choice group.
     */
    val flipListener = View.OnClickListener {

        expertModeBinding.buttonAcquisitionFlipBoth.isSelected = false
        expertModeBinding.buttonAcquisitionFlipNoFlip.isSelected = false
        expertModeBinding.buttonAcquisitionFlipFlip.isSelected = false

        (it as Button).isSelected = true

        // Matches on view ids; any other id falls back to BOTH.
        when (it.id) {
            expertModeBinding.buttonAcquisitionFlipBoth.id -> flip = StellinaAcquisitionFlip.BOTH
            expertModeBinding.buttonAcquisitionFlipNoFlip.id -> flip = StellinaAcquisitionFlip.NO_FLIP
            expertModeBinding.buttonAcquisitionFlipFlip.id -> flip = StellinaAcquisitionFlip.FLIP
            else -> flip = StellinaAcquisitionFlip.BOTH
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Not attached to the container here, since the returned root is what the fragment shows.
        expertModeBinding = FragmentAcquisitionExpertModeBinding.inflate(inflater, container, false)

        return expertModeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindBasicsViewModel(expertViewModel)

        finishedImage = expertModeBinding.imageViewAcquisitionFinished.drawable

        expertModeBinding.buttonAcquisitionGoBack.setOnClickListener {
            navigateUp()
        }

        expertModeBinding.buttonAcquisitionFlipBoth.setOnClickListener(flipListener)
        expertModeBinding.buttonAcquisitionFlipNoFlip.setOnClickListener(flipListener)
        expertModeBinding.buttonAcquisitionFlipFlip.setOnClickListener(flipListener)

        // Without this, no button would look selected even though flip already holds BOTH.
        expertModeBinding.buttonAcquisitionFlipBoth.isSelected = true

        // Applies InputFilterMinMax with 1 and 30 to the exposure field, whose text is read below
        // as seconds.
        expertModeBinding.editTextAcquisitionExposure.filters =
            arrayOf(InputFilterMinMax(1, 30))

        expertModeBinding.buttonAcquisitionAction.setOnClickListener {

            // A blank folder name falls back to the default name from resources.
            var folder = expertModeBinding.editTextAcquisitionFolderName.text.let {
                if (it.isEmpty()) getString(R.string.instrumentExpert_defaultFolderName) else it.toString()
            }

            // A blank count defaults to 100; text that does not parse as an Int, such as a number
            // past the Int range, ends the click without starting anything.
            val number = expertModeBinding.editTextAcquisitionImagesNumber.text.let {
                if (it.isEmpty()) 100 else it.toString().toIntOrNull() ?: return@setOnClickListener
            }

            // Exposure is entered in seconds and sent in microseconds
            val exposure = expertModeBinding.editTextAcquisitionExposure.text.let {
                // A blank field gives 10000000 µs, which is 10 s; an entry of 5 becomes 5000000,
                // and 30 becomes 30000000, which still fits in an Int.
                if (it.isEmpty()) 10000000 else
                    TimeUnit.SECONDS.toMicros(it.toString().toLong()).toInt()
            }

            // The entered gain is multiplied by 10, so 20 becomes 200, the same value used when
            // the field is blank; text that does not parse ends the click.
            val gain = expertModeBinding.editTextAcquisitionGain.text.let {
                if (it.isEmpty()) 200 else
                    it.toString().toIntOrNull()?.times(10) ?: return@setOnClickListener
            }

            // This local shadows the flip field: any non-stellina instrument, or a missing view
            // state, gets NO_FLIP whichever button is selected.
            val flip = if (expertViewModel.instrumentModelModule.instrumentViewState.value?.instrument == InstrumentModel.stellina)
                flip else
                    StellinaAcquisitionFlip.NO_FLIP

            startStorageAcquisition(folder, shouldOverwrite, number, gain, exposure, flip)
            shouldOverwrite = false
        }

        expertModeBinding.buttonAcquisitionAbort.setOnClickListener {
            expertViewModel.stopAcquisition()
        }

        // Each edit to the image count re-runs the size check, which can enable or disable the
        // start button.
        expertModeBinding.editTextAcquisitionImagesNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                showSizeMessage()
            }
        })

        // Flip controls show only for stellina; other models have them removed and see
        // internal-storage texts and the folder icon in place of the USB ones.
        expertViewModel.instrumentModelModule.instrumentViewState.observe(viewLifecycleOwner) { modelViewStateModule ->
            when (modelViewStateModule.instrument) {
                InstrumentModel.stellina -> {

                    expertModeBinding.textViewAcquisitionFlipTitle.show()
                    expertModeBinding.textViewAcquisitionFlipExplanation.show()
                    expertModeBinding.horizontalScrollAcquisitionFlipValue.show()
                    expertModeBinding.imageViewUsb.setImageResource(R.drawable.ic_usb)
                    expertModeBinding.textViewStorageType.text =
                        getString(R.string.instrumentExpert_usbDetected)
                    expertModeBinding.textViewAcquisitionExplanation.text =
                        getString(R.string.instrumentExpert_explanation)
                }
                else -> {

                    expertModeBinding.textViewAcquisitionFlipTitle.remove()
                    expertModeBinding.textViewAcquisitionFlipExplanation.remove()
                    expertModeBinding.horizontalScrollAcquisitionFlipValue.remove()
                    expertModeBinding.imageViewUsb.setImageResource(R.drawable.ic_folder_gradient)
                    expertModeBinding.textViewStorageType.text =
                        getString(R.string.instrumentStorage_title)
                    expertModeBinding.textViewAcquisitionExplanation.text =
                        getString(R.string.instrumentExpert_explanationInternalStorage)
                }
            }
        }

        // Busy only disables the start button and leaves the current layout; states not listed
        // fall into the empty branch and change nothing.
        expertViewModel.acquisitionState.observe(viewLifecycleOwner) {
            Timber.i(it.toString())
            when (it) {
                AcquisitionViewModel.AcquisitionState.Idle -> {
                    // The start layout is shown first so that the USB view called next has the
                    // final say on whether the start button is enabled.
                    showStartLayout()
                    showNoUSBDetectedView()
                }
                AcquisitionViewModel.AcquisitionState.USBDetected -> {
                    showStartLayout()
                    showUSBDetectedView()
                }
                AcquisitionViewModel.AcquisitionState.Busy -> {
                    expertModeBinding.buttonAcquisitionAction.isEnabled = false
                }
                AcquisitionViewModel.AcquisitionState.InProgress -> {
                    showInProgressLayout()
                }
                AcquisitionViewModel.AcquisitionState.Finished -> {
                    showFinishedLayout()
                }
                AcquisitionViewModel.AcquisitionState.FolderNotEmpty -> {
                    // The tag lets onClick recognise this sheet's buttons; cancelling leaves
                    // shouldOverwrite false, so nothing is sent.
                    RoundedBottomSheetDialogFragment.Builder()
                        .setTitle(getString(R.string.instrumentExpert_folderExistsAlert_title))
                        .setMessage(
                            getString(R.string.instrumentExpert_folderExistsAlert_message)
                        )
                        .setIcon(R.drawable.ic_error)
                        .setPositiveButton(getString(R.string.instrumentExpert_folderExistsAlert_overwrite))
                        .setNegativeButton(getString(R.string.cancel))
                        .create()
                        .show(childFragmentManager, FOLDER_NOT_EMPTY_ERROR_TAG)
                }
                AcquisitionViewModel.AcquisitionState.Error -> {
                    // Every Error state is shown as the same generic unknown error.
                    displayError(StellinaError.UnknownError())
                }
                else -> {}
            }
        }
    }

    /**
     * The positive button of the folder-not-empty sheet sets overwrite and replays the start
     * click, so the same field values are sent again. The flag is cleared once that start is
     * sent, so later starts ask again.
     */
    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        // Sheets with other tags get only the base handling from super.
        when (dialog.tag) {
            FOLDER_NOT_EMPTY_ERROR_TAG -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    shouldOverwrite = true
                    // Replays the start click, which reads the fields again and sends them with
                    // overwrite set.
                    expertModeBinding.buttonAcquisitionAction.callOnClick()
                }
            }
        }
    }

    fun startStorageAcquisition(folder: String, overwrite: Boolean, number: Int, gain: Int, exposure: Int, flip: StellinaAcquisitionFlip) {
        expertViewModel.startAcquisition(folder, overwrite, number, gain, exposure, flip)
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, so listening restarts each time the fragment comes back.
        expertViewModel.startListening()
    }

    fun showNoUSBDetectedView() {
        expertModeBinding.apply {
            layoutAcquisitionUsbConnected.hide()
            layoutAcquisitionUsbNotConnected.show()

            // Clears the storage bar and label so the values of an earlier USB drive do not stay
            // on screen.
            progressAcquisitionUsbStorage.progress = 0
            textViewAcquisitionUsbStorage.text = ""

            // With no USB detected, starting is blocked.
            buttonAcquisitionAction.isEnabled =
                false
        }
    }

    fun showUSBDetectedView() {
        expertModeBinding.apply {
            layoutAcquisitionUsbConnected.show()
            layoutAcquisitionUsbNotConnected.hide()
        }

        // Used share as a percentage: size 64000000 with 16000000 available gives 75, and the
        // label reads 48.0 Go / 64 Go; nothing is updated while usbStorage is null.
        expertViewModel.usbStorage.value?.let { usb ->
            expertModeBinding.progressAcquisitionUsbStorage.progress =
                (100 * (usb.size - usb.available) / usb.size).toInt()
            expertModeBinding.textViewAcquisitionUsbStorage.text = String.format("%.1f Go / %.0f Go", (usb.size - usb.available) / 1_000_000f, usb.size / 1_000_000f)
            // Runs last, so the space check can disable the button that showStartLayout just
            // enabled.
            showSizeMessage()
        }
    }

    fun showStartLayout() {
        expertModeBinding.apply {

            // Enabled here first; the view shown after it may disable the button again.
            buttonAcquisitionAction.isEnabled =
                true

            layoutAcquisitionBeforeStart.show()
            layoutAcquisitionInProgress.hide()
            layoutAcquisitionFinished.hide()
        }
    }

    fun showInProgressLayout() {
        expertModeBinding.apply {

            layoutAcquisitionBeforeStart.hide()
            layoutAcquisitionInProgress.show()
            layoutAcquisitionFinished.hide()
        }

        // Progress text shows count out of requiredCount; with no operation value, the previous
        // text stays.
        expertViewModel.acquisitionOperation.value?.let { op ->
            expertModeBinding.textViewAcquisitionImagesProgress.text = String.format(getString(R.string.instrumentExpert_imageProgress), op.count, op.requiredCount)
        }
    }

    fun showFinishedLayout() {
        expertModeBinding.apply {

            layoutAcquisitionBeforeStart.hide()
            layoutAcquisitionInProgress.hide()
            layoutAcquisitionFinished.show()
        }

        // A missing operation counts as success, but then only the image is reset and the
        // explanation text is left as it was.
        if (expertViewModel.acquisitionOperation.value?.error == null) {
            expertModeBinding.imageViewAcquisitionFinished.setImageDrawable(finishedImage)
            expertViewModel.acquisitionOperation.value?.let { op ->
                expertModeBinding.textViewAcquisitionFinishedExplanation.text = String.format(getString(R.string.instrumentExpert_acquisitionSuccessfulMessage), op.count, op.path)
            }
        } else {
            // The failure icon replaces the finished image; a later success restores it.
            expertModeBinding.imageViewAcquisitionFinished.setImageResource(R.drawable.ic_error)
            expertModeBinding.textViewAcquisitionFinishedExplanation.text = getString(R.string.instrumentExpert_acquisitionFailed)
        }
    }

    fun showSizeMessage() {

        // Available space is compared directly with the number of images, so both are image
        // counts: with 50 available, 60 turns the text red and disables start, 50 keeps start
        // enabled, and a blank field shows the estimate with start enabled.
        val available: Int? = expertViewModel.estimateAvailableSpace.value
        val wantedImages: Int? = expertModeBinding.editTextAcquisitionImagesNumber.text.toString().toIntOrNull()

        // With no estimate yet, neither the message nor the button state is touched.
        if (available != null) {
            expertModeBinding.textViewAcquisitionImagesNumberSizeEstimation.apply {
                if (wantedImages == null) {
                    text = String.format(getString(R.string.instrumentExpert_sizeEstimation), available)
                    setTextColor(context.getColor(R.color.text_secondary_title))
                    expertModeBinding.buttonAcquisitionAction.isEnabled = true
                } else {
                    if (wantedImages > available) {
                        text = String.format(getString(R.string.instrumentExpert_sizeWarning), available)
                        setTextColor(Color.RED)
                        expertModeBinding.buttonAcquisitionAction.isEnabled =
                            false
                    } else {
                        text = String.format(getString(R.string.instrumentExpert_sizeEstimation), available)
                        setTextColor(context.getColor(R.color.text_secondary_title))
                        expertModeBinding.buttonAcquisitionAction.isEnabled =
                            true
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used both to show the folder-not-empty sheet and to recognise it in onClick.
         */
        private const val FOLDER_NOT_EMPTY_ERROR_TAG = "FOLDER_NOT_EMPTY_ERROR_TAG"
    }
}
