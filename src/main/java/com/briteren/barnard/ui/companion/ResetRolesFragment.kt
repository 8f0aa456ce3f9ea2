/*
 * Shows a Compose screen in a fragment: a header, an explanatory text and two tappable rows, each
 * with a forward-pointing arrow and followed by a divider. onCreateView builds a ComposeView whose
 * content is MainContent, so the UI is rebuilt each time the fragment's view is created. The
 * header's left action calls navigateUp. The first row calls openResetRolesCodeFragment, and the
 * second calls navigate with FragmentDestinationKey.resetRolesNoCodeFragment. The fragment holds
 * no state of its own.
 */
package com.briteren.barnard.ui.companion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.pageBackground
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.white

class ResetRolesFragment : BaseFragment() {

    /**
     * Returns a ComposeView in place of an inflated layout, so inflater and container go unused.
     * requireContext throws if the fragment is not attached, which does not happen while
     * onCreateView runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = ComposeView(requireContext())
        v.apply {
            setContent {
                MainContent()
            }
        }
        return v
    }

    /**
     * Builds the whole screen from top to bottom. The two option rows use identical styling and
     * differ only in their label and click action.
     */
    @Composable
    fun MainContent() {
        // verticalScroll keeps the fixed-size content reachable when it is taller than the screen,
        // for example on small displays or with large font scaling.
        Column(
                modifier = Modifier
                        .background(pageBackground)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
        ) {
            // The header's left action calls navigateUp, so this screen defines no back handling
            // of its own.
            HeaderView(title = stringResource(R.string.instrumentResetUsers_title), leftAction = { navigateUp() })
            // Fills the width and then adds 16dp of horizontal padding, so centred text wraps 16dp
            // from each edge.
            Text(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp)
                            .padding(horizontal = 16.dp),
                    text = stringResource(R.string.instrumentResetUsers_explanation),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    color = secondaryGrey,
                    textAlign = TextAlign.Center
            )

            //1st option
            Row(
                    modifier = Modifier
                            .height(64.dp)
                            .padding(horizontal = 16.dp)
                            .padding(top = 32.dp)
                            .fillMaxWidth()
                            .clickable(onClick = {
                                openResetRolesCodeFragment()
                            }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                // fillMaxWidth(0.9f) takes 90% of the row's width, and the weighted icon gets the
                // space left over. The label is still left-aligned inside that 90%.
                Text(
                        text = stringResource(R.string.instrumentResetUsers_hasCode),
                        modifier = Modifier
                                .fillMaxWidth(0.9f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = montserrat,
                        color = white,
                        textAlign = TextAlign.Left
                )

                // The back drawable is rotated 180 degrees so that it points forward, marking the
                // row as leading to another screen. The contentDescription is the literal "icon"
                // and is not a string resource.
                Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "icon",
                        modifier = Modifier
                                .weight(0.1f)
                                .size(16.dp)
                                .rotate(180f),
                        tint = Color.White
                )
            }
            // The padding is applied before the divider draws, so the line is inset 16dp at each
            // side and sits 16dp below the row. The 16dp matches the row's horizontal margin.
            Divider(
                    modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp), color = secondaryGrey
            )

            //2nd option
            Row(
                    modifier = Modifier
                            .height(64.dp)
                            .padding(horizontal = 16.dp)
                            .padding(top = 32.dp)
                            .fillMaxWidth()
                            .clickable(onClick = {
                                navigate(FragmentDestinationKey.resetRolesNoCodeFragment)
                            }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                Text(
                        text = stringResource(R.string.instrumentResetUsers_hasNoCode),
                        modifier = Modifier
                                .fillMaxWidth(0.9f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = montserrat,
                        color = white,
                        textAlign = TextAlign.Left
                )

                // Same as the first row's icon: a rotated back drawable tinted white, taking the
                // weighted tenth of the row.
                Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "icon",
                        modifier = Modifier
                                .weight(0.1f)
                                .size(16.dp)
                                .rotate(180f),
                        tint = Color.White
                )
            }
            // Closes the second option. No further content follows it in the column.
            Divider(
                    modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp), color = secondaryGrey
            )


        }
    }

}
