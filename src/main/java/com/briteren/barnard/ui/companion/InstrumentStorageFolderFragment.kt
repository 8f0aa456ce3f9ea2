/*
 * Shows one folder level of an instrument's storage as a Compose screen hosted in a fragment, and
 * lets the user browse into subfolders, select folders and delete them. All state lives in
 * InstrumentStorageFolderViewModel: MainContent reads its folderState, buttonState, selecting flag
 * and selectedFolders, and picks the content, deleting, error or loading view. User actions go
 * back to the view model through calls such as openSubFolder, toggleSelection,
 * deleteSelectedFolders and deleteAllFolders. Errors reach the screen from the view model's
 * displayError stream, which is fed back into setError. Back presses and confirmations from
 * bottom-sheet dialogs also end in view model calls that move up a level or reload the current
 * folder.
 */
package com.briteren.barnard.ui.companion

import android.content.DialogInterface
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.component.MiddleEllipsisText
import com.briteren.barnard.ui.component.SelectionCircle
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.pageBackground
import com.briteren.barnard.ui.theme.primaryBackgroundDisabled
import com.briteren.barnard.ui.theme.primaryBlue1
import com.briteren.barnard.ui.theme.primaryForeground
import com.briteren.barnard.ui.theme.primaryForegroundDisabled
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.utils.observe
import com.briteren.instruments.sdk.models.status.StellinaStorageFolderContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected fragment whose only view is a ComposeView; it adds no state of its own beyond the
 * view model.
 */
@AndroidEntryPoint
class InstrumentStorageFolderFragment : Hilt_InstrumentStorageFolderFragment() {

    /**
     * Scoped to this fragment, so the open folder, the selection and the deleting progress are
     * shared by every composable below and by the back-press and dialog callbacks.
     */
    val instrumentStorageFolderViewModel by viewModels<InstrumentStorageFolderViewModel>()

