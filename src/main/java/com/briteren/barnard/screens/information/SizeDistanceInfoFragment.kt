/*
 * Shows a full-screen Compose page: a title with a close button, over a scrolling explanation. It
 * is hosted in a ComposeView that the fragment returns as its view. Tapping the icon calls
 * navigateUp, so the page leaves through the navigation back stack.
 */
package com.briteren.barnard.screens.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.ui.observations.sizeDistanceCloseIcon
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.white
import dagger.hilt.android.AndroidEntryPoint

/** The target info's size and distance page (key sizeDistanceInfoFragment): how the facts compare, closed by its icon. */
@AndroidEntryPoint
class SizeDistanceInfoFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Modifier order matters here. The background comes before padding, so the 16dp
                // margin is black too. The scroll comes after padding, so the margin stays fixed
                // while the text inside it scrolls.
                Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp).verticalScroll(rememberScrollState())) {
                    Row {
                        // weight(1f) gives the title whatever width the icon button leaves, so a
                        // long title wraps instead of pushing the button out of the row.
                        Text(stringResource(R.string.size_distance_title), Modifier.weight(1f), color = white, fontSize = 20.sp)
                        IconButton(onClick = { navigateUp() }, content = sizeDistanceCloseIcon)
                    }
                    Text(stringResource(R.string.size_distance_text), Modifier.padding(top = 16.dp), color = secondaryGrey)
                }
            }
        }
}
