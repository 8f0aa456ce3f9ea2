/*
 * Opens the moon's object card, or M42's info page, in the started MainActivity and drives the
 * observation flow against the local instrument server. The server is steered through its test
 * endpoints (reset, filter, fail), and its status JSON is read to check what the instrument was
 * told. openMoonCard prepares every card-based test: it resets the server, can sign up, forces a
 * catalog reload, points the InstrumentConnector at the server, and opens the first cell of the
 * catalog's new-objects strip. observeTheMoon then clicks observe and records the screen's steps
 * until the live display. Compose buttons are found and tapped through their semantics tree by
 * text, and waitFor polls with a 20 s deadline.
 */
package com.briteren.barnard.screens.observation

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.screens.modules.explore.catalog.CatalogFragment
import com.briteren.barnard.screens.modules.explore.main.ExplorerMainFragment
import com.briteren.barnard.screens.modules.explore.objectDetails.ObjectCardFragment
import com.briteren.barnard.screens.standAlone.observation.ObservationStartingFragment
import com.briteren.barnard.screens.information.ObservationInfoFragment
import com.briteren.barnard.screens.information.SizeDistanceInfoFragment
import com.briteren.barnard.screens.standAlone.observation.display.ObservationActions
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayFragment
import com.briteren.barnard.screens.standAlone.observation.stopped.ObservationStoppedFragment
import com.briteren.barnard.screens.standAlone.observation.photon.ObservationPhotonFragment
import com.briteren.barnard.screens.standAlone.observation.pointing.ObservationPointingFragment
import com.briteren.barnard.screens.standAlone.reframe.ReframeActivity
import com.briteren.barnard.screens.standAlone.reframe.ReframeFragment
import com.briteren.barnard.ui.component.ObservationImageView
import com.briteren.barnard.ui.observations.GainParamView
import com.briteren.barnard.ui.observations.SunObservationOverlay
import com.briteren.barnard.ui.component.widget.InstrumentConnectorViewModel
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.core.preferences.BriterenPref
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.dependencies.MoshiBuilderSdk
import com.briteren.instruments.sdk.models.StellinaContext
import com.briteren.instruments.sdk.models.status.StellinaGeoPosition
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation.StellinaSunModeState
import com.briteren.instruments.sdk.repository.startSunMode
import com.briteren.instruments.utils.getDeviceID
import com.briteren.start.AppStart
import com.briteren.testing.Account
import com.briteren.testing.StartRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * The observation screens in the started app, from the Explore page's object card against the instrument stand-in:
 * the start follows the observation (pointing, photons, live display).
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ObservationScreensTest {
    /**
     * Set by openMoonCard or directly by the target-info test; the teardown reads it, so each test
     * must set it.
     */
    private lateinit var activity: MainActivity

    /**
     * Closes the instrument connection, then resets the server again, so a filter, failure or
     * operation set by one test is cleared even before the next test's own reset.
     */
    @After
    fun closeInstrument() {
        StartRunner.closeInstrument(activity)
        standIn("reset", "{}")
    }

    private fun idle() = StartRunner.idle()

    private fun <T> waitFor(what: String, get: () -> T?): T {
        // Unlike a fixed count of rounds, the deadline is wall-clock time, so slow idle() calls
        // use up the 20 s budget as well.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("never reached: $what")
    }

    /**
     * Sends a POST with the JSON body to the server's test path named by path. Reading
     * responseCode sends the request and waits for the answer; any status other than 200 fails the
     * calling test.
     */
    private fun standIn(path: String, json: String) {
        val connection = URL("http://127.0.0.1:18082/stand-in/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    /**
     * The tests search this text with literal substrings and regexes such as "objectId":"moon"
     * with no spaces, so they depend on the status being serialized exactly that compactly.
     */
    private fun instrumentStatus(): String = URL("http://127.0.0.1:18082/v1/app/status").readText()

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    /** The fragment that the observation screen shows in its container. */
    private fun step(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view)

    /** The app started on the Explore page, its catalog loaded; the moon's object card opened from it, the app in control. */
    private fun openMoonCard(signedIn: Boolean = false): ObjectCardFragment {
        // The servers start and reset before anything connects, so each flow begins from the
        // server's reset state.
        AppStart.startStandIns()
        standIn("reset", "{}")
        val app = StartRunner.application()
        // Only the photo-saving test asks for an account.
        if (signedIn) Account(app).signUp()
        val preferences = PreferencesRepository(app, MoshiBuilderSdk.builder().build())
        // Writing version 0 makes the catalog load again; the wait below ends when the stored
        // version is 2.
        runBlocking { preferences.saveValue(BriterenPref.catalogVersion, 0) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the instrument that the settings name (on a first start StartRunner writes it after the app has read it)
        val connectorField = InstrumentConnectorViewModel::class.java.getDeclaredField("instrumentConnector").apply { isAccessible = true }
        val connector = connectorField.get(ViewModelProvider(activity)[InstrumentConnectorViewModel::class.java]) as InstrumentConnector
        // runBlocking waits until the connector has switched to the local server before the
        // catalog wait begins.
        runBlocking { connector.updateConnections(StellinaContext.custom("127.0.0.1", 18082, 18083), "settings") }
        waitFor("catalog loaded") { runBlocking { preferences.getValue(BriterenPref.catalogVersion) }.takeIf { it == 2 } }
        // commitNow puts the Explore page in the host synchronously, replacing the start page.
        activity.supportFragmentManager.beginTransaction().replace(R.id.main_nav_host_fragment, ExplorerMainFragment()).commitNow()
        val catalog = waitFor("catalog tab") {
            (shown() as ExplorerMainFragment).childFragmentManager.fragments.filterIsInstance<CatalogFragment>().firstOrNull()
        }
        waitFor("new objects") { catalog.explorerViewModel.newObjects.value?.takeIf { it.isNotEmpty() } }
        val strip = catalog.catalogBinding.recycleViewExploreNew as RecyclerView
        // Position 0 is the strip's first cell, and the assertion below requires it to be the
        // moon, so the moon must head the new-objects list.
        waitFor("the moon's card") { strip.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val card = waitFor("object card") { shown() as? ObjectCardFragment }
        assertEquals("moon", card.obj!!.id)
        // The card is returned only once the app reports that the connected instrument can start
        // an observation.
        waitFor("the app in control") { card.viewModel.currentInstrument?.takeIf { it.canStartObservation() } }
        return card
    }

    /** Clicks the confirming button of the dialog that [fragment] shows. */
    private fun confirm(fragment: Fragment) = waitFor("dialog") {
        // Looks only among the fragment's child sheets and searches the sheet's view, which is
        // null until the sheet is created, so polling waits for both the sheet and its button.
        fragment.childFragmentManager.fragments.filterIsInstance<RoundedBottomSheetDialogFragment>().firstOrNull()?.view
            ?.findViewById<View>(R.id.button_positive)
    }.performClick()

    /** The texts of the sheets (an error's) that the activity shows. */
    private fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<RoundedBottomSheetDialogFragment>().map { it.view?.let(AppStart::shownTexts) }

    /** The node of the Compose view that [view] reads that shows [text] (merged into its button), once it is shown. */
    private fun composed(view: () -> ViewGroup?, text: String): SemanticsNode = waitFor(text) {
        // Depth-first search that checks a node before its children and returns the first node
        // with a text exactly equal to text; nodes without a Text property count as having no
        // texts.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: node.children.firstNotNullOfOrNull { find(it) }
        (view()?.getChildAt(0) as? ViewRootForTest)?.let { find(it.semanticsOwner.rootSemanticsNode) }
    }

    /** Taps the button that reads [label] of the Compose view that [view] reads. */
    private fun tap(view: () -> ViewGroup?, label: String) = composed(view, label).config[SemanticsActions.OnClick].action!!.invoke()

    /** The moon's card's observe button clicked: the observation screen's steps until the live display. */
    private fun observeTheMoon(steps: MutableList<Class<*>> = mutableListOf(), signedIn: Boolean = false): ObservationDisplayFragment {
        openMoonCard(signedIn).binding.buttonObjectCardObserve.performClick()
        waitFor("observation screen") { shown() as? ObservationStartingFragment }
        return waitFor("live display") {
            // A class is appended only when it differs from the last one recorded, so repeated
            // polls of one step collapse. For example, pointing seen on 5 polls, photons on 3 and
            // then the display give [Pointing, Photon, Display]. A step shown for less than one
            // polling round is never recorded.
            step()?.let { if (steps.lastOrNull() != it.javaClass) steps += it.javaClass }
            step() as? ObservationDisplayFragment
        }
    }

    @Test
    fun observingTheMoonFromItsCardGoesFromPointingThroughPhotonsToTheLiveImage() {
        val steps = mutableListOf<Class<*>>()
        val display = observeTheMoon(steps)
        assertTrue(instrumentStatus().contains("\"objectId\":\"moon\""))
        // The exact list fails on any extra, missing or reordered step.
        assertEquals(
            listOf(ObservationPointingFragment::class.java, ObservationPhotonFragment::class.java, ObservationDisplayFragment::class.java),
            steps
        )
        // the stacked image that the instrument serves is on screen
        val image = display.requireView().findViewById<ObservationImageView>(R.id.observation_display_image)
        val url = waitFor("stacked image shown") { image.getPublicImageUrl() }
        // The image must come from the instrument's capture endpoint, not from a cached or catalog
        // image.
        assertTrue(url, url.startsWith("http://127.0.0.1:18082/v1/capture/image/"))
        assertTrue(image.drawable != null)
        // no error sheet over it; the image fills the display
        assertEquals(emptyList<Any>(), sheets())
        val root = display.requireView()
        // Compares position and size in one list: the image must sit at the display's origin with
        // the root's width and height.
        assertEquals(listOf(0, 0, root.width, root.height), listOf(image.left, image.top, image.width, image.height))
    }

    @Test
    fun aSolarFilterOnTheInstrumentStopsTheStartWithItsMessage() {
        val card = openMoonCard()
        // The filter change is made on the server after the card is open, so the app has to see it
        // through the status.
        standIn("filter", """{"filter":"SOLAR"}""")
        // The click waits until the app itself reports the solar filter, so it is made against
        // that state rather than the stale one.
        waitFor("the filter seen") { card.viewModel.currentInstrument?.status?.filter?.name?.takeIf { it == "SOLAR" } }
        card.binding.buttonObjectCardObserve.performClick()

        val dialog = waitFor("message") {
            activity.supportFragmentManager.fragments.filterIsInstance<RoundedBottomSheetDialogFragment>().firstOrNull()
        }
        val message = activity.getString(R.string.instrument_canNotStartOperationWithSolarFilter)
        assertTrue(AppStart.shownTexts(dialog.requireView()).contains(message))
        // The app must stay on the card, and the server must show no observation operation.
        assertTrue(shown() is ObjectCardFragment)
        assertTrue(!instrumentStatus().contains("\"type\":\"OBSERVATION\""))
    }

    @Test
    fun stoppingFromTheLiveDisplayEndsTheObservationAndKeepsItsLastImage() {
        val display = observeTheMoon()
        // single() throws unless the display offers exactly one Stop action; polling continues
        // until that action is enabled.
        val stop = waitFor("stop enabled") { display.getAvailableActions().single { it.action == ObservationActions.Stop }.takeIf { it.enabled } }
        stop.onClick()
        confirm(display)

        // The instrument is done once its status reports currentOperation as null.
        waitFor("observation ended") { instrumentStatus().takeIf { it.contains("\"currentOperation\":null") } }
        waitFor("nothing left to stop") { display.getAvailableActions().single { it.action == ObservationActions.Stop }.takeIf { !it.enabled } }
        // Identity check: stopping keeps the same display instance on screen instead of changing
        // step.
        assertTrue(step() === display)

        // opened again once stopped, as the hub's operation widget opens it: its last image, no error sheet
        display.openObservationFragment()
        // The reopened display must be a new instance (!==), and polling waits until it has an
        // image drawable.
        waitFor("the stopped observation's image") { (step() as? ObservationDisplayFragment)?.takeIf { it !== display }?.getImageDrawable() }
        assertEquals(emptyList<Any>(), sheets())
    }

    @Test
    fun anObservationThatFailsWhilePointingShowsTheStoppedScreenWithItsReason() {
        val card = openMoonCard()
        // The server is set to fail before the click, so the observation fails during its first
        // steps.
        standIn("fail", "{}")
        card.binding.buttonObjectCardObserve.performClick()

        val stopped = waitFor("stopped screen") { step() as? ObservationStoppedFragment }
        assertEquals(activity.getString(R.string.observationStarting_observationFailed), stopped.binding.observationStoppedError.text.toString())
    }

    @Test
    fun settingTheLiveObservationResumableKeepsItsCaptureOnTheInstrument() {
        val display = observeTheMoon()
        waitFor("resumable enabled") { display.getAvailableActions().single { it.action == ObservationActions.SaveResumable }.takeIf { it.enabled } }
            .onClick()
        confirm(display)
        // The server's status must reach TO_BE_RESUMABLE after the confirmation.
        waitFor("to be resumed") { instrumentStatus().takeIf { it.contains("\"state\":\"TO_BE_RESUMABLE\"") } }
    }

    /** The phone's photo store (a platform provider that Robolectric lacks): each entry inserted gets a file. */
    class PhotoStore : ContentProvider() {
        /**
         * Maps each inserted row's Uri to its temporary file; entries are never removed, since
         * delete changes nothing.
         */
        val files = mutableMapOf<Uri, File>()
        override fun onCreate() = true
        /**
         * Row ids count from 1 by map size: the first insert gets …/1 and the second …/2, each
         * with a new empty temporary file.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, files.size + 1L).also { files[it] = File.createTempFile("photo", ".jpg") }
        /**
         * getValue throws NoSuchElementException for a Uri that was never inserted; parseMode
         * turns the mode string, such as "w", into file flags.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(files.getValue(uri), ParcelFileDescriptor.parseMode(mode))
        /**
         * Queries return no cursor, so only insert and openFile carry data.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun theLiveImageIsSavedInThePhonesPhotosAndInTheApp() {
        val display = observeTheMoon(signedIn = true)
        val url = waitFor("stacked image shown") { display.requireView().findViewById<ObservationImageView>(R.id.observation_display_image).getPublicImageUrl() }
        // Registers PhotoStore under the media authority so the app's photo inserts reach it; this
        // must happen before the save action is clicked.
        val photos = Robolectric.setupContentProvider(PhotoStore::class.java, MediaStore.AUTHORITY)
        display.getAvailableActions().single { it.action == ObservationActions.SaveAsPhoto }.onClick()
        // The bytes are fetched from the same URL the display shows, and the file must match them
        // exactly.
        val image = URL(url).readBytes()
        // Polling succeeds only when exactly one photo file exists and its contents equal the
        // served image.
        waitFor("in the photos") { photos.files.values.singleOrNull()?.readBytes()?.takeIf { it.contentEquals(image) } }
        waitFor("the photo's confirmation") {
            display.childFragmentManager.fragments.filterIsInstance<RoundedBottomSheetDialogFragment>().mapNotNull { it.view }
                .firstOrNull { AppStart.shownTexts(it).contains(activity.getString(R.string.observation_imageSavedInPhotos)) }
        }

        display.getAvailableActions().single { it.action == ObservationActions.SaveInApp }.onClick()
        // The in-app save is confirmed only through the latest toast's text.
        waitFor("kept in the app") { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.observation_imageSaved) } }
    }

    @Test
    fun exportingTheStackAsTiffSharesTheFileThatTheInstrumentMade() {
        val display = observeTheMoon()
        waitFor("tiff export enabled") { display.getAvailableActions().single { it.action == ObservationActions.ExportTiff }.takeIf { it.enabled } }
            .onClick()
        // the share, past what else the app has started (a permission request of the home's pages)
        val started = waitFor("share") {
            // Each nextStartedActivity call removes an intent from Robolectric's queue; the
            // sequence drains it until null and skips permission requests. If nothing else was
            // started, the result is null and polling continues.
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        }
        // A chooser carries the real send intent in EXTRA_INTENT; when there is none, the started
        // intent itself is checked.
        val send = started.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT) ?: started
        // The message lists the intent and its extra keys, so a wrong type shows what was actually
        // started.
        assertEquals("$started ${started.extras?.keySet()}", "image/tiff", send.type)
    }

    @Test
    fun theTargetInfoShowsTheObjectsFactsAndOpensItsSizeAndDistancePage() {
        // Sets the app up without openMoonCard: the catalog loads, but the server is not reset and
        // no instrument is connected.
        AppStart.startStandIns()
        val app = StartRunner.application()
        val preferences = PreferencesRepository(app, MoshiBuilderSdk.builder().build())
        runBlocking { preferences.saveValue(BriterenPref.catalogVersion, 0) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("catalog loaded") { runBlocking { preferences.getValue(BriterenPref.catalogVersion) }.takeIf { it == 2 } }
        val info = ObservationInfoFragment().apply { arguments = ObservationInfoFragment.inBundle("M42", null) }
        activity.supportFragmentManager.beginTransaction().replace(R.id.main_nav_host_fragment, info).commitNow()

        val title = info.requireView().findViewById<TextView>(R.id.observation_info_title)
        waitFor("title") { title.text.takeIf { it.isNotEmpty() } }
        // The title must begin with the id and " - ", followed by further text.
        assertTrue(title.text.toString(), title.text.startsWith("M42 - "))
        // At least one distance fact row must be added to the container.
        assertTrue(info.requireView().findViewById<LinearLayout>(R.id.observation_info_facts_distance_container).childCount > 0)
        info.requireView().findViewById<View>(R.id.observation_info_more_button).performClick()
        waitFor("size and distance page") { shown() as? SizeDistanceInfoFragment }
    }

    @Test
    fun aSunObservationGoesThroughTheOverlaysArmAndFilterStepsToTheSun() {
        val card = openMoonCard()
        runBlocking {
            // The sun mode is started directly on the card's instrument repository; collect()
            // drains the flow so the start has completed before the screen opens.
            card.viewModel.instrumentRepository.startSunMode(
                "Garden", System.currentTimeMillis(), StellinaGeoPosition(43.6, 3.9), UUID.randomUUID().toString(), false,
                activity.getDeviceID(), "test", 0, false
            ).collect()
        }
        card.openObservationFragment() // as the sun mode's start screen does once the sun mode has started
        // the display that the observation screen shows (it makes a new one as the sun observation starts)
        val display = { step() as? ObservationDisplayFragment }
        // Like display, this is re-read on every call, which is why composed and tap take a lambda
        // rather than a view.
        val overlay = { display()?.view?.findViewById<SunObservationOverlay>(R.id.observation_display_sun_overlay) }

        // the overlay covers the display; the user orients the arm, then puts the solar filter on, which the instrument sees, and goes on
        val root = waitFor("sun display") { display() }.requireView()
        // The overlay must have the same origin and size as the display's root.
        assertEquals(listOf(0, 0, root.width, root.height), overlay()!!.run { listOf(left, top, width, height) })
        tap(overlay, activity.getString(R.string.sunMode_orientArmDone))
        // The filter is set only after the overlay reports WAITING_FOR_FILTER_INSTALLATION, so the
        // instrument sees it in that step.
        waitFor("filter step") { overlay()?.sunModeOperation?.state?.takeIf { it == StellinaSunModeState.WAITING_FOR_FILTER_INSTALLATION } }
        standIn("filter", """{"filter":"SOLAR"}""")
        tap(overlay, "CONTINUE")
        waitFor("sun observed") { instrumentStatus().takeIf { it.contains("\"type\":\"SUN_OBSERVATION\"") } }

        // the header's stacking duration, in seconds: a whole number of the 10 s exposures that the instrument has stacked
        val duration = waitFor("stacking duration") {
            (display()?.view?.findViewById<ViewGroup>(R.id.observation_display_bottom_compose_view)?.getChildAt(0) as? ViewRootForTest)
                ?.let { AppStart.composedTexts(it.semanticsOwner.rootSemanticsNode) }
                ?.firstNotNullOfOrNull { Regex("(?:(\\d+):)?(\\d+):(\\d\\d)").matchEntire(it) }
        }
        // Folds the groups as base 60, with an absent hours group read as 0. "2:30" gives groups
        // ["", "2", "30"], so 0, then 2, then 2·60+30 = 150. "1:02:30" gives 1, then 62, then
        // 3750.
        val seconds = duration.groupValues.drop(1).fold(0) { total, part -> total * 60 + (part.toIntOrNull() ?: 0) }
        // Takes the largest totalStackingCount anywhere in the status; maxOf throws if the field
        // is absent.
        val stacked = Regex("\"totalStackingCount\":(\\d+)").findAll(instrumentStatus()).maxOf { it.groupValues[1].toInt() }
        // The duration must be a multiple of 10 s and at most 10 s per stacked frame; with 3
        // stacked frames, only 10, 20 or 30 pass.
        assertTrue(duration.value, seconds % 10 == 0 && seconds in 10..10 * stacked)

        // a step up of the gain on the camera controls reaches the instrument
        val controls = waitFor("the gain's values") {
            display()?.view?.findViewById<View>(R.id.observation_display_camera_control)
                ?.takeIf { it.findViewById<GainParamView>(R.id.view_gain_param).instrumentValueIndex.value != null }
        }
        val gain = controls.findViewById<GainParamView>(R.id.view_gain_param)
        // The ISO button is clicked before the gain increase is pressed.
        controls.findViewById<View>(R.id.button_iso).performClick()
        gain.binding.buttonValueIncrease.performClick()
        waitFor("gain sent") { instrumentStatus().takeIf { it.contains("\"gain\":210") } }

        // stopped with the observation button: the user takes the filter off, then the arm closes
        display()!!.run { onStopButtonClicked(); confirm(this) }
        standIn("filter", """{"filter":"NONE"}""")
        tap(overlay, "FILTER REMOVED")
        composed(overlay, activity.getString(R.string.sunMode_finished))
        // After the filter is removed and the sun mode has finished, the altitude axis must read
        // position 0, calibrated and at its stop.
        assertTrue(instrumentStatus().contains("\"ALT\":{\"position\":0,\"calibrated\":true,\"atStop\":true}"))
    }

    @Test
    fun reframingTheLiveObservationMovesTheInstrumentsTarget() {
        val display = observeTheMoon()
        waitFor("the image") { display.getImageDrawable() }
        // Captures the target's ra and de text up to the comma after de, taken before the reframe
        // so any change shows up below.
        val before = Regex("\"target\":\\{\"ra\":[^,]*,\"de\":[^,]*").find(instrumentStatus())!!.value
        waitFor("reframe enabled") { display.getAvailableActions().single { it.action == ObservationActions.Reframe }.takeIf { it.enabled } }
            .onClick()
        // The reframe activity is built from the intent the display started.
        val screen = Robolectric.buildActivity(ReframeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val reframe = waitFor("reframe screen") { screen.supportFragmentManager.fragments.filterIsInstance<ReframeFragment>().firstOrNull() }
        val root = reframe.requireView()
        root.findViewById<View>(R.id.button_reframe_tutorial_skip).performClick()
        // a one-finger drag on the image
        val view = root.findViewById<View>(R.id.reframe_view_reframe)
        // All three events share one timestamp; the drag is horizontal, 60 px from x 100 to x 160
        // at y 100, with a single pointer.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 160f, MotionEvent.ACTION_UP to 160f).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 100f, 0))
        }
        // The confirm button is polled until enabled, because the reframe takes effect on it only
        // after the drag has registered.
        waitFor("confirm enabled") { root.findViewById<View>(R.id.button_reframe_comfirm).takeIf { it.isEnabled } }.performClick()
        confirm(reframe)
        // Succeeds once the status's ra/de text differs from the text captured before the reframe.
        waitFor("target moved") { Regex("\"target\":\\{\"ra\":[^,]*,\"de\":[^,]*").find(instrumentStatus())?.value?.takeIf { it != before } }
    }
}