    /**
     * Root composable; it stacks the header, the page body and the bottom action button inside one
     * full-screen Box, so later children draw over earlier ones.
     */
    @Composable
    fun MainContent() {
        // Both states are read into locals once per composition, and the branches below test them
        // with is and ==.
        val folderState = instrumentStorageFolderViewModel.folderState
        val buttonState = instrumentStorageFolderViewModel.buttonState
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(pageBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // The selection header replaces the normal header only while a folder listing is
            // shown; in the loading, deleting or error states the normal header stays even if
            // selecting is still true.
            if (instrumentStorageFolderViewModel.selecting && folderState is InstrumentStorageFolderViewModel.FolderState.CONTENT) {
                SelectingHeaderView()
            } else {
                // At the user folder root, back leaves the screen through the fragment's own
                // navigateUp; deeper down it asks the view model to open the parent folder.
                // Underscores in the folder title are shown as spaces, and the title is empty in
                // any state that is not CONTENT.
                HeaderView(
                    leftAction = { if (instrumentStorageFolderViewModel.isOnUserFolderRoot()) navigateUp() else instrumentStorageFolderViewModel.navigateUp() },
                    title = (folderState as? InstrumentStorageFolderViewModel.FolderState.CONTENT)?.title?.replace('_', ' ') ?: ""
                ) {
                    // MainContentHeaderContent returns a content block that is applied to the
                    // header's scope, built from the button and folder states plus this fragment.
                    MainContentHeaderContent(buttonState, folderState, this@InstrumentStorageFolderFragment)(this)
                }
            }
            // Only the CONTENT state gets the folder list and the bottom buttons; the other states
            // are handled by the else-if chain that follows.
            if (folderState is InstrumentStorageFolderViewModel.FolderState.CONTENT) {
                // folders may be null; only a non-null empty list gives the empty message, while a
                // null list falls through to the list branch below.
                val folders = (folderState as InstrumentStorageFolderViewModel.FolderState.CONTENT).content.folders
                if (folders?.isEmpty() == true) {
                    // Centred message shown when the current folder has no subfolders.
                    Text(
                        text = stringResource(R.string.instrumentStorage_empty),
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = Color.White,
                        fontWeight = FontWeight.Normal,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Main view with the list of folders
                    ScrollView(Modifier.align(Alignment.TopCenter), (folderState as InstrumentStorageFolderViewModel.FolderState.CONTENT).content)
                    // Bottom delete button
                    when {
                        // The branches are tested in order. Any selection shows "delete selected".
                        // With no selection, "delete all" appears only at the root and outside
                        // selection mode. In every other case, such as selection mode with nothing
                        // picked or an open subfolder, there is no bottom button.
                        instrumentStorageFolderViewModel.selectedFolders.size > 0 -> {
                            // Delete selected folders button
                            OutlinedButton(
                                onClick = {
                                    AlertDialog.Builder(requireContext())
                                        .setTitle(R.string.instrumentStorage_delete)
                                        .setMessage(
                                            if (instrumentStorageFolderViewModel.selectedFolders.size > 1)
                                                getString(R.string.instrumentStorage_deleteSeveralConfirmation, instrumentStorageFolderViewModel.selectedFolders.size.toString())
                                            else
                                                getString(R.string.instrumentStorage_deleteOneConfirmation)
                                        )
                                        .setPositiveButton(R.string.yes) { _, _ -> instrumentStorageFolderViewModel.deleteSelectedFolders() }
                                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                                        .show()
                                },
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = 8.dp),
                                shape = RoundedCornerShape(50),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = primaryBlue1,
                                    contentColor = primaryForeground,
                                    disabledBackgroundColor = primaryBackgroundDisabled,
                                    disabledContentColor = primaryForegroundDisabled
                                ),
                                contentPadding = PaddingValues(16.dp)
                            ) {
                                // Unlike the delete-all button, this one has no enabled flag, so
                                // it stays tappable whatever the buttonState is.
                                Text(
                                    text = stringResource(R.string.instrumentStorage_delete),
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = montserrat,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                        // The delete-all dialog asks deleteAllFolders on the view model to act
                        // only after the user confirms with the positive button.
                        !instrumentStorageFolderViewModel.selecting && instrumentStorageFolderViewModel.isOnUserFolderRoot() -> {
                            // Delete all folders button
                            if (folders.isNullOrEmpty().not()) {
                                // Shown only when the root listing is non-null and non-empty. It
                                // is disabled while buttonState is Busy, which stops a second
                                // delete-all from starting.
                                OutlinedButton(
                                    onClick = {
                                        AlertDialog.Builder(requireContext())
                                            .setTitle(R.string.instrumentStorage_deleteAllAlert_title)
                                            .setMessage(R.string.instrumentStorage_deleteAllAlert_message)
                                            .setPositiveButton(R.string.yes) { _, _ -> instrumentStorageFolderViewModel.deleteAllFolders() }
                                            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                                            .show()
                                    },
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(bottom = 8.dp),
                                    enabled = buttonState !is InstrumentStorageFolderViewModel.ButtonState.Busy,
                                    shape = RoundedCornerShape(50),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = primaryBlue1,
                                        contentColor = primaryForeground,
                                        disabledBackgroundColor = primaryBackgroundDisabled,
                                        disabledContentColor = primaryForegroundDisabled
                                    ),
                                    contentPadding = PaddingValues(16.dp)
                                ) {
                                    // The label is built from buttonState so it can reflect the
                                    // busy state; the returned block is applied to the button's
                                    // RowScope.
                                    OutlinedButtonLabel(buttonState)(this)
                                }
                            }
                        }
                    }
                }
            } else if (folderState is InstrumentStorageFolderViewModel.FolderState.DELETING) {
                // Deleting view
                DeletingView((folderState as? InstrumentStorageFolderViewModel.FolderState.DELETING)!!)
            } else if (folderState is InstrumentStorageFolderViewModel.FolderState.ERROR) {
                // Error view
                ErrorView((folderState as? InstrumentStorageFolderViewModel.FolderState.ERROR)!!.error)
            } else if (folderState == InstrumentStorageFolderViewModel.FolderState.LOADING) {
                // Loading view
                LoadingView()
            }
        }
    }

    /**
     * An UpdateRequired error draws nothing on the page and only raises a bottom sheet. Every
     * other error draws an icon and a message in place of the list.
     */
    @Composable
    fun ErrorView(error: InstrumentStorageFolderViewModel.FolderError) {
        // The LaunchedEffect is keyed on the error, so the sheet is requested once per error value
        // and not on every recomposition. The tag lookup keeps a second sheet from stacking when
        // one is already in the child fragment manager. Confirming it with the positive button
        // reloads the folder in onClick.
        if (error is InstrumentStorageFolderViewModel.FolderError.UpdateRequired) {
            LaunchedEffect(error) {
                if (childFragmentManager.findFragmentByTag(DELETE_ERROR_TAG) == null) {
                    RoundedBottomSheetDialogFragment.Builder()
                        .setTitle(getString(R.string.instrument_featureRequiresUpdateAlert_title))
                        .setMessage(getString(R.string.instrument_featureRequiresUpdateAlert_message, "v2.24"))
                        .setPositiveButton(getString(R.string.ok))
                        .setIcon(R.drawable.ic_error)
                        .create()
                        .show(childFragmentManager, DELETE_ERROR_TAG)
                }
            }
        } else {
            // Icon and message are laid out top-down with an 80dp gap from the top of the page.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(80.dp))
                Image(
                    painter = painterResource(R.drawable.ic_error),
                    contentDescription = "error",
                    modifier = Modifier.size(80.dp)
                )
                // Error carries its own message; any other error kind shows the generic
                // unknown-error string with an empty argument.
                Text(
                    text = when (error) {
                        is InstrumentStorageFolderViewModel.FolderError.Error -> error.message
                        else -> getString(R.string.stellinaErrors_unknownError, "")
                    },
                    modifier = Modifier
                        .padding(top = 24.dp),
                    color = secondaryGrey,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center)
            }
        }
    }

