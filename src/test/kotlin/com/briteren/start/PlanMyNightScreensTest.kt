/*
 * Drives the Plan my night screens of MainActivity under Robolectric against local servers. start
 * resets the stored catalog version and waits for the app to bring it to 2. It then registers a
 * new user through a UserRepository built from the app's own DI modules and creates the
 * observatories through an ObservatoryRepositoryV2 backed by a throwaway in-memory Room database,
 * before marking Garden as current. Screens are reached by putting PlannedNightsFragment into the
 * navigation host, then by view clicks and row taps spaced out for the list's tap guard. Results
 * are polled on view models and views, and checked through the plan API and the instrument's
 * status.
 */
package com.briteren.start

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl
import com.briteren.barnard.data.datasource.local.AppDatabase
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.screens.modules.explore.manual.edit.ManualTargetEditViewModel
import com.briteren.barnard.screens.modules.planmynight.date.PlanMyNightDateFragment
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightDetailFragment
import com.briteren.barnard.screens.modules.planmynight.filter.FilterBottomSheetFragment
import com.briteren.barnard.screens.modules.planmynight.graphplan.PlanMyNightGraphFragment
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.screens.modules.planmynight.name.PlanMyNightNameFragment
import com.briteren.barnard.screens.modules.planmynight.observatory.PlanMyNightObservatoryFragment
import com.briteren.barnard.screens.modules.planmynight.planned.PlannedNightsFragment
import com.briteren.barnard.screens.modules.planmynight.status.PlanMyNightStatusFragment
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusCaptureDataModel
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusObjectsDataModel
import com.briteren.barnard.screens.modules.planmynight.totorial.PlanMyNightTutorialFragment
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.core.preferences.BriterenPref
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.instruments.sdk.dependencies.MoshiBuilderSdk
import com.briteren.instruments.sdk.models.StellinaContext
import com.briteren.instruments.sdk.models.body.StartObservationBody
import com.briteren.instruments.sdk.models.body.planmynight.PlanMyNightBody
import com.briteren.instruments.sdk.models.body.planmynight.PlanMyNightTargetBody
import com.briteren.instruments.sdk.repository.startPlan
import com.briteren.testing.StartRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Date
import java.util.UUID

