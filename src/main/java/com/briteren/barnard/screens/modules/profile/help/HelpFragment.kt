/*
 * Inflates the help screen's binding, titles its app bar and wires each button or row either to
 * navigating back or to opening a web address. Each address is opened through an ACTION_VIEW
 * intent. The help center, contact form and documentation addresses come from the resources
 * helpers, and the video row uses a fixed address.
 */
package com.briteren.barnard.screens.modules.profile.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.databinding.FragmentSettingsHelpBinding
import com.briteren.barnard.utils.resources.getContactForm
import com.briteren.barnard.utils.resources.getDocumentation
import com.briteren.barnard.utils.resources.getZohoDesk
import dagger.hilt.android.AndroidEntryPoint

/**
 * The profile's help screen: the frequent questions, and links to the help center, the support
 * contact form, the documentation and the videos.
 */
@AndroidEntryPoint
class HelpFragment : BaseFragment() {

    val viewModel: HelpViewModel by viewModels()
    /**
     * The cast is to a non-null type, so reading this while the base class's _binding is null
     * throws instead of returning null.
     */
    val binding: FragmentSettingsHelpBinding get() = _binding as FragmentSettingsHelpBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be stored before anything reads the binding property, since that
        // property only casts what is stored here.
        _binding = FragmentSettingsHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBasicsViewModel(viewModel)
        binding.textViewAppbar.text = getString(R.string.settings_help)
        binding.buttonHelpGoBack.setOnClickListener { navigateUp() }
        binding.buttonHelpVisitHelpCenter.setOnClickListener { openUrl(getZohoDesk()) }
        binding.buttonHelpContactSupport.setOnClickListener { openUrl(getContactForm()) }
        binding.layoutHelpDoc.setOnClickListener { openUrl(getDocumentation()) }
        binding.layoutHelpVideo.setOnClickListener { openUrl("https://www.youtube.com/channel/YOUTUBE_CHANNEL_ID") }
    }

    /**
     * The parsed address goes to whichever app the system resolves for ACTION_VIEW, and the
     * fragment gets no result back.
     */
    private fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