    /**
     * Row for one subfolder: an icon, the name, a summary of its content, its formatted size, and
     * either a selection circle or an "open" chevron. Tapping the row selects it or opens it,
     * depending on the selecting mode.
     */
    @Composable
    fun FolderRow(content: StellinaStorageFolderContent) {
        // Get a readable string showing the file size
        val fileSize = Formatter.formatShortFileSize(requireContext(), content.size * 1000)
        // Get a readable string showing the content of the folder
        val folders = content.folders
        // A null folder list counts as zero subfolders, which both hides the chevron and makes the
        // row not openable.
        val folderCount = folders?.size ?: 0
        // Picks the singular or plural string. For example, 1 gives the one-folder text, 5 gives
        // the n-folders text with "5", and 0 gives an empty string, which the summary below treats
        // as "no folders".
        val folderString = if (folderCount > 0) {
            if (folderCount == 1) getString(R.string.instrumentStorage_oneFolder) else getString(
                R.string.instrumentStorage_nFolders,
                folderCount.toString()
            )
        } else {
            ""
        }
        // Each file type except OTHER becomes "count lowercase-type-name". For example, a type
        // named ABC with 4 files gives "4 abc". Entries follow the map's iteration order.
        val extensionsList = java.util.ArrayList<String>()
        content.fileCountPerType?.forEach {
            if (it.key != StellinaStorageFolderContent.FileType.OTHER) {
                extensionsList.add("${it.value} ${it.key.name.lowercase()}")
            }
        }
        // OTHER is appended last through its own localized phrase, so it always comes at the end
        // of the list.
        content.fileCountPerType?.get(StellinaStorageFolderContent.FileType.OTHER)?.let {
            extensionsList.add(getString(R.string.instrumentStorage_andOtherFiles, it.toString()))
        }
        // With folders, the folder text is bold and is followed by ", " only when file entries
        // exist. With only files, the entries are joined by ", ". With neither, the empty-folder
        // string is shown. For example, 2 folders and 3 abc files give a bold "2 folders, " then
        // "3 abc".
        val detail = buildAnnotatedString {
            when {
                folderString.isNotEmpty() -> {
                    if (extensionsList.isEmpty()) {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(folderString)
                        }
                    } else {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("$folderString, ")
                        }
                        append(extensionsList.joinToString(", "))
                    }
                }
                extensionsList.isNotEmpty() -> append(extensionsList.joinToString(", "))
                else -> append(getString(R.string.instrumentStorage_empty))
            }
        }
        // A row counts as selected only while selection mode is on, so names left in
        // selectedFolders are not highlighted outside it.
        val tint = instrumentStorageFolderViewModel.selecting && instrumentStorageFolderViewModel.selectedFolders.contains(content.name)
        Row(
            modifier = Modifier
                .height(32.dp)
                .clickable {
                    // Selection and navigation are keyed by folder name, so two folders with the
                    // same name would share one selection state.
                    if (instrumentStorageFolderViewModel.selecting) {
                        instrumentStorageFolderViewModel.toggleSelection(content.name)
                    } else {
                        // Folders with no subfolders do nothing when tapped outside selection
                        // mode.
                        if (folderCount > 0) {
                            instrumentStorageFolderViewModel.openSubFolder(content.name)
                        }
                    }
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon, the text column and the trailing slot take weights of 0.1, 0.8 and 0.1;
            // the unweighted size text is measured first and the weights share the remaining
            // width.
            Icon(
                painter = painterResource(R.drawable.ic_storage),
                contentDescription = "icon",
                modifier = Modifier
                    .weight(.1f),
                tint = Color.White
            )
            Column(modifier = Modifier
                .weight(.8f)
                .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Long names are shortened in the middle, so both the start and the end of the
                // name stay visible.
                MiddleEllipsisText(
                    text = content.name.replace('_', ' '),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = detail,
                    color = secondaryGrey,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Start
                )
            }
            // The size text gets its width before the weighted children, so a long size string
            // narrows the name column.
            Text(
                text = fileSize,
                color = secondaryGrey,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.End
            )
            // In selection mode the trailing slot always shows a selection circle, even for
            // folders that cannot be opened.
            if (instrumentStorageFolderViewModel.selecting) {
                SelectionCircle(
                    modifier = Modifier
                        .weight(.1f)
                        .size(24.dp)
                        .padding(start = 4.dp),
                    selected = tint
                )
            } else {
                // The back icon turned 180 degrees serves as the chevron. Folders with no
                // subfolders get an empty Box with the same weight, so every row keeps the same
                // column widths.
                if (folderCount > 0) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "icon",
                        modifier = Modifier
                            .weight(.1f)
                            .size(16.dp)
                            .rotate(180F),
                        tint = Color.White
                    )
                } else {
                    Box(modifier = Modifier.weight(.1f))
                }
            }
        }
    }

    /**
     * Modal spinner that ignores back presses and outside taps and has an empty dismiss handler.
     * It disappears only when folderState leaves LOADING and this composable is no longer called.
     */
    @Composable
    fun LoadingView() {
        Dialog(onDismissRequest = { },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            CircularProgressIndicator(color = briterenBlue)
        }
    }

    /**
     * Header title depends on the count: 0 and 1 use their own strings, and any higher count
     * passes the number into the plural string.
     */
    @Composable
    fun SelectingHeaderView() {
        val title = when (instrumentStorageFolderViewModel.selectedFolders.size) {
            0 -> stringResource(R.string.instrumentStorage_noSelectedFolder)
            1 -> stringResource(R.string.instrumentStorage_oneSelectedFolder)
            else -> stringResource(R.string.instrumentStorage_severalSelectedFolders, instrumentStorageFolderViewModel.selectedFolders.size)
        }
        // The close button calls toggleSelecting, which leaves selection mode; it is placed at the
        // top end of the header's Box scope.
        HeaderView(
            hideBackButton = false,
            title = title
        ) {
            // Action button in the top end corner of the header
            IconButton(
                onClick = { instrumentStorageFolderViewModel.toggleSelecting() },
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "close",
                    tint = Color.White
                )
            }
        }
    }

    /**
     * The 64dp top padding keeps the list clear of the header, which is drawn in the same Box. The
     * 24dp spacing separates the rows.
     */
    @Composable
    fun ScrollView(modifier: Modifier, content: StellinaStorageFolderContent) {
        LazyColumn(modifier = modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, top = 64.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // FolderListBuilder adds the list items into the LazyColumn's scope from the folder
            // content and this fragment.
            FolderListBuilder(content, this@InstrumentStorageFolderFragment)(this)
        }
    }

    /**
     * Shown while a delete runs in the view model, with a spinner and a progress count.
     */
    @Composable
    fun DeletingView(state: InstrumentStorageFolderViewModel.FolderState.DELETING) {
        Column(modifier = Modifier
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = 48.dp)
                    .size(45.dp),
                color = briterenBlue,
                strokeWidth = 2.dp
            )
            Text(
                text = stringResource(R.string.instrumentStorage_deleteInProgress),
                modifier = Modifier
                    .padding(top = 8.dp),
                color = secondaryGrey,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Row(modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top) {
                // Progress such as "3 / 10" comes straight from the state's deletedFolderCount and
                // totalFolderCount, so it updates only when the view model emits a new DELETING
                // state.
                Text(
                    text = "${state.deletedFolderCount} / ${state.totalFolderCount}",
                    color = secondaryGrey,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = montserrat
                )
            }
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * set up again for each new view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        // Each displayError event is passed to setError, which moves folderState into an error
        // state that MainContent then renders.
        instrumentStorageFolderViewModel.displayError.observe(viewLifecycleOwner) {
            instrumentStorageFolderViewModel.setError(it.error)
        }
        return ComposeView(requireContext()).apply {
            // Marks the ComposeView as one group for fragment transitions, so it animates as a
            // single unit.
            setTransitionGroup(true)
            setContent {
                MainContent()
            }
        }
    }

    /**
     * Returns true when the press was handled here. In selection mode it returns false without
     * changing anything. At the root it also returns false. Deeper down it moves to the parent
     * folder and returns true.
     */
    override fun manageOnBackPressed(): Boolean {
        if (instrumentStorageFolderViewModel.selecting) {
            return false
        }
        return if (instrumentStorageFolderViewModel.isOnUserFolderRoot()) false else {
            instrumentStorageFolderViewModel.navigateUp()
            true
        }
    }

    /**
     * Runs for every bottom-sheet button; only a positive press on a dialog tagged with one of the
     * two delete tags reloads the current folder.
     */
    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            when (dialog.tag) {
                DELETE_ERROR_TAG, DELETE_SUCCESS_TAG -> {
                    instrumentStorageFolderViewModel.reloadCurrentFolder()
                }
            }
        }
    }

    /**
     * Fragment tags for the delete result dialogs; they are used both to find an existing sheet
     * and to match the dialog in onClick.
     */
    companion object {
        private const val DELETE_ERROR_TAG = "DELETE_ERROR_TAG"
        private const val DELETE_SUCCESS_TAG = "DELETE_SUCCESS_TAG"
    }

}
