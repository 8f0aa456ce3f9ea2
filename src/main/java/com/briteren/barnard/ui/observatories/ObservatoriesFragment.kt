/*
 * Shows the user's observatories as a Compose list hosted in a fragment, with an add row, live
 * weather on each row, and a selection mode for renaming or deleting entries. The fragment reads
 * its selection-mode flag from its arguments in onCreateView, asks the view model to load
 * observatories on every resume, and renders MainContent, which observes the view model's
 * observatories and selectedObservatory LiveData. Nearly all screen state lives in the view model:
 * its selecting flag, editedObservatories list and showEditDialog decide which header, footer and
 * dialog are composed, and row clicks either change that list or set currentObservatory. Only
 * doneOnce and selectionMode are held by the fragment itself.
 */
package com.briteren.barnard.ui.observatories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.WeatherForecast
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.component.SelectionCircle
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.primaryBackgroundDisabled
import com.briteren.barnard.ui.theme.primaryBlue1
import com.briteren.barnard.ui.theme.primaryBlue2
import com.briteren.barnard.ui.theme.primaryForeground
import com.briteren.barnard.ui.theme.primaryForegroundDisabled
import com.briteren.barnard.ui.theme.secondaryBackground
import com.briteren.barnard.ui.theme.secondaryBackgroundDisabled
import com.briteren.barnard.ui.theme.secondaryForeground
import com.briteren.barnard.ui.theme.secondaryForegroundDisabled
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point so that the viewModels() delegate below can receive an injected
 * ObservatoriesViewModel. The fragment is opened either as a plain list or, through
 * inBundle(true), as a picker that closes once an observatory is tapped.
 */
@AndroidEntryPoint
class ObservatoriesFragment : AbsNavigationFragment() {

