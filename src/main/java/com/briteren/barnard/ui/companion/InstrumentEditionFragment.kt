/*
 * Shows a full-screen Compose form for renaming an instrument and saving it, backed by
 * InstrumentEditionViewModel. onCreateView binds the view model to the base class, then returns a
 * ComposeView whose content is MainContent. MainContent reads the name and error state from the
 * view model, sends each edit to changeName, and on save waits for the save job before navigating
 * up. A local flag keeps the save button disabled while a save is pending and is cleared again if
 * the save fails. onResume starts the view model listening each time the fragment resumes.
 */
package com.briteren.barnard.ui.companion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.ui.theme.montserrat
import com.briteren.barnard.ui.theme.paleBlue
import com.briteren.barnard.ui.theme.pageBackground
import com.briteren.barnard.ui.theme.primaryBackgroundDisabled
import com.briteren.barnard.ui.theme.primaryBlue1
import com.briteren.barnard.ui.theme.primaryForeground
import com.briteren.barnard.ui.theme.primaryForegroundDisabled
import com.briteren.barnard.ui.theme.secondaryGrey
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InstrumentEditionFragment : BaseFragment() {
    /**
     * The viewModels() delegate creates this lazily on first access and scopes it to the fragment,
     * so it outlives the fragment's view and the Compose state that is rebuilt with it.
     */
    val instrumentEditionViewModel: InstrumentEditionViewModel by viewModels()

    @Composable
    private fun MainContent() {
        // remember keeps the pending-save flag for this view only; a rotation mid-save ends the
        // pending collection with the old view, so the recreated button starts enabled.
        var buttonClicked by remember { mutableStateOf(false) }
        // Both values are read during composition and passed straight into the text field and the
        // enabled check below.
        val instrumentName = instrumentEditionViewModel.instrumentName
        val hasError = instrumentEditionViewModel.hasError

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(pageBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box lays the back button at the top-left and the title centred on the same
            // header row.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Leaves through navigateUp, the same call used after a successful save.
                IconButton(
                    onClick = { navigateUp() },
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp)
                        .align(Alignment.TopStart),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp)
                    )
                }
                Text(
                    text = stringResource(R.string.instrumentEdition_title),
                    color = secondaryGrey,
                    fontSize = 18.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = 8.dp),
                    textAlign = TextAlign.Center
                )
            }

            // weight(1f) gives this column all the height left between the header and the button,
            // which centres the field vertically and pushes the button to the bottom.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val placeHolderColor = Color.White.copy(alpha = 0.8f)
                val borderColor = Color.White.copy(alpha = 0.3f)
                // The field shows the view model's current name, and each edit goes through
                // changeName rather than into local state. isError switches the field to its error
                // styling whenever hasError is true.
                TextField(
                    value = instrumentName,
                    onValueChange = { instrumentEditionViewModel.changeName(it) },
                    modifier = Modifier
                        .fillMaxWidth(fraction = 0.8f),
                    label = { },
                    isError = hasError,
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.White,
                        backgroundColor = Color.Unspecified,
                        cursorColor = Color.White,
                        focusedIndicatorColor = borderColor,
                        unfocusedIndicatorColor = borderColor,
                        focusedLabelColor = paleBlue,
                        unfocusedLabelColor = placeHolderColor,
                    )
                )
            }
            // The button is enabled only when no save is pending, renaming is allowed and there is
            // no error. For example, false, true and false give !(false || false || false) = true,
            // and flipping any one of the three disables it.
            val enabled = !(buttonClicked
                    || !instrumentEditionViewModel.hasRightToChangeName
                    || hasError)
            // The flag is set before the coroutine is launched, so the next recomposition disables
            // the button while the save job is still running, which blocks a second save.
            OutlinedButton(
                onClick = {
                    buttonClicked = true
                    lifecycleScope.launch {
                        // The flow emits once the save has finished; a failed save ends its job
                        // cancelled, which reaches catch, so collect navigates up only after success.
                        flow {
                            // saveNewName returns a Job. join suspends until that job completes,
                            // whether it finished normally or was cancelled.
                            val save = instrumentEditionViewModel.saveNewName()
                            save.join()
                            // error throws an IllegalStateException inside the flow, so a
                            // cancelled save reaches catch instead of emitting.
                            if (save.isCancelled) error("name not saved")
                            emit(Unit)
                        }
                            .catch {
                                // Clearing the flag lets the button become enabled again so the
                                // user can retry. Nothing is emitted, so collect never navigates.
                                buttonClicked = false
                            }
                            .collect {
                                navigateUp()
                            }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.4f)
                    .padding(bottom = 16.dp),
                enabled = enabled,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    primaryBlue1,
                    primaryForeground,
                    primaryBackgroundDisabled,
                    primaryForegroundDisabled
                ),
                contentPadding = PaddingValues(16.dp)
            ) {
                Text(text = stringResource(R.string.save))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        // Bound each time the view is created, before the Compose content is set.
        bindBasicsViewModel(instrumentEditionViewModel)

        setupZAxisAnimation()

        return ComposeView(requireContext()).apply {
            // Marking the ComposeView as a transition group makes fragment transitions, such as
            // the one set up by setupZAxisAnimation, animate it as a single unit.
            isTransitionGroup = true
            setContent {
                MainContent()
            }
        }
    }

    /**
     * Runs on every resume, not only the first, so startListening is called again each time the
     * fragment comes back to the foreground. requireContext does not throw here because a resumed
     * fragment is attached.
     */
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        instrumentEditionViewModel.startListening(context)
    }
}
