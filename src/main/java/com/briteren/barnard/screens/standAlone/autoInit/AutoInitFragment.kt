/*
 * Shows the automatic initialization screen as a Compose UI hosted inside a fragment, and picks
 * which view to draw from the view model's autoInitState LiveData. Every time the fragment resumes
 * it calls startListening on the view model. The in-progress view also observes autoInitOperation
 * to show the current step, an optional percentage and the observatory name. The abort button
 * calls stopAutoInit in the fragment's lifecycleScope, while the back icon and the success view's
 * button call navigateUp. Data flows one way: the view model publishes LiveData, the composables
 * observe it and recompose, and user actions go back only through view model calls or navigation.
 */
package com.briteren.barnard.screens.standAlone.autoInit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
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
import com.briteren.barnard.ui.theme.secondaryBackground
import com.briteren.barnard.ui.theme.secondaryForeground
import com.briteren.barnard.ui.theme.secondaryGrey
import com.briteren.barnard.ui.theme.briterenBlue
import com.briteren.barnard.utils.StellinaStatusExtension.getCurrentStep
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Marked for Hilt injection. The composables are member functions so they can reach viewModel,
 * lifecycleScope and navigateUp without passing them as parameters.
 */
@AndroidEntryPoint
class AutoInitFragment : BaseFragment() {
    /**
     * The viewModels() delegate scopes this instance to the fragment and creates it on first
     * access, so onCreateView, every composable and onResume share the same object.
     */
    val viewModel: AutoInitViewModel by viewModels()

    /**
     * Drawn for the NotConnected state. It emits nothing, so only the black background and the
     * back icon from onCreateView are visible.
     */
    @Composable
    fun InitializationNotConnectedView() {
    }

    /**
     * Observes autoInitOperation itself rather than receiving it from the caller, so updates to
     * the operation are read where they are used.
     */
    @Composable
    fun InitializationInProgressView() {
        // observeAsState yields null until the LiveData has a value, which is why every use of the
        // operation below is null-checked.
        val autoInitOperation by viewModel.autoInitOperation.observeAsState()

        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(modifier = Modifier
                .padding(top = 48.dp)
                .size(45.dp), color = briterenBlue, strokeWidth = 2.dp)
            Text(
                stringResource(R.string.initialization_steps_title),
                modifier = Modifier.padding(top = 8.dp),
                color = secondaryGrey,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )

            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The step is recomputed on each recomposition. When either the operation or its
                // current step is null, the row is left empty.
                val currentStep = autoInitOperation?.getCurrentStep()
                currentStep?.let {
                    Text(
                        stringResource(it.step),
                        color = secondaryGrey,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = montserrat
                    )
                    // Progress is optional, and without it only the step label shows. For example,
                    // a progress of 0.456 becomes 45.6, which roundToInt turns into 46, rendered
                    // as " 46%". The leading space keeps it apart from the step label in the same
                    // row.
                    if (it.progress != null) {
                        val currentProgress = it.progress
                        Text(
                            " ${(currentProgress * 100).roundToInt()}%",
                            color = secondaryGrey,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = montserrat
                        )
                    }
                }
            }

            // fillMaxSize(0.8f) takes 80% of the space left in the outer column and centres the
            // three texts in it. This pushes the abort button below that block.
            Column(
                modifier = Modifier.fillMaxSize(fraction = 0.8f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.autoInit_initializationInProgressFromObservatory),
                    modifier = Modifier.padding(top = 4.dp),
                    color = secondaryGrey,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
                // Shows an empty string until an operation has been observed.
                Text(
                    autoInitOperation?.observatoryName ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.text_rare),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
                Text(
                    stringResource(R.string.autoInit_abortIfInvalidObservatory),
                    modifier = Modifier.padding(top = 4.dp),
                    color = secondaryGrey,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
            }

            // Bottom Abort Button
            OutlinedButton(
                onClick = {
                    lifecycleScope.launch {
                        // Launched in the fragment's lifecycleScope, so the call is cancelled if
                        // the fragment's lifecycle is destroyed first. The click changes nothing
                        // on screen by itself; the view only switches when the view model
                        // publishes a new autoInitState.
                        viewModel.stopAutoInit()
                    }
                },
                modifier = Modifier.fillMaxWidth(0.4f),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = secondaryBackground,
                    contentColor = secondaryForeground
                ),
                contentPadding = PaddingValues(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.autoInit_abort),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    fontSize = 20.sp
                )
            }
        }
    }

    /**
     * A Box is used so the button can be aligned to the bottom centre on top of the full-size,
     * vertically centred column of image and text.
     */
    @Composable
    fun InitializationSuccessfulView() {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painterResource(R.drawable.ic_success),
                    "autoinit result image",
                    modifier = Modifier.size(80.dp)
                )
                Text(
                    stringResource(R.string.autoInit_success),
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.White,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
            }
            // Unlike the in-progress view, the bottom padding is applied after the width and
            // alignment. It therefore lifts the button 24dp off the bottom edge of the Box.
            OutlinedButton(
                onClick = { navigateUp() },
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = secondaryBackground,
                    contentColor = secondaryForeground
                ),
                contentPadding = PaddingValues(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.go_back),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    fontSize = 20.sp
                )
            }
        }
    }

    /**
     * The same general all-attempts-failed message is shown for every failure, because this view
     * reads nothing from the view model.
     */
    @Composable
    fun InitializationFailedView() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.ic_error),
                "autoinit result image",
                modifier = Modifier.size(80.dp)
            )
            Text(
                stringResource(R.string.autoInit_failure),
                modifier = Modifier.padding(top = 16.dp),
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Light,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            Text(
                stringResource(R.string.stellinaErrors_GENERAL_ALL_ATTEMPTS_FAILED),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(0.7f),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Builds the screen in code as a ComposeView instead of inflating a layout, so inflater,
     * container and savedInstanceState are not used. The two base-class calls run before the view
     * is created and returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModel binding
        bindBasicsViewModel(viewModel)

        // z-axis animation for navigation
        setupZAxisAnimation()

        return ComposeView(requireContext()).apply {
            setContent {
                // Observed at the top of the content so that each change to autoInitState
                // recomposes this block and swaps the view drawn under the back icon.
                val autoInitState by viewModel.autoInitState.observeAsState()

                // Box children overlap in declaration order. The back icon comes first, so the
                // state view chosen below is drawn over it in the same area.
                Box(modifier = Modifier.background(Color.Black)) {
                    // Nav bar
                    IconButton(
                        onClick = { navigateUp() },
                        modifier = Modifier.padding(start = 8.dp, top = 8.dp)
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_back),
                            contentDescription = "back button",
                            tint = briterenBlue
                        )
                    }
                    // Both null and every AutoInitState value are listed because observeAsState
                    // makes the observed value nullable. Idle has an empty branch, leaving only
                    // the background and the back icon.
                    when (autoInitState) {
                        null -> {
                            TODO()
                        }

                        AutoInitViewModel.AutoInitState.Idle -> {

                        }

                        AutoInitViewModel.AutoInitState.InProgress -> {
                            InitializationInProgressView()
                        }

                        AutoInitViewModel.AutoInitState.Failed -> {
                            InitializationFailedView()
                        }

                        AutoInitViewModel.AutoInitState.Successful -> {
                            InitializationSuccessfulView()
                        }

                        AutoInitViewModel.AutoInitState.NotConnected -> {
                            InitializationNotConnectedView()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so listening is requested again each time the
        // fragment returns to the foreground. It first runs after onCreateView, so the content
        // composes once before any listening has been started.
        viewModel.startListening()
    }

    companion object
}
