/*
 * Drives PlanMyNightRepository the way the plan screens and the backend sync call it, against the
 * backend that StandIns starts on port 18080 and an InstrumentStandIn. setUp registers a fresh
 * account, so the token and user id that users and local hold belong to this test. plans() builds
 * a new repository over that shared UserLocalDataSource, with a database and a plan API chosen per
 * call. The tests save and synchronize plans and read them back both through the raw API and
 * through a second in-memory database acting as another device. The last test also starts a plan
 * on the instrument and checks the order of its targets.
 */
package com.briteren.barnard.data

import android.content.Context
import androidx.room.Room
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.api.OrionPlanMyNightAPI
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedTarget
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl
import com.briteren.barnard.data.datasource.local.AppDatabase
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.data.repository.planmynight.PlanMyNightRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightDetailViewModel.PlannedTarget
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.testing.InstrumentStandIn
import com.briteren.testing.StandIns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import java.util.UUID

/** The plan-my-night job through PlanMyNightRepository as the plan screens and the backend sync join it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlanMyNightTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val app = AppModule()
    private val moshi = app.provideMoshi()
    /**
     * The Retrofit instance uses the app's OkHttp client and Moshi, so the plan API calls the same
     * way the app does.
     */
    private val retrofit = app.provideMainApi(app.provideOkHttpClient(app.provideUnauthorizedEvent()), moshi)
    private val apis = ApiModule()
    private val api = apis.provideOrionPlanMyNightAPI(retrofit)
    /**
     * A new instrument is created for each test in setUp and closed in tearDown.
     */
    private lateinit var instrument: InstrumentStandIn
    private lateinit var local: UserLocalDataSource
    private lateinit var users: UserRepository
    private lateinit var db: AppDatabase
    /**
     * JUnit creates one instance per test, so each test registers its own account under this name.
     */
    private val name = "night" + System.nanoTime()

    @Before
    fun setUp() = runBlocking {
        // Called before every test, not once per class, so the backend is requested before each
        // registration.
        StandIns.start("backend", 18080)
        instrument = InstrumentStandIn()
        local = UserLocalDataSource(app.provideSharedPreference(context), moshi)
        users = UserRepository(
            apis.provideOrionUserAPIV2(retrofit), UserManager(context), UserRemoteDataSource(apis.provideOrionUserAPI(retrofit)),
            local, PersistentImagesCacheImpl(context), PreferencesRepository(context, moshi)
        )
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // Registration has to come first: plans(), comet() and remotePlans() all read the token
        // and user id through users and local afterwards.
        users.register(name, "$name@example.org", "secret", "Ada", "Star")
        // Makes the runBlocking result Unit, so the @Before method compiles to a void method as
        // JUnit requires, rather than returning the register result.
        Unit
    }

    @After
    fun tearDown() {
        db.close()
        instrument.close()
    }

    /**
     * Each call builds a new repository, so any state kept per instance starts over. The defaults
     * can be swapped for a second device database or an API whose calls fail.
     */
    private fun plans(database: AppDatabase = db, planApi: OrionPlanMyNightAPI = api) =
        PlanMyNightRepository(local, planApi, database.planMyNightDao(), moshi, instrument.repository, Dispatchers.IO)

    /**
     * Uses a random id on each call; its coordinates 10.5 and 20.25 are the ones the framing in
     * the first test repeats.
     */
    private fun comet() = OrionManualTarget(UUID.randomUUID(), users.getUserId(), "device", "Comet", OrionManualTarget.ManualTargetObjectType.star,
        10.5, 20.25, 0.0, StellinaObservationOperation.StellinaPointingAlgorithm.AUTO, null, null, null)

    /**
     * Reads the plans straight from the backend, bypassing both the repository and the local
     * database.
     */
    private suspend fun remotePlans() = api.getAllPlannedNight(users.getToken(), users.getUserId()).plannedNights

    @Test
    fun aPlannedNightIsSyncedToTheBackendAndBackToAFreshDevice() = runBlocking {
        val comet = comet()
        // The targets below start one hour (3_600_000 ms) and end two hours (7_200_000 ms) after
        // this night date.
        val night = Date(1_760_000_000_000)
        val target = PlanMyNightDataModel(PlanMyNightDataModel.AnyTargetObject.ManualTarget(comet), comet.id.toString(), "Comet",
            TargetFraming.Standard(10.5f, 20.25f, 0f), startTimestamp = night.time + 3_600_000, endTimestamp = night.time + 7_200_000)
        val observatory = UUID.randomUUID()

        // as PlanMyNightViewModel.savePlannedNightBody saves it, then the backend sync
        val id = plans().savePlannedNight(null, "First light", null, null, night, observatory.toString(), "Garden", mutableListOf(target)).first()
        // This sync sends the newly created plan; the backend is checked directly next.
        plans().synchronize()

        // single() fails unless the fresh account has exactly one plan on the backend.
        val remote = remotePlans().single()
        assertEquals(id to "First light", remote.id to remote.name)
        assertEquals(listOf(comet.id.toString() to Date(night.time + 3_600_000)), remote.targets.map { it.manualTargetId to it.startDate })

        // A second, empty in-memory database acts as another device signed in to the same account
        // through the shared local data source.
        val device = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        plans(device).synchronize()
        // A plan pulled onto the empty database must keep its id, observatory and night date, and
        // its targets must equal the backend's.
        val back = plans(device).getUserPlannedNight().first().plannedNights.single()
        assertEquals(listOf(id, observatory, night), listOf(back.id, back.observatory, back.nightDate))
        assertEquals(remote.targets, back.targets)

        // renamed on that device: this one takes the new name at its next sync
        plans(device).savePlannedNight(id.toString(), "Second light", null, null, night, observatory.toString(), "Garden", mutableListOf(target)).first()
        // The first database had the old name, so this sync must pull the newer name from the
        // backend.
        plans().synchronize()
        assertEquals(listOf("Second light"), plans().getUserPlannedNight().first().plannedNights.map { it.name })
        device.close()
    }

    @Test
    fun aPlanTheBackendMissedIsSentByTheNextSyncThenEditedAndDeletedThere() = runBlocking {
        // Built without the app's client, and pointed at an address named as unreachable, so every
        // plan call made through it fails.
        val unreachable = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(OrionPlanMyNightAPI::class.java)
        val observatory = UUID.randomUUID().toString()
        // With the backend call failing, the plan is still saved locally, and the next assertion
        // expects it to be flagged isSync false.
        val id = plans(planApi = unreachable).savePlannedNight(null, "Offline", null, null, Date(), observatory, "Garden", mutableListOf()).first()
        assertEquals(listOf(false), db.planMyNightDao().getUserPlannedNight(users.getUserId()).map { it.isSync })

        // With a working API, synchronize sends the unsynced plan and flips its flag to true.
        plans().synchronize()
        assertEquals(listOf(true), db.planMyNightDao().getUserPlannedNight(users.getUserId()).map { it.isSync })
        assertEquals(listOf(id to "Offline"), remotePlans().map { it.id to it.name })

        // Passing the existing id updates the plan. Through the working API the backend shows the
        // new name at once, with no synchronize.
        plans().savePlannedNight(id.toString(), "Renamed", null, null, Date(), observatory, "Garden", mutableListOf()).first()
        assertEquals(listOf("Renamed"), remotePlans().map { it.name })
        assertEquals(listOf("Renamed"), plans().getUserPlannedNight().first().plannedNights.map { it.name })

        // Deletion reaches the backend and the local database without a sync.
        plans().deletePlannedNight(id.toString())
        assertEquals(emptyList<Any>(), remotePlans())
        assertNull(db.planMyNightDao().getPlannedNight(id.toString()))
    }

    @Test
    fun aPlannedMosaicWithoutItsOwnCoordinatesIsFramedOnItsCatalogObject() {
        // The catalog object supplies ra 10.5 and de 41.25; the planned target carries only its
        // catalog id and the mosaic size.
        val andromeda = moshi.adapter(CatalogObject::class.java).fromJson("""{"id":"M31","category":"galaxy","ra":10.5,"de":41.25,"duration":30}""")
        val target = OrionPlannedTarget(UUID.randomUUID(), "M31", null, startDate = Date(), endDate = Date(), mosaicWidth = 2f, mosaicHeight = 1.5f)
        // The framing takes its centre from the catalog object and its size from the target, with
        // rotation 0: Mosaic(10.5, 41.25, 0, 2, 1.5).
        assertEquals(TargetFraming.Mosaic(10.5f, 41.25f, 0f, 2f, 1.5f), target.generateFraming(andromeda))
    }

    @Test
    fun aPlanStartsOnTheInstrumentWithItsTargetsInTimeOrder() = runBlocking {
        // Waits until the instrument says its master can start an observation, so the plan is not
        // sent before the app has control.
        instrument.waitFor("master") { it.canStartObservation() }
        val plan = OrionPlannedNight(UUID.randomUUID(), users.getUserId(), "Tonight", UUID.randomUUID(), Date(), UUID.randomUUID(), "Garden", emptyList())
        // The observatory's id is the plan's observatory id.
        val observatory = OrionObservatory(plan.observatory, users.getUserId(), 43.6, 3.9, 30.0, 4, "Garden", "FR", "Montpellier", null, Date())
        val comet = comet()
        // This target runs from 2_000_000 to 3_000_000 ms and is passed first, ahead of the stored
        // target that starts earlier.
        val later = PlannedTarget(OrionPlannedTarget(plan.id, null, comet.id.toString(), startDate = Date(2_000_000), endDate = Date(3_000_000)),
            null, comet, CatalogRepository.ObservationParams(null, null, null))
        // A stored target with only a storeId runs from 1_000_000 to 2_000_000 ms; it has no
        // manual target and no observation parameters.
        val stored = PlannedTarget(OrionPlannedTarget(plan.id, null, null, storeId = "store-1", startDate = Date(1_000_000), endDate = Date(2_000_000)),
            null, null, null)

        // as PlanMyNightDetailViewModel.startPlanMyNight starts it
        plans().startPlan("device", emptyMap(), listOf(later, stored), plan, observatory).first()

        // Polls until the instrument reports a running plan operation.
        val running = instrument.waitFor("plan") { it.status.currentPlanOperation != null }.status.currentPlanOperation!!
        assertEquals(plan.id.toString() to "Tonight", running.planId to running.planName)
        // The list was passed in the order [2_000_000, 1_000_000], but the instrument receives it
        // ordered by start time: 1_000_000 with no object name (the stored target), then 2_000_000
        // named Comet from the manual target.
        assertEquals(listOf(1_000_000L to null, 2_000_000L to "Comet"), running.targets.map { it.startTime to it.objectName })
    }
}