    /**
     * Draws one 170dp observatory card: name, place and coordinates take the left 60% of the
     * width, weather the right 40%, and a selection circle is appended at the end only while the
     * view model is selecting. isCurrent comes from MainContent comparing the row with
     * selectedObservatory, and switches the card to the dark gradient and adds a small dot in the
     * top-right corner. The click handler and all weather data go through observatoriesViewModel,
     * so every row shares the same selection state.
     */
    @Composable
    fun ObservatoryRow(observatory: OrionObservatory, isCurrent: Boolean) {
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .height(170.dp)
                        .background(
                                brush = Brush.horizontalGradient(
                                        listOf(
                                                if (isCurrent)
                                                    colorResource(id = R.color.widget_dark_background_gradient_end)
                                                else
                                                    colorResource(id = R.color.widget_background_gradient_end),
                                                if (isCurrent)
                                                    colorResource(id = R.color.widget_dark_background_gradient_start)
                                                else
                                                    colorResource(id = R.color.widget_background_gradient_start)
                                        )
                                ),
                                shape = RoundedCornerShape(15.dp)
                        )
                        .clickable {
                            // In selection mode a tap only adds or removes this row from the
                            // edited set; it never changes the current observatory, so editing
                            // cannot move the user's active choice.
                            if (observatoriesViewModel.selecting) {
                                observatoriesViewModel.toggleSelection(observatory)
                            } else {
                                // Outside selection mode a tap makes this observatory the current
                                // one; the card's highlight follows once selectedObservatory
                                // reports the change back through LiveData.
                                observatoriesViewModel.currentObservatory = observatory
                                // selectionMode is true only when the fragment was opened with the
                                // selection-mode argument set, so a caller that asked for a pick
                                // gets the screen closed right after the choice is stored.
                                if (selectionMode) {
                                    navigateUp()
                                }
                            }
                        }
        ) {
            // Marker dot for the current observatory, drawn before the Row so the content is laid
            // over it inside the same Box.
            if (isCurrent) {
                Box(
                        modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(16.dp)
                                .size(8.dp)
                                .background(colorResource(id = R.color.briteren_blue), RoundedCornerShape(50))
                )
            }
            // The two Columns split the leftover width 0.6 to 0.4 by weight; the SelectionCircle
            // has no weight, so its 24dp is taken first and the text and weather columns share
            // what remains.
            Row(
                    modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize()
                            .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                        modifier = Modifier
                                .weight(0.6f)
                                .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                            text = observatory.name,
                            color = colorResource(id = R.color.text_important_title),
                            fontSize = 24.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.ExtraLight
                    )
                    // Missing parts are printed as empty strings but the comma stays, so a null
                    // locality with country "X" reads ", X", and both null reads ", ".
                    Text(
                            text = "${observatory.locality ?: ""}, ${observatory.country ?: ""}",
                            color = colorResource(id = R.color.text_important_title),
                            fontSize = 12.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.Medium
                    )
                    Text(
                            text = "${stringResource(R.string.latitude)}: ${observatory.latitude}",
                            modifier = Modifier.padding(top = 16.dp),
                            color = colorResource(id = R.color.text_important_title),
                            fontSize = 12.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.Normal
                    )
                    Text(
                            text = "${stringResource(R.string.longitude)}: ${observatory.longitude}",
                            modifier = Modifier.padding(top = 8.dp),
                            color = colorResource(id = R.color.text_important_title),
                            fontSize = 12.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.Normal
                    )
                    // Null altitude counts as 0.0, so the line is hidden for null, zero or
                    // negative values; for example 1200.0 is shown while -5.0 and null are not.
                    if ((observatory.altitude ?: 0.0) > 0.0) {
                        Text(
                                text = "${stringResource(R.string.altitude)}: ${observatory.altitude}",
                                modifier = Modifier.padding(top = 8.dp),
                                color = colorResource(id = R.color.text_important_title),
                                fontSize = 12.sp,
                                fontFamily = montserrat,
                                fontWeight = FontWeight.Normal
                        )
                    }
                }
                Column(
                        modifier = Modifier
                                .weight(0.4f)
                                .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                ) {
                    // Each row keeps its own forecast in remembered state that starts at null, so
                    // the weather column stays empty until the fetch below returns.
                    var weatherForecast: WeatherForecast? by remember { mutableStateOf<WeatherForecast?>(null) }
                    // Keyed on the observatory, so the fetch runs once when the row enters
                    // composition and again only if a different observatory object is passed; it
                    // is cancelled when the row leaves the LazyColumn and restarts when it scrolls
                    // back in.
                    LaunchedEffect(observatory) {
                        weatherForecast = observatoriesViewModel.getObservatoryWeather(observatory)
                    }
                    // A null result, whether the fetch is still pending or returned nothing,
                    // leaves the whole weather block out; the !! uses below rely on this check
                    // within the same composition.
                    if (weatherForecast != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The forecast's icon field is used directly as a drawable resource id
                            // for painterResource.
                            Icon(
                                    painter = painterResource(id = weatherForecast!!.icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(48.dp),
                                    tint = Color.White
                            )
                            // Temperature and wind text are formatted by the view model, so units
                            // and rounding are decided there rather than in this row.
                            Text(
                                    text = observatoriesViewModel.formatTemperature(weatherForecast!!.temperature),
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = colorResource(id = R.color.text_important_title),
                                    fontSize = 38.sp,
                                    fontFamily = montserrat,
                                    fontWeight = FontWeight.Normal
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                    painter = painterResource(id = R.drawable.ic_weather_wind),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    tint = Color.White
                            )
                            Text(
                                    text = observatoriesViewModel.formatWindSpeed(weatherForecast!!.windSpeed),
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = colorResource(id = R.color.text_important_title),
                                    fontSize = 12.sp,
                                    fontFamily = montserrat,
                                    fontWeight = FontWeight.Light
                            )
                        }
                        Row(
                                modifier = Modifier.padding(top = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                    painter = painterResource(id = R.drawable.ic_weather_humidity),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    tint = Color.White
                            )
                            // Humidity is printed with no decimals followed by a literal percent
                            // sign, so 63.4 becomes "63%"; the doubled %% in the format string is
                            // what emits the single sign.
                            Text(
                                    text = "%.0f%%".format(weatherForecast!!.humidity),
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = colorResource(id = R.color.text_important_title),
                                    fontSize = 12.sp,
                                    fontFamily = montserrat,
                                    fontWeight = FontWeight.Light
                            )
                        }
                    }
                }
                // A row counts as selected when any edited observatory has the same id, so a match
                // by id works even if the list holds a different instance of the same observatory.
                val selected = observatoriesViewModel.selecting &&
                        observatoriesViewModel.editedObservatories.any { it.id == observatory.id }
                if (observatoriesViewModel.selecting) {
                    SelectionCircle(selected = selected, modifier = Modifier.size(24.dp))
                }
            }
        }
    }

    /**
     * Root screen content. The header and footer switch on the view model's selecting flag: the
     * normal header with add and edit buttons when it is off, EditionHeaderView plus
     * EditionFooterView when it is on. The list always starts with the add row, followed by one
     * ObservatoryRow per observatory once the LiveData has a value. The rename dialog is composed
     * after the Column so it sits above the whole screen.
     */
    @Composable
    fun MainContent() {
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.background_gradient_end)),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // selecting is read straight from the view model during composition, so header and
            // footer swap as soon as that value changes and triggers recomposition.
            if (!observatoriesViewModel.selecting) {
                // The back arrow leaves the screen; the trailing content is placed inside the
                // header's box, which is why the two buttons use align(TopEnd) with different end
                // paddings to sit side by side.
                HeaderView(
                        leftAction = { navigateUp() },
                        title = stringResource(R.string.observatoryList_title).uppercase()
                ) {
                    TextButton(
                            onClick = {
                                navigate(FragmentDestinationKey.observatorylocationSelectionFragment)
                            },
                            modifier = Modifier
                                    .padding(end = 8.dp, top = 4.dp)
                                    .align(Alignment.TopEnd),
                            contentPadding = PaddingValues(),
                            content = {
                                Icon(
                                        painterResource(R.drawable.ic_add_circle),
                                        contentDescription = null,
                                        modifier = Modifier.size(40.dp),
                                        tint = colorResource(id = R.color.text_important_title)
                                )
                            }
                    )
                    // Enters edit mode, where rows are selected to rename or delete them.
                    TextButton(
                            onClick = MainContentToggle(this@ObservatoriesFragment),
                            modifier = Modifier
                                    .padding(end = 56.dp, top = 8.dp)
                                    .align(Alignment.TopEnd),
                            content = {
                                Text(
                                        text = stringResource(R.string.observatoryList_edit),
                                        color = colorResource(id = R.color.text_important_title),
                                        fontFamily = montserrat
                                )
                            }
                    )
                }
            } else {
                EditionHeaderView()
            }

            // initial = null separates "not loaded yet" from "loaded but empty", which the
            // empty-list redirect below relies on.
            val observatories by observatoriesViewModel.observatories.observeAsState(initial = null)
            // With no selected observatory this stays null and no row is drawn as current.
            val selectedObservatory by observatoriesViewModel.selectedObservatory.observeAsState()

            // Takes all height left between header and footer through weight(1f), with 24dp
            // between items.
            LazyColumn(
                    modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // The add row is always the first item, even while observatories is still null, so
                // the user can add one before the list loads.
                item {
                    AddObservatoryRow()
                }
                // Nothing is added while the list is still null. Inside apply, this is the loaded
                // list, while items resolves against the enclosing LazyListScope.
                observatories?.apply {
                    // An empty list only redirects to the location selection on the first load
                    if (!doneOnce && this.isEmpty())
                        // Runs while the list content is being built, so it fires on the first
                        // non-null empty value seen by this fragment instance.
                        navigate(FragmentDestinationKey.observatorylocationSelectionFragment)
                    else {
                        items(this) { item ->
                            ObservatoryRow(item, selectedObservatory?.compare(item) ?: false)
                        }
                    }
                    // Set after the first non-null value whether it was empty or not; later empty
                    // lists, such as after deleting every observatory, show only the add row
                    // instead of redirecting again.
                    doneOnce = true
                }
            }
            // Footer with the rename and delete buttons appears only in selection mode, below the
            // list.
            if (observatoriesViewModel.selecting)
                EditionFooterView()
        }
        // first() throws on an empty list, so this relies on showEditDialog being true only with
        // at least one edited observatory; in this class it is set to true only by the footer's
        // edit button, which is enabled just when exactly one is selected.
        if (observatoriesViewModel.showEditDialog)
            EditObservatoryNameDialog(observatoriesViewModel.editedObservatories.first())
    }

    /**
     * Footer for selection mode with rename and delete buttons. Both read editedObservatories.size
     * when composed: rename needs exactly one selection, delete at least one. A disabled button is
     * drawn with its gradient at half alpha in addition to enabled = false.
     */
    @Composable
    fun EditionFooterView() {
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // Rename works on a single observatory, so with 0 or 2 or more selected the button is
            // disabled and faded.
            val editEnabled = observatoriesViewModel.editedObservatories.size == 1
            TextButton(
                    onClick = {
                        observatoriesViewModel.showEditDialog = true
                    },
                    modifier = Modifier
                            .padding(vertical = 16.dp),
                    content = {
                        Row(
                                modifier = Modifier
                                        .fillMaxSize()
                                        .background(
                                                brush = Brush.horizontalGradient(
                                                        listOf(
                                                                colorResource(id = R.color.widget_dark_background_gradient_end)
                                                                        .copy(alpha = if (editEnabled) 1f else 0.5f),
                                                                colorResource(id = R.color.widget_dark_background_gradient_start)
                                                                        .copy(alpha = if (editEnabled) 1f else 0.5f)
                                                        )
                                                ),
                                                shape = RoundedCornerShape(50)
                                        )
                                        .padding(vertical = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                        ) {
                            Icon(
                                    painter = painterResource(id = R.drawable.ic_edit_2),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = Color.White
                            )
                            Text(
                                    text = stringResource(R.string.observatoryList_editButton),
                                    modifier = Modifier.padding(start = 16.dp),
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontFamily = montserrat,
                                    fontWeight = FontWeight.Normal
                            )
                        }
                    },
                    enabled = editEnabled,
                    contentPadding = PaddingValues()
            )
            // With nothing selected the delete button is disabled, so the confirmation dialog
            // below never opens for zero items.
            val deleteEnabled = observatoriesViewModel.editedObservatories.size >= 1
            // The message picks the plural string when more than one is selected and fills it with
            // the count as text, for example size 3 passes "3"; with exactly one the singular
            // string is used. This uses a view-system AppCompat dialog, not Compose, and only the
            // positive button triggers deleteObservatories, while the negative button just
            // dismisses it.
            TextButton(
                    onClick = {
                        val dialogMessage =
                                if (observatoriesViewModel.editedObservatories.size > 1)
                                    String.format(
                                            getString(R.string.observatoryList_deleteSeveralConfirmation),
                                            observatoriesViewModel.editedObservatories.size.toString()
                                    )
                                else
                                    getString(R.string.observatoryList_deleteOneConfirmation)

                        AlertDialog.Builder(requireContext())
                                .setTitle(dialogMessage)
                                .setPositiveButton(getText(R.string.yes)) { _, _ ->
                                    observatoriesViewModel.deleteObservatories()
                                }
                                .setNegativeButton(getText(R.string.no), null)
                                .show()
                    },
                    modifier = Modifier
                            .padding(vertical = 16.dp),
                    content = {
                        Row(
                                modifier = Modifier
                                        .fillMaxSize()
                                        .background(
                                                brush = Brush.horizontalGradient(
                                                        listOf(
                                                                Color(0xFFEF4444)
                                                                        .copy(alpha = if (deleteEnabled) 1f else 0.5f),
                                                                Color(0xFFB81515)
                                                                        .copy(alpha = if (deleteEnabled) 1f else 0.5f)
                                                        )
                                                ),
                                                shape = RoundedCornerShape(50)
                                        )
                                        .padding(vertical = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                        ) {
                            Icon(
                                    painter = painterResource(id = R.drawable.ic_delete),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = Color.White
                            )
                            Text(
                                    text = stringResource(R.string.observatoryList_deleteButton),
                                    modifier = Modifier.padding(start = 16.dp),
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontFamily = montserrat,
                                    fontWeight = FontWeight.Normal
                            )
                        }
                    },
                    enabled = deleteEnabled,
                    contentPadding = PaddingValues()
            )
        }
    }

    /**
     * Plain fragment field, not Compose state, so it lasts across recompositions for the life of
     * this fragment instance and changing it never triggers a redraw.
     */
    private var doneOnce = false
    /**
     * Scoped to this fragment, so every composable in the class shares one view model instance and
     * its selection and dialog state.
     */
    val observatoriesViewModel: ObservatoriesViewModel by viewModels()

    /**
     * Set from the arguments in onCreateView; when true, choosing an observatory outside selection
     * mode also navigates up.
     */
    private var selectionMode = false

    /**
     * Builds the UI as a ComposeView instead of inflating a layout. selectionMode is read before
     * setContent so the first composition already sees the right value.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Missing arguments or a missing key both give false, so the fragment acts as a plain list
        // unless it was opened with inBundle(true).
        selectionMode = arguments?.getBoolean(INIT_PARAM_SELECTION_MODE) ?: false
        setContent {
            MainContent()
        }
    }

    /**
     * Observatory loading is triggered on every resume, so it runs again when the user returns
     * from the location selection screens this fragment navigates to.
     */
    override fun onResume() {
        super.onResume()
        observatoriesViewModel.getUserObservatories()
    }

    /**
     * First list item, a 170dp button matching the observatory cards in size and shape that opens
     * location selection. The button background is transparent so only the inner rounded gradient
     * Row shows.
     */
    @Composable
    fun AddObservatoryRow() {
        Button(
                onClick = {
                    navigate(FragmentDestinationKey.observatorylocationSelectionFragment)
                },
                modifier = Modifier
                        .height(170.dp),
                shape = RoundedCornerShape(15.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                content = {
                    Row(
                            modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                            brush = Brush.horizontalGradient(
                                                    listOf(
                                                            colorResource(id = R.color.widget_background_gradient_end),
                                                            colorResource(id = R.color.widget_background_gradient_start)
                                                    )
                                            ),
                                            shape = RoundedCornerShape(15.dp)
                                    )
                                    .padding(end = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                    ) {
                        Icon(
                                painter = painterResource(id = R.drawable.ic_add_circle),
                                contentDescription = null,
                                modifier = Modifier.size(40.dp),
                                tint = colorResource(id = R.color.text_important_title)
                        )
                        Text(
                                text = stringResource(R.string.observatoryList_addObservatory),
                                modifier = Modifier.padding(start = 8.dp),
                                color = colorResource(id = R.color.text_important_title),
                                fontSize = 16.sp,
                                fontFamily = montserrat,
                                fontWeight = FontWeight.Normal
                        )
                    }
                },
                contentPadding = PaddingValues()
        )
    }

    /**
     * Rename dialog for one observatory. The typed text is kept in local state, and on confirm it
     * is written into the passed observatory before editObservatories is called. MainContent
     * passes editedObservatories.first(), so the change is made on the same object the view model
     * holds in that list. Dismissing or cancelling only clears showEditDialog.
     */
    @Composable
    fun EditObservatoryNameDialog(observatory: OrionObservatory) {
        // Seeded once from the observatory's current name; edits stay local until the validate
        // button is pressed, so cancelling leaves the observatory unchanged.
        var name by remember { mutableStateOf(observatory.name) }

        // Compose Material AlertDialog, unlike the AppCompat one used for deletion; tapping
        // outside runs onDismissRequest, which hides it through the view model flag.
        AlertDialog(
                onDismissRequest = { observatoriesViewModel.showEditDialog = false },
                buttons = {
                    Row(
                            modifier = Modifier
                                    .padding(8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                    ) {
                        // Both buttons take weight(1f) so they split the row equally.
                        OutlinedButton(
                                onClick = {
                                    observatoriesViewModel.showEditDialog = false
                                },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(50),
                                colors = ButtonDefaults.buttonColors(
                                        backgroundColor = secondaryBackground,
                                        contentColor = secondaryForeground,
                                        disabledBackgroundColor = secondaryBackgroundDisabled,
                                        disabledContentColor = secondaryForegroundDisabled
                                ),
                                contentPadding = PaddingValues(16.dp),
                        ) {
                            Text(
                                    text = stringResource(R.string.cancel),
                                    fontSize = 16.sp,
                                    fontFamily = montserrat,
                                    fontWeight = FontWeight.Normal
                            )
                        }
                        // Writes the name before calling editObservatories so the view model sees
                        // the new value on the edited instance; this handler does not clear
                        // showEditDialog itself.
                        Button(
                                onClick = {
                                    observatory.name = name
                                    observatoriesViewModel.editObservatories()
                                },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(50),
                                colors = ButtonDefaults.buttonColors(
                                        backgroundColor = primaryBlue1,
                                        contentColor = primaryForeground,
                                        disabledBackgroundColor = primaryBackgroundDisabled,
                                        disabledContentColor = primaryForegroundDisabled
                                ),
                                contentPadding = PaddingValues(16.dp),
                        ) {
                            Text(
                                    text = stringResource(R.string.validate),
                                    fontSize = 16.sp,
                                    fontFamily = montserrat,
                                    fontWeight = FontWeight.Normal
                            )
                        }
                    }
                },
                title = {
                    Text(
                            text = stringResource(R.string.observatoryList_editTitleOne),
                            color = colorResource(id = R.color.text_title),
                            fontSize = 20.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.Normal
                    )
                },
                text = {
                    Text(
                            text = stringResource(R.string.observatoryList_observatoryNameTitle),
                            color = colorResource(id = R.color.primary_foreground),
                            fontSize = 16.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.Medium)
                    TextField(
                            value = name,
                            onValueChange = {
                                name = it
                            },
                            modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth(),
                            keyboardOptions = KeyboardOptions(
                                    imeAction = ImeAction.Done,
                            ),
                            shape = RoundedCornerShape(50),
                            colors = TextFieldDefaults.textFieldColors(
                                    backgroundColor = secondaryBackground,
                                    textColor = primaryForeground,
                                    cursorColor = primaryBlue2,
                                    focusedIndicatorColor = primaryBlue2,
                                    leadingIconColor = primaryBlue2
                            ),
                            textStyle = TextStyle(
                                    color = primaryForeground,
                                    fontSize = 16.sp,
                                    fontFamily = montserrat,
                                    fontWeight = FontWeight.Normal
                            ),
                    )
                },
                shape = RoundedCornerShape(8.dp),
                backgroundColor = colorResource(id = R.color.widget_background_gradient_start)
        )
    }

    /**
     * Header shown in selection mode: the title reflects how many observatories are selected, and
     * the single button toggles the view model's selecting flag, which makes MainContent swap back
     * to the normal header and hide the footer.
     */
    @Composable
    fun EditionHeaderView() {
        // The count picks the string: 0 and 1 each have their own text, and any larger count uses
        // the plural string with the count as its format argument, so 4 selected passes 4.
        val headerTitle = when (observatoriesViewModel.editedObservatories.size) {
            0 -> {
                stringResource(R.string.observatoryList_noSelectedObservatory)
            }
            1 -> {
                stringResource(R.string.observatoryList_oneSelectedObservatory)
            }
            else -> {
                stringResource(R.string.observatoryList_severalSelectedObservatories, observatoriesViewModel.editedObservatories.size)
            }
        }
        // The trailing button is aligned to the top end inside the header's box, the same slot
        // used by the normal header's buttons.
        HeaderView(title = headerTitle) {
            IconButton(
                    onClick = {
                        observatoriesViewModel.toggleSelecting()
                    },
                    modifier = Modifier
                            .padding(end = 8.dp, top = 8.dp)
                            .align(Alignment.TopEnd),
                    content = {
                        Icon(
                                painter = painterResource(id = R.drawable.ic_back),
                                contentDescription = null,
                                modifier = Modifier.size(width = 40.dp, height = 24.dp),
                                tint = colorResource(id = R.color.text_important_title)
                        )
                    }
            )
        }
    }

    /**
     * Argument contract shared by onCreateView and the callers that build this fragment's
     * arguments.
     */
    companion object {
        /**
         * Key under which the selection-mode flag is stored in the fragment arguments and read
         * back in onCreateView.
         */
        const val INIT_PARAM_SELECTION_MODE = "selectionMode"

        /**
         * Creates a fresh arguments bundle holding only the selection-mode flag; passing true
         * makes the fragment navigate up once the user picks an observatory outside selection
         * mode.
         */
        fun inBundle(selectionMode: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(INIT_PARAM_SELECTION_MODE, selectionMode)
            return bundle
        }
    }
}
