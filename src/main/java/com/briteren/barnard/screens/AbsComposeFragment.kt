/*
 * Base fragment whose view is a ComposeView that renders the subclass's FragmentContent inside the
 * BriterenM3 theme. The no-argument onCreateView hook runs first, before any content is set.
 */
package com.briteren.barnard.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.ui.theme.BriterenM3

abstract class AbsComposeFragment : BaseFragment() {

    @Composable
    abstract fun FragmentContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also { composeView ->
        onCreateView()

        composeView.setContent {
            BriterenM3 {
                FragmentContent()
            }
        }
    }

    /**
     * Empty by default; override it for setup that must happen before composition.
     */
    open fun onCreateView() {}
}
