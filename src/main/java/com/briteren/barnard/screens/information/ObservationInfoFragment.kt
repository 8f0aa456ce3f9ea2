/*
 * Shows an information page for either an observed object or a sun-mode point of view, picked from
 * the fragment arguments. After the view binding is inflated, onViewCreated wires the buttons and
 * starts observing two view-model streams before asking the view model to load the page, so the
 * first emission always has observers. The object stream fills the title, trivia text and size and
 * distance facts. The sun stream fills the title and text and hides the object, facts-title and
 * more buttons. Fact strings go through setupTexts, which turns each into a styled TextView.
 */
package com.briteren.barnard.screens.information

import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentObservationInfoBinding
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.toolbar.ToolbarType
import com.briteren.barnard.utils.StringUtils
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation.StellinaSunModePov
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ObservationInfoFragment : BaseFragment() {

    val viewModel: ObservationInfoViewModel by viewModels()

    /**
     * Casts the base class's _binding, so it can only be read between onCreateView and the point
     * where the base clears it.
     */
    val binding: FragmentObservationInfoBinding
        get() = _binding as FragmentObservationInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentObservationInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindViewModel()

        // OBJECT_ID wins: if both keys are set, the sun point of view is ignored, and if neither
        // is set, initPage is never called and the page stays empty.
        if (requireArguments().getString("OBJECT_ID") != null) {
            viewModel.initPage(requireContext(), requireArguments().getString("OBJECT_ID")!!)
        } else if (requireArguments().getSerializable("SUN_MODE_POV") != null) {
            viewModel.initPage(requireArguments().getSerializable("SUN_MODE_POV") as StellinaSunModePov)
        }
    }

    private fun initViews() {
        binding.observationInfoObjectButton.setOnClickListener {
            openObjetCardFragment(viewModel.target!!)
        }
        binding.observationInfoToolbar.build(requireActivity(), "", ToolbarType.BACK)
        binding.observationInfoMoreButton.setOnClickListener {
            navigate(FragmentDestinationKey.sizeDistanceInfoFragment)
        }
    }

    private fun bindViewModel() {
        viewModel.uiViewState.observe(viewLifecycleOwner) { uiViewState ->
            binding.observationInfoTitle.text = uiViewState.title
            try {
                binding.observationInfoTriviaContent.setText(uiViewState.content)
            } catch (e: Resources.NotFoundException) {
                // Content is left unchanged when its resource is missing
            }
            // Size facts are optional and skipped when null, while distance facts are always
            // rendered.
            uiViewState.factsSize?.let {
                binding.observationInfoFactsSizeContainer.setupTexts(it)
            }
            binding.observationInfoFactsDistanceContainer.setupTexts(uiViewState.factsDistance)
        }
        viewModel.uiSunViewState.observe(viewLifecycleOwner) { uiSunViewState ->
            binding.observationInfoTitle.setText(uiSunViewState.title)
            binding.observationInfoTriviaContent.setText(uiSunViewState.content)
            binding.observationInfoObjectButton.visibility = View.GONE
            binding.observationInfoTriviaFactsTitle.visibility = View.GONE
            binding.observationInfoMoreButton.visibility = View.GONE
        }
    }

    /**
     * Adds one TextView per string to this layout and does not remove the ones already there, so
     * each call adds to the existing children.
     */
    fun LinearLayout.setupTexts(texts: List<String>) {
        val color = ContextCompat.getColor(requireContext(), R.color.white)
        texts.forEach { s ->
            val ssb = SpannableStringBuilder()
            val markdownList = StringUtils.parseBasicMarkdown(s)
            markdownList.forEach {
                val item = SpannableString(it.string)
                // A non-zero emphasis colours the whole segment white, and other segments keep the
                // grey_light colour from createTextView. For example, segments "Size " (0) and "12
                // km" (1) give one TextView in which only "12 km" is white.
                if (it.emphasis != 0) {
                    item.setSpan(ForegroundColorSpan(color), 0, item.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                ssb.append(item)
            }
            addView(createTextView(ssb))
        }
    }

    fun createTextView(dataText: SpannableStringBuilder): TextView {
        val textView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The text appearance is applied before setTextColor, so grey_light replaces any
            // colour the style sets.
            setTextAppearance(R.style.TextAppearance_Montserrat_Light_14)
            setTextColor(ContextCompat.getColor(context, R.color.grey_light))
            text = dataText
        }
        return textView
    }

    companion object {
        /**
         * Both keys are always written, even when null, and onViewCreated reads OBJECT_ID first.
         */
        fun inBundle(objectId: String?, sunModePov: StellinaSunModePov?): Bundle {
            val bundle = Bundle()
            bundle.putString("OBJECT_ID", objectId)
            bundle.putSerializable("SUN_MODE_POV", sunModePov)
            return bundle
        }
    }
}
