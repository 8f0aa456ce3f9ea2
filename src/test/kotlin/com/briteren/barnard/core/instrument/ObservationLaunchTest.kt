/*
 * Runs the object card's start from the catalog to a pointing observation. The test fills an
 * in-memory Room database from the catalog sources, then creates and selects an observatory. It
 * wires InstrumentOperationChecker and ObservationViewModel to the standIn's repository and
 * connector. CatalogObjetLauncher then checks M42 through a listener that accepts every lock and
 * records any message. The test requires no message, an observation of M42 under its locale name,
 * and the view model's Pointing state, pumping the main looper with idleUntil while it waits.
 */
package com.briteren.barnard.core.instrument

import androidx.room.Room
import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.barnard.core.instrument.operationCheck.ObservationLauncher
import com.briteren.barnard.data.datasource.local.AppDatabase
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.initDataSource.CatalogObservationRulesDataSource
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.LocationRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.UpdateRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.di.DataBaseModule
import com.briteren.barnard.domain.usecase.GetSunDetailLifetime
import com.briteren.barnard.screens.instrument.InstrumentObservationStateModule.ObservationViewState
import com.briteren.barnard.screens.standAlone.observation.ObservationViewModel
import com.briteren.catalog.data.domain.usecase.GetDistanceBetweenObject
import com.briteren.core.preferences.BriterenPref
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.core.process.DataInitProcess
import com.briteren.core.process.initDataSource.CatalogDataSource
import com.briteren.testing.InstrumentStandIn
import com.briteren.testing.NativeLibrary
import com.briteren.testing.StartRunner
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The object card's start: the catalog object's launcher runs its checks, then the instrument's startObservation
 * through InstrumentRepository against the instrument stand-in, and the observation screen follows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ObservationLaunchTest {
    private val standIn = InstrumentStandIn()
    private val context = RuntimeEnvironment.getApplication()
    private val app = AppModule()
    private val moshi = app.provideMoshi()
    /**
     * In memory, so nothing persists between tests; it is closed in close.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun close() {
        standIn.close()
        db.close()
    }

    /** Runs the main looper, where the view models' coroutines go on, until [done]. */
    private fun idleUntil(what: String, done: () -> Boolean) {
        // A ten-second limit; on timeout the AssertionError names what was awaited.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("never reached: $what")
            // Each round runs pending main-looper work, then sleeps 20 ms so work posted from
            // other threads can arrive.
            StartRunner.idle()
            Thread.sleep(20)
        }
    }

    companion object {
        /** The astronomy library that the moon check uses, loaded as the app's start loads it. */
        @BeforeClass @JvmStatic
        fun load() = NativeLibrary.loadCopy("AA-lib")
    }

    @Test
    fun catalogObjectIsCheckedThenObservedAndTheScreenShowsItPointing() = runBlocking<Unit> {
        val preferences = PreferencesRepository(context, moshi)
        preferences.saveValue(BriterenPref.catalogVersion, 0)
        // Both data sources fill the fresh database on Dispatchers.IO before the catalog is read.
        DataInitProcess(listOf(
            CatalogDataSource(moshi, context, db.catalogObjectDao(), db.constellationDao()),
            CatalogObservationRulesDataSource(moshi, context)
        )).doSynch(preferences, Dispatchers.IO)
        val local = UserLocalDataSource(app.provideSharedPreference(context), moshi)
        val catalog = CatalogRepository(
            local, context, moshi, GetDistanceBetweenObject(), db.catalogObjectDao(), db.constellationDao(),
            db.observatoryDaoV2(), DataBaseModule().provideMosaicManager(db), Dispatchers.IO
        )
        val retrofit = app.provideMainApi(app.provideOkHttpClient(app.provideUnauthorizedEvent()), moshi)
        val observatories = ObservatoryRepositoryV2(local, db.observatoryDaoV2(), ApiModule().provideOrionUserAPIV2(retrofit), moshi, Dispatchers.IO)
        val garden = OrionObservatory(UUID.randomUUID(), 0, 43.6, 3.9, 30.0, 4, "Garden", "FR", "Montpellier", null, Date())
        // collect() runs the creation flow to its end before the observatory is made current.
        observatories.createObservatory(garden).collect()
        local.setCurrentObservatory(garden.id)

        val checker = InstrumentOperationChecker(context, observatories, catalog, GetSunDetailLifetime(), LocationRepository(context))
        // The checker and the view model share one repository, so the launch and the screen see
        // the same instrument.
        checker.instrumentRepository = standIn.repository
        val viewModel = ObservationViewModel().apply {
            instrumentRepository = standIn.repository
            instrumentConnector = standIn.connector
            updateVersionRepository = UpdateRepository(context, standIn.repository)
        }
        val master = standIn.waitFor("master") { it.canStartObservation() }
        // Waits for the view model to have picked up the instrument as well, so the launch does
        // not start before the screen knows it.
        idleUntil("the view model knows the instrument") { viewModel.currentInstrument != null }

        // a lock (the moon near the target) is confirmed by the user; a plain message would end the start
        val locks = mutableListOf<String>()
        val messages = mutableListOf<String>()
        val listener = object : InstrumentOperationChecker.CheckOperationListener {
            override fun checkOperationShowMessage(message: String) { messages += message }
            // Records each lock message and goes on at once.
            override fun checkOperationLock(title: String, message: String, onValidate: () -> Unit) {
                locks += message
                onValidate()
            }
        }
        val orion = catalog.getObjectById("M42")!!
        // Parameters are computed for the connected instrument's model and filter.
        val params = catalog.computeObservationParams(master.status.model, master.status.filter, orion)
        var launched = false
        // The last lambda sets launched, which idleUntil waits on; the recorded messages appear in
        // the failure text.
        ObservationLauncher.CatalogObjetLauncher(orion, params, checker, viewModel, listener) { launched = true }.launch()
        idleUntil("launched (messages $messages)") { launched }
        assertTrue(messages.isEmpty())

        // The observation is confirmed from the instrument's status, not from the view model.
        val observing = standIn.waitFor("observing M42") { it.status.currentObservationOperation?.target?.objectId == "M42" }
        // The instrument reports the locale name that the launcher sent as the object name.
        assertEquals(orion.getLocaleName(), observing.status.currentObservationOperation!!.target.objectName)
        idleUntil("the screen shows the pointing") {
            viewModel.instrumentObservationStateModule.observationViewState.value is ObservationViewState.Pointing
        }
        // Stops the observation before the standIn is closed.
        standIn.repository.stopObservation()
    }
}
