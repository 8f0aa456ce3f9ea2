/*
 * Drives the started MainActivity under StartRunner against the local instrument server to check
 * three things: the object card's mosaic field and its start on the instrument, the two mosaic
 * tutorials, and a plan's mosaic frame being resized and saved. Every test first calls start(),
 * which resets the server, forces both catalogs to reload, points the app's InstrumentConnector at
 * the server, and registers a fresh account with one observatory. After that, each test navigates
 * by clicks or direct calls and polls with waitFor, which runs pending main-thread work before
 * every read. The activity field is shared by start() and the teardown.
 */
package com.briteren.barnard.screens.mosaic

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.briteren.barnard.R
import com.briteren.barnard.data.datasource.local.AppDatabase
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.data.repository.planmynight.PlanMyNightRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.screens.standAlone.mosaic.field.models.ObservationType
import com.briteren.barnard.screens.standAlone.mosaic.tutorial.MosaicTutorialFragment
import com.briteren.barnard.screens.standAlone.mosaic.tutorial.MosaicTutorialStep
import com.briteren.barnard.screens.standAlone.mosaic.tutorial.ResumableObservationTutorialStep
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming
import com.briteren.barnard.screens.modules.explore.catalog.CatalogFragment
import com.briteren.barnard.screens.modules.explore.main.ExplorerMainFragment
import com.briteren.barnard.screens.modules.explore.objectDetails.ObjectCardFragment
import com.briteren.barnard.screens.standAlone.mosaic.field.MosaicFieldFragment
import com.briteren.barnard.screens.standAlone.mosaic.tutorial.MosaicTutorialActivity
import com.briteren.barnard.ui.component.widget.InstrumentConnectorViewModel
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.mosaic.field.text.MosaicTextView
import com.briteren.core.preferences.BriterenPref
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.dependencies.MoshiBuilderSdk
import com.briteren.instruments.sdk.models.StellinaContext
import com.briteren.start.AppStart
import com.briteren.testing.StartRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Date
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication

/** The mosaic screens in the started app, reached from the Explore page's object card, against the instrument stand-in. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MosaicTest {
    /**
     * Set only by start(); the teardown reads it, so every test must call start() before it can
     * end normally.
     */
    private lateinit var activity: MainActivity

    /**
     * JUnit runs this after every test, passed or failed, handing the activity to StartRunner so
     * it can close the instrument connection.
     */
    @After
    fun closeInstrument() = StartRunner.closeInstrument(activity)

    private fun idle() = StartRunner.idle()

    /**
     * Returns the first non-null value that read gives. The return inside repeat works as a
     * non-local return because repeat is inline. Up to 300 rounds of idle, read and a 50 ms sleep
     * give roughly 15 s plus idle time before the AssertionError naming what. An exception thrown
     * by read is not caught; it ends the wait at once.
     */
    private fun <T> waitFor(what: String, read: () -> T?): T {
        repeat(300) {
            // idle() runs first so fragment transactions and posted UI updates land before the
            // value is read.
            idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("never reached: $what")
    }

    /**
     * Null while the main nav host holds no fragment; callers use safe casts so a different
     * fragment also reads as not yet there.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    /**
     * The app on a fresh catalog, its instrument the stand-in (reset), as the instrument settings' context choice sets it,
     * then signed in to a new account with one observatory (the operation checks place the target from it).
     */
    private fun start() {
        AppStart.startStandIns()
        // Synchronous POST of an empty JSON object to the server's reset endpoint; the response is
        // closed at once and its status is not checked, but a connection failure throws and fails
        // the test.
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18082/stand-in/reset").post("{}".toRequestBody()).build()).execute().close()
        val app = StartRunner.application()
        val preferences = PreferencesRepository(app, MoshiBuilderSdk.builder().build())
        // the catalogs load as on a first start (the preferences outlive a test's database)
        runBlocking {
            preferences.saveValue(BriterenPref.catalogVersion, 0)
            preferences.saveValue(BriterenPref.catalogMosaicVersion, 0)
        }
        // setup() takes the activity through create, start and resume, which is where the catalog
        // load begins.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the catalogs") {
            // takeIf turns false into null so waitFor keeps polling until the catalog version is
            // exactly 2 and the mosaic version is positive. A null mosaic version makes !! throw,
            // which ends the wait immediately instead of retrying.
            runBlocking { preferences.getValue(BriterenPref.catalogVersion) == 2 && preferences.getValue(BriterenPref.catalogMosaicVersion)!! > 0 }.takeIf { it }
        }
        // The connector is read by reflection from the private instrumentConnector field.
        // ViewModelProvider(activity) returns the same view-model instance the activity holds, so
        // the change below reaches the app; renaming that field breaks this lookup.
        val connector = InstrumentConnectorViewModel::class.java.getDeclaredField("instrumentConnector").apply { isAccessible = true }
            .get(ViewModelProvider(activity)[InstrumentConnectorViewModel::class.java]) as InstrumentConnector
        connector.toggleExtraContext(StellinaContext.custom("127.0.0.1", 18082, 18083))
        // The account and observatory are wired here by calling the AppModule and ApiModule
        // provider methods directly, outside the app's own dependency graph.
        val modules = AppModule()
        val moshi = modules.provideMoshi()
        val retrofit = modules.provideMainApi(modules.provideOkHttpClient(modules.provideUnauthorizedEvent()), moshi)
        val local = UserLocalDataSource(modules.provideSharedPreference(app), moshi)
        val users = UserRepository(
            ApiModule().provideOrionUserAPIV2(retrofit), UserManager(app), UserRemoteDataSource(ApiModule().provideOrionUserAPI(retrofit)),
            local, PersistentImagesCacheImpl(app), PreferencesRepository(app, moshi)
        )
        runBlocking {
            // The nanoTime suffix gives every run a new user name and e-mail, so registration
            // never meets an account from an earlier run.
            val name = "mosaic" + System.nanoTime()
            users.register(name, "$name@example.org", "secret12", "Ada", "Star")
            // This database lives only for the block below and is closed at its end.
            val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
            ObservatoryRepositoryV2(local, db.observatoryDaoV2(), ApiModule().provideOrionUserAPIV2(retrofit), moshi, Dispatchers.IO).apply {
                // collect() drains the cold flow, so the observatory is created before synchronize
                // runs.
                createObservatory(OrionObservatory(UUID.randomUUID(), users.getUserId(), 43.6, 3.9, 30.0, 4, "Garden", "FR", "Montpellier", null, Date())).collect()
                synchronize()
            }
            db.close()
        }
    }

    /** The object card of [id], opened from the Explore page's catalog tab as a click on its cell opens it. */
    private fun openObjectCard(id: String): ObjectCardFragment {
        // commitNow replaces the host's content synchronously, so the Explore page exists before
        // the polling starts.
        activity.supportFragmentManager.beginTransaction().replace(R.id.main_nav_host_fragment, ExplorerMainFragment()).commitNow()
        val catalog = waitFor("the catalog tab") {
            // single() throws if the manager holds no ExplorerMainFragment or more than one,
            // ending the wait. The catalog tab reads as null until the child manager has attached
            // it.
            activity.supportFragmentManager.fragments.filterIsInstance<ExplorerMainFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<CatalogFragment>().firstOrNull()
        }
        // Only the view model's newObjects list is searched, so the id must appear in that list
        // for the card to open.
        val target = waitFor("$id in the catalog") { catalog.explorerViewModel.newObjects.value?.firstOrNull { it.id == id } }
        catalog.openObjetCardFragment(target)
        return waitFor("the object card") { shown() as? ObjectCardFragment }
    }

    @Test
    fun theObjectCardsMosaicShowsTheFieldAndStartsTheMosaicOnTheInstrument() {
        start()
        val card = openObjectCard("M42")
        card.requireView().findViewById<android.view.View>(R.id.button_object_card_mosaic).performClick()
        // The click goes through the card's own handler; the safe cast keeps polling until
        // navigation has replaced the card with the field.
        val field = waitFor("the mosaic field") { shown() as? MosaicFieldFragment }
        assertEquals("M42", field.catalogObjectId)

        // the field holds the catalog's and the mosaic catalogue's objects around the target, their names on it
        val params = waitFor("the field") { field.viewModel.uiViewState.value?.takeIf { it.cameraInfo.name != "Empty" } }
        val names = params.objectToDraw.map { it.objectName }
        // The drawn names are passed as the failure message, so a miss prints what was on the
        // field.
        assertTrue(names.toString(), names.containsAll(listOf("Orion Nebula", "De Mairan's Nebula")))
        val labels = waitFor("the labels") {
            // Only direct MosaicTextView children of the HUD are read; an empty list keeps the
            // wait going until the labels are laid out.
            field.binding.mosaicFieldView.findViewById<android.view.ViewGroup>(R.id.mosaic_field_hud).let { hud ->
                (0 until hud.childCount).map { hud.getChildAt(it) }.filterIsInstance<MosaicTextView>()
                    .map { it.text.toString() }.takeIf { it.isNotEmpty() }
            }
        }
        assertTrue(labels.toString(), labels.contains("Orion Nebula"))

        // the mosaic type, then the start: the operation checks pass and the stand-in observes M42 as a mosaic
        field.viewModel.onObservationTypeChange(ObservationType.Mosaic)
        val start = field.binding.mosaicFieldStartButton
        // The click waits until the view model has enabled the button, so it runs against the
        // state the user would see.
        waitFor("the start button enabled") { start.takeIf { it.isEnabled } }
        start.performClick()
        val observing = waitFor("the stand-in observing") {
            // a warning (the moon near the target) is confirmed as a user confirms it
            (field.childFragmentManager.findFragmentByTag("SHOW_WARNING_MSG") as? RoundedBottomSheetDialogFragment)
                ?.dialog?.findViewById<android.view.View>(R.id.button_positive)?.performClick()
            // Polling succeeds only once the instrument's status reports an observation operation
            // whose target is M42.
            field.viewModel.currentInstrument?.status?.currentObservationOperation?.takeIf { it.target.objectId == "M42" }
        }
        // The mosaic the instrument received must match the frame the scope view shows, to within
        // 0.001 degree on each side.
        assertEquals(field.binding.mosaicFieldScopeView.widthInDegrees, observing.mosaic!!.widthDegree, 0.001f)
        assertEquals(field.binding.mosaicFieldScopeView.heightInDegrees, observing.mosaic!!.heightDegree, 0.001f)
    }

    @Test
    fun theTutorialsStepThroughTheirPagesAndTheLastOneCloses() {
        start()
        // the info button's tutorial: the intro, then the mosaic pages one by one; the last closes them
        val tutorial = Robolectric.buildActivity(MosaicTutorialActivity::class.java,
            MosaicTutorialActivity.newIntent(activity, goToResumableObservztionTutorial = false)).setup().get()
        idle()
        tutorial.findViewById<android.view.View>(R.id.mosaic_tutorial_button_mosaic).performClick()
        idle()
        // singleOrNull keeps polling while there is no MosaicTutorialFragment, or more than one.
        val pages = waitFor("the mosaic pages") { tutorial.supportFragmentManager.fragments.filterIsInstance<MosaicTutorialFragment>().singleOrNull() }
        val pager = pages.binding.mosaicTutorialRecycler
        val next = pages.binding.mosaicTutorialButton
        // The pager is ready once it holds exactly one page per MosaicTutorialStep value.
        waitFor("the pages") { pager.adapter?.itemCount?.takeIf { it == MosaicTutorialStep.values().size } }
        assertEquals(tutorial.getString(R.string.next), next.text.toString())
        // With n steps, n − 1 clicks go from page 0 to the last index; for example, 5 steps take 4
        // clicks to reach index 4, where the button reads close.
        repeat(MosaicTutorialStep.values().size - 1) { next.performClick(); idle() }
        assertEquals(MosaicTutorialStep.values().size - 1, pager.currentItem)
        assertEquals(tutorial.getString(R.string.close), next.text.toString())
        // Reaching the last page is enough to set the user manager's flag, before the closing
        // click.
        assertTrue(pages.viewModel.userManager.hasDisplayedMosaicTutorial)
        next.performClick()
        idle()
        // The check accepts an instance that is still in the list but no longer added.
        assertTrue(tutorial.supportFragmentManager.fragments.none { it is MosaicTutorialFragment && it.isAdded })

        // the read-more link's tutorial opens on the resumable-observation pages; its last page closes the screen
        val resumable = Robolectric.buildActivity(MosaicTutorialActivity::class.java,
            MosaicTutorialActivity.newIntent(activity, goToResumableObservztionTutorial = true)).setup().get()
        idle()
        // The button is looked up on the activity, so it reads as null until the resumable pages
        // have inflated.
        val button = waitFor("the resumable pages") { resumable.findViewById<TextView>(R.id.mosaic_tutorial_button) }
        assertEquals(resumable.getString(R.string.next), button.text.toString())
        // With n resumable steps, n − 1 clicks reach the last page and the nth click is the one
        // that finishes the activity.
        repeat(ResumableObservationTutorialStep.values().size) { button.performClick(); idle() }
        assertTrue(resumable.isFinishing)
    }

    @Test
    fun thePlansMosaicIsSizedWithinTheLargestMosaicAndSavedWithThePlan() = runBlocking {
        start()
        val card = openObjectCard("M42")
        // The plan window is 1_760_003_600_000 − 1_760_000_000_000 = 3_600_000 ms, one hour; the
        // framing starts as Default.
        val target = PlanMyNightDataModel(PlanMyNightDataModel.AnyTargetObject.CatalogObject(card.obj!!), "M42", "M42",
            TargetFraming.Default(), startTimestamp = 1_760_000_000_000, endTimestamp = 1_760_003_600_000)
        var result: android.os.Bundle? = null
        // The listener is registered before the screen opens so the saved result cannot be posted
        // before anyone listens; the activity as owner delivers it while started.
        activity.supportFragmentManager.setFragmentResultListener("MOSAIC_RESULT_KEY", activity) { _, bundle -> result = bundle }

        // the plan graph's observation mode button opens it for the selected target
        card.openMosaicAdvancedPMN(target, "vespera", 0)
        val screen = waitFor("the plan's mosaic") { shown() as? MosaicAdvancedPMNFragment }
        val params = waitFor("the field") { screen.viewModel.uiViewState.value }
        screen.viewModel.onObservationTypeChange(ObservationType.Mosaic)
        val scope = screen.binding.mosaicFieldScopeView
        val camera = params.cameraInfo
        // Waits until the scope view has been laid out with a non-zero pixel width and a positive
        // height in degrees, since the drag geometry below needs both.
        waitFor("the frame") { scope.takeIf { it.width > 0 && it.heightInDegrees > 0f } }
        // The frame starts as a single field, one camera width wide.
        assertEquals(camera.widthDeg, scope.widthInDegrees.toDouble(), 1e-4)

        // its bottom right corner dragged: twice as wide, then a frame larger than the largest mosaic, which is refused
        val pxPerDeg = scope.width / (camera.maxInstrumentField * camera.widthDeg)
        // halfH, half the frame's horizontal extent in pixels, is computed from heightInDegrees,
        // and halfV from widthInDegrees. The first drag below moves only x and changes
        // heightInDegrees, which fits this mapping.
        val halfH = scope.heightInDegrees * pxPerDeg / 2
        val halfV = scope.widthInDegrees * pxPerDeg / 2
        val cx = scope.width / 2.0
        val cy = scope.height / 2.0
        // Three events (down, move, up) at 0, 10 and 20 ms are dispatched straight to the scope
        // view, each as a single pointer.
        fun drag(fromX: Double, fromY: Double, toX: Double, toY: Double) = listOf(
            android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, fromX.toFloat(), fromY.toFloat(), 0),
            android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, toX.toFloat(), toY.toFloat(), 0),
            android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, toX.toFloat(), toY.toFloat(), 0)
        ).forEach { scope.dispatchTouchEvent(it) }
        // The bottom-right corner at (cx + halfH, cy + halfV) moves right by one more halfH, and
        // the frame's horizontal size doubles to 2 × heightDeg.
        drag(cx + halfH, cy + halfV, cx + 2 * halfH, cy + halfV)
        assertEquals(2 * camera.heightDeg, scope.heightInDegrees.toDouble(), 1e-3)
        // The second drag pushes the same corner down by 2 × halfV; the three assertions show the
        // frame left exactly as after the first drag.
        drag(cx + 2 * halfH, cy + halfV, cx + 2 * halfH, cy + 3 * halfV)
        assertEquals(camera.widthDeg, scope.widthInDegrees.toDouble(), 1e-3)
        assertEquals(2 * camera.heightDeg, scope.heightInDegrees.toDouble(), 1e-3)

        // Saving posts the framing as a fragment result; idle() lets it reach the listener.
        screen.binding.mosaicFieldSaveButton.performClick()
        idle()
        // The cast throws ClassCastException if the screen returned a framing other than
        // TargetFraming.Mosaic.
        val framing = waitFor("the result") { result }.getSerializable("MOSAIC_FRAMING_RESULT") as TargetFraming.Mosaic
        assertEquals(2 * camera.heightDeg, framing.mosaicHeight.toDouble(), 1e-3)

        // the graph keeps it on the target and saves the plan
        target.framing = framing
        // A separate in-memory database backs the plan repository, and the screen's own instrument
        // repository is reused for it.
        val db = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).build()
        val moshi = AppModule().provideMoshi()
        val plans = PlanMyNightRepository(UserLocalDataSource(AppModule().provideSharedPreference(activity), moshi),
            ApiModule().provideOrionPlanMyNightAPI(AppModule().provideMainApi(AppModule().provideOkHttpClient(AppModule().provideUnauthorizedEvent()), moshi)),
            db.planMyNightDao(), moshi, screen.viewModel.instrumentRepository, Dispatchers.IO)
        // The first emission of savePlannedNight is taken as the new plan's id and used to read
        // the plan back.
        val id = plans.savePlannedNight(null, "Orion", "vespera", null, Date(1_760_000_000_000), UUID.randomUUID().toString(), "Garden", mutableListOf(target)).first()
        val saved = plans.getPlannedNight(id.toString()).first().targets.single()
        // Both dimensions are compared as one pair, so a swap of width and height also fails.
        assertEquals(framing.mosaicWidth to framing.mosaicHeight, saved.mosaicWidth to saved.mosaicHeight)
        db.close()
    }
}
