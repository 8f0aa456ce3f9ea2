/*
 * Derives the start-plan button state for a planned night from the latest instrument, status and
 * plan, and publishes a new state whenever the plan or the status changes. setPlanData and
 * onStatusReceived each store their input and then call update. update recomputes from all three
 * stored values, so the two calls may arrive in any order. The button is enabled in the START_PLAN
 * state only.
 */
package com.briteren.barnard.screens.instrument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.StellinaStatus

/**
 * State of the "start plan" button of a planned night: whether the instrument can run the plan now,
 * and if not, why.
 */
class InstrumentPlanMyNightButtonModule(private var instrument: Instrument?) : StatusEvent {

    enum class PlanButtonStatus {
        START_PLAN, PLAN_IS_RUNNING, INSTRUMENT_BUSY, REQUIRED_UPDATE, SHUTTING_DOWN, NOT_IN_CONTROL, NOT_CONNECTED,
        SOLAR_FILTER_DETECTED, DUST_FILTER_DETECTED, WRONG_FILTER_DETECTED, UNWANTED_FILTER, INVALID_INSTRUMENT
    }

    data class ButtonViewState(val status: PlanButtonStatus, val isEnabled: Boolean)

    private val _buttonViewState = MutableLiveData<ButtonViewState>()
    val buttonViewState: LiveData<ButtonViewState> = _buttonViewState

    private var planData: OrionPlannedNight? = null
    private var lastStatus: StellinaStatus? = null

    fun setPlanData(plannedNight: OrionPlannedNight?) {
        planData = plannedNight
        update()
    }

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // A null instrument keeps the last known one. A null status is stored as is, which makes
        // the next state NOT_CONNECTED.
        instrument?.let { this.instrument = it }
        lastStatus = status
        update()
    }

    private fun update() {
        val status = getStatus(instrument, lastStatus)
        // postValue lets this run on any thread; observers see only the last of several states
        // posted before the main thread picks them up.
        _buttonViewState.postValue(ButtonViewState(status, status == PlanButtonStatus.START_PLAN))
    }

    private fun getStatus(instrument: Instrument?, status: StellinaStatus?): PlanButtonStatus {
        if (instrument == null || status == null || !instrument.connection.connected) return PlanButtonStatus.NOT_CONNECTED
        val plan = planData
        // Checks run top to bottom and the first match wins. For example, a running plan with the
        // solar filter in place reports PLAN_IS_RUNNING, because that check comes before the
        // filter checks.
        return when {
            status.shuttingDown -> PlanButtonStatus.SHUTTING_DOWN
            instrument.blocked -> PlanButtonStatus.INVALID_INSTRUMENT
            // a plan linked to one instrument runs on that one only
            plan?.linkedInstrument != null && plan.linkedInstrument != status.telescopeId &&
                    plan.linkedInstrument != status.wifiName() -> PlanButtonStatus.INVALID_INSTRUMENT
            !instrument.connection.connectedAsMaster -> PlanButtonStatus.NOT_IN_CONTROL
            status.currentPlanOperation?.stopped == false -> PlanButtonStatus.PLAN_IS_RUNNING
            status.currentOperation != null -> PlanButtonStatus.INSTRUMENT_BUSY
            status.filter == InstrumentFilter.SOLAR -> PlanButtonStatus.SOLAR_FILTER_DETECTED
            status.filter == InstrumentFilter.DUST -> PlanButtonStatus.DUST_FILTER_DETECTED
            // The plan keeps its filter as text, compared with the enum constant's name. A plan
            // with no filter requires NONE, which the next line checks.
            plan?.filter != null && plan.filter != status.filter.name -> PlanButtonStatus.WRONG_FILTER_DETECTED
            plan != null && plan.filter == null && status.filter != InstrumentFilter.NONE -> PlanButtonStatus.UNWANTED_FILTER
            else -> PlanButtonStatus.START_PLAN
        }
    }
}
