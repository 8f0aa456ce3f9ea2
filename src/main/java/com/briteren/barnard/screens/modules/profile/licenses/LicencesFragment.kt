/*
 * Licenses screen that inflates its binding into the base fragment's _binding and, once the view
 * exists, builds a back toolbar and wires three rows. One row opens the Play Services open-source
 * licenses list, and the other two open bundled HTML license pages in a local web view activity.
 */
package com.briteren.barnard.screens.modules.profile.licenses

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.databinding.FragmentSettingsLicensesBinding
import com.briteren.barnard.screens.standAlone.web.LocalWebViewActivity
import com.briteren.barnard.ui.toolbar.ToolbarType

class LicencesFragment : BaseFragment() {

    /**
     * Throws if read while _binding is null or holds another binding type, so it works only after
     * onCreateView has stored it.
     */
    val binding get() = _binding as FragmentSettingsLicensesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored before binding is read, since the getter only casts whatever _binding holds.
        _binding = FragmentSettingsLicensesBinding.inflate(inflater, container, false)
        setupZAxisAnimation()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set _binding, so binding can be read safely here.
        initViews()
    }

    private fun initViews() {
        binding.settingLicenseToolbar.build(
            requireActivity(),
            getString(R.string.about_licenses),
            ToolbarType.BACK
        )
        binding.settingLicenseApp.setOnClickListener {
            openLicenceView()
        }
        binding.settingLicenseStellina.setOnClickListener {
            openWebView("file:///android_asset/legal/license-stellina.html")
        }
        binding.settingLicenseVespera.setOnClickListener {
            openWebView("file:///android_asset/legal/license-vespera.html")
        }

    }

    private fun openWebView(url: String) {
        startActivity(LocalWebViewActivity.newIntent(requireContext(), url))
    }

    /**
     * Public, unlike openWebView; requireContext throws IllegalStateException if the fragment is
     * not attached when the row is tapped.
     */
    fun openLicenceView() {
        startActivity(
            Intent(
                requireContext(),
                OssLicensesMenuActivity::class.java
            )
        )
    }
}
