/*
 * Shows the user's observatories in a Compose bottom sheet, using the view model of the fragment
 * that opened it. The list comes from observatoryLst, a flow collected as state, and the highlight
 * comes from observatorySate, LiveData observed as state, so the sheet recomposes when either
 * changes. Tapping a row passes that row's index to the shared view model and closes the sheet.
 * The last row closes the sheet and asks the parent to navigate to the observatories destination.
 */
package com.briteren.barnard.ui.spacecenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider

import com.briteren.barnard.R
import com.briteren.barnard.ui.component.widget.ObservatoriesState
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.theme.BriterenBlue
import com.briteren.barnard.ui.theme.Montserrat
import com.briteren.barnard.ui.theme.secondaryGrey

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Opened from the space center header: the user's observatories, the current one highlighted; a
 * tap makes another one current, and the last line opens the observatories screen.
 */
class MyObservatoryDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the parent fragment, not to this dialog, so a selection made
        // here reaches the same instance the space center screen reads. requireParentFragment
        // throws if the sheet was not shown from a child fragment manager.
        val viewModel = ViewModelProvider(requireParentFragment())[SpaceCenterObservatoryViewModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                val observatories by viewModel.observatoryLst.collectAsState()
                val state by viewModel.observatorySate.observeAsState()
                // Only a Loaded state carries an index. Any other state, or no value yet, gives
                // null, and since no Int equals null, no row is highlighted. With selectedIndex 2,
                // the third row turns blue.
                val selected = (state as? ObservatoriesState.Loaded)?.selectedIndex
                Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                    Text(
                        text = stringResource(R.string.observatoryList_title),
                        color = secondaryGrey,
                        fontFamily = Montserrat,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
                    )
                    // Each row's index is its position in observatoryLst as it was at this
                    // composition, and that position is what setCurrentObservatoryIndex receives.
                    observatories.forEachIndexed { index, observatory ->
                        Text(
                            text = observatory.name,
                            color = if (index == selected) BriterenBlue else Color.White,
                            fontFamily = Montserrat,
                            fontSize = 16.sp,
                            modifier = Modifier.fillMaxWidth()
                                .clickable {
                                    // The index is handed over before dismiss, so the choice is
                                    // stored in the view model that outlives this sheet.
                                    viewModel.setCurrentObservatoryIndex(index)
                                    dismiss()
                                }
                                .padding(horizontal = 24.dp, vertical = 12.dp)
                        )
                    }
                    // This row is always placed after the observatories, even when the list is
                    // empty.
                    Text(
                        text = stringResource(R.string.observatoryList_edit),
                        color = BriterenBlue,
                        fontFamily = Montserrat,
                        fontSize = 16.sp,
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                // The safe cast gives null when the parent is not an
                                // AbsNavigationFragment; then the sheet only closes and nothing
                                // navigates.
                                dismiss()
                                (parentFragment as? AbsNavigationFragment)?.navigate(FragmentDestinationKey.observatoriesFragment)
                            }
                            .padding(horizontal = 24.dp, vertical = 12.dp)
                    )
                }
            }
        }
    }

    companion object {
        const val FRAG_NAME = "MyObservatoryDialogFragment"
    }
}
