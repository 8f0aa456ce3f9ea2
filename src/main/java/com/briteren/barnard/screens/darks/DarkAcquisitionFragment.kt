/*
 * Shows the progress of a dark calibration run. It reads state and operation LiveData from a
 * DarkAcquisitionViewModel scoped to this fragment, and Compose observers switch between the
 * in-progress, error and success views that AbsLoadingFragment provides. onCreateView must run
 * before any composable or button handler, because both lateinit view models are set there. The
 * bottom button acts on the current state: it stops a running acquisition, restarts a failed one
 * through the activity-scoped CompanionViewModel, or otherwise navigates up.
 */
package com.briteren.barnard.screens.darks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.briteren.barnard.R
import com.briteren.barnard.screens.absFragments.AbsLoadingFragment
import com.briteren.barnard.ui.companion.CompanionViewModel
import com.briteren.barnard.ui.theme.orange
import com.briteren.barnard.ui.theme.white
import com.briteren.barnard.ui.utils.DisplayTextLoading
import com.briteren.instruments.sdk.models.status.operations.CalibrationStep

class DarkAcquisitionFragment : AbsLoadingFragment() {

  lateinit var viewModel : DarkAcquisitionViewModel
  /**
   * Obtained from the activity's ViewModelProvider, so every fragment of the same activity gets
   * this same instance.
   */
  lateinit var companionViewmodel : CompanionViewModel

  override fun onCreateView() {
    viewModel = ViewModelProvider(this)[DarkAcquisitionViewModel::class.java]
    companionViewmodel = ViewModelProvider(requireActivity())[CompanionViewModel::class.java]
  }

  override fun getTitleResId() = R.string.instrument_dark
  override fun getSuccessTitle() = R.string.instrumentDark_success
  override fun getSuccessText() = R.string.instrumentDark_successMessage
  override fun getErrorTitle() = R.string.instrumentDark_failure
  override fun getErrorText() = 0

  @Composable
  override fun LoadingContent(modifier: Modifier ) {
    // Set to cancel each time this content composes, whatever the state, so the label does not
    // follow the branch chosen below.
    bottomBtnLib = getString(R.string.cancel)
    Box(
      modifier = modifier
        .fillMaxSize(),
      contentAlignment = Alignment.Center
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Before LiveData holds a value, observeAsState yields null and the else branch renders
        // nothing. Idle calls the base in-progress view, which lacks the step, progress and
        // battery details that the override below adds.
        when(viewModel.darkOperationState.observeAsState().value){
          DarkAcquisitionViewModel.DarkOperationState.Idle ->  super.DisplayInProgress()
          DarkAcquisitionViewModel.DarkOperationState.InProgress ->  DisplayInProgress()
          DarkAcquisitionViewModel.DarkOperationState.failed ->  DisplayError()
          DarkAcquisitionViewModel.DarkOperationState.success ->  DisplaySuccess()
          else ->{}
        }

      }
    }
  }
    @Composable
    fun DisplayDetailsTitleValue(title: String,value :String, withWarning : Boolean = false){
        // With a warning, both title and value are orange. Otherwise the title keeps the theme's
        // default colour and only the value is white.
        if(withWarning){
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    title,
                    color= orange,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    " $value",
                    color= orange,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        else{
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    title,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    " $value",
                    color= white,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

  override fun onClicBottomBtn() {
    // Decides from the LiveData value at click time, not from what was last composed.
    if(viewModel.darkOperationState.value == DarkAcquisitionViewModel.DarkOperationState.InProgress){
      viewModel.stopDarksAcquisition()
    }
    else if(viewModel.darkOperationState.value == DarkAcquisitionViewModel.DarkOperationState.failed){
      // The empty lambda ignores the result. This screen changes only when its own view model's
      // state LiveData emits.
      companionViewmodel.startDarksAcquisition(){}
    }
    else{
      navigateUp()
    }
  }

  @Composable
  override fun DisplayInProgress() {
    super.DisplayInProgress()

    val currentOperation = viewModel.darkOperation.observeAsState().value
    // The last entry of steps is taken as the current step. A null operation, null steps or an
    // empty list skips both the step title and the progress line.
    val currentOperationType = currentOperation?.steps?.lastOrNull()
    Spacer(Modifier.height(16.dp))
    currentOperationType?.let { currentOperationType ->

      DisplayTextLoading(
        baseText = getOperationTitle(currentOperationType.get()),
      )
      Spacer(Modifier.height(16.dp))
      currentOperationType.progress?.let {
        // progress is read as a fraction and truncated. For example, 0.457 becomes 45.7, and toInt
        // gives 45%.
        Text(
          text = "Progression: ${(it * 100).toInt()}%",
          color = Color.White,
          style = MaterialTheme.typography.titleMedium
        )
      }
    }
      Spacer(Modifier.height(16.dp))
    DisplayDetailsTitleValue(
      getString(R.string.instrumentDark_battery),
        "${viewModel.lastBatteryLevel}%",
       viewModel.needBatteryWarning
    )
      // The extra warning uses the same needBatteryWarning flag that turned the battery line
      // orange above.
      if (viewModel.needBatteryWarning) {
          Spacer(Modifier.height(25.dp))
          // The "30%" argument is a fixed literal passed into the string resource, not a value
          // computed from lastBatteryLevel.
          Text(
              text = getString(R.string.instrumentDark_batteryWarning, "30%"),
              color = orange,
              style = MaterialTheme.typography.bodySmall
          )
      }

  }
  fun getOperationTitle(operation: CalibrationStep): String {
    // This when is an expression with no else branch, so it must cover every CalibrationStep value
    // to compile. DARK_ACQUISITION, for example, gives the step text formatted with "2" and "3",
    // then a space, then the dark acquisition label.
    return when (operation) {
      CalibrationStep.BIAS_ACQUISITION -> getString(R.string.generateDark_step, "1","3") + " " + getString(R.string.generateDark_step_biasAcquisition )
      CalibrationStep.DARK_ACQUISITION -> getString(R.string.generateDark_step, "2","3") + " " + getString(R.string.generateDark_step_darkAcquisition )
      CalibrationStep.MASTER_DARK_GENERATION -> getString(R.string.generateDark_step, "3","3") + " " + getString(R.string.generateDark_step_masterDarkGeneration)
    }
  }

}
