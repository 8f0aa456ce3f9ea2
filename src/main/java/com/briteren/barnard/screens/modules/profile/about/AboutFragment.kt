/*
 * Runs the About screen. onCreateView inflates and stores the binding, and onViewCreated then
 * wires the toolbar and the click handlers. The website row hands a link to whatever app handles
 * ACTION_VIEW. The confidentiality and EULA rows ask the view model for an asset page that matches
 * the locale and open it in LocalWebViewActivity. The licences row navigates to another fragment.
 * Tapping the version value emails the local database file, but only for users the view model
 * flags.
 */
package com.briteren.barnard.screens.modules.profile.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.data.datasource.local.DBFileProvider
import com.briteren.barnard.databinding.FragmentSettingsAboutBinding
import com.briteren.barnard.screens.standAlone.web.LocalWebViewActivity
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.toolbar.ToolbarType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class AboutFragment: BaseFragment() {

    val viewModel: AboutViewModel by viewModels()
    /**
     * Casts _binding on every read, so it works only after onCreateView has stored it. It throws
     * if _binding holds null or another binding type.
     */
    val binding: FragmentSettingsAboutBinding get() = _binding as FragmentSettingsAboutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stored first because binding.root below reads it back through _binding.
        _binding = FragmentSettingsAboutBinding.inflate(inflater, container, false)
        setupZAxisAnimation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {

        // Creates the toolbar with the About title and a back action.
        binding.settingAboutToolbar.build(requireActivity(), getString(R.string.about_title), ToolbarType.BACK)

        binding.settingAboutWebsite.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/")))
        }

        binding.settingAboutConfidentiality.setOnClickListener {
            // The locale is read at click time, so a later language change picks the matching
            // page.
            openWebView(viewModel.getConfidentiality(Locale.getDefault()))
        }

        binding.settingAboutEula.setOnClickListener {
            openWebView(viewModel.getEula(Locale.getDefault()))
        }

        binding.settingAboutLicence.setOnClickListener {
            navigate(FragmentDestinationKey.licencesFragment)
        }

        // Internal users can mail the local database for debugging
        binding.settingAboutVersionValue.setOnClickListener {
            // The user check runs on each tap, not once during setup.
            if (viewModel.isBriterenUser) {
                val path = DBFileProvider().getDatabaseURI(requireContext(), "SingularityDatabase")
                // If no URI is returned for the database, the tap does nothing.
                if (path != null) {
                    sendEmail(path)
                }
            }
        }

        // The shown version is this literal, set each time the views are initialised.
        binding.settingAboutVersionValue.text = "1.35.6"
    }

    /**
     * Builds an ACTION_SEND intent with the given attachment as EXTRA_STREAM, addressed to a
     * single recipient. The subject includes userId, which is 0 when no user is stored. The
     * chooser lets the user pick the app that sends it.
     */
    fun sendEmail(attachment: Uri) {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "vnd.android.cursor.dir/email"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("dev@vendor.example"))
            putExtra(Intent.EXTRA_STREAM, attachment)
            putExtra(Intent.EXTRA_SUBJECT, "Singularity Database for user ${viewModel.userId}")
        }
        startActivity(Intent.createChooser(emailIntent, "Send Email"))
    }

    /**
     * The URL is passed unchanged to the web view activity's intent.
     */
    fun openWebView(url: String) {
        startActivity(
            LocalWebViewActivity.newIntent(
                requireContext(),
                url))
    }
}
