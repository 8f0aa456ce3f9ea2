/*
 * Drives the observatories screens of MainActivity under Robolectric. Each test signs up a fresh
 * account holding named observatories, starts the activity, and usually reaches the list through
 * the space center's observatory dialog. Compose screens are read as semantics nodes gathered from
 * the activity window and every showing dialog, and are tapped by invoking their OnClick actions.
 * View-based steps are driven by view ids. Every interaction is followed by idle(), and every
 * expectation is polled through waitFor, which keeps the main looper running until the value
 * appears or 20 seconds pass.
 */
package com.briteren.start

import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.briteren.barnard.R
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.observatories.ObservatoriesCoordinatesLocationSelectionFragment
import com.briteren.barnard.ui.observatories.ObservatoriesFragment
import com.briteren.barnard.ui.observatories.ObservatoriesLocationSelectionFragment
import com.briteren.barnard.ui.observatories.ObservatoriesRenameObservatoryFragment
import com.briteren.barnard.ui.spacecenter.MyObservatoryDialogFragment
import com.briteren.barnard.ui.spacecenter.SpaceCenterFragment
import com.briteren.testing.Account
import com.briteren.testing.StartRunner
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Managing observatories from the space center, in the app started as [AppStart] starts it, against the stand-ins. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ObservatoriesTest {
    private lateinit var activity: MainActivity
    /**
     * The new account's local store, read to check which observatory id is kept as the current
     * one.
     */
    private lateinit var local: UserLocalDataSource
    /**
     * The nanosecond clock makes the account name differ between test instances, so each sign-up
     * creates a new account.
     */
    private val name = "obs" + System.nanoTime()

    /** Signed in to a new account (its terms accepted) holding [observatories] on the backend, then the app started. */
    private fun start(vararg observatories: String): MainActivity {
        // The servers are started before sign-up, because signUp talks to the backend.
        AppStart.startStandIns()
        // The account is signed up before the activity is built, so the app starts already signed
        // in with these observatories.
        local = Account(StartRunner.application(), name).signUp(*observatories).local
        // setup() takes the activity through create, start and resume, and idle() then lets the
        // first frames draw.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        return activity
    }

    /** The work the screens started ends first (see SpaceCenterTest). */
    @After
    fun settleThenCloseInstrument() = StartRunner.settleThenCloseInstrument(activity, 2_000) { idle() }

    /** Runs the main looper a frame on (Compose draws on frames). */
    private fun idle() {
        // The looper is advanced first, then the real sleep gives wall-clock time to work that the
        // looper does not drive.
        StartRunner.idle(20)
        Thread.sleep(20)
    }

    /**
     * Polls read until it returns non-null and returns that value. On timeout, the assertion
     * message lists the shown fragment, the visible texts and the list view model's names.
     * runCatching keeps a failing node walk from hiding the timeout.
     */
    private fun <T> waitFor(what: String, read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            read()?.let { return it }
            assertTrue("timed out waiting for $what; shown ${shown()}: ${runCatching { composeNodes().map { it.texts() } }}; list ${(shown() as? ObservatoriesFragment)?.observatoriesViewModel?.observatories?.value?.map { it.name }}", System.currentTimeMillis() < deadline)
            idle()
        }
    }

    /**
     * The fragment currently hosted in the navigation host; null while nothing is there.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    /** The Compose nodes, merged as a user sees them, of the activity and its dialogs. */
    private fun composeNodes(): List<SemanticsNode> {
        // Depth-first search that stops at each ViewRootForTest (a Compose root) and does not look
        // inside it, because Compose content is read through semantics instead.
        fun roots(view: View): List<ViewRootForTest> = if (view is ViewRootForTest) listOf(view)
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The shadow's shown-dialogs list is filtered by isShowing, so dialogs that were shown and
        // then dismissed drop out.
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        // Roots whose view is not shown, such as screens kept behind the current one, are skipped.
        // Each remaining root yields its merged root node and all of that node's descendants.
        return windows.flatMap { roots(it) }.filter { (it as View).isShown }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * A node's Text property holds a list of strings. A node without one gives an empty list, so
     * it never matches.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /**
     * Only clickable nodes whose text equals the given text exactly are taken, so a plain label is
     * found only through a clickable merged parent.
     */
    private fun node(text: String) = composeNodes().firstOrNull { node -> node.texts().any { it == text } && SemanticsActions.OnClick in node.config }

    private fun tap(text: String) {
        // Waits up to 20 seconds for the node, then runs its click action directly, as a tap
        // would.
        waitFor(text) { node(text) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The observatories screen, as the space center's observatory dialog opens it. */
    private fun openObservatories(): ObservatoriesFragment {
        // The space center is a child of the shown fragment. Waiting until it is resumed ensures
        // its child fragment manager can show the dialog.
        val spaceCenter = waitFor("space center") { shown()?.childFragmentManager?.fragments?.firstOrNull { it is SpaceCenterFragment && it.isResumed } }
        MyObservatoryDialogFragment().show(spaceCenter.childFragmentManager, MyObservatoryDialogFragment.FRAG_NAME)
        // The edit label in that dialog leads on to the observatories list.
        tap(activity.getString(R.string.observatoryList_edit))
        return waitFor("observatories") { shown() as? ObservatoriesFragment }
    }

    /** The list's row named [name], scrolled into view as a user scrolls. */
    private fun row(name: String): SemanticsNode? {
        // Each try checks for the row before scrolling. A miss scrolls the first node that has
        // ScrollToIndex to index 0, then 1, 2 and 3, and idles so newly composed rows appear. Null
        // is returned after the fourth try.
        for (index in 0..3) {
            // Only the first text has to match, so a row whose later texts are weather values
            // still matches, while a node that merely contains the name further in does not.
            composeNodes().firstOrNull { it.texts().firstOrNull() == name && SemanticsActions.OnClick in it.config }?.let { return it }
            // an index past the list's end is refused
            runCatching { composeNodes().firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(index) }
            idle()
        }
        return null
    }

    private fun tapRow(name: String) {
        waitFor(name) { row(name) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Sorted so that comparisons do not depend on the list's order. Null while the view model has
     * no list yet.
     */
    private fun ObservatoriesFragment.names() = observatoriesViewModel.observatories.value?.map { it.name }?.sorted()

    @Test
    fun theListShowsEachObservatorysWeatherAndATapMakesItCurrent() {
        // Epoch seconds, the unit of the dt, sunrise and sunset fields below.
        val now = System.currentTimeMillis() / 1000
        // Forty entries three hours (10800 s) apart, starting one hour ahead: the second is at
        // now+3600+10800 = now+14400. Each has humidity 40, which the rows show as "40%".
        val forecasts = (0 until 40).joinToString(",") {
            """{"dt":${now + 3600 + it * 10800},"main":{"temp":12.0,"humidity":40.0},"weather":[{"id":800}],"wind":{"speed":3.0,"deg":90.0}}"""
        }
        start("Garden", "Roof")
        // Posted before the screen opens, so the rows' first weather load finds it. Sunrise is six
        // hours ago and sunset one hour ago.
        post("data/2.5/forecast/", """{"list":[$forecasts],"city":{"name":"Montpellier","timezone":0,"sunrise":${now - 21600},"sunset":${now - 3600}}}""")
        val screen = openObservatories()

        // Each row is waited on until its texts include the humidity, which shows that the
        // forecast reached that observatory's row.
        waitFor("Garden's weather") { row("Garden")?.takeIf { it.texts().contains("40%") } }
        waitFor("Roof's weather") { row("Roof")?.takeIf { it.texts().contains("40%") } }
        tapRow("Roof")
        // The tap first shows up as the view model's selected observatory, whose id is then
        // expected in local storage.
        val roof = waitFor("Roof current") { screen.observatoriesViewModel.selectedObservatory.value?.takeIf { it.name == "Roof" } }
        waitFor("Roof stored as the current observatory") { local.getCurrentObservatory().takeIf { it == roof.id } }
    }

    @Test
    fun renameOneThenDeleteAnotherInEditMode() {
        start("Garden", "Roof")
        val screen = openObservatories()
        // Both observatories must be loaded before edit mode is entered, or the row taps below
        // could miss.
        waitFor("both observatories") { screen.names()?.takeIf { it.size == 2 } }

        // The same edit label, this time on the list screen.
        tap(activity.getString(R.string.observatoryList_edit))
        tapRow("Garden")
        tap(activity.getString(R.string.observatoryList_editButton))
        // The rename field is found as the only node that accepts SetText.
        val field = waitFor("name field") { composeNodes().firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Backyard"))
        idle()
        tap(activity.getString(R.string.validate))
        // The expected list is sorted, matching names(): Backyard comes before Roof.
        waitFor("renamed") { screen.names()?.takeIf { it == listOf("Backyard", "Roof") } }
        waitFor("the renamed row") { row("Backyard") }

        // Edit mode is entered again before the delete.
        tap(activity.getString(R.string.observatoryList_edit))
        tapRow("Roof")
        tap(activity.getString(R.string.observatoryList_deleteButton))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("deleted") { screen.names()?.takeIf { it == listOf("Backyard") } }
    }

    @Test
    fun addAnObservatoryThroughTheLocationStepsAndNameIt() {
        start("Garden")
        openObservatories()
        tap(activity.getString(R.string.observatoryList_addObservatory))
        // The location step is a fragment the navigation host shows, waited on by type.
        val selection = waitFor("location step") { shown() as? ObservatoriesLocationSelectionFragment }
        // the place chosen there (the coordinates step, as it goes on when no geocoder answers)
        selection.openObservatoriesLocationConfirmation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 48.85; longitude = 2.35 }, null)
        // The confirmation step is View-based, so it is found by view id and clicked.
        waitFor("confirmation") { activity.findViewById<View>(R.id.button_onboarding_location_confirmation_next) }.performClick()
        waitFor("naming step") { shown() as? ObservatoriesRenameObservatoryFragment }
        // The name is typed straight into the rename field's EditText.
        activity.findViewById<EditText>(R.id.text_input_rename_rename).setText("Balcony")
        activity.findViewById<View>(R.id.button_onboarding_rename_save).performClick()

        // Saving returns to the list, which is waited on as the new shown fragment.
        val screen = waitFor("back on the list") { shown() as? ObservatoriesFragment }
        waitFor("the new row") { row("Balcony") }
        // Asserted once the new row is drawn, so the view model already holds both names, sorted.
        assertEquals(listOf("Balcony", "Garden"), screen.names())
    }

    @Test
    fun anEmptyNameIsRefusedOnTheNamingStep() {
        start("Garden")
        val location = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 48.85; longitude = 2.35 }
        (waitFor("home") { shown() as? AbsNavigationFragment }).navigate(FragmentDestinationKey.observatoriesRenameObservatoryFragment, ObservatoriesRenameObservatoryFragment.inBundle(null, location))
        waitFor("naming step") { shown() as? ObservatoriesRenameObservatoryFragment }
        val field = activity.findViewById<EditText>(R.id.text_input_rename_rename)
        // Spaces only, which the save refuses just as it would refuse an empty name.
        field.setText("   ")
        activity.findViewById<View>(R.id.button_onboarding_rename_save).performClick()
        idle()

        // The refusal shows as the field's error text, and the screen stays on the naming step.
        assertEquals(activity.getString(R.string.createObservatory_observatoryName), field.error?.toString())
        assertTrue(shown() is ObservatoriesRenameObservatoryFragment)
    }

    @Test
    fun aLatitudeOutOfRangeIsMarkedOnTheCoordinatesStep() {
        start("Garden")
        (waitFor("home") { shown() as? AbsNavigationFragment }).navigate(FragmentDestinationKey.observatoriesCoordinatesLocationSelectionFragment, null)
        waitFor("coordinates step") { shown() as? ObservatoriesCoordinatesLocationSelectionFragment }
        // 91 is past the 90° maximum latitude, while 2.35 is a valid longitude, so only the
        // latitude layout shows an error.
        activity.findViewById<EditText>(R.id.text_input_coordinates_latitude).setText("91")
        activity.findViewById<EditText>(R.id.text_input_coordinates_longitude).setText("2.35")
        activity.findViewById<View>(R.id.button_onboarding_coordinates_selection_confirm).performClick()
        idle()

        assertEquals(activity.getString(R.string.latitude), activity.findViewById<TextInputLayout>(R.id.text_input_layout_coordinates_latitude).error?.toString())
        assertNull(activity.findViewById<TextInputLayout>(R.id.text_input_layout_coordinates_longitude).error)
        assertTrue(shown() is ObservatoriesCoordinatesLocationSelectionFragment)
    }

    /**
     * Posts the JSON to the given path on the local server and asserts the 201 Created status
     * before disconnecting.
     */
    private fun post(path: String, json: String) {
        val connection = URL("http://127.0.0.1:18080/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(201, connection.responseCode)
        connection.disconnect()
    }
}
