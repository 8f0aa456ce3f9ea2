/*
 * Loads one URL into a WebView with zoom controls turned on. newInstance stores the URL under
 * "fileToShow" in the arguments, onCreateView inflates the binding into the base class's _binding,
 * and onViewCreated reads the argument back and loads it.
 */
package com.briteren.barnard.screens.standAlone.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.databinding.FragmentLocalWebViewBinding

class LocalWebViewFragment : BaseFragment() {

    companion object {
        fun newInstance(fileToShow: String): LocalWebViewFragment {
            return LocalWebViewFragment().apply {
                arguments = inBundle(fileToShow)
            }
        }

        fun inBundle(fileToShow: String): Bundle = bundleOf("fileToShow" to fileToShow)
    }

    /**
     * The cast only works after onCreateView has assigned _binding.
     */
    val binding: FragmentLocalWebViewBinding
        get() = _binding as FragmentLocalWebViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLocalWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = binding.webViewLocal

        webView.settings.builtInZoomControls = true

        // requireArguments throws if the fragment was created without arguments. A missing key
        // makes the view load an empty string.
        webView.loadUrl(
            requireArguments().getString("fileToShow") ?: ""
        )
    }
}
