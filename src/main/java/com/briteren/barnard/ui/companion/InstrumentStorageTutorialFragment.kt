/*
 * Shows a three-tab tutorial screen built entirely in Jetpack Compose inside a fragment.
 * onCreateView returns a ComposeView whose content is MainContent. MainContent keeps the selected
 * tab in composition state, which starts on Windows, and draws a header, a tab row with a custom
 * underline, and below them the step list for the chosen tab. The tab row's selected index and the
 * underline position both come from the Tab enum's ordinal, so the enum order must match the order
 * in which the Tab composables are emitted. Each tab body is a scrolling column that alternates
 * instruction text with a screenshot.
 */
package com.briteren.barnard.ui.companion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.ui.companion.InstrumentStorageTutorialFragment.InstrumentStorageTutorialViewModel.Tab
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.briterenBlue

/**
 * Builds its view in code instead of inflating a layout, and uses the base class only for
 * navigateUp in the header's back action.
 */
class InstrumentStorageTutorialFragment : AbsNavigationFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is created each time onCreateView runs, so remembered state, including
        // the selected tab, starts over whenever the fragment's view is recreated, for example
        // after rotation.
        return ComposeView(requireContext()).apply {
            setContent {
                MainContent()
            }
        }
    }

    /**
     * Owns the screen's only piece of state, selectedTab. The tab row, the indicator, the label
     * colours and the when below all read it, so one click recomposes all of them together.
     */
    @Composable
    private fun MainContent() {
        // Plain remember keeps the value only as long as this composition lasts. The screen opens
        // on Windows, the middle tab with ordinal 1.
        var selectedTab by remember { mutableStateOf(Tab.Windows) }

        // Declared as a local composable so it can read selectedTab from the enclosing scope.
        // TabRow passes it one measured position per emitted Tab, and indexing by ordinal picks
        // the current one. For example, Linux with ordinal 2 takes the third entry. An enum entry
        // without a matching Tab call would index past the end of this list.
        @Composable
        fun renderIndicator(tabPositions: List<TabPosition>) {
            // tabIndicatorOffset is a member of TabRowDefaults, which is why the with block is
            // needed. It sizes the modifier to the selected tab's width, moves it to that tab's x
            // position, and animates between tabs.
            OsTabIndicator(
                with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTab.ordinal]) },
                briterenBlue,
            )
        }

        // Header, tab row and the active tab body stack top to bottom on the same background
        // colour the tab row uses, so the row blends into the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_gradient_end)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HeaderView(title = stringResource(id = R.string.instrumentStorageTutorial_title), leftAction = { navigateUp() })

            // The three Tab calls are emitted in the order MacOs, Windows, Linux, which matches
            // the enum's declaration order; selectedTabIndex and the indicator both depend on that
            // match. Each label turns briterenBlue when its tab is selected and white otherwise,
            // read from the same selectedTab value as the indicator.
            TabRow(
                selectedTabIndex = selectedTab.ordinal,
                backgroundColor = colorResource(id = R.color.background_gradient_end),
                indicator = { renderIndicator(it) },
                tabs = {
                    Tab(
                        selected = selectedTab == Tab.MacOs,
                        onClick = {
                            selectedTab = Tab.MacOs
                        },
                        text = {
                            Text(
                                text = stringResource(id = R.string.instrumentStorageTutorial_macOs),
                                color = if (selectedTab == Tab.MacOs) briterenBlue else Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = montserrat,
                            )
                        },
                    )

                    Tab(
                        selected = selectedTab == Tab.Windows,
                        onClick = {
                            selectedTab = Tab.Windows
                        },
                        text = {
                            Text(
                                text = stringResource(id = R.string.instrumentStorageTutorial_windows),
                                color = if (selectedTab == Tab.Windows) briterenBlue else Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = montserrat,
                            )
                        },
                    )

                    Tab(
                        selected = selectedTab == Tab.Linux,
                        onClick = {
                            selectedTab = Tab.Linux
                        },
                        text = {
                            Text(
                                text = stringResource(id = R.string.instrumentStorageTutorial_linux),
                                color = if (selectedTab == Tab.Linux) briterenBlue else Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = montserrat,
                            )
                        },
                    )
                })

            // Only the selected body is in the composition. Switching away drops the other body
            // together with its remembered scroll state, so returning to a tab starts it again at
            // the top.
            when (selectedTab) {
                Tab.MacOs -> MacOsTab()

                Tab.Windows -> WindowsTab()

                Tab.Linux -> UnixTab()

                else -> {}
            }
        }
    }

    /**
     * Four steps, each a centred, light, white instruction text followed by its screenshot. The
     * padding is applied before verticalScroll, so the 16dp side inset stays fixed while the
     * contents scroll inside it.
     */
    @Composable
    fun MacOsTab() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every step text gets 32dp above and 16dp below. The smaller gap visually ties each
            // text to the image directly under it and separates it from the image of the previous
            // step.
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_macOsSteps_step1),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            // A null contentDescription marks the screenshot as decorative for accessibility
            // services, leaving the meaning to the text above it. storage_1 is the first image in
            // all three tabs.
            Image(painter = painterResource(id = R.drawable.storage_1), contentDescription = null)
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_macOsSteps_step2),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            // From the second step on, images carry the mac suffix.
            Image(painter = painterResource(id = R.drawable.storage_2_mac), contentDescription = null)
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_macOsSteps_step3),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Image(painter = painterResource(id = R.drawable.storage_3_mac), contentDescription = null)
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_macOsSteps_step4),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Image(painter = painterResource(id = R.drawable.storage_4_mac), contentDescription = null)
        }
    }

    /**
     * Shown for Tab.Linux, with the same column setup as MacOsTab. It is the only body with five
     * steps, one more than the macOS and Windows bodies.
     */
    @Composable
    fun UnixTab() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_linuxSteps_step1),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Image(painter = painterResource(id = R.drawable.storage_1), contentDescription = null)
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_linuxSteps_step2),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            // From the second step on, images carry the linux suffix.
            Image(painter = painterResource(id = R.drawable.storage_2_linux), contentDescription = null)
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_linuxSteps_step3),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Image(painter = painterResource(id = R.drawable.storage_3_linux), contentDescription = null)
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_linuxSteps_step4),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Image(painter = painterResource(id = R.drawable.storage_4_linux), contentDescription = null)
            // The extra fifth step that only this body has.
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_linuxSteps_step5),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Image(painter = painterResource(id = R.drawable.storage_5_linux), contentDescription = null)
        }
    }

    /**
     * Shown for Tab.Windows, with the same column setup and four steps. It starts with the shared
     * storage_1 image and uses win-suffixed images from step two on.
     */
    @Composable
    fun WindowsTab() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_macOsSteps_step1),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Image(painter = painterResource(id = R.drawable.storage_1), contentDescription = null)
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_windowsSteps_step2),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Image(painter = painterResource(id = R.drawable.storage_2_win), contentDescription = null)
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_windowsSteps_step3),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Image(painter = painterResource(id = R.drawable.storage_3_win), contentDescription = null)
            Text(
                text = stringResource(id = R.string.instrumentStorageTutorial_windowsSteps_step4),
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Image(painter = painterResource(id = R.drawable.storage_4_win), contentDescription = null)
        }
    }

    @Composable
    fun OsTabIndicator(modifier: Modifier = Modifier, color: Color) {
        Spacer(
            modifier
                .padding(horizontal = 24.dp)
                .height(2.dp)
                .background(color, RoundedCornerShape(topStartPercent = 100, topEndPercent = 100))
        )
    }

    /**
     * Holds no state or behaviour and only namespaces Tab. The fragment imports that enum and
     * keeps the current value in a remember slot, not in any instance of this class.
     */
    class InstrumentStorageTutorialViewModel {
        /**
         * Declared in the order of the tab row (the indicator is placed by ordinal).
         */
        enum class Tab { MacOs, Windows, Linux }
    }
}
