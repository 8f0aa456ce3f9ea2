package com.briteren.start

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.screens.darks.DarkAcquisitionFragment
import com.briteren.barnard.screens.darks.DarkAcquisitionViewModel.DarkOperationState
import com.briteren.barnard.screens.main.AccueilFragment
import com.briteren.barnard.ui.companion.AcquisitionExpertModeFragment
import com.briteren.barnard.ui.companion.AcquisitionViewModel.AcquisitionState
import com.briteren.barnard.ui.companion.CompanionViewModel.ArmState
import com.briteren.barnard.ui.companion.InstrumentEditionFragment
import com.briteren.barnard.ui.companion.InstrumentSettings.Setting
import com.briteren.barnard.ui.companion.InstrumentSettingsViewModel.SettingsState
import com.briteren.barnard.ui.companion.InstrumentStorageFolderFragment
import com.briteren.barnard.ui.companion.InstrumentStorageFolderViewModel.FolderState
import com.briteren.barnard.ui.companion.InstrumentResumableObservationsViewModel.UiState
import com.briteren.barnard.ui.companion.InstrumentStorageTutorialFragment
import com.briteren.barnard.ui.companion.ResetRolesCodeFragment
import com.briteren.barnard.ui.companion.ResetRolesFragment
import com.briteren.barnard.ui.companion.ResetRolesNoCodeFragment
import com.briteren.barnard.ui.companion.ResetRolesViewModel
import com.briteren.barnard.ui.component.widget.InstrumentConnectorViewModel
import com.briteren.barnard.ui.component.widget.youtube.CurrentOperationWidget
import com.briteren.barnard.ui.instrument.ControlFragment
import com.briteren.barnard.ui.instrument.InstrumentDarksFragment
import com.briteren.barnard.ui.instrument.InstrumentImagesFormatFragment
import com.briteren.barnard.ui.instrument.InstrumentResumableObservationsFragment
import com.briteren.barnard.ui.instrument.InstrumentResumeFragment
import com.briteren.barnard.ui.instrument.InstrumentSettingsFragment
import com.briteren.barnard.ui.instrument.InstrumentStorageFragment
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.spacecenter.SpaceCenterFragment
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.models.StellinaContext
import com.briteren.instruments.sdk.models.status.StellinaSettings.StellinaStorageFileCategory
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.testing.StartRunner
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The instrument's screens, opened as a user opens them: signed in, from the space-center page to the
 * instrument hub, then from the hub to each screen, against the instrument stand-in (stubs/instrument).
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InstrumentScreensTest {
    private lateinit var activity: MainActivity
    /** A second phone connected to the stand-in, when a test has one. */
    private var otherDevice: Socket? = null

    /** The work the screens started ends first (see SpaceCenterTest). */
    @After
    fun settleThenCloseInstrument() {
        // The second device's socket, if any, is closed first; the activity's work is then settled
        // with 50 ms idles and 50 ms sleeps between checks.
        otherDevice?.close()
        StartRunner.settleThenCloseInstrument(activity, 1_000) {
            StartRunner.idle(50)
            Thread.sleep(50)
        }
    }

    /**
     * Runs the main looper with StartRunner's idle taken without arguments.
     */
    private fun idle() = StartRunner.idle()

    /** Runs the main looper until [done] holds (the app's IO work runs on its own threads). */
    private fun waitFor(what: String, opening: String? = null, done: () -> Boolean) {
        // Twenty seconds of wall-clock time; the failure names what was awaited. Only an
        // IllegalStateException whose message ends with opening is swallowed. With opening null,
        // every one is rethrown.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("never reached: $what", System.currentTimeMillis() < deadline)
            // a screen that the app opens and that comes with another part may still be missing
            try { idle() } catch (e: IllegalStateException) { if (opening == null || e.message?.endsWith(opening) != true) throw e }
            Thread.sleep(50)
        }
    }

    private inline fun <reified T : Fragment> shown(): T {
        // The reified T lets the check use is T and labels a timeout with the class's simple name;
        // the second lookup returns the same fragment cast.
        waitFor(T::class.java.simpleName) { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) is T }
        return activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as T
    }

    /** The hub, reached from the space-center page once the app holds the stand-in's control. */
    private fun openHub(): InstrumentResumeFragment {
        AppStart.startStandIns()
        // The reset comes before sign-up and the activity, so each test starts from the server's
        // initial state.
        standIn("reset", "{}")
        signUp(StartRunner.application())
        // setup() creates, starts and resumes the activity; the connector is reached through its
        // activity-scoped view model just after.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the instrument setting as the context selector sets it: the harness saves it once the app is made
        val connector = InstrumentConnectorViewModel::class.java.getDeclaredField("instrumentConnector").apply { isAccessible = true }
            .get(ViewModelProvider(activity)[InstrumentConnectorViewModel::class.java]) as InstrumentConnector
        runBlocking { connector.updateConnections(StellinaContext.custom("127.0.0.1", 18082, 18083), "instrument setting") }
        val home = shown<AccueilFragment>()
        // The space center page is a child of AccueilFragment and can appear after it, so it is
        // awaited before navigating from it.
        waitFor("space center") { home.childFragmentManager.fragments.any { it is SpaceCenterFragment } }
        (home.childFragmentManager.fragments.first { it is SpaceCenterFragment } as SpaceCenterFragment)
            .navigate(FragmentDestinationKey.instrumentFragment)
        val hub = shown<InstrumentResumeFragment>()
        // Control is taken after the connection, not at once; the tests rely on it, since command
        // reads masterDeviceId from the status to act as the app.
        waitFor("in control") { hub.instrumentViewModel.control.isMaster }
        return hub
    }

    /**
     * Builds a UserRepository by hand from the providers of AppModule and ApiModule, with a name
     * made unique by nanoTime, and runs the calls inside runBlocking, so they have finished before
     * the activity is built.
     */
    private fun signUp(context: Context) = runBlocking<Unit> {
        val app = AppModule()
        val moshi = app.provideMoshi()
        val retrofit = app.provideMainApi(app.provideOkHttpClient(app.provideUnauthorizedEvent()), moshi)
        val name = "hub" + System.nanoTime()
        UserRepository(
            ApiModule().provideOrionUserAPIV2(retrofit), UserManager(context), UserRemoteDataSource(ApiModule().provideOrionUserAPI(retrofit)),
            UserLocalDataSource(app.provideSharedPreference(context), moshi), PersistentImagesCacheImpl(context), PreferencesRepository(context, moshi)
        ).run {
            // The password is "secret" and the first and last names are Ada and Star; the address
            // is the name at example.org.
            register(name, "$name@example.org", "secret", "Ada", "Star")
            // the terms accepted, as the terms screen saves them
            saveAcceptedTerms()
        }
    }

    /**
     * The response is closed at once; only the effect on the server is wanted.
     */
    private fun standIn(path: String, body: String) =
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18082/stand-in/$path").post(body.toRequestBody()).build()).execute().close()

    /** An instrument command, sent as the master device (the app) sends it. */
    private fun command(path: String, body: String) = OkHttpClient().newCall(
        Request.Builder().url("http://127.0.0.1:18082/v1/$path").header("Authorization", status().getString("masterDeviceId"))
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()

    /** The Compose nodes of [fragment]'s screen, merged as a user sees them. */
    private fun nodes(fragment: Fragment): List<SemanticsNode> {
        // roots walks the views depth first and stops at each ViewRootForTest, the Compose hosts.
        // all lists a node before its descendants, so the result keeps tree order.
        // rootSemanticsNode is the merged tree, so a button's label appears among its own texts.
        fun roots(view: View): List<ViewRootForTest> = if (view is ViewRootForTest) listOf(view)
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots(fragment.requireView()).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * The values of the node's Text property, or an empty list when it has none.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    /** The tappable node of [fragment]'s screen whose first text is [text], once it is shown. */
    private fun button(fragment: Fragment, text: String): SemanticsNode {
        var found: SemanticsNode? = null
        // A node matches when its first text equals text and it has an OnClick action; when
        // several match, the first in tree order wins. found is set inside the wait, so the node
        // returned is the one that ended it.
        waitFor(text) { nodes(fragment).firstOrNull { it.texts().firstOrNull() == text && SemanticsActions.OnClick in it.config }.also { found = it } != null }
        return found!!
    }

    /**
     * Invokes the semantics click action directly, with no touch events; button returns only nodes
     * that carry that action.
     */
    private fun tap(fragment: Fragment, text: String) = button(fragment, text).config[SemanticsActions.OnClick].action!!.invoke()

    /** The current-operation widget of the hub's view. */
    private fun operationWidget(view: android.view.View): CurrentOperationWidget? = when (view) {
        is CurrentOperationWidget -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { operationWidget(view.getChildAt(it)) }
        else -> null
    }

    /** The status as the stand-in telescope holds it. */
    private fun status(): JSONObject = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18082/v1/app/status").build())
        .execute().use { JSONObject(it.body!!.string()).getJSONObject("result") }

    @Test
    fun theHubShowsTheStatusOpensAndParksTheArmAndShutsTheInstrumentDown() {
        val hub = openHub()
        val viewModel = hub.instrumentViewModel
        // The name, version and battery level are the ones the instrument server reports; the arm
        // starts parked.
        assertEquals("vespera-5a1d00", viewModel.instrumentStatus!!.name)
        assertEquals("2.40.0", viewModel.instrumentStatus!!.version)
        assertEquals(87, viewModel.sensors.internalBattery!!.chargeLevel)
        assertEquals(ArmState.Parked, viewModel.armState)

        // Each toggle goes through the instrument, so the new arm state is polled for, not
        // asserted.
        viewModel.toggleArmStatus()
        waitFor("arm open") { viewModel.armState == ArmState.Open }
        viewModel.toggleArmStatus()
        waitFor("arm parked") { viewModel.armState == ArmState.Parked }

        assertTrue(viewModel.canRequestShutdown())
        // Kept before the shutdown, to check afterward that the app regained control as the same
        // device.
        val device = status().getString("masterDeviceId")
        viewModel.requestShutdown()
        waitFor("shutting down") { viewModel.status?.shuttingDown == true }
        // the instrument comes back: the app connects again and takes its control
        waitFor("in control after the restart") { status().let { it.getInt("bootCount") == 13 && it.optString("masterDeviceId") == device } }
    }

    @Test
    fun theControlScreenListsTheDevicesAndReleasesThenTakesControl() {
        openHub().navigate(FragmentDestinationKey.controlFragment)
        val control = shown<ControlFragment>()
        val viewModel = control.companionViewModel
        // One connected device, this app, whose id must be the status's masterDeviceId.
        waitFor("this device listed") { viewModel.status?.connectedDevices?.size == 1 }
        assertEquals(status().getString("masterDeviceId"), viewModel.status!!.connectedDevices.single().id)

        viewModel.releaseControl()
        waitFor("released") { !viewModel.control.isMaster }
        // After the release, the server has no master at all.
        assertTrue(status().isNull("masterDeviceId"))
        viewModel.takeControl()
        waitFor("master again") { viewModel.control.isMaster }
    }

    @Test
    fun renamingChecksTheLengthThenSavesTheNameOnTheInstrument() {
        openHub().navigate(FragmentDestinationKey.instrumentEditionFragment)
        val viewModel = shown<InstrumentEditionFragment>().instrumentEditionViewModel
        // Edits wait for both the right to rename and a loaded name.
        waitFor("the name shown") { viewModel.hasRightToChangeName && viewModel.instrumentName.isNotEmpty() }

        // too short once the spaces that the saved name loses are trimmed
        viewModel.changeName("ab ")
        // "ab " fails, while "  Garden scope " passes, and the name saved on the instrument is the
        // trimmed "Garden scope".
        assertTrue(viewModel.hasError)
        viewModel.changeName("  Garden scope ")
        assertFalse(viewModel.hasError)
        viewModel.saveNewName()
        waitFor("saved") { status().getJSONObject("settings").optString("telescopeName") == "Garden scope" }
    }

    @Test
    fun withAnotherPhoneInControlTheRolesAreResetFromTheControlScreen() {
        val hub = openHub()
        val device = status().getString("masterDeviceId")
        // another phone takes control: the hub offers to take it back, the control screen to reset the roles
        otherDevice = IO.socket("http://127.0.0.1:18083", IO.Options().apply { query = "id=other-phone&name=Other" }).connect()
        // The second device asks for control over its socket; the server's masterDeviceId must
        // then read other-phone.
        otherDevice!!.emit("message", "takeControl")
        waitFor("the other phone in control") { status().optString("masterDeviceId") == "other-phone" }
        // The hub's main button turning to take control shows that the app has seen it lost
        // control.
        waitFor("take control offered") { hub.instrumentViewModel.actionButtonsState.mainActionButtonResId == R.string.instrument_takeControl }
        hub.navigate(FragmentDestinationKey.controlFragment)
        tap(shown<ControlFragment>(), activity.getString(R.string.instrumentUsers_requestReset))

        // without a code: a mail to the support with the instrument's code
        tap(shown<ResetRolesFragment>(), activity.getString(R.string.instrumentResetUsers_hasNoCode))
        val noCode = shown<ResetRolesNoCodeFragment>()
        val request = ViewModelProvider(noCode)[ResetRolesViewModel::class.java]
        // Sending waits for the instrument's code to reach six characters.
        waitFor("the instrument's code") { request.instrumentCode.length == 6 }
        tap(noCode, "Send Email")
        // The mail arrives wrapped in EXTRA_INTENT, as a chooser intent carries it; its text must
        // end with a comma, a space and the instrument's code.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(", " + request.instrumentCode))

        // with the support's answer: the roles are reset and this phone takes control
        activity.onBackPressedDispatcher.onBackPressed()
        tap(shown<ResetRolesFragment>(), activity.getString(R.string.instrumentResetUsers_hasCode))
        val code = shown<ResetRolesCodeFragment>()
        waitFor("the instrument's code") { code.viewModel.instrumentCode.length == 6 }
        // The first node with a SetText action is the code field; setting 424242 through semantics
        // fills it as typing would.
        nodes(code).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("424242"))
        waitFor("the answer typed") { code.viewModel.responseCode == "424242" }
        // the send button, the screen's last
        nodes(code).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // OK in the view model and no master on the server together confirm the reset.
        waitFor("reset") { code.viewModel.state == ResetRolesViewModel.ResetCodeState.OK && status().isNull("masterDeviceId") }
        activity.onBackPressedDispatcher.onBackPressed()
        shown<ResetRolesFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        tap(shown<ControlFragment>(), activity.getString(R.string.instrumentControl_takeControl))
        // Taking control from the control screen must make this app's device the master again.
        waitFor("in control") { status().optString("masterDeviceId") == device }
    }

    @Test
    fun aSettingAndTheImageFormatsAreSentAndShownAgainFromTheStatus() {
        val hub = openHub()
        hub.navigate(FragmentDestinationKey.instrumentSettingsFragment)
        val settings = shown<InstrumentSettingsFragment>().viewModel
        waitFor("settings") { settings.instrumentSettings.value is SettingsState.Content }
        // Dithering is sent to the instrument, then awaited first in the server's status and then
        // in the screen's settings state.
        settings.setSetting(Setting.DITHERING, true)
        waitFor("dithering on") { status().getJSONObject("settings").getBoolean("enableDithering") }
        waitFor("shown on") {
            (settings.instrumentSettings.value as SettingsState.Content).settings.any { it.setting == Setting.DITHERING && it.value == true }
        }

        activity.onBackPressedDispatcher.onBackPressed()
        shown<InstrumentResumeFragment>().navigate(FragmentDestinationKey.instrumentImagesFormatFragment)
        val formats = shown<InstrumentImagesFormatFragment>().instrumentStorageSettingsViewModel
        waitFor("formats") { formats.currentSettings.contains(StellinaStorageFileCategory.OUTPUT) }
        // Run in runBlocking, so the toggle has finished before the status is read; the categories
        // must then be OUTPUT followed by RAW.
        runBlocking { formats.toggleSetting(StellinaStorageFileCategory.RAW) }
        val categories = status().getJSONObject("settings").getJSONArray("storageFileCategories")
        assertEquals(listOf("OUTPUT", "RAW"), (0 until categories.length()).map { categories.getString(it) })
    }

    @Test
    fun theStoragePageShowsItsSpaceDeletesTheFoldersWithProgressAndOpensItsTutorial() {
        openHub().navigate(FragmentDestinationKey.instrumentStorageFragment)
        shown<InstrumentStorageFragment>().navigate(FragmentDestinationKey.instrumentStorageFolderFragment)
        val viewModel = shown<InstrumentStorageFolderFragment>().instrumentStorageFolderViewModel
        // Two folders are awaited before deleting.
        waitFor("the folders") { (viewModel.folderState as? FolderState.CONTENT)?.content?.folders?.size == 2 }

        viewModel.deleteAllFolders()
        // the screen shows DELETING(0, 0) until the instrument's status gives its counts
        waitFor("deleting both") { (viewModel.folderState as? FolderState.DELETING)?.totalFolderCount == 2 }
        waitFor("all deleted") { (viewModel.folderState as? FolderState.CONTENT)?.content?.folders?.isEmpty() == true }

        // the storage page, drawn again with the status: the space bar's legend, with the space the instrument requires
        activity.onBackPressedDispatcher.onBackPressed()
        val storage = shown<InstrumentStorageFragment>()
        // The storage page is drawn with Compose, so its legend is searched among the semantics
        // nodes for a text starting with instrumentStorage_required.
        waitFor("the storage shown") { nodes(storage).any { it.texts().firstOrNull()?.startsWith(activity.getString(R.string.instrumentStorage_required)) == true } }
        tap(storage, activity.getString(R.string.instrumentStorage_showTutorial))
        shown<InstrumentStorageTutorialFragment>()
    }

    @Test
    fun anExpertAcquisitionRunsWithItsProgressAndIsStopped() {
        openHub().navigate(FragmentDestinationKey.acquisitionExpertModeFragment)
        val expert = shown<AcquisitionExpertModeFragment>()
        // The form is filled only once the view model reports USBDetected.
        waitFor("storage found") { expert.expertViewModel.acquisitionState.value == AcquisitionState.USBDetected }
        expert.requireView().findViewById<EditText>(R.id.edit_text_acquisition_folder_name).setText("raw1")
        expert.requireView().findViewById<EditText>(R.id.edit_text_acquisition_images_number).setText("100")
        expert.requireView().findViewById<android.view.View>(R.id.button_acquisition_action).performClick()

        // the count shown follows the instrument's
        val progress = expert.requireView().findViewById<TextView>(R.id.text_view_acquisition_images_progress)
        // Takes the number before " / 100" at the end of the progress text; text that does not
        // match counts as 0, so the wait lasts until more than 2 images are shown.
        waitFor("the count shown") { (Regex("(\\d+) / 100$").find(progress.text)?.groupValues?.get(1)?.toInt() ?: 0) > 2 }
        assertEquals(AcquisitionState.InProgress, expert.expertViewModel.acquisitionState.value)
        assertEquals("raw1", expert.expertViewModel.acquisitionOperation.value!!.path)
        expert.requireView().findViewById<android.view.View>(R.id.button_acquisition_abort).performClick()
        // After the abort, the state must reach Finished.
        waitFor("stopped") { expert.expertViewModel.acquisitionState.value == AcquisitionState.Finished }
    }

    @Test
    fun darkFramesAreGeneratedAndFollowedToTheEnd() {
        openHub().navigate(FragmentDestinationKey.instrumentDarksFragment)
        val darks = shown<InstrumentDarksFragment>()
        waitFor("status") { darks.viewModel.status != null }
        // The callback navigates to the dark acquisition screen only when it receives true.
        darks.viewModel.startDarksAcquisition { if (it) darks.navigate(FragmentDestinationKey.darkAcquisitionFragment) }
        val acquisition = shown<DarkAcquisitionFragment>()
        waitFor("dark done") { acquisition.viewModel.darkOperationState.value == DarkOperationState.success }
        // After the run, the server's status holds a non-null dark entry.
        assertFalse(status().isNull("dark"))
    }

    @Test
    fun theHubsOperationWidgetFollowsARunningObservationAndStopsIt() {
        val hub = openHub()
        // The observation is started on the server as the master device, not through the app, so
        // the hub learns of it from the instrument's status.
        command("general/startObservation", """{"objectId":"M42","objectName":"Orion","targetType":"CATALOG"}""")
        waitFor("the widget") { operationWidget(hub.requireView()) != null }
        val widget = operationWidget(hub.requireView())!!
        // The widget's view model must show an observation operation that is not stopped.
        waitFor("the observation shown") { (widget.currentOperationWidgetViewModel.operation as? StellinaObservationOperation)?.stopped == false }
        runBlocking { widget.stopObservation() }
        waitFor("stopped") { status().isNull("currentOperation") }
        // Stopped is checked twice: first on the server, then in the widget's view model.
        waitFor("shown stopped") { widget.currentOperationWidgetViewModel.operation?.stopped == true }
    }

    @Test
    fun aStoredObservationIsListedResumedThenDeleted() {
        val hub = openHub()
        // an observation kept resumable, stopped once it has images
        command("general/startObservation", """{"objectId":"M42","objectName":"Orion","targetType":"CATALOG","store":{"state":"TO_BE_RESUMABLE"}}""")
        // optJSONObject gives null while no operation runs, so the chain yields null rather than
        // true or an exception, until stackingCount is above 0.
        waitFor("images") { status().optJSONObject("currentOperation")?.getJSONObject("capture")?.getInt("stackingCount")?.let { it > 0 } == true }
        command("general/stopObservation", "{}")

        hub.navigate(FragmentDestinationKey.instrumentResumableObservationsFragment)
        val viewModel = shown<InstrumentResumableObservationsFragment>().viewModel
        waitFor("listed") { (viewModel.uiState as? UiState.Content)?.resumableObservations?.size == 1 }
        val stored = (viewModel.uiState as UiState.Content).resumableObservations.single()
        // The single stored observation must be listed with its action button enabled.
        assertTrue(stored.actionButtonState.isEnabled)

        viewModel.continueResumeObservation(stored)
        // Resuming opens observationStartingFragment, whose opening can make idle throw an
        // IllegalStateException ending with that name; it is ignored while the server's storeId is
        // awaited.
        waitFor("resumed", opening = "observationStartingFragment") { status().optJSONObject("currentOperation")?.getJSONObject("store")?.optString("storeId") == stored.storeId }
        command("general/stopObservation", "{}")
        waitFor("stopped") { status().isNull("currentOperation") }
        viewModel.deleteObservation(stored.storeId)
        // Deleting the only stored observation must leave the list state Empty.
        waitFor("deleted") { viewModel.uiState == UiState.Empty }
    }
}
