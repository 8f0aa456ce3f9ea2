/*
 * Lays out a full-screen page with a fixed header above subclass content. FragmentContent fills
 * the page background and shows HeaderView with the title from getTitleResId, the current subTitle
 * and navigateUp as the left action. It then calls PageContent in the same column.
 */
package com.briteren.barnard.screens.absFragments

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.briteren.barnard.screens.AbsComposeFragment
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.theme.pageBackground

abstract class AbsHeaderFragment : AbsComposeFragment() {

    @StringRes
    abstract fun getTitleResId(): Int
    open val rightIcon: RightIcon?
        get() = null

    /**
     * Compose state, so assigning it redraws the header subtitle, and null is passed to HeaderView
     * unchanged.
     */
    var subTitle by mutableStateOf<String?>(null)

    @Composable
    override fun FragmentContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(pageBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeaderView(
                title = stringResource(id = getTitleResId()),
                subTitle = subTitle,
                leftAction = { navigateUp() },
            ) {
                rightIcon
                // Subclasses fill the header's right-hand box slot by overriding HeaderRightPart,
                // which draws nothing by default.
                HeaderRightPart()
            }
            // Placed below the header, inside the horizontally centered column.
            PageContent()
        }
    }

    @Composable
    open fun BoxScope.HeaderRightPart() {}

    @Composable
    abstract fun ColumnScope.PageContent()

    class RightIcon
}
