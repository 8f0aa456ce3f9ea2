/*
 * Shows a sun mode notice screen whose UI is built with Compose inside a fragment. onCreateView
 * hands back a ComposeView that renders MainContent: a fixed header above a scrolling column of
 * warning texts about a solar filter, a danger note, a bubble level hint with its image, and a
 * confirm button. Both the header's left action and the bottom button call
 * markSunModeNoticeAsViewed on the view model and then ask the activity to go back, so leaving by
 * either control records the notice as seen. The learn-more link asks the view model for its model
 * and passes it to getSolarFilterUrl to get the URL it opens externally.
 */
package com.briteren.barnard.ui.sunmode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.utils.resources.getSolarFilterUrl
import dagger.hilt.android.AndroidEntryPoint

/**
 * Paired with the Hilt_ base class it extends, this annotation lets Hilt attach to the fragment,
 * which must happen before the viewModels() delegate below can create its view model.
 */
@AndroidEntryPoint
class SunModeNoticeFragment : Hilt_SunModeNoticeFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance is shared
     * by every click lambda in MainContent and survives configuration changes.
     */
    private val sunModeViewModel: SunModeViewModel by viewModels()

    /**
     * The inflater and container go unused; the view is a ComposeView built on the fragment's
     * context, with MainContent as its whole composition.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MainContent()
            }
        }
    }

    @Composable
    private fun MainContent() {
        // The outer column holds the header outside the scrolling area, so the header stays in
        // place while the content beneath it scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_gradient_end)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The notice is marked as viewed before going back, so the flag is set even when
            // activity is null and no navigation happens.
            HeaderView(
                leftAction = {
                    sunModeViewModel.markSunModeNoticeAsViewed()
                    activity?.onBackPressed()
                },
                title = stringResource(R.string.sunModeStart_title)
            )

            // fillMaxSize comes before verticalScroll, so the column takes the space left under
            // the header as its viewport, and taller content scrolls inside it.
            // rememberScrollState keeps the scroll position across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Decorative only: a null contentDescription makes screen readers skip the icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(42.dp),
                    tint = colorResource(id = R.color.red)
                )

                Text(
                    text = stringResource(R.string.sunModeNotice_initializeOnce),
                    color = colorResource(id = R.color.red),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.padding(top = 24.dp)
                )

                // Each section is a 20sp light title followed by a 14sp body text, and the large
                // top padding separates the sections. Here it is 100dp, and 75dp for the later
                // titles.
                Text(
                    text = stringResource(R.string.sunModeNotice_filterTitle),
                    color = colorResource(id = R.color.text_important_title),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Light,
                    modifier = Modifier.padding(top = 100.dp)
                )

                Text(
                    text = stringResource(R.string.sunModeNotice_filterText),
                    color = colorResource(id = R.color.text_secondary_title),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(top = 24.dp)
                )

                // An empty PaddingValues removes the button's default inner padding, so the link
                // text lines up with the centred text around it. The click wraps the
                // model-specific URL in an ACTION_VIEW intent, letting the system pick an app such
                // as a browser to open it.
                TextButton(
                    onClick = {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getSolarFilterUrl(sunModeViewModel.getModel())))
                                startActivity(intent)
                    },
                    contentPadding = PaddingValues(),
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.commonlyUsed_learnMore),
                        color = colorResource(id = R.color.primary_blue_1),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        fontFamily = montserrat,
                        fontWeight = FontWeight.Normal
                    )
                }

                Text(
                    text = stringResource(R.string.sunModeNotice_dangerTitle),
                    color = colorResource(id = R.color.text_important_title),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Light,
                    modifier = Modifier.padding(top = 75.dp)
                )

                Text(
                    text = stringResource(R.string.sunModeNotice_dangerText),
                    color = colorResource(id = R.color.text_secondary_title),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(top = 24.dp)
                )

                Text(
                    text = stringResource(R.string.sunModeNotice_bubbleLevelTitle),
                    color = colorResource(id = R.color.text_important_title),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Light,
                    modifier = Modifier.padding(top = 75.dp)
                )

                Text(
                    text = stringResource(R.string.sunModeNotice_bubbleLevelText),
                    color = colorResource(id = R.color.text_secondary_title),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(top = 24.dp)
                )

                // fillMaxWidth(0.5f) takes half of the column's width after its 16dp side padding.
                // For example, on a 360dp-wide screen the column is 328dp wide, so the image is
                // 164dp wide.
                Image(
                    painter = painterResource(R.drawable.img_bubble_level),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(0.5f),
                )

                // Same exit path as the header's left action: mark as viewed, then go back.
                // RoundedCornerShape(50) is a percentage of the button's size, which gives
                // pill-shaped ends. buttonColors swaps the outlined button's default transparent
                // background for a solid primary blue.
                OutlinedButton(
                    onClick = {
                        sunModeViewModel.markSunModeNoticeAsViewed()
                        activity?.onBackPressed()
                    },
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.primary_blue_1),
                        contentColor = colorResource(id = R.color.primary_foreground)
                    ),
                    contentPadding = PaddingValues(horizontal = 32.dp, vertical = 16.dp),
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                ) {
                    // The label text comes from the align_header string resource.
                    Text(
                        text = stringResource(id = R.string.align_header),
                        color = colorResource(id = R.color.primary_foreground),
                        fontFamily = montserrat,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}
