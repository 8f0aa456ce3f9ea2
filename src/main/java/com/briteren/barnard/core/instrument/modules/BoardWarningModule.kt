/*
 * Raises two independent flags, one when the status carries a board error and one when it carries
 * a previous boot error. Each is posted as true or false on every non-null status. Each is held
 * back once the current session records that its warning was shown, or when the instrument or its
 * session info is missing.
 */
package com.briteren.barnard.core.instrument.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

class BoardWarningModule : StatusEvent {

    private val _shouldShowBoardErrorWarning = MutableLiveData<Boolean>()
    val shouldShowBoardErrorWarning: LiveData<Boolean> = _shouldShowBoardErrorWarning

    private val _shouldShowPreviousBootErrorWarning = MutableLiveData<Boolean>()
    val shouldShowPreviousBootErrorWarning: LiveData<Boolean> = _shouldShowPreviousBootErrorWarning

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status?.let {
            // Only the presence of boardError is tested, not its content.
            val shouldShowBoardErrorWarning = it.boardError != null &&
                    instrument != null &&
                    instrument.sessionInfo != null &&
                    !instrument.sessionInfo!!.didShowBoardErrorWarning
            _shouldShowBoardErrorWarning.postValue(shouldShowBoardErrorWarning)

            val shouldShowPreviousBootErrorWarning = it.previousBootError != null &&
                    instrument != null &&
                    instrument.sessionInfo != null &&
                    !instrument.sessionInfo!!.didShowPreviousBootErrorWarning
            _shouldShowPreviousBootErrorWarning.postValue(shouldShowPreviousBootErrorWarning)
        }
    }


}
