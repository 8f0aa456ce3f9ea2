package com.briteren.barnard.screens.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Debug builds' screen (from the main settings): sets the user's accepted terms of use or privacy
 * policy back to an old version on the backend, so the next start asks for them again.
 */
@AndroidEntryPoint
class DebugFragment : AbsNavigationFragment() {

    private val viewModel: DebugViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_debug, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button_debug_clear_cgu).setOnClickListener { viewModel.clearCGU() }
        view.findViewById<View>(R.id.button_debug_clear_privacy).setOnClickListener { viewModel.clearPrivacy() }
    }
}
