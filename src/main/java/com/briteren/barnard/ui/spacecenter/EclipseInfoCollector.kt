/*
 * Turns the current observatory into eclipse UI state. For an observatory it searches for a local
 * solar eclipse from a fixed start instant, caches the result by observatory id and maps it with
 * the present UTC time. With no observatory it maps only the time. Each emit ends by posting the
 * result to the view model.
 */
package com.briteren.barnard.ui.spacecenter

import com.briteren.barnard.data.model.OrionObservatory
import io.github.cosinekitty.astronomy.Astronomy
import io.github.cosinekitty.astronomy.LocalSolarEclipseInfo
import io.github.cosinekitty.astronomy.Observer
import io.github.cosinekitty.astronomy.Time
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EclipseInfoCollector (
    private val scope: CoroutineScope,
    private val viewModel: SpaceCenterViewModel
) : FlowCollector<OrionObservatory?> {
     override suspend fun emit(value: OrionObservatory?) {
        //2024 04 01
        val startTimeInfo = Time.fromMillisecondsSince1970(1711986120000)

        // Fields are read in UTC, and Time's component constructor takes UTC values.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Calendar.MONTH is zero-based but Time takes 1 to 12, so April reads 3 and is passed as
        // 4.
        val time = Time(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DATE],
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            calendar[Calendar.SECOND],
        )
        val obs = value?.let {
            // Search is computed once per observatory and cached
            if (viewModel.astronomyEclipseInfo[value.id] == null) {
                // The start instant is constant, so the cached entry stays valid whenever emit
                // runs. A null altitude becomes a height of 50.0.
                viewModel.astronomyEclipseInfo[value.id] = Astronomy.searchLocalSolarEclipse(
                    startTimeInfo,
                    Observer(
                        latitude = it.latitude,
                        longitude = it.longitude,
                        height = it.altitude ?: 50.0
                    ),
                )
            }

            viewModel.astronomyEclipseInfo[value.id]?.let { spaceEclipse ->
                viewModel.spaceCenterUiMapper.mapEclipseInfoToUi(
                    spaceEclipse.partialBegin.time.toMillisecondsSince1970(),
                    spaceEclipse,
                    time
                )
            }
        }

        // Used when value is null or when the lookup or mapping yields null.
        val eclipseInfo = obs ?: viewModel.spaceCenterUiMapper.mapEclipseInfoNoObservatoryToUi(
            time
        )

        // postValue lets emit post the state from a coroutine that is not on the main thread.
        viewModel._eclipseInfoState.postValue(eclipseInfo)
    }

}
