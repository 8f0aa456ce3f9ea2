/*
 * Holds the state shared by the onboarding screens: the device location, observatory creation, the
 * user's interests, and the instrument connection. requestLocation fills deviceLocation, which
 * createObservatory reads for the altitude when fromCoordinates is true. If no location has
 * arrived by then, the altitude falls back to 0. startListening connects to the instrument and
 * asks for its status. The view model registers itself as the only SdkEvent module, so status
 * callbacks reach onStatusReceived. The first status starts a single 3000 ms timer that sets
 * goToNextScreen to true.
 */
package com.briteren.barnard.ui.onboarding

import android.annotation.SuppressLint
import android.location.Address
import android.location.Location

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.User
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.LocationRepository
import com.briteren.barnard.data.repository.ObservatoryRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
        private val locationRepository: LocationRepository,
        private val observatoryRepository: ObservatoryRepository,
        private val userRepository: UserRepository
):
        BaseInstrumentViewModel(),
        ConnexionEvent,
        StatusEvent {

    /**
     * Stays non-null after the first status, so later statuses post their value but never restart
     * the countdown.
     */
    var timer: Job? = null
    val deviceLocation = MutableLiveData<Location>()
    val connected = MutableLiveData<StellinaStatus?>(null)
    /**
     * Only ever set to true, by nextScreenTimer, and nothing here resets it to false.
     */
    val goToNextScreen = MutableLiveData<Boolean>(false)
    private val timerDelay = 3000L


    // connexion event modules

    override val modules: List<SdkEvent>
        get() = listOf(this)

    @SuppressLint("CheckResult")
    fun requestLocation(){

        Timber.d("Requesting current location")

        // The result is delivered on the main thread. A failure is only logged, so deviceLocation
        // keeps its previous value, which starts as null.
        locationRepository.getLastLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    Timber.d("posting current location")
                    deviceLocation.value = it

                }, {

                    Timber.e(it)
                })
    }

    fun createObservatory(name: String, address: Address, fromCoordinates: Boolean): OrionObservatory {

        // A false fromCoordinates gives 0.0. A true one with no location yet gives null, which the
        // altitude line below turns into 0.0.
        val altitude = if(fromCoordinates) deviceLocation.value?.altitude else 0.0

        return OrionObservatory(
                id = UUID.randomUUID(),
                profile = userRepository.getUserId(),
                latitude = BigDecimal(address.latitude).setScale(4, RoundingMode.HALF_DOWN).toDouble(),
                longitude = BigDecimal(address.longitude).setScale(4, RoundingMode.HALF_DOWN).toDouble(),
                altitude = BigDecimal((altitude ?: 0.0)).setScale(1, RoundingMode.HALF_DOWN).toDouble(),
                bortle = null,
                name = name,
                country = address.countryName,
                locality = address.locality,
                address = null,
                date = Date(System.currentTimeMillis())
        ).apply {

            // apply hands the built object to the repository and still returns that same object to
            // the caller.
            observatoryRepository.createObservatory(this)
        }
    }

    fun sendUserInterests(interests: List<Int>): Observable<User>{

        // Only interests is supplied, and the three preceding arguments are passed as null. The
        // work is subscribed on the io scheduler, and results are observed on the main thread.
        return userRepository.updateUser(
                null, null, null, interests
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both calls run in order inside one coroutine, so the status request comes after the
     * connections are updated.
     */
    fun startListening() = launch {
        // Connects to the instrument that the app's instrument setting points at (kept when already connected).
        instrumentConnector.updateConnections(instrumentConnector.loadDefaultConfig(), "onboarding")
        instrumentRepository.getStatus()
    }

    fun getUser() = userRepository.getUser()


    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {

        // postValue allows the callback to arrive off the main thread, and a null status is posted
        // as it is.
        connected.postValue(status)
        if (timer == null) {
            timer = nextScreenTimer()
        }
    }

    /**
     * Because it runs in viewModelScope, clearing the view model cancels a pending countdown.
     */
    fun nextScreenTimer() = viewModelScope.launch {
        delay(timerDelay)
        goToNextScreen.postValue(true)
    }


    /**
     * Connection and master changes are ignored, so connected only reflects the last status
     * received.
     */
    override fun connexionChanged(connected: Boolean) {

    }

    override fun masterChanged(isMaster: Boolean) {

    }
}
