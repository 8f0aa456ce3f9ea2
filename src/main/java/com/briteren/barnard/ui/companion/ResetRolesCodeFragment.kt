/*
 * Shows a screen where the user types a code and sends it through ResetRolesViewModel, then reacts
 * to the result state the view model exposes. onCreateView seeds the view model's responseCode
 * from the fragment arguments and hosts a Compose tree. In that tree the text field reads and
 * writes viewModel.responseCode, and the send button calls sendResponseCode. A LaunchedEffect
 * watches viewModel.state and maps OK to a success bottom sheet and Error to
 * displayErrorBottomSheet. The "code" key written by inBundle is the same key onCreateView reads.
 */
package com.briteren.barnard.ui.companion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.theme.pageBackground
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.ui.theme.primaryBlue1
import com.briteren.barnard.ui.theme.primaryBackgroundDisabled
import com.briteren.barnard.ui.theme.primaryForeground
import com.briteren.barnard.ui.theme.primaryForegroundDisabled
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetRolesCodeFragment : Hilt_ResetRolesCodeFragment() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives view
     * recreation. That is why onCreateView checks for an existing code before seeding it.
     */
    val viewModel: ResetRolesViewModel by viewModels()

    companion object {
        // Builds the arguments under the key "code" that onCreateView reads back. A null or blank
        // code is stored but never copied into the view model.
        fun inBundle(code: String?): Bundle = Bundle().apply {
            putString("code", code)
        }
    }

   override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindBasicsViewModel(viewModel)
        val code = arguments?.getString("code")
        // Seeds the code only if the argument has non-whitespace text and the view model holds
        // none yet. For example, with the argument "1234", a user who edits the field to "12" and
        // then rotates the device still sees "12".
        if (!code.isNullOrBlank() && viewModel.responseCode.isEmpty())
            viewModel.responseCode = code

        // The ComposeView built here is returned as the fragment's whole view.
        val screen = ComposeView(requireContext()).apply {
            setContent {
                MainContent()
            }
        }
        return screen
    }

    @Composable
    fun MainContent() {
        // Keyed on the state value, so the block runs on first composition and again only when
        // state changes to a different value. Setting the same value twice does not show the sheet
        // twice.
        LaunchedEffect(viewModel.state) {
            when (viewModel.state) {
                // Every state other than Error and OK falls through to the empty branch and shows
                // nothing.
                ResetRolesViewModel.ResetCodeState.Error -> displayErrorBottomSheet()
                ResetRolesViewModel.ResetCodeState.OK -> displaySuccesBottomSheet()
                else -> {}
            }
        }

        Column(
            modifier = Modifier
                .background(pageBackground)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header's left action navigates up out of this screen.
            HeaderView(
                leftAction = { navigateUp() },
                title = stringResource(id = R.string.instrumentResetUsersActivate_title),
            )


            // Reset roles explanation and code input
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.9f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally){
                Text(
                    text  = stringResource(id = R.string.instrumentResetUsersActivate_explanation),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 32.dp)
                        .padding(horizontal = 16.dp),
                    color = secondaryGrey,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )


                // Focused and unfocused indicators share the same colour, so on focus only the
                // label colour changes.
                val inputColor = TextFieldDefaults.textFieldColors(
                    textColor = Color.White,
                    backgroundColor = Color.Unspecified,
                    unfocusedLabelColor = Color.White.copy(alpha = 0.8f),
                    focusedLabelColor = briterenBlue,
                    focusedIndicatorColor = Color.White.copy(alpha = 0.3f),
                    unfocusedIndicatorColor = Color.White.copy(alpha = 0.3f),
                    cursorColor = Color.White,
                )

                // Every keystroke is written into the view model, and the field shows that value
                // back. The view model is therefore the only holder of the typed code.
                TextField(
                    value = viewModel.responseCode,
                    onValueChange = {value -> viewModel.responseCode = value},
                    Modifier.fillMaxWidth(0.6f),
                    label = { Text(text = "Code") },
                    singleLine = true,
                    colors = inputColor
                )
            }



            // Recomputed on each recomposition from the current code. Text made only of spaces
            // counts as blank and keeps the button disabled.
            val isSendEnabled = viewModel.responseCode.isNotBlank()
            val buttonColor = ButtonDefaults.buttonColors(
                backgroundColor = primaryBlue1,
                contentColor = primaryForeground,
                disabledBackgroundColor = primaryBackgroundDisabled,
                disabledContentColor = primaryForegroundDisabled,
            )

            val buttonPadding = PaddingValues(16.dp)

            // RoundedCornerShape(50) means 50 percent of the button's size, which gives it fully
            // rounded ends.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .padding(bottom = 16.dp),
                enabled = isSendEnabled,
                shape = RoundedCornerShape(50),
                colors = buttonColor,
                onClick = { viewModel.sendResponseCode() },
                contentPadding = buttonPadding,
            ) {
                Text(text = stringResource(R.string.resetPassword_send))
            }
        }
    }

    fun displayErrorBottomSheet() {}

    fun displaySuccesBottomSheet() {
        // The sheet is shown with childFragmentManager under the tag "RESET_SUCCESS_DRAWER", so it
        // is tied to this fragment's lifecycle.
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(iconId = R.drawable.ic_success)
            .setTitle(getString(R.string.instrumentResetUsersActivate_successAlert_title))
            .setMessage(getString(R.string.instrumentResetUsersActivate_successAlert_message))
            .setPositiveButton(getString(R.string.ok))
            .create()
            .show(childFragmentManager, "RESET_SUCCESS_DRAWER")
    }
}
