/*
 * Shows the resumable observations exposed by the fragment's view model as a scrolling list of
 * cards. It also has loading, empty and not-connected screens, chosen in PageContent from the view
 * model's uiState. onViewCreated first asks the view model for the objects, then subscribes to its
 * navigation and resume streams, so taps in the cards only call view-model methods and the
 * resulting emissions do the navigating. Each card has three parts. The header shows the target
 * and opens its catalog or manual-target details. The bottom part shows the stack status and opens
 * the observation screen. The button row resumes or deletes the stored observation. Results of the
 * resume check come back through the use case's state flow. They either open a drawer or start the
 * stored observation.
 */
package com.briteren.barnard.ui.instrument

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.briteren.barnard.R
import com.briteren.barnard.data.model.extentions.displayName
import com.briteren.barnard.domain.usecase.moon.CanResumeObservationUseCase
import com.briteren.barnard.ui.companion.InstrumentResumableObservation
import com.briteren.barnard.ui.companion.InstrumentResumableObservationsViewModel
import com.briteren.barnard.ui.images.loadPicture
import com.briteren.barnard.screens.absFragments.AbsHeaderFragment
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.onBackground
import com.briteren.barnard.ui.theme.orange
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.widgetDarkBackground
import com.briteren.barnard.ui.utils.mainButtonColor
import com.briteren.barnard.ui.utils.secondaryButtonColor
import com.briteren.barnard.ui.view.NotConnectedView
import com.briteren.barnard.utils.observe
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class InstrumentResumableObservationsFragment : AbsHeaderFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the list state and the navigation streams
     * observed in onViewCreated come from the same instance the composables call into.
     */
    val viewModel: InstrumentResumableObservationsViewModel by viewModels()

    override fun getTitleResId(): Int = R.string.captureStore_title

    @Composable
    override fun ColumnScope.PageContent() {
        // Read once per composition. The when below picks exactly one screen from it, and an
        // unlisted state falls through to the empty else branch and draws nothing.
        val uiState = viewModel.uiState

        when (uiState) {
            InstrumentResumableObservationsViewModel.UiState.Loading -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.loading),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = montserrat,
                )
            }

            InstrumentResumableObservationsViewModel.UiState.Empty ->
                EmptyView()

            InstrumentResumableObservationsViewModel.UiState.NotConnected ->
                NotConnectedView(requireContext())

            is InstrumentResumableObservationsViewModel.UiState.Content -> {
                // The header subtitle is set from inside composition, only for the Content state.
                // The string gets the list size and a fixed 5 as its two format arguments. For
                // example, with three observations the resource is formatted with 3 and 5.
                subTitle = (
                    stringResource(
                        R.string.captureStore_storedCount,
                        uiState.resumableObservations.size,
                        5
                    )
                )

                // Only this branch sets the subtitle; the other states leave whatever value it
                // already had.
                ResumableObservationsList(uiState)
            }

            InstrumentResumableObservationsViewModel.UiState.Error -> TODO()

            else -> {}
        }
    }

    @Composable
    fun ResumableObservationsList(state: InstrumentResumableObservationsViewModel.UiState.Content) {
        // All items go in a plain scrolling Column rather than a lazy list, so every card is
        // composed at once. Each card then starts its own thumbnail load.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Items are drawn in the order the Content state lists them, with no sorting or
            // filtering here.
            state.resumableObservations.forEach {
                ResumableObservationItem(it)
            }
        }
    }

    @Composable
    fun EmptyView() {
        // Fills the page and centres its text, so the message sits in the middle of the available
        // space.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.captureStore_noCaptureStored),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = secondaryGrey,
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    fun ResumableObservationItem(item: InstrumentResumableObservation) {
        // Padding comes before clip and background, so the rounded dark card is inset by 16 dp
        // horizontally and 8 dp vertically. The spacing between cards therefore stays transparent.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(widgetDarkBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header and bottom parts have separate click targets. Tapping the header leads to
            // target details, and tapping the bottom part opens the observation screen.
            ResumableObservationItemHeaderPart(item)

            HorizontalDivider(color = Color.Black)

            ResumableObservationItemBotPart(item)
        }
    }

    @Composable
    fun ResumableObservationItemHeaderPart(item: InstrumentResumableObservation) {
        // Keyed on storeId, so when this slot shows a different stored observation the bitmap
        // resets to null. The old target's thumbnail is not shown while the new one loads.
        var bitmap by remember(item.storeId) { mutableStateOf<Bitmap?>(null) }

        val context = LocalContext.current

        // Loads the target thumbnail off the main thread
        LaunchedEffect(item.storeId) {
            // The target's catalog thumbnail, read from the assets off the main thread; a target
            // without one keeps the fallback icon.
            bitmap = withContext(Dispatchers.IO) {
                // A throwaway state holder is handed to loadObservationBitmap. Whatever value it
                // holds after the call returns becomes the bitmap. If it is still null, the header
                // keeps the fallback icon.
                mutableStateOf<Bitmap?>(null).also { loadObservationBitmap(context, item, it) }.value
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable {
                    // Only CATALOG and MANUAL targets start a lookup (its card then opens); any
                    // other type ignores the click. A null objectId on these target types throws.
                    when (item.type) {
                        // The !! asserts objectId for these two target types. The result arrives
                        // later through catalogObjectViewState or manualTargetViewState, which
                        // onViewCreated observes.
                        StellinaObservationOperation.ObservationTargetType.CATALOG -> viewModel.getCatalogObject(item.objectId!!)
                        StellinaObservationOperation.ObservationTargetType.MANUAL -> viewModel.getManualTarget(item.objectId!!)
                        else -> {}
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Image returns Unit, so let yields a non-null value whenever a bitmap exists. The
            // elvis branch is reached only while bitmap is null.
            bitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            } ?: Icon(
                painter = painterResource(R.drawable.ic_target),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .size(30.dp)
                    .clip(CircleShape),
                tint = secondaryGrey
            )

            // weight(1f) lets the name and date take the space left between the 50 dp thumbnail
            // and the fixed 80 dp settings column.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The mosaic icon precedes the name only for mosaic observations; other items
                    // show the name alone.
                    if (item.isMosaic) {
                        Icon(
                            painter = painterResource(R.drawable.ic_mosaic),
                            contentDescription = "mosaic icon",
                            modifier = Modifier
                                .size(16.dp)
                                .padding(end = 4.dp),
                            tint = secondaryGrey
                        )
                    }

                    Text(
                        text = item.objectName,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = montserrat,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = item.date,
                        color = secondaryGrey,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = montserrat,
                    )
                }
            }

            // The fixed width keeps the filter and dark badges in the same column on every card,
            // whatever the length of the name.
            Column(
                modifier = Modifier
                    .width(80.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A badge appears only when a filter was used. The filter's displayName is passed
                // as the label argument, which ObservationSettingsApplied resolves with
                // stringResource, so it must be a string resource id.
                if (item.filter != InstrumentFilter.NONE) {
                    ObservationSettingsApplied(
                        R.drawable.ic_filter_vespera,
                        item.filter.displayName
                    )
                }

                // Added independently of the filter badge, so a card can show zero, one or both
                // badges stacked vertically.
                if (item.dark) {
                    ObservationSettingsApplied(
                        R.drawable.ic_dark,
                        R.string.observationImageDetails_dark
                    )
                }
            }
        }
    }

    @Composable
    fun ObservationSettingsApplied(resIcon: Int, resLabel: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(resIcon),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(onBackground),
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = stringResource(resLabel),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    @Composable
    fun ResumableObservationItemBotPart(item: InstrumentResumableObservation) {
        // The fixed 100 dp height leaves room for the 80 dp preview box. Tapping anywhere in this
        // row opens the observation screen with a null first argument and this item's storeId.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .clickable { openObservationFragment(null, item.storeId) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The preview takes 30% of the row width on a black background, so an item with no
            // image still shows a dark placeholder.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .background(Color.Black)
                    .height(80.dp)
                    .fillMaxWidth(fraction = 0.3f),
                contentAlignment = Alignment.TopStart
            ) {
                // A resumable item shows its last image only if lastImageUrl is non-null, and
                // otherwise leaves the black box empty. A non-resumable item shows a centred error
                // icon instead.
                if (item.isResumable) {
                    item.lastImageUrl?.let { ImageItem(it) }
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_error),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        tint = Color.White,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The status line reads in-progress or stopped, based only on inProgress.
                    Text(
                        text = if (item.inProgress)
                            stringResource(R.string.captureStore_observationInProgress)
                        else
                            stringResource(R.string.captureStore_observationStopped),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The stack count and stack duration are passed, in that order, as the two
                    // format arguments of the stacked-images string.
                    Text(
                        text = stringResource(
                            R.string.observationImage_stackedImages,
                            item.stackCount,
                            item.stackDuration
                        ),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row is always composed but stays empty when there is no error. A present
                    // error is resolved to text with the current context and shown in orange.
                    item.error?.let {
                        Text(
                            text = it.message(LocalContext.current),
                            color = orange,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }

        // This button row is emitted beside the card's content Row inside the item's Column, below
        // the clickable bottom row, so taps on the buttons do not open the observation screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Enabled and labelled from actionButtonState. While that state is in progress, the
            // label switches to the loading text instead of the state's own label resource.
            OutlinedButton(
                onClick = {
                    viewModel.continueResumeObservation(item)
                },
                enabled = item.actionButtonState.isEnabled,
                shape = RoundedCornerShape(50),
                colors = mainButtonColor()
            ) {
                if (item.actionButtonState.isInProgress()) {
                    Text(
                        text = stringResource(R.string.loading),
                        fontFamily = montserrat,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(end = 16.dp),
                    )
                } else {
                    Text(
                        text = stringResource(item.actionButtonState.getLabel()),
                        fontFamily = montserrat,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(end = 16.dp),
                    )
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            // Deletion needs confirmation: only the positive button calls deleteObservation with
            // the storeId, and cancel just dismisses the dialog. The button itself is disabled
            // when canDeleteStoredObservation is false.
            OutlinedButton(
                onClick = {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.captureStore_deleteAlert_title)
                        .setMessage(R.string.captureStore_deleteAlert_message)
                        .setPositiveButton(R.string.yes) { _, _ ->
                            viewModel.deleteObservation(item.storeId)
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
                },
                enabled = item.canDeleteStoredObservation,
                shape = RoundedCornerShape(50),
                colors = secondaryButtonColor()
            ) {
                Text(
                    text = stringResource(R.string.delete),
                    fontFamily = montserrat,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp
                )
            }
        }
    }

    @Composable
    fun ImageItem(imageUrl: String) {
        // loadPicture may return null; in that case nothing is drawn and the surrounding black box
        // stays visible.
        val painter = loadPicture(imageUrl)

        painter?.let {
            Image(
                painter = it,
                contentDescription = "observation lastest image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
        }
    }

    /**
     * getObjects is called before the observers are registered, and all observers are tied to
     * viewLifecycleOwner. Recreating the view therefore requests the list again and subscribes
     * fresh observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getObjects()

        viewModel.catalogObjectViewState.observe(viewLifecycleOwner) {
            // Each catalog object emitted after a header tap opens its object card.
            openDetailObject(it)
        }

        viewModel.manualTargetViewState.observe(viewLifecycleOwner) {
            // The manual target's id is passed as a string along with false.
            openManualTargetInfo(it.id.toString(), false)
        }

        viewModel.observationNavigationFlow.observe(viewLifecycleOwner) {
            // The emitted value is ignored; every navigation event opens the observation screen
            // with the default arguments.
            openObservationFragment()
        }

        viewModel.resumeObservationUseCase.resumeObservationStateFlow.observe(viewLifecycleOwner) {
            // When the resume check reports any filter state other than NO_ERROR, the use case
            // builds a drawer for this result and shows it in the child fragment manager under the
            // fixed tag. Only a NO_ERROR result starts the stored observation directly, using the
            // storeId carried by the result.
            if (it.filterState != CanResumeObservationUseCase.CanResumeObservationFilterState.NO_ERROR) {
                viewModel.resumeObservationUseCase.getDrawer(
                    requireContext(),
                    it
                ).show(childFragmentManager, DRAWER_RESUME_OBSERVATION_TAG)
            } else {
                viewModel.startStoredObservation(it.storeId)
            }
        }
    }

    fun openDetailObject(catalogObject: CatalogObject) {
        openObjetCardFragment(catalogObject)
    }

    companion object {
        /**
         * The tag under which the resume drawer is added to childFragmentManager.
         */
        private const val DRAWER_RESUME_OBSERVATION_TAG = "DRAWER_RESUME_OBSERVATION_TAG"
    }
}
