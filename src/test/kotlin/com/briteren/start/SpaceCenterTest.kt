package com.briteren.start

import android.content.Context
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.briteren.barnard.R
import com.briteren.barnard.screens.main.AccueilFragment
import com.briteren.barnard.ui.component.widget.ObservatoriesState
import com.briteren.barnard.ui.component.widget.WeatherForecastUiState
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.onboarding.PreludeFragment
import com.briteren.barnard.ui.spacecenter.SpaceCenterFragment
import com.briteren.barnard.ui.spacecenter.SpaceCenterObservatoryViewModel
import com.briteren.barnard.ui.update.UpdateFragment
import com.briteren.barnard.ui.welcome.LoginResult
import com.briteren.barnard.ui.welcome.RegisterFragment
import com.briteren.core.preferences.BriterenPref
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.instruments.sdk.dependencies.MoshiBuilderSdk
import com.briteren.testing.Account
import com.briteren.testing.StartRunner
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.shadows.ShadowDialog

/** The space center page and the register screen, in the app started as [AppStart] starts it, against the stand-ins. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpaceCenterTest {
    private lateinit var activity: MainActivity
    private val name = "star" + System.nanoTime()

    private fun start(before: (Context) -> Unit = {}): MainActivity {
        AppStart.startStandIns()
        before(StartRunner.application())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        return activity
    }

    /**
     * The work the screens started ends first: a preference write runs its edit on the main
     * thread, and one left pending would hold the process's preferences store for later tests.
     */
    @After
    fun settleThenCloseInstrument() = StartRunner.settleThenCloseInstrument(activity, 2_000) {
        idle()
        Thread.sleep(50)
    }

    private fun idle() = StartRunner.idle()

    /** Runs the main looper until [done] holds (the app's IO work runs on its own threads). */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(50)
        }
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    private fun MainActivity.show(fragment: androidx.fragment.app.Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.main_nav_host_fragment, fragment).commitNow()
        idle()
    }

    @Test
    fun theSpaceCenterShowsTheCurrentObservatorysWeatherFromTheStandIn() {
        val activity = start()
        // the weather stand-in serves a clear 12° night from an hour after sunset on, every three hours
        val now = System.currentTimeMillis() / 1000
        val forecasts = (0 until 40).joinToString(",") {
            """{"dt":${now + 3600 + it * 10800},"main":{"temp":12.0,"humidity":40.0},"weather":[{"id":800}],"wind":{"speed":3.0,"deg":90.0}}"""
        }
        post("data/2.5/forecast/", """{"list":[$forecasts],"city":{"name":"Montpellier","timezone":0,"sunrise":${now - 21600},"sunset":${now - 3600}}}""")
        signUpWithObservatory(activity)

        val page = SpaceCenterFragment()
        activity.show(page)
        val observatory = ViewModelProvider(page)[SpaceCenterObservatoryViewModel::class.java]
        waitFor { observatory.observatorySate.value is ObservatoriesState.Loaded }

        val loaded = observatory.observatorySate.value as ObservatoriesState.Loaded
        assertEquals(0, loaded.selectedIndex)
        val weather = loaded.observatoriesWeather.single()
        assertEquals("Garden", weather.observatory.name)
        val forecast = (weather.weatherForecastUiState as WeatherForecastUiState.Loaded).mainForecast
        assertEquals("12°", forecast.temperature)
        assertEquals(activity.getString(R.string.weather_code800), activity.getString(forecast.weatherTypeStringRes!!))
    }

    @Test
    fun registeringThroughTheRegisterScreenSignsInAndOpensThePrelude() {
        val activity = start()
        activity.show(RegisterFragment())
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        type(R.id.input_register_email, "$name@example.org")
        type(R.id.input_register_username, name)
        type(R.id.input_register_password, "secret12")
        type(R.id.input_register_confirm_password, "secret12")
        type(R.id.input_register_firstname, "Ada")
        type(R.id.input_register_lastname, "Star")
        activity.findViewById<CheckBox>(R.id.check_box_register_terms).isChecked = true
        activity.findViewById<CheckBox>(R.id.check_box_register_confidentiality).isChecked = true

        activity.findViewById<android.view.View>(R.id.button_register_signup).performClick()
        waitFor { activity.shown() is PreludeFragment }

        // the account is on the backend: it signs in with the password given on the screen
        val account = Account(activity, name)
        assertEquals(name, account.local.user?.userName)
        assertEquals(LoginResult.Success, runBlocking { account.users.login(name, "secret12") })

        // the new user's settings are kept: haptic feedback, on by default, stays off once turned off
        (activity.shown() as AbsNavigationFragment).navigate(FragmentDestinationKey.settingsFragment)
        waitFor { activity.findViewById<CompoundButton>(R.id.switch_settings_haptic_feedback) != null }
        activity.findViewById<CompoundButton>(R.id.switch_settings_haptic_feedback).performClick()
        assertFalse(activity.findViewById<CompoundButton>(R.id.switch_settings_haptic_feedback).isChecked)
    }


    /** An account with one observatory on the backend; this device signed in to it, as the register screen signs in. */
    private fun signUpWithObservatory(context: Context, latitude: Double = 43.6) {
        Account(context, name).signUp("Garden", latitude = latitude)
    }

    /** The space center page of the home pager, which the app opens on once signed in; the instrument stand-in reset first. */
    private fun startOnTheSpaceCenter(latitude: Double = 43.6): SpaceCenterFragment {
        AppStart.startStandIns()
        post("http://127.0.0.1:18082/stand-in/reset", "{}", 200)
        val activity = start { signUpWithObservatory(it, latitude) }
        val home = activity.shown() as AccueilFragment
        return home.childFragmentManager.fragments.single { it is SpaceCenterFragment } as SpaceCenterFragment
    }

    @Test
    fun theInstrumentCardShowsTheStandInAndOffersItsUpdate() {
        val view = startOnTheSpaceCenter().requireView()
        // this build has no eclipse mode: its card is not shown
        assertFalse(view.findViewById<android.view.View>(R.id.card_space_center_eclipse_mode).isShown)
        waitFor { view.findViewById<TextView>(R.id.text_view_companion_name).text == "vespera-5a1d00" }
        assertEquals(activity.getString(R.string.instrument_initialized), view.findViewById<TextView>(R.id.text_view_companion_status).text)
        // a debug build offers the instrument's connection contexts, the stand-in's being a custom one
        val selector = view.findViewById<ComposeView>(R.id.widget_space_center_context_selector).getChildAt(0) as ViewRootForTest
        assertTrue(AppStart.composedTexts(selector.semanticsOwner.unmergedRootSemanticsNode).containsAll(listOf("Context Selector", "Direct", "Custom")))
        // the bundled firmware (assets/vespera-2.41.0.swu) is newer than the stand-in's 2.40.0
        val action = view.findViewById<Button>(R.id.button_companion_action)
        waitFor { action.text == activity.getString(R.string.instrument_installUpdate, "V2.41") }
        action.performClick()
        waitFor { activity.shown() is UpdateFragment }

        // the instrument's battery below the 50% that an update needs off charge: install warns and starts nothing
        val update = activity.shown() as UpdateFragment
        post("http://127.0.0.1:18082/stand-in/battery", """{"chargeLevel":20}""", 200)
        waitFor { update.instrumentRepository.currentInstrument?.status?.internalBattery?.chargeLevel == 20 }
        val install = activity.getString(R.string.instrumentUpdate_installButton)
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        fun installButton() = nodes(((update.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
            .firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == install } }
        waitFor { installButton() != null }
        val step = update.updateViewModel.updateStep.value
        installButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(step, update.updateViewModel.updateStep.value)
    }

    @Test
    fun theRandomCardStartsAPlaylistOnTheStandIn() {
        // at the pole an object's altitude is its declination whatever the hour: the objects between 20° and 80° are picked
        val page = startOnTheSpaceCenter(latitude = 89.9)
        val view = page.requireView()
        val card = view.findViewById<android.view.View>(R.id.card_space_center_random_observation)
        // a tap counts once the app is in control of the instrument and has loaded its catalog (the playlist's source)
        val preferences = PreferencesRepository(activity, MoshiBuilderSdk.builder().build())
        waitFor {
            card.isEnabled && page.spaceCenterViewModel.canStartObservation() &&
                runBlocking { preferences.getValue(BriterenPref.catalogVersion) } == 2
        }
        card.performClick()
        // the stand-in runs the playlist's first target: the card can't start another, the instrument card shows it observing
        waitFor { !card.isEnabled && view.findViewById<TextView>(R.id.text_view_companion_status).text == activity.getString(R.string.instrument_observationInProgress) }
        val status = JSONObject(URL("http://127.0.0.1:18082/v1/app/status").readText()).getJSONObject("result")
        assertEquals("RANDOM", status.getJSONArray("otherCurrentOperations").getJSONObject(0).getString("playlistType"))
    }

    private fun post(url: String, json: String, code: Int = 201) {
        val connection = URL(if (url.startsWith("http")) url else "http://127.0.0.1:18080/$url").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(code, connection.responseCode)
        connection.disconnect()
    }
}