/** Plan my night from the home pager's Planned nights page, in the app started as [AppStart] starts it, against the stand-ins. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlanMyNightScreensTest {
    private lateinit var activity: MainActivity
    /**
     * Built in start and later used for the token and user id when querying the backend.
     */
    private lateinit var users: UserRepository
    private val name = "plan" + System.nanoTime()
    /**
     * Shares the app's shared preferences, so setCurrentObservatory here changes what the running
     * app treats as current.
     */
    private lateinit var local: UserLocalDataSource
    /**
     * Fixed for the whole test, so the same id can later be made the current observatory.
     */
    private val roof = UUID.randomUUID()

    /** The app started, the catalog loaded from the assets, then signed in with one observatory on the backend (two [withRoof]). */
    private fun start(withRoof: Boolean = false): MainActivity {
        AppStart.startStandIns()
        val app = StartRunner.application()
        val preferences = PreferencesRepository(app, MoshiBuilderSdk.builder().build())
        // Saved before the activity is built, so the app loads the catalog again on start.
        runBlocking { preferences.saveValue(BriterenPref.catalogVersion, 0) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Blocks until the app has stored catalog version 2, which the later graph lists depend
        // on.
        waitFor { runBlocking { preferences.getValue(BriterenPref.catalogVersion) } == 2 }
        val module = AppModule()
        val moshi = module.provideMoshi()
        // The same Moshi and Retrofit setup the app's modules provide, so the test's calls reach
        // the same backend as the app does.
        val retrofit = module.provideMainApi(module.provideOkHttpClient(module.provideUnauthorizedEvent()), moshi)
        local = UserLocalDataSource(module.provideSharedPreference(app), moshi)
        users = UserRepository(
            ApiModule().provideOrionUserAPIV2(retrofit), UserManager(app), UserRemoteDataSource(ApiModule().provideOrionUserAPI(retrofit)),
            local, PersistentImagesCacheImpl(app), PreferencesRepository(app, moshi)
        )
        runBlocking {
            // Signs up the unique name. getUserId then gives the owner id for the observatories
            // below.
            users.register(name, "$name@example.org", "secret12", "Ada", "Star")
            // Used only as the repository's local cache and closed after synchronize, so
            // afterwards only the backend keeps these observatories.
            val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
            val observatories = ObservatoryRepositoryV2(local, db.observatoryDaoV2(), ApiModule().provideOrionUserAPIV2(retrofit), moshi, Dispatchers.IO)
            val garden = OrionObservatory(UUID.randomUUID(), users.getUserId(), 43.6, 3.9, 30.0, 4, "Garden", "FR", "Montpellier", null, Date())
            // createObservatory returns a flow, and collect() runs it to completion.
            observatories.createObservatory(garden).collect()
            if (withRoof) observatories.createObservatory(OrionObservatory(roof, users.getUserId(), 43.6, 3.9, 30.0, 4, "Roof", "FR", "Montpellier", null, Date())).collect()
            observatories.synchronize()
            db.close()
            // the current observatory, as the space center page keeps it
            local.setCurrentObservatory(garden.id)
        }
        return activity
    }

    @After
    fun settleThenCloseInstrument() = StartRunner.settleThenCloseInstrument(activity, 1_000) {
        idle()
        Thread.sleep(50)
    }

    /** Runs the main looper 50 ms on (its clock drives the views' animations and the screens' delays). */
    private fun idle() = StartRunner.idle(50)

    /**
     * Polls the condition for up to 30 seconds, advancing the looper 50 ms and sleeping 50 ms on
     * each turn. A timeout fails with only "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(50)
        }
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    private fun click(id: Int) {
        // The view must be in the activity's hierarchy, since findViewById gives null otherwise.
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** A row's tap: it acts once its bounce ends, and a tap within 500 ms of the last one is ignored. */
    private fun clickRow(list: Int, position: Int) {
        val rows = activity.findViewById<RecyclerView>(list)
        // The row needs a bound view holder, which exists only once the list has laid it out.
        waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        // 600 ms is longer than the 500 ms tap guard, so a row tapped shortly after another still
        // counts.
        Thread.sleep(600)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // A full second of looper time lets the row's bounce finish so its click acts.
        StartRunner.idle(1000)
    }

    /** The add row -> observatory -> date -> name steps, up to the plan's graph. */
    private fun openANewPlansGraph(planName: String): PlanMyNightGraphFragment {
        // Row 0 of the planned nights list is the add row.
        supportShow(PlannedNightsFragment())
        clickRow(R.id.planned_night_recycler, 0)
        waitFor { shown() is PlanMyNightObservatoryFragment }
        val observatories = shown() as PlanMyNightObservatoryFragment
        // the current observatory comes selected; the user taps it
        waitFor { observatories.viewModel.getObservatoryIdSelected().isNotEmpty() }
        // Row 0 is tapped with the current observatory already selected, then the choice is
        // validated.
        clickRow(R.id.select_observatory_recycler, 0)
        click(R.id.select_observatory_validate_button)
        // The date step is validated only once its view model has data.
        waitFor { (shown() as? PlanMyNightDateFragment)?.viewModel?.data != null }
        click(R.id.plan_my_night_date_validate_button)
        waitFor { shown() is PlanMyNightNameFragment }
        activity.findViewById<EditText>(R.id.plan_my_night_name_edit_text).setText(planName)
        click(R.id.plan_my_night_name_validate_button)
        waitFor { shown() is PlanMyNightGraphFragment }
        return shown() as PlanMyNightGraphFragment
    }

    private fun supportShow(fragment: androidx.fragment.app.Fragment) {
        // commitNow swaps the fragment synchronously, so shown() returns it right after.
        activity.supportFragmentManager.beginTransaction().replace(R.id.main_nav_host_fragment, fragment).commitNow()
        idle()
    }

    @Test
    fun aPlanMadeFromThePlannedNightsPageIsSavedWithItsTargetToTheBackend() {
        start(withRoof = true)
        val graph = openANewPlansGraph("Messier night")
        // the catalog's objects that stand high enough in this night, with their altitude over it
        waitFor { !graph.viewModel.listViewState.value.isNullOrEmpty() }
        // The first row's lifetime lists its altitudes over the night and must not be empty.
        val first = graph.viewModel.listViewState.value!!.first()
        assertTrue(first.lifetime!!.isNotEmpty())
        // no target chosen: the chosen target's panel is slid out, and its auto button (no curve to place) with it
        waitFor { activity.findViewById<View>(R.id.graph_planned_graph_view).visibility == View.INVISIBLE }
        // The auto button is looked up once and reused in the checks below.
        val auto = activity.findViewById<View>(R.id.graph_footer_auto_button)
        assertFalse(auto.isShown)

        // targets that rise above the minimum altitude during the night: each one's auto selection can be added (before
        // a planned target's time, which a whole night's selection would overlap whatever the hour)
        val rows = graph.viewModel.listViewState.value!!
        // Rows other than the first whose first altitude is below the filter's minimum must rise
        // above it later in the night. At most four are taken.
        val rising = rows.indices.filter { rows[it].id != first.id && rows[it].lifetime!!.first().altitude < graph.viewModel.filterData.minAltitude }.take(4)
        assertTrue(rising.isNotEmpty())
        for (position in rising) {
            // Scrolled first, because a row outside the visible area has no view holder to click.
            activity.findViewById<RecyclerView>(R.id.plan_my_night_recycler).scrollToPosition(position)
            clickRow(R.id.plan_my_night_recycler, position)
            // The tap has landed once the view model's selected plan has this row's id.
            waitFor { graph.viewModel.selectedPlan.value?.id == rows[position].id }
            waitFor { auto.isShown }
            click(R.id.graph_footer_auto_button)
            // The message names the row whose auto selection did not enable Add.
            assertTrue(rows[position].name, activity.findViewById<View>(R.id.graph_footer_add_button).isEnabled)
        }
        // Add is pressed only once, after the loop, so only the last rising row's selection
        // becomes a planned object. That is why the plan below holds that row's target.
        click(R.id.graph_footer_add_button)
        waitFor { graph.viewModel.plannedObjects.value!!.size == 1 }
        // then the first one: tap it, let the graph place it at its best time, add it and save the plan
        activity.findViewById<RecyclerView>(R.id.plan_my_night_recycler).scrollToPosition(0)
        clickRow(R.id.plan_my_night_recycler, 0)
        waitFor { graph.viewModel.selectedPlan.value?.id == first.id }
        click(R.id.graph_footer_auto_button)
        click(R.id.graph_footer_add_button)
        waitFor { graph.viewModel.plannedObjects.value!!.size == 2 }
        // Saving sends the plan to the backend. The lines below poll the API until it arrives.
        click(R.id.planned_night_toolbar_save_button)

        val retrofit = AppModule().let { it.provideMainApi(it.provideOkHttpClient(it.provideUnauthorizedEvent()), it.provideMoshi()) }
        val api = ApiModule().provideOrionPlanMyNightAPI(retrofit)
        // Polls the plan API until the new plan is stored. single() then asserts it is the only
        // one.
        waitFor { runBlocking { api.getAllPlannedNight(users.getToken(), users.getUserId()).plannedNights }.isNotEmpty() }
        val plan = runBlocking { api.getAllPlannedNight(users.getToken(), users.getUserId()).plannedNights }.single()
        assertEquals("Messier night", plan.name)
        assertEquals("Garden", plan.observatoryName)
        val target = plan.targets!!.first()
        // The two targets are the first row and the last rising row, compared as sets so their
        // order does not matter.
        assertEquals(setOf(first.model.targetId, rows[rising.last()].model.targetId), plan.targets!!.map { it.targetId }.toSet())
        assertTrue(target.startDate!!.before(target.endDate))

        // with Roof now the current observatory, the plan's edition starts on the plan's own observatory
        local.setCurrentObservatory(roof)
        supportShow(PlannedNightsFragment())
        // the plan's row, below the add row, scrolled into view
        val list = activity.findViewById<RecyclerView>(R.id.planned_night_recycler)
        // Two items: the add row and the saved plan.
        waitFor { list.adapter?.itemCount == 2 }
        list.scrollToPosition(1)
        clickRow(R.id.planned_night_recycler, 1)
        waitFor { (shown() as? PlanMyNightDetailFragment)?.viewModel?.planData != null }
        (shown() as PlanMyNightDetailFragment).binding.planMyNightDetailToolbar.findViewById<View>(R.id.custom_toolbar_right_second_button).performClick()
        waitFor { (shown() as? PlanMyNightObservatoryFragment)?.viewModel?.getObservatoryIdSelected()?.isNotEmpty() == true }
        // The selected observatory is the plan's own (Garden), not Roof, which is current at this
        // point.
        assertEquals(plan.observatory.toString(), (shown() as PlanMyNightObservatoryFragment).viewModel.getObservatoryIdSelected())
    }

    @Test
    fun theFilterSheetNarrowsTheGraphsListAndRefusesAnAltitudeAboveTheZenith() {
        start()
        val graph = openANewPlansGraph("Filtered night")
        waitFor { !graph.viewModel.listViewState.value.isNullOrEmpty() }
        click(R.id.plan_my_night_filter_button)
        // The filter sheet is a child of the graph fragment, not of the activity.
        waitFor { graph.childFragmentManager.fragments.any { it is FilterBottomSheetFragment } }
        val sheet = graph.childFragmentManager.fragments.filterIsInstance<FilterBottomSheetFragment>().single()
        // Each filter field wraps an EditText with the id unit_edit_text, which receives the typed
        // value.
        fun type(field: View, text: String) = field.findViewById<EditText>(R.id.unit_edit_text).setText(text)
        type(sheet.binding.planMyNightFilterMaxAltitude, "95")
        type(sheet.binding.planMyNightFilterMinAltitude, "10")
        // Toggles catalog objects off.
        sheet.binding.planMyNightFilterCatalog.performClick()
        // Dismissing closes the sheet. The waits below then check what reached the graph's filter.
        sheet.dismiss()
        idle()

        // 10° is taken, 95° is refused (the sheet keeps 60°), and with catalog objects off nothing of the catalog is listed
        waitFor { graph.viewModel.filterData.minAltitude == 10.0 }
        // The maximum altitude keeps 60°, the value the sheet held, because 95° is refused.
        assertEquals(60.0, graph.viewModel.filterData.maxAltitude, 0.0)
        waitFor { graph.viewModel.listViewState.value!!.none { it.model is PlanMyNightDataModel.AnyTargetObject.CatalogObject } }
    }

    @Test
    fun aPlansGraphListsAGalaxyOfTheCatalogAndAManualTargetTheUserMadeEachRowDrawn() {
        start()
        // a cluster by the pole (about 43° high all night), saved as the manual target form saves it
        val edit = ViewModelProvider(activity)[ManualTargetEditViewModel::class.java]
        edit.setName("Polar cluster")
        edit.setType(OrionManualTarget.ManualTargetObjectType.cluster)
        edit.setDePositive(true)
        // Zero RA hours, minutes and seconds and zero declination minutes and seconds. With 89
        // degrees and a positive sign, the target sits at +89°0'0".
        listOf(edit::setRAH, edit::setRAM, edit::setRAS, edit::setDeM, edit::setDeS).forEach { it(0) }
        edit.setDeDeg(89)
        edit.createManualTarget(null, false, "device")
        // The plan is opened only after the target is saved, so the graph's list can include it.
        waitFor { edit.saveStatus.value == ManualTargetEditViewModel.SaveStatus.Saved }

        val graph = openANewPlansGraph("Mixed night")
        // Waits until both the catalog galaxy M31 and the manual target appear in the graph's
        // list.
        waitFor { graph.viewModel.listViewState.value.orEmpty().let { rows -> rows.any { it.model.targetId == "M31" } && rows.any { it.name == "Polar cluster" } } }
        val rows = graph.viewModel.listViewState.value!!
        val list = activity.findViewById<RecyclerView>(R.id.plan_my_night_recycler)
        for (at in listOf(rows.indexOfFirst { it.model.targetId == "M31" }, rows.indexOfFirst { it.name == "Polar cluster" })) {
            list.scrollToPosition(at)
            // A height above zero shows the row has been laid out and drawn, not just bound.
            waitFor { (list.findViewHolderForAdapterPosition(at)?.itemView?.height ?: 0) > 0 }
            // The drawn name must equal the name of the view model's row.
            assertEquals(rows[at].name, list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<TextView>(R.id.item_plan_my_night_name).text.toString())
        }
    }

    @Test
    fun aRunningPlanShowsItsTargetsAttemptsAndLastImageUntilItIsStopped() {
        start()
        // Resets the instrument server's state before the test uses it.
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18082/stand-in/reset").post("{}".toRequestBody()).build()).execute().close()
        supportShow(PlannedNightsFragment())
        val page = shown() as PlannedNightsFragment
        // the instrument chosen in the app's settings: the stand-in
        runBlocking { page.viewModel.instrumentConnector.updateConnections(StellinaContext.custom("127.0.0.1", 18082, 18083), "instrument chosen") }
        val instrument = page.viewModel.instrumentRepository
        // The connection must be up before control is taken.
        waitFor { instrument.currentInstrument?.connection?.connected == true }
        // the user takes control of it, as the instrument's take-control button does
        runBlocking { instrument.takeControl() }
        // Requests can be sent only once control has been taken.
        waitFor { instrument.currentInstrument?.canSendRequest() == true }
        // tonight's plan: M42, then M45
        val now = System.currentTimeMillis()
        runBlocking {
            // first() waits for the plan start's first emission only.
            instrument.startPlan(PlanMyNightBody(UUID.randomUUID().toString(), UUID.randomUUID().toString(), "Tonight", listOf(
                PlanMyNightTargetBody(now - 1_000, now + 600_000, params = StartObservationBody(objectId = "M42", objectName = "M42")),
                PlanMyNightTargetBody(now + 600_000, now + 1_200_000, params = StartObservationBody(objectId = "M45", objectName = "M45"))),
                43.6, 3.9, UUID.randomUUID().toString(), "Garden", users.getUserId(), "device", "1.0")).first()
        }
        // M42's observation stopped once it has images, as the current-operation widget's stop does: the plan records its attempt
        waitFor { (instrument.currentInstrument?.status?.currentObservationOperation?.capture?.stackingCount ?: 0) > 0 }
        runBlocking { instrument.stopObservation() }
        // The stopped observation must appear as an attempt on the plan's first target before the
        // status page is opened.
        waitFor { instrument.currentInstrument?.status?.currentPlanOperation?.targets?.first()?.attempts?.isNotEmpty() == true }

        // Opens the running plan's status page from the planned nights page.
        click(R.id.planned_night_observation)
        waitFor { shown() is PlanMyNightStatusFragment }
        val status = shown() as PlanMyNightStatusFragment
        // Waits until the status list includes a capture row, that is, the recorded attempt.
        waitFor { status.viewModel.uiViewState.value?.plannedList?.any { it is PlanMyNightStatusCaptureDataModel } == true }
        val rows = status.viewModel.uiViewState.value!!.plannedList
        // The object rows follow the plan's order, M42 then M45.
        assertEquals(listOf("M42", "M45"), rows.filterIsInstance<PlanMyNightStatusObjectsDataModel>().map { it.id })
        val attempt = rows.filterIsInstance<PlanMyNightStatusCaptureDataModel>().single()
        assertTrue(attempt.isFinished && attempt.stackedImage!! > 0)
        // The attempt's last image is served from the instrument's capture image path.
        assertTrue(attempt.imageUrl!!.contains("/v1/capture/image/"))
        // The list has drawn every row of the view model's state.
        waitFor { activity.findViewById<RecyclerView>(R.id.plan_my_night_status_recycler).adapter?.itemCount == rows.size }

        // stopped, the page keeps the plan as it ended
        runBlocking { instrument.stopPlan() }
        // The plan ends once the instrument reports no current plan operation.
        waitFor { instrument.currentInstrument?.status?.currentPlanOperation == null }
        // The page still shows the ended plan's name and its count of two objects, held as a
        // string.
        waitFor { status.viewModel.uiViewState.value?.let { it.name == "Tonight" && it.totalObjects == "2" } == true }
    }

    @Test
    fun theInfoIconOfThePlannedNightsPageOpensTheTutorial() {
        start()
        supportShow(PlannedNightsFragment())
        // The toolbar's right button is the info icon.
        click(R.id.custom_toolbar_right_button)
        waitFor { shown() is PlanMyNightTutorialFragment }
        val steps = activity.findViewById<RecyclerView>(R.id.plan_my_night_tutorial_recycler)
        waitFor { steps.findViewHolderForAdapterPosition(0) != null }
        // The tutorial lists six steps, and its first row carries the first title.
        assertEquals(6, steps.adapter!!.itemCount)
        val title = steps.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.pmn_tutorial_title)
        assertEquals(activity.getString(R.string.planTab_tutorial_title1), title.text.toString())
    }
}
