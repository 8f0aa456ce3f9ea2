/*
 * Picks one of three buttons for an observation from whether it is stopped and what state its
 * capture store is in. A stopped observation whose store is not in a resumable state gets an open
 * button, and a stopped one with a store id in a resumable state gets a resume button. Any other
 * observation gets a stop button. The stop button asks the widget's view model which kind of stop
 * is allowed and shows a matching confirmation dialog. Confirmed stops are launched as coroutines
 * on the widget's scope, and the open and stop buttons are enabled only while connected.
 */
package com.briteren.barnard.ui.component.widget.youtube

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.briteren.barnard.R
import com.briteren.barnard.ui.buttons.AnimatedDrawable
import com.briteren.barnard.ui.theme.disabledColor
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import kotlinx.coroutines.launch

@Composable
fun ObservationViewContent(
    observation: StellinaObservationOperation,
    connected: Boolean,
    status: StellinaStatus,
    widget: CurrentOperationWidget
) {
    // This is null when the observation has no store. Null matches neither resumable state, so a
    // stopped observation without a store takes the first branch.
    val state = observation.store?.state

    if (observation.stopped &&
        state != StellinaObservationOperation.StellinaCaptureStoreState.TO_BE_RESUMABLE &&
        state != StellinaObservationOperation.StellinaCaptureStoreState.RESUME) {
        // Stopped observation whose store can't be resumed
        IconButton(
            onClick = {
                widget.observationOpenAction(observation)
            },
            modifier = Modifier.size(45.dp), enabled = connected
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_start_planetary),
                contentDescription = "open Planetary fragment",
                modifier = Modifier.fillMaxSize(0.65f)
            )
        }
    } else if (observation.stopped && observation.store?.storeId != null && (
                state == StellinaObservationOperation.StellinaCaptureStoreState.TO_BE_RESUMABLE ||
                        state == StellinaObservationOperation.StellinaCaptureStoreState.RESUME)) {
        // Stopped observation with a store that may be resumed
        val captureStore = status.captureStore
        // This is false when the status has no capture store, when no stored capture has this
        // store id, or when the match's resumable flag is null.
        val resumable = captureStore?.storedCaptures?.firstOrNull { c -> c.storeId == observation.store?.storeId }?.resumable ?: false
        // The button is enabled by resumability, not by the connection. The border goes to
        // disabledColor so it matches the disabled look.
        OutlinedIconButton(
            onClick = {
                widget.replayOperation(status, observation)
            }, shape = CircleShape,
            modifier = Modifier.size(40.dp),
            enabled = resumable,
            border = BorderStroke(1.dp, if (resumable) Color.White else disabledColor),
        ) {
            ObservationViewResumeIcon(resumable)()
        }
    } else {
        // Besides running observations, this branch also catches a stopped observation in a
        // resumable state whose store id is null.
        IconButton(
            onClick = {
                if (widget.currentOperationWidgetViewModel.canStopPlaylist()) {
                    // A missing playlist counts as zero observations and zero targets.
                    val numberOfObservationInPlaylist: Int = status.currentPlaylistOperation?.observations?.size ?: 0
                    val numberOfTargetInPlaylist: Int = status.currentPlaylistOperation?.targets?.size ?: 0
                    // With 3 observations done and 5 targets, this is true and the dialog offers
                    // stop or next. With 5 and 5, it is false and the dialog shows the end
                    // message.
                    val remainingTargetToObserve = numberOfObservationInPlaylist < numberOfTargetInPlaylist
                    // The dialog is built on each click from widget.context, so nothing is kept
                    // between clicks.
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(widget.context).setTitle(R.string.instrument_stopRandomModePopup_title)

                    if (remainingTargetToObserve) {
                        builder.setMessage(R.string.instrument_stopRandomModePopup_message)
                        builder.setPositiveButton(R.string.instrument_stopRandomModePopup_stopRandomMode) { _: DialogInterface?, _: Int ->
                            widget.scope.launch { widget.stopRandomMode() }
                        }
                        builder.setNegativeButton(R.string.instrument_stopRandomModePopup_nextObservation) { _: DialogInterface?, _: Int ->
                            widget.scope.launch { widget.nextObservation() }
                        }
                    } else {
                        // This dialog has a positive button only, so declining means dismissing
                        // the dialog.
                        builder.setMessage(R.string.instrument_stopRandomModePopup_endMessage)
                        builder.setPositiveButton(R.string.instrument_stopRandomModePopup_stopLastObservation) { _: DialogInterface?, _: Int ->
                            widget.scope.launch { widget.stopLastObservation() }
                        }
                    }
                    builder.show()
                } else if (widget.currentOperationWidgetViewModel.canStopObservation()) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(widget.context)
                    builder.setTitle(R.string.instrument_stopObservationAlert_title)
                    builder.setMessage(R.string.instrument_stopObservationAlert_message)
                    builder.setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        // Dialog callbacks are not coroutines, so the suspend stop call has to be
                        // launched on the widget's scope.
                        widget.scope.launch {
                            widget.stopObservation()
                        }
                    }
                    builder.setNegativeButton(R.string.no) { dialog: DialogInterface, _: Int -> dialog.cancel() }
                    builder.create().show()
                } else if (widget.currentOperationWidgetViewModel.canStopSunObservation()) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(widget.context)
                    builder.setTitle(R.string.instrument_stopSunObservationAlert_title)
                    builder.setMessage(R.string.instrument_stopSunObservationAlert_message)
                    builder.setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        // Like the observation stop, this suspend call runs on the widget's scope
                        // after the dialog is dismissed.
                        widget.scope.launch {
                            widget.stopSunObservation()
                        }
                    }
                    builder.setNegativeButton(R.string.no) { dialog: DialogInterface, _: Int ->
                        dialog.cancel()
                    }
                    builder.create().show()
                }
            },
            modifier = Modifier.size(45.dp),
            enabled = connected
        ) {
            // Grey tint marks the disabled state. When connected, Color.Unspecified keeps the
            // drawable's own colours.
            AnimatedDrawable(
                animatedVectorRes = R.drawable.ic_stop_observation_animated,
                tint = if (connected) Color.Unspecified else Color.Gray
            )
        }
    }
}
