package com.briteren.barnard.screens.standAlone.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.briteren.barnard.R
import com.briteren.barnard.data.legal.PrivacyPolicyAndCGU
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.splashscreen.SplashScreenViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown when the signed-in user has not accepted the current terms of use or privacy policy: says
 * which changed, opens them, and once accepted stores the versions and goes on to the home.
 */
@AndroidEntryPoint
class TermsOfUseUpdateFragment : AbsNavigationFragment() {

    // Scoped to the activity, so the save outlives this screen when it is left for the home.
    private val viewModel: SplashScreenViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_terms_of_use_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val legal = viewModel.getLegalText() ?: return navigateToSpaceCenter()
        view.findViewById<TextView>(R.id.terms_condition_update_title).setText(legal.titleResId)
        view.findViewById<TextView>(R.id.terms_condition_update_subtitle1).setText(legal.messageResId)
        view.findViewById<Button>(R.id.terms_condition_update_open_button).setOnClickListener {
            // Both changed: the terms of use open over the privacy policy, which back then shows.
            if (legal.needPrivacy()) openLocalWebViewFragment(PrivacyPolicyAndCGU.getPrivacyStr())
            if (legal.needCGU()) openLocalWebViewFragment(PrivacyPolicyAndCGU.getCGUStr())
        }
        val accept = view.findViewById<Button>(R.id.terms_condition_update_accept_button)
        accept.isEnabled = false
        view.findViewById<CheckBox>(R.id.terms_condition_update_check_box).setOnCheckedChangeListener { _, checked ->
            accept.isEnabled = checked
        }
        accept.setOnClickListener {
            viewModel.saveAcceptedTerms()
            navigateToSpaceCenter()
        }
    }
}
