package com.briteren.barnard.screens

import android.content.Context
import androidx.room.Room
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl
import com.briteren.barnard.data.datasource.local.AppDatabase
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.remote.ManualTargetDataSource
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.data.repository.planmynight.PlanMyNightRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.domain.converters.planMyNight.PlanMyNightConverter
import com.briteren.barnard.screens.modules.planmynight.planned.PlannedNightViewModel
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightAddDataModel
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightDataModel
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightDataModel.WarningType
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.testing.InstrumentStandIn
import com.briteren.testing.StandIns
import com.briteren.testing.StartRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID

/** The planned-nights home page: its view model lists the plans saved through PlanMyNightRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlannedNightsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun thePageListsASavedPlanAfterTheAddRow() = runBlocking {
        // Started first, so the register and save calls below have a backend to reach.
        StandIns.start("backend", 18080)
        val app = AppModule()
        val moshi = app.provideMoshi()
        val retrofit = app.provideMainApi(app.provideOkHttpClient(app.provideUnauthorizedEvent()), moshi)
        val apis = ApiModule()
        // This same instance is passed to the user repository, the plan repository, both other
        // repositories and the view model.
        val local = UserLocalDataSource(app.provideSharedPreference(context), moshi)
        val users = UserRepository(
            apis.provideOrionUserAPIV2(retrofit), UserManager(context), UserRemoteDataSource(apis.provideOrionUserAPI(retrofit)),
            local, PersistentImagesCacheImpl(context), PreferencesRepository(context, moshi)
        )
        // The nanoTime suffix gives a username that is new on the backend at each run.
        val name = "night" + System.nanoTime()
        users.register(name, "$name@example.org", "secret", "Ada", "Star")
        // A fresh in-memory database per test; it is closed at the end of the test.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val instrument = InstrumentStandIn()
        val plans = PlanMyNightRepository(local, apis.provideOrionPlanMyNightAPI(retrofit), db.planMyNightDao(), moshi, instrument.repository, Dispatchers.IO)
        // a night to come, at an observatory the user no longer has, with no target yet
        plans.savePlannedNight(null, "First light", null, null, Date(System.currentTimeMillis() + 86_400_000),
            UUID.randomUUID().toString(), "Garden", mutableListOf()).first()

        val viewModel = PlannedNightViewModel(
            local,
            ObservatoryRepositoryV2(local, db.observatoryDaoV2(), apis.provideOrionUserAPIV2(retrofit), moshi, Dispatchers.IO),
            ManualTargetRepository(local, db.manualTargetsDao(), ManualTargetDataSource(apis.provideOrionManualTargetAPI(retrofit)), moshi, Dispatchers.IO),
            plans,
            PlanMyNightConverter(Dispatchers.Default, instrument.repository, users)
        )
        // initializePage only starts the work. The view state arrives later on the main looper,
        // which the loop below runs.
        viewModel.initializePage()
        // Polls every 20 ms for up to 10,000 ms. If nothing arrives, the cast below fails on a
        // null value.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiViewState.value == null && System.currentTimeMillis() < deadline) {
            StartRunner.idle()
            Thread.sleep(20)
        }

        // Any view state other than Success makes the cast throw.
        val rows = (viewModel.uiViewState.value as PlannedNightViewModel.PlannedNightViewState.Success).plannedList
        assertEquals(PlannedNightAddDataModel, rows.first())
        // drop(1).single() requires exactly one plan row after the add row.
        val plan = rows.drop(1).single() as PlannedNightDataModel
        assertEquals(listOf("First light", "Garden"), listOf(plan.name, plan.observatoryName))
        // A random observatory id matches none of the user's observatories, and the empty list
        // makes the plan empty. The two warnings are expected in this order.
        assertEquals(listOf(WarningType.OBSERVATORY_NOT_FOUND, WarningType.EMPTY_PLAN), plan.warnings)
        db.close()
        instrument.close()
    }
}
