/*
 * Shows the connected instrument's storage as a Compose page inside a header fragment. PageContent
 * reads the view model's status and either stacks the storage summary, the folder entries and the
 * download tutorial, or shows a disconnected message when status is null. StorageView passes one
 * storage-space record to both the proportional StorageBar and a three-entry legend, with sizes
 * formatted through the view model and Android's Formatter. The view model starts listening in
 * onResume. The stroke field is shared, so the bar's required segment and its legend dot draw the
 * same dashed outline.
 */
package com.briteren.barnard.ui.instrument

import android.text.format.Formatter
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.ui.companion.InstrumentStorageViewModel
import com.briteren.barnard.screens.absFragments.AbsHeaderFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.orange
import com.briteren.barnard.ui.theme.primaryBackgroundDisabled
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.StellinaStorage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InstrumentStorageFragment : AbsHeaderFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives recompositions and configuration
     * changes along with the fragment. Every composable here reads its status or formatted strings
     * from it.
     */
    val instrumentStorageViewModel: InstrumentStorageViewModel by viewModels()
    /**
     * One dashed outline used in two places, the bar's required segment and the legend dot. It is
     * 2 px wide, with dashes of 5 px on and 5 px off, starting at phase 0.
     */
    val stroke =
        Stroke(width = 2f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f))

    override fun getTitleResId(): Int = R.string.instrumentStorage_title

    override fun onResume() {
        super.onResume()
        // Listening is requested on every resume rather than once at creation, so coming back to
        // this screen asks for it again.
        instrumentStorageViewModel.startListening()
    }

    @Composable
    override fun ColumnScope.PageContent() {
        // A null status means no instrument data, so the elvis branch replaces the whole page with
        // the centered disconnected text.
        instrumentStorageViewModel.status?.let { status ->
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Requires status.userStorageSpace to be set whenever status is non-null, as the
                // !! assertion shows. The three sections follow in a fixed order, separated by 24
                // dp spacers.
                StorageView(Modifier, status.userStorageSpace!!)
                Spacer(modifier = Modifier.height(24.dp))
                FilesView(Modifier, status)
                Spacer(modifier = Modifier.height(24.dp))
                TutorialView(Modifier)
            }
        } ?: Text(
            text = stringResource(id = R.string.instrument_disconnected),
            modifier = Modifier
                .fillMaxSize(),
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Draws one horizontal bar split into four weighted segments: system, user, available and an
     * outlined required segment. Each weight is that value divided by space.size. The weights need
     * not add up to 1, because Row divides its width by their sum and so keeps only their
     * proportions. Every segment reuses the caller's modifier, so each one inherits the 12 dp
     * height before weight claims its share of the width.
     */
    @Composable
    fun StorageBar(modifier: Modifier, space: StellinaStorage.StellinaStorageSpace) {
        // Empty segments fall back to a small weight so they stay visible
        val systemRatio =
            space.system!!.toFloat().div(space.size).takeIf { it > 0 } ?: 0.1f
        // For example, system 4 with size 64 gives 0.0625. A user of 0 gives 0, fails takeIf and
        // becomes 0.1, so it is drawn wider than the real system segment. A NaN ratio also fails
        // the > 0 check and falls back the same way.
        val userRatio =
            space.user!!.toFloat().div(space.size).takeIf { it > 0 } ?: 0.1f
        val availableRatio =
            space.available.toFloat().div(space.size).takeIf { it > 0 } ?: 0.1f
        // Unlike system and user, required may be null here. The safe calls give a null required
        // the same 0.1 fallback as a zero one.
        val remainingRatio =
            space.required?.toFloat()?.div(space.size)?.takeIf { it > 0 } ?: 0.1f
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Box(
                modifier = modifier
                    .background(secondaryGrey)
                    .weight(systemRatio)
            )
            Box(
                modifier = modifier
                    .background(briterenBlue)
                    .weight(userRatio)
            )
            Box(
                modifier = modifier
                    .background(primaryBackgroundDisabled)
                    .weight(availableRatio)
            )
            // This segment has the same fill as the available segment. The orange dashed outline
            // drawn over it is what tells the two apart on screen.
            Box(
                modifier = modifier
                    .background(primaryBackgroundDisabled)
                    .weight(remainingRatio),
                contentAlignment = Alignment.TopStart
            ) {
                // Canvas fills the segment. drawRoundRect with its default size and zero corner
                // radius therefore outlines the segment's full weighted bounds.
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawRoundRect(
                        color = orange,
                        style = stroke
                    )
                }
            }
        }
    }

    /**
     * Shows a header row with a title and the view model's summary string for this space, then the
     * proportional bar, then a legend of system, user and required sizes. The available segment
     * has no legend entry. Text formatting calls requireContext(), so this must run while the
     * fragment is attached.
     */
    @Composable
    fun StorageView(modifier: Modifier, space: StellinaStorage.StellinaStorageSpace) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.instrument_storage),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Start
                )

                // The summary comes from the view model, given the same space record that the bar
                // below draws.
                Text(
                    text = instrumentStorageViewModel.getStorageSpaceString(
                        context = requireContext(), storage = space
                    ),
                    color = secondaryGrey,
                    fontSize = 12.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Start
                )
            }

            // Passes a full-width 12 dp modifier, which StorageBar applies again to each of its
            // segments.
            StorageBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp),
                space = space
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The legend dots use the same colors as the bar segments: grey for system and
                // blue for user.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(secondaryGrey)
                )
                // formatShortFileSize takes a byte count, so each stored value is multiplied by
                // 1000 before formatting. For example, a system value of 1,500,000 is passed as
                // 1,500,000,000.
                val systemSizeString = Formatter.formatShortFileSize(
                    requireContext(),
                    space.system!! * 1000
                )
                val userSizeString = Formatter.formatShortFileSize(requireContext(), space.user!! * 1000)
                val requiredSizeString = Formatter.formatShortFileSize(
                    requireContext(),
                    space.required!! * 1000
                )
                // The embedded newline puts the label and its size on two lines.
                Text(
                    text = "${stringResource(id = R.string.instrumentStorage_system)}\n$systemSizeString",
                    modifier = Modifier.padding(start = 4.dp),
                    color = secondaryGrey,
                    fontSize = 11.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.width(24.dp))
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(briterenBlue)
                )
                Text(
                    text = "${stringResource(id = R.string.instrumentStorage_user)}\n$userSizeString",
                    modifier = Modifier.padding(start = 4.dp),
                    color = secondaryGrey,
                    fontSize = 11.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.width(24.dp))
                // The required dot mirrors the bar's required segment: a disabled-background fill
                // with the shared dashed orange stroke drawn over it.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(primaryBackgroundDisabled),
                    contentAlignment = Alignment.TopStart
                ) {
                    // drawCircle with its defaults is centred and uses half the smaller side as
                    // its radius. The outer half of the 2 px stroke falls outside that circle and
                    // is cut off by the CircleShape clip on the box.
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        drawCircle(
                            color = orange,
                            style = stroke
                        )
                    }
                }
                Text(
                    text = "${stringResource(id = R.string.instrumentStorage_required)}\n$requiredSizeString",
                    modifier = Modifier.padding(start = 4.dp),
                    color = secondaryGrey,
                    fontSize = 11.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Start
                )
            }
        }
    }

    /**
     * Shows the folder title and explanation, then two storage blocks. Only the user block gets a
     * divider line under it and a navigation action.
     */
    @Composable
    fun FilesView(modifier: Modifier, status: StellinaStatus) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.instrumentStorage_foldersTitle),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start
            )
            Text(
                text = stringResource(id = R.string.instrumentStorage_foldersBody),
                modifier = Modifier.padding(top = 16.dp),
                color = secondaryGrey,
                fontSize = 14.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start
            )
            StorageBlock(
                modifier = Modifier.fillMaxWidth(),
                storageType = StorageType.User,
                addBottomLine = true
            ) {
                // Opens the storage folder screen through the header fragment's navigate.
                navigate(FragmentDestinationKey.instrumentStorageFolderFragment)
            }

            StorageBlock(
                modifier = Modifier.fillMaxWidth(),
                storageType = StorageType.System,
                addBottomLine = false
            ) {

            }
        }
    }

    /**
     * Shows the download title and body, then a text button that opens the tutorial screen.
     */
    @Composable
    fun TutorialView(modifier: Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.instrumentStorage_downloadFilesTitle),
                modifier = Modifier.padding(bottom = 16.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start
            )
            Text(
                text = stringResource(id = R.string.instrumentStorage_downloadFilesBody),
                color = secondaryGrey,
                fontSize = 14.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start
            )
            // Empty content padding removes the button's default inset, so its content lines up
            // with the left edge of the body text above it.
            TextButton(
                onClick = {
                    navigate(FragmentDestinationKey.instrumentStorageTutorialFragment)
                },
                modifier = Modifier,
                contentPadding = PaddingValues(),
                content = ComposableSingletonsInstrumentStorageFragment.`lambda-1`
            )
        }
    }
}
