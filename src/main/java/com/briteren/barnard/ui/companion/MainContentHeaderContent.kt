/*
 * Draws the header overlay of the storage folder screen: a "select" text button in the top-end
 * corner of the surrounding box. It shows only when deleting is allowed and loaded content has at
 * least one folder. Pressing it toggles selecting mode on the fragment's view model.
 */
package com.briteren.barnard.ui.companion

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.briteren.barnard.R

internal class MainContentHeaderContent(
    private val buttonState: InstrumentStorageFolderViewModel.ButtonState,
    private val state: InstrumentStorageFolderViewModel.FolderState,
    private val fragment: InstrumentStorageFolderFragment
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // All three checks must pass. For example, a CONTENT state whose folders are null or empty
        // hides the button. The smart cast to CONTENT is what lets state.content be read.
        if (buttonState is InstrumentStorageFolderViewModel.ButtonState.CanDelete &&
            state is InstrumentStorageFolderViewModel.FolderState.CONTENT &&
            !state.content.folders.isNullOrEmpty()
        ) {
            TextButton(
                onClick = { fragment.instrumentStorageFolderViewModel.toggleSelecting() },
                modifier = with(boxScope) {
                    Modifier.padding(top = 8.dp, end = 8.dp).align(Alignment.TopEnd)
                },
                contentPadding = PaddingValues(),
                content = {
                    Text(text = stringResource(id = R.string.select))
                }
            )
        }
    }
}
