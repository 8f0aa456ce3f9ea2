/*
 * Runs the fully started app under StartRunner, with MainActivity built by Robolectric, and checks
 * that changes made in it reach the backend on port 18080 and the instrument on 18082. start()
 * calls AppStart.startStandIns, then builds a UserRepository from the AppModule and ApiModule
 * pieces and, when asked, signs a new account up before the activity starts. Each test gets view
 * models from the activity, makes its changes, and calls MainViewModel's backendUseCase directly
 * as the sync. waitFor then polls raw HTTP reads, made through a separate OkHttpClient, until the
 * change appears.
 */
package com.briteren.barnard.data

import android.location.Location
import androidx.lifecycle.ViewModelProvider
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.screens.modules.explore.manual.edit.ManualTargetEditViewModel
import com.briteren.barnard.screens.modules.explore.manual.info.ManualTargetInfoViewModel
import com.briteren.barnard.screens.modules.explore.objectDetails.ObjectCardViewModel
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.mainactivity.MainViewModel
import com.briteren.barnard.ui.observatories.ObservatoriesViewModel
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.start.AppStart
import com.briteren.testing.StartRunner
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication

/** What the user changes reaching the backend stand-in, in the started app. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SynchronisationTest {
    private lateinit var activity: MainActivity
    private lateinit var users: UserRepository
    private val name = "sync" + System.nanoTime()
    /**
     * A plain client separate from the app's, used only for the test's own reads and posts.
     */
    private val http = OkHttpClient()

    @After
    fun closeInstrument() = StartRunner.closeInstrument(activity)

    /**
     * Each round runs StartRunner.idle so pending app work can move on, and returns the first
     * non-null result. After 20 s check throws IllegalStateException("timed out"); the deadline is
     * checked after each try, so at least one try always happens, with 50 ms between tries.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            StartRunner.idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(50)
        }
    }

    /** The started app, signed in to a new account (terms accepted) when [signedIn]. */
    private fun start(signedIn: Boolean): MainActivity {
        // Started before the repository and the activity, so both find their servers already
        // running.
        AppStart.startStandIns()
        val context = StartRunner.application()
        val app = AppModule()
        val moshi = app.provideMoshi()
        val retrofit = app.provideMainApi(app.provideOkHttpClient(app.provideUnauthorizedEvent()), moshi)
        users = UserRepository(
            ApiModule().provideOrionUserAPIV2(retrofit), UserManager(context), UserRemoteDataSource(ApiModule().provideOrionUserAPI(retrofit)),
            UserLocalDataSource(app.provideSharedPreference(context), moshi), PersistentImagesCacheImpl(context), PreferencesRepository(context, moshi)
        )
        // Signing up before the activity is built means the app starts with an account already in
        // place.
        if (signedIn) signUp()
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity
    }

    private fun signUp() = runBlocking {
        users.register(name, "$name@example.org", "secret12", "Ada", "Star")
        users.saveAcceptedTerms()
    }

    /**
     * Sends a GET when json is null and a POST of that JSON otherwise, with the user's token as
     * the raw Authorization header, and returns the body text; the !! throws on a missing body.
     */
    private fun backend(path: String, json: String? = null): String {
        val request = Request.Builder().url("http://127.0.0.1:18080/$path").header("Authorization", users.getToken())
        // post() changes the builder in place, so its return value is not needed.
        json?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }

    @Test
    fun changesMadeAfterTheStartUpSyncReachTheBackendWhenTheScreensSync() {
        val activity = start(signedIn = true)
        // backendUseCase is called directly as a function to run a sync on demand.
        val sync = ViewModelProvider(activity)[MainViewModel::class.java].backendUseCase
        // the start-up sync (each screen's view model starts one): the next fetches wait two minutes
        runBlocking { sync() }

        // an observatory added on the observatory screens, which list the observatories again once it is saved
        ViewModelProvider(activity)[ObservatoriesViewModel::class.java]
            .createObservatory("Garden", Location("gps").apply { latitude = 43.6; longitude = 3.9 }, null)
        // Polls the backend's observatory list until its text contains "Garden".
        waitFor { backend("profiles/${users.getUserId()}/observatories/").takeIf { it.contains("Garden") } }

        // a manual target saved on its screen and a favourite marked on an object card, sent by the next screen's sync
        val edit = ViewModelProvider(activity)[ManualTargetEditViewModel::class.java]
        edit.setName("Comet")
        // Sets each right ascension and declination part to 1 through bound references.
        listOf(edit::setRAH, edit::setRAM, edit::setRAS, edit::setDeDeg, edit::setDeM, edit::setDeS).forEach { it(1) }
        edit.createManualTarget(null, false, "device")
        // Waits until the save reports Saved, so the target exists before the favourite is toggled
        // and the sync is run.
        waitFor { edit.saveStatus.value?.takeIf { it == ManualTargetEditViewModel.SaveStatus.Saved } }
        ViewModelProvider(activity)[ObjectCardViewModel::class.java].toggleFavorite("M31")
        // Each round runs a sync before reading, because the changes only leave at a sync; both
        // lists are joined so a single text check covers both.
        waitFor {
            runBlocking { sync() }
            (backend("profiles/${users.getUserId()}/manualTargets/") + backend("profiles/${users.getUserId()}/objectPreferences/"))
                .takeIf { it.contains("Comet") && it.contains("M31") }
        }

        // deleted on its info screen, it leaves the backend at the next sync
        val target = runBlocking { edit.targetsRepository.getUserManualTargets() }.single()
        // Deleting from the info screen's view model takes the target out locally; the loop below
        // then syncs until the backend's list no longer has it.
        ViewModelProvider(activity)[ManualTargetInfoViewModel::class.java].deleteManualTarget(target)
        waitFor {
            runBlocking { sync() }
            backend("profiles/${users.getUserId()}/manualTargets/").takeIf { !it.contains("Comet") }
        }
    }

    @Test
    fun theSignedOutStartKeepsNoSyncTimeSoTheFirstSyncSignedInFetches() {
        // Signed out, the first sync below runs with no account.
        val activity = start(signedIn = false)
        val sync = ViewModelProvider(activity)[MainViewModel::class.java].backendUseCase
        runBlocking { sync() }

        // The account is created after the app has started, as a later sign-in would be.
        signUp()
        // a target saved from another device
        backend("profiles/${users.getUserId()}/manualTargets/", """{"id":"0b7e3c52-8d0a-4c39-9d0e-2f7d2b1c9a10","profile":${users.getUserId()},
            "device":"tablet","name":"Nebula","object_type":"star","ra":10.5,"de":20.25,"rotation":0,"pointing_algorithm":"AUTO"}""")
        // The test expects this first signed-in sync to fetch right away, with no two-minute wait,
        // and to pull in the target posted from the other device.
        runBlocking { sync() }
        // Exactly one target must be stored locally, the one posted from the other device.
        assertEquals(listOf("Nebula"), runBlocking { sync.targetsRepository.getUserManualTargets() }.map { it.name })
    }

    @Test
    fun anOperationEndedOnTheInstrumentIsSavedSentToTheBackendAndMarkedSyncedOnTheInstrument() {
        val activity = start(signedIn = true)
        ViewModelProvider(activity)[MainViewModel::class.java]
        // Calls the instrument's v1 API: a GET without a body, or a POST with the body, authorised
        // with the masterDeviceId that a nested status call reads. It returns the "result" object
        // when there is one, else the whole reply.
        fun instrument(path: String, body: String? = null): JSONObject = http.newCall(Request.Builder().url("http://127.0.0.1:18082/v1/$path").apply {
            body?.let { post(it.toRequestBody("application/json".toMediaType())).header("Authorization", instrument("app/status").getString("masterDeviceId")) }
        }.build()).execute().use { JSONObject(it.body!!.string()) }.let { it.optJSONObject("result") ?: it }
        // the app connects to the instrument and takes control; an auto-init started from it ends on the instrument
        waitFor { instrument("app/status").optString("masterDeviceId").takeIf { it.isNotEmpty() && it != "null" } }
        // Started with the app's master id, as the app itself would send it.
        instrument("general/startAutoInit", """{"latitude":43.6,"longitude":3.9}""")
        // The id of the operation just started, used to find it on the backend and in the
        // instrument's reports.
        val id = instrument("app/status").getJSONObject("currentOperation").getString("id")
        // The app must send the ended operation to the backend's autoinit list.
        waitFor { backend("instruments/autoinit/").takeIf { it.contains(id) } }
        // Once the app marks it synced, the operation no longer shows among the instrument's
        // available reports.
        waitFor { instrument("reporter/getAvailableReports").toString().takeIf { !it.contains(id) } }
    }
}
