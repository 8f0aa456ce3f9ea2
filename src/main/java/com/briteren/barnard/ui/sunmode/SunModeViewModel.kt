package com.briteren.barnard.ui.sunmode

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.briteren.barnard.R
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.ObservatoryRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.domain.usecase.FormatDecimalUsedSpaceUseCase
import com.briteren.barnard.utils.StellinaStatusExtension
import com.briteren.barnard.utils.StellinaStatusExtension.OperationDisabledReason
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaGeoPosition
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.repository.startSunMode

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * State of the sun mode start screen: the selected observatory, whether the instrument can start,
 * and the progress of a start request. The values read by the Compose screen are snapshot states,
 * so the screen follows them.
 */
@HiltViewModel
class SunModeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val observatoriesRepository: ObservatoryRepository,
    private val decimalUsedSpaceUseCase: FormatDecimalUsedSpaceUseCase
) : BaseInstrumentViewModel() {

    enum class SunModeState { Idle, Starting, Started, Error }

    var sunModeState by mutableStateOf(SunModeState.Idle)
        private set

    // true: solar eclipse mode (SEAR), false: plain sun mode (SolAR)
    var eclipse by mutableStateOf(false)

    var currentObservatory by mutableStateOf<OrionObservatory?>(null)
        private set

    // null when the instrument may start sun mode now
    var operationDisabledReason by mutableStateOf<OperationDisabledReason?>(OperationDisabledReason.notConnected)
        private set

    fun hasSeenSunModeNotice(): Boolean = userRepository.isSunNoticeDone()

    fun markSunModeNoticeAsViewed() = userRepository.markSunNoticeAsDone()

    fun resetState() {
        sunModeState = SunModeState.Idle
    }

    fun toggleMode() {
        eclipse = !eclipse
    }

    fun getModel(): InstrumentModel = instrumentRepository.instrumentModel ?: InstrumentModel.stellina

    fun hasSunModeOperationRunning(): Boolean =
        instrumentRepository.currentInstrument?.status?.currentSunModeOperation != null

    /**
     * Reads the current observatory again (the user may have picked another one on the
     * observatories screen).
     */
    @SuppressLint("CheckResult")
    fun getCurrentObservatory() {
        val id = observatoriesRepository.getCurrentObservatory() ?: run {
            currentObservatory = null
            return
        }
        observatoriesRepository.getObservatory(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ currentObservatory = it }, { Timber.e(it) })
    }

    /**
     * A warning when the instrument reports less free data storage than an observation requires.
     */
    fun getStorageWarning(context: Context): String? {
        val data = instrumentRepository.currentInstrument?.status?.storage?.data ?: return null
        val required = data.required ?: return null
        if (data.available >= required) return null
        return context.getString(R.string.observation_storageFullMessage) + " (" +
                context.getString(R.string.instrumentStorage_required) + " " +
                decimalUsedSpaceUseCase(required / 1_000_000f, FormatDecimalUsedSpaceUseCase.Size.Mega) + ")"
    }

    fun startSunMode(deviceId: String) {
        val observatory = currentObservatory ?: return
        sunModeState = SunModeState.Starting
        launch {
            // Wrapped in a flow so that a refusal before the request (no instrument, busy
            // instrument) also ends in the Error state.
            flow {
                emitAll(
                    instrumentRepository.startSunMode(
                        observatoryName = observatory.name,
                        timeMs = System.currentTimeMillis(),
                        position = StellinaGeoPosition(observatory.latitude, observatory.longitude),
                        observatoryId = observatory.id.toString(),
                        skipAutoFocus = false,
                        deviceId = deviceId,
                        appVersion = APP_VERSION,
                        userId = userRepository.getUserId(),
                        eclipse = eclipse
                    )
                )
            }
                // Any failure, whatever its type, moves the view model to the Error state.
                .catch { sunModeState = SunModeState.Error }
                // Every emitted response sets Started, whatever its content; repeated emissions
                // set it again.
                .collect { sunModeState = SunModeState.Started }
        }
    }

    override fun onStatusChange(status: StellinaStatus?) {
        super.onStatusChange(status)
        // Sun mode needs no star alignment: only the other reasons hold it back.
        val instrument = instrumentRepository.currentInstrument
        operationDisabledReason = if (instrument == null) OperationDisabledReason.notConnected
            else with(StellinaStatusExtension) { instrument.getStartObservationDisabledReason() }
                ?.takeIf { it != OperationDisabledReason.notInitialized }
    }

    private companion object {
        // the app version that the app reports to the instrument (as in OrionObservation)
        const val APP_VERSION = "1.35.6"
    }
}
