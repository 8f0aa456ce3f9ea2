/*
 * Builds a screen body with a loading area supplied by a subclass and an optional bottom button
 * below it. PageContent places LoadingContent, which takes the free height, above the button, and
 * shows the button only while bottomBtnLib is non-null. DisplayInProgress draws a spinner.
 * DisplaySuccess and DisplayError draw an icon, a title and an optional subtitle, and set the
 * button label while they compose. Any tap on the button goes to onClicBottomBtn, whichever state
 * set the label.
 */
package com.briteren.barnard.screens.absFragments

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.BriterenM3
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.ui.utils.MainButton

abstract class AbsLoadingFragment : AbsHeaderFragment() {
    @StringRes
    abstract fun getErrorTitle(): Int
    @StringRes
    abstract fun getErrorText(): Int
    @StringRes
    abstract fun getSuccessTitle(): Int
    @StringRes
    open fun getSuccessText(): Int = 0
    abstract fun onClicBottomBtn()
    open fun isBtnBlue(): Boolean = true

    /**
     * This is Compose state, so assigning it recomposes PageContent. Null hides the bottom button,
     * and the shown code never sets it back to null.
     */
    var bottomBtnLib by mutableStateOf<String?>(null)

    @Composable abstract fun LoadingContent(modifier: Modifier)

    @Composable
    override fun ColumnScope.PageContent() {
        BriterenM3 {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // weight(1f) gives the content all the height left after the two 24dp spacers and
                // the button, which keeps the button near the bottom.
                LoadingContent(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f))
                Spacer(Modifier.height(24.dp))
                bottomBtnLib?.let {
                    MainButton(modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 32.dp), text = it, isMain = isBtnBlue()) {
                        onClicBottomBtn()
                    }
                }
                Spacer(Modifier.height(24.dp))
            }
        }
    }

    @Composable
    open fun DisplayInProgress() {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(top = 48.dp)
                .size(45.dp),
            color = briterenBlue,
            strokeWidth = 2.dp
        )
    }

    @Composable
    open fun DisplaySuccess() {
        // The label is written during composition, so the button appears on the recomposition that
        // follows. It stays "close" until DisplayError changes it, even after a switch to
        // DisplayInProgress.
        bottomBtnLib = getString(R.string.close)
        DisplayCenterIconAndMessage(R.drawable.ic_success, getSuccessTitle(), getSuccessText())
    }

    @Composable
    open fun DisplayError() {
        // Both labels share onClicBottomBtn, so a subclass must use its own state to tell a retry
        // tap from a close tap.
        bottomBtnLib = getString(R.string.retry)
        DisplayCenterIconAndMessage(R.drawable.ic_error,  getErrorTitle(), getErrorText())
    }

    @Composable
    fun DisplayCenterIconAndMessage(
        @DrawableRes resIc: Int,
        @StringRes title: Int,
        @StringRes subTitle: Int
    ) {
        Image(
            painter = painterResource(resIc),
            contentDescription = "",
            modifier = Modifier.size(80.dp)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        // A subtitle of 0 means no subtitle
        if (subTitle != 0) {
            Text(
                text = stringResource(subTitle),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
