/*
 * Shows the details of one captured observation image. onViewCreated reads the capture id and
 * image index from the arguments that inBundle writes, attaches observers to four LiveData streams
 * and then asks the view model to load the page. Three observers pass their state to a section
 * filler, and the header observer writes two texts directly. Each filler either hides a
 * label/value pair or a Group when its data is missing, or writes formatted text. A single
 * NumberFormat is shared by all fillers, so each one sets its fraction-digit limit right before
 * formatting.
 */
package com.briteren.barnard.screens.modules.profile.informations

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.data.model.extentions.displayName
import com.briteren.barnard.data.model.observation.OrionObservationImage
import com.briteren.barnard.databinding.FragmentImageDetailBinding
import com.briteren.barnard.screens.modules.profile.informations.ImageDetailViewModel.ObservationDataViewState
import com.briteren.barnard.screens.modules.profile.informations.ImageDetailViewModel.ObservatoryDataViewState
import com.briteren.barnard.utils.UnitsUtils
import com.briteren.barnard.utils.show
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ImageDetailFragment : BaseFragment() {

    val viewModel by viewModels<ImageDetailViewModel>()
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var captureId: String
    var imageIndex: Int = 0
    /**
     * Uses the default locale, so the month name in "dd MMMM yyyy" follows the device language.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    private val hourFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Shared and mutable: maximumFractionDigits is whatever the last caller set, either 1 or 5.
     */
    private val formatter: NumberFormat = NumberFormat.getInstance()

    /**
     * Valid only after onCreateView has stored the inflated binding; a null or differently typed
     * _binding makes the cast throw.
     */
    val binding: FragmentImageDetailBinding
        get() = _binding as FragmentImageDetailBinding

    companion object {
        /**
         * The keys must match the ones onViewCreated reads back, or captureId will be missing
         * there.
         */
        fun inBundle(captureId: String, imageIndex: Int): Bundle {
            val bundle = Bundle()
            bundle.putString("captureId", captureId)
            bundle.putInt("imageIndex", imageIndex)
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupZAxisAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws NullPointerException when the fragment was created without a captureId
        // argument.
        captureId = arguments?.getString("captureId")!!
        // getInt already returns 0 for a missing key, so the elvis only covers a null arguments
        // bundle.
        imageIndex = arguments?.getInt("imageIndex") ?: 0
        initViews()
        bindViewModel()
        viewModel.initPage(captureId, imageIndex)
    }

    @SuppressLint("SetTextI18n")
    fun initWithData(img: OrionObservationImage) {
        binding.apply {
            // Falls back from the resolved target to the manually entered name, then to the
            // "unknown" string.
            textViewImageDetailObjectId.text = img.observation.target
                ?: img.observation.manualTargetName ?: getString(R.string.unknown)
            initMosaicDetails(img)
            initFilterDetails(img)
            textViewImageDetailObjectInstrumentValue.text = img.observation.instrument
            textViewImageDetailObjectDateValue.text = dateFormat.format(img.appDate)
            // Divides by 1_000_000 to get decimal megabytes, e.g. a size of 2_500_000 gives 2.5.
            val sizeInMb = img.image.size / 1_000_000f
            textViewImageDetailObjectSizeValue.text =
                "${img.image.width} x ${img.image.height} | ${viewModel.getSizeFormatted(sizeInMb)}"

            // The stacking rows are shown only here; without stacking they keep the visibility set
            // in the layout.
            if (img.capture.has_stacking) {
                textViewImageDetailObjectStackCount.show()
                textViewImageDetailObjectStackTime.show()
                textViewImageDetailObjectStackCountValue.text = img.stackingCount.toString()
                textViewImageDetailObjectStackTimeValue.text =
                    UnitsUtils.secondsToString(img.capture.getStackingDuration(img.stackingCount))
            }

            initGainAndExposure(img)
            initDark(img)
            initAlogBalens(img)
        }
    }

    fun initDark(img: OrionObservationImage) {
        binding.apply {
            // A null use_dark hides the rows just like false does.
            if (img.capture.use_dark != true) {
                textViewImageDetailObjectDark.visibility = View.GONE
                textViewImageDetailObjectDarkValue.visibility = View.GONE
            }

        }
    }

    fun initAlogBalens(img: OrionObservationImage) {
        binding.apply {
            // A null or empty algohdr hides both the label and the value.
            if (!img.algohdr.isNullOrEmpty()) {
                textViewImageDetailObjectBalensValue.text = img.algohdr
            } else {
                textViewImageDetailObjectBalens.visibility = View.GONE
                textViewImageDetailObjectBalensValue.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initMosaicDetails(img: OrionObservationImage) {
        binding.apply {
            // One fractional digit, e.g. 1.26 x 0.94 shows as "1.3° x 0.9°". The text is written
            // only when both dimensions are present.
            formatter.maximumFractionDigits = 1
            if (img.observation.mosaicHeightDegree != null && img.observation.mosaicWidthDegree != null) {
                imageDetailMosaic.text =
                    "${formatter.format(img.observation.mosaicWidthDegree)}° x ${
                        formatter.format(img.observation.mosaicHeightDegree)
                    }°"
            } else {
                imageDetailMosaicLabel.visibility = View.GONE
                imageDetailMosaic.visibility = View.GONE
            }
        }
    }

    fun initFilterDetails(img: OrionObservationImage) {
        binding.apply {
            // The else branch runs only for a non-null filter other than NONE, which is what the
            // !! below depends on.
            if (img.observation.filter == null || img.observation.filter == InstrumentFilter.NONE) {
                imageDetailFilter.visibility = View.GONE
                imageDetailFilterLabel.visibility = View.GONE
            } else {
                imageDetailFilter.setText(img.observation.filter!!.displayName)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initGainAndExposure(img: OrionObservationImage) {
        binding.apply {
            // Exposure is in microseconds; it is only shown from one second up
            img.capture.exposure?.takeIf { it >= 1_000_000 }?.let { exposure ->
                textViewImageDetailObjectExposure.visibility = View.VISIBLE
                // toSeconds truncates, e.g. 2_500_000 µs shows as "2s". Below one second the view
                // keeps its layout visibility.
                textViewImageDetailObjectExposureValue.text =
                    TimeUnit.MICROSECONDS.toSeconds(exposure.toLong()).toString() + "s"
            }
            // The stored gain is divided by 10 for display, e.g. 120 shows as "12 dB". A null gain
            // shows "unknown".
            textViewImageDetailObjectGainValue.text =
                img.capture.gain?.let { "${it.div(10)} dB" } ?: getString(R.string.unknown)
        }
    }

    private fun initViews() {
        binding.buttonImagesDetailGoBack.setOnClickListener {
            // Does nothing when the fragment is no longer attached to an activity.
            activity?.onBackPressed()
        }
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner ties each observer to the current view, so a recreated
        // view does not stack duplicate observers.
        viewModel.uiViewState.observe(viewLifecycleOwner) { image ->
            initWithData(image)
        }
        viewModel.observationViewState.observe(viewLifecycleOwner) { observation ->
            initObservationDataSection(observation)
        }
        viewModel.headerViewState.observe(viewLifecycleOwner) { header ->
            binding.apply {
                textViewImageDetailObjectName.text = header.objectName
                textViewImageDetailObjectType.text = getString(header.categoryResId)
            }
        }
        viewModel.observatoryViewState.observe(viewLifecycleOwner) { observatory ->
            initObservatorySection(observatory)
        }
    }

    fun initObservationDataSection(viewState: ObservationDataViewState) {
        // The formatter is shared by every section and keeps this setting until another method
        // changes it.
        formatter.maximumFractionDigits = 5
        // Each Group hides when its text is null or blank; see setTextAndVisibility.
        binding.apply {
            imageDetailsRightAscensionGroup.setTextAndVisibility(
                imageDetailsRightAscension, viewState.rightAscension
            )
            imageDetailsDeclinationGroup.setTextAndVisibility(
                imageDetailsDeclination, viewState.declination
            )
            imageDetailsDataAltitudeGroup.setTextAndVisibility(
                imageDetailsDataAltitude, viewState.elevation
            )
            // The illumination is rounded to a whole number in the default locale, e.g. 42.6 gives
            // "<phase name> 43%".
            textViewImageDetailObservationDataMoonValue.text = "%s %.0f%%".format(
                getString(viewState.moon.nameRes), viewState.moonIllumination
            )
            textViewImageDetailObservationDataAzValue.setText(viewState.direction.fullNameRes)
        }
    }

    fun initObservatorySection(viewState: ObservatoryDataViewState) {
        // Five digits are set before formatting the coordinates, e.g. 48.8566123 becomes
        // "48.85661°". getTemperature and getHumidity then lower the limit to 1.
        formatter.maximumFractionDigits = 5
        binding.apply {
            imageDetailsObservatoryNameGroup.setTextAndVisibility(
                imageDetailsObservatoryName, viewState.observatoryName
            )
            // Because the degree sign is always appended, this text is never blank, so the
            // latitude Group stays visible.
            imageDetailsLatitudeGroup.setTextAndVisibility(
                imageDetailsLatitude, formatter.format(viewState.latitude) + "°"
            )
            imageDetailsLongitudeGroup.setTextAndVisibility(
                imageDetailsLongitude, formatter.format(viewState.longitude) + "°"
            )
            imageDetailsTemperatureGroup.setTextAndVisibility(
                imageDetailsTemperature, getTemperature(
                    viewState.startTemperature, viewState.endTemperature
                )
            )
            imageDetailsHumidityGroup.setTextAndVisibility(
                imageDetailsHumidity, getHumidity(
                    viewState.startHumidity, viewState.endHumidity
                )
            )
        }
    }

    /**
     * Returns null when there is no start value, which hides the temperature Group. The end value
     * is optional, e.g. 12.34 and 10.0 give "12.3° - 10°", and 12.34 alone gives "12.3°".
     */
    fun getTemperature(startTemperature: Double?, endTemperature: Double?): String? {
        formatter.maximumFractionDigits = 1
        return startTemperature?.let {
            formatter.format(it) + "°" + endTemperature?.let { endTmp ->
                " - ${formatter.format(endTmp)}°"
            }.orEmpty()
        }
    }

    /**
     * Same shape as getTemperature but with percent signs, e.g. start 55.0 and end 61.25 give "55%
     * - 61.2%", since the default half-even rounding turns 61.25 into 61.2.
     */
    fun getHumidity(startHumidity: Double?, endHumidity: Double?): String? {
        formatter.maximumFractionDigits = 1
        return startHumidity?.let {
            formatter.format(it) + "%" + endHumidity?.let { endHum ->
                " - ${formatter.format(endHum)}%"
            }.orEmpty()
        }
    }

    /**
     * Setting a Group's visibility applies to every view it references, so the label and value
     * appear or disappear together. A blank string counts as missing.
     */
    fun Group.setTextAndVisibility(textView: TextView, text: String?) {
        if (text.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            textView.text = text
        }
    }
}
