/*
 * Loads an observatory, computes the sun's set and rise for a chosen UTC calendar at its
 * coordinates, and publishes formatted times plus the selected date as a view state.
 * getDisplayTime uses the current instant, while updateDate first overrides year, month and day;
 * both pass the result to extractData. extractData stores the raw result in data and posts a
 * DateViewState to _uiViewState. A null observatory produces no update.
 */
package com.briteren.barnard.screens.modules.planmynight.date

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.domain.usecase.GetSunDetailLifetime
import com.briteren.barnard.utils.date.getDisplayableDate as formatDisplayableDate
import com.briteren.barnard.utils.date.getDisplayableHours

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlanMyNightDateViewModel @Inject constructor(private val observatoryRepositoryV2: ObservatoryRepositoryV2,
                                private val getSunDetailLifetime: GetSunDetailLifetime
): BaseViewModel(){

    /**
     * Keeps the raw sun lifetime with a calendar cloned before getDisplayableDate runs, so this
     * copy keeps the UTC zone.
     */
    data class SelectedDateModel(
        val sunLifetime: GetSunDetailLifetime.SunLifetime,
        val selectedDate: Calendar
    ): Serializable

    /**
     * startDate and startHour come from the sunset, endDate and endHour from the sunrise; location
     * is the device's default zone id, not the observatory's.
     */
    data class DateViewState(
        val startDate: String,
        val endDate: String,
        val selectedDate: Calendar,
        val startHour : String,
        val endHour: String,
        val displayableDate: String,
        val location: String
    )

    private val _uiViewState = MutableLiveData<DateViewState>()
    val uiViewState: LiveData<DateViewState> = _uiViewState

    /**
     * Null until the first extractData call, then replaced on every call.
     */
    var data : SelectedDateModel? = null

    fun getDisplayTime(observatoryId: String) = launch {
        val obs = observatoryRepositoryV2.getObservatory(observatoryId)
        // mapNotNull drops a null observatory, so collect runs at most once and may not run.
        flowOf(obs)
            .mapNotNull { it }
            .collect { observatory ->
                val calendar =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                extractData(observatory, calendar)
            }
    }

    /**
     * month is zero-based as Calendar.MONTH expects, so 0 means January; the time of day stays the
     * current UTC time.
     */
    fun updateDate(observatoryId: String, year:Int, month: Int, dayOfMonth:Int) = launch {
        val obs = observatoryRepositoryV2.getObservatory(observatoryId)
        flowOf(obs)
            .mapNotNull { it }
            .collect { observatory ->
                val calendar =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month)
                        set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    }
                extractData(observatory, calendar)
            }
    }

    fun extractData(observatory: OrionObservatory, calendar: Calendar){
        // The use case gets a clone, so it cannot change the calendar; altitude falls back to 50.0
        // when null.
        val lifetime = getSunDetailLifetime(calendar.clone() as Calendar,
            observatory.latitude, observatory.longitude,
            observatory.altitude ?: 50.0
        )
        data = SelectedDateModel(
            lifetime,
            calendar.clone() as Calendar
        )

        // The selected date is cloned after formatting, which switches the calendar to the default time zone
        _uiViewState.postValue(
            DateViewState(
                startDate = lifetime.set.formatDisplayableDate(),
                startHour = lifetime.set.getDisplayableHours(),
                endDate = lifetime.rise.formatDisplayableDate(),
                endHour = lifetime.rise.getDisplayableHours(),
                displayableDate = getDisplayableDate(calendar),
                selectedDate = calendar.clone() as Calendar,
                location = TimeZone.getDefault().id
            )
        )
    }

    /**
     * Switches the given calendar to the default zone without changing its instant, then formats
     * it as a two-digit day, short month name and four-digit year in the default locale.
     */
    fun getDisplayableDate(calendar: Calendar) : String{
        calendar.timeZone = TimeZone.getDefault()
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return simpleDateFormat.format(calendar.time)
    }

}
