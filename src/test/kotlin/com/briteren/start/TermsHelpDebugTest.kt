package com.briteren.start

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.briteren.barnard.R
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.screens.debug.DebugFragment
import com.briteren.barnard.screens.main.AccueilFragment
import com.briteren.barnard.screens.modules.profile.help.HelpFragment
import com.briteren.barnard.screens.standAlone.terms.TermsOfUseUpdateFragment
import com.briteren.barnard.screens.standAlone.web.LocalWebViewFragment
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.utils.resources.getZohoDesk
import com.briteren.testing.Account
import com.briteren.testing.StartRunner
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** The terms-of-use update, help and debug screens, in the app started as [AppStart] starts it, against the backend stand-in. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TermsHelpDebugTest {
    private lateinit var activity: MainActivity
    private lateinit var users: UserRepository
    /**
     * JUnit makes a new instance for each test, so each test signs up under its own name.
     */
    private val name = "terms" + System.nanoTime()

    /** Signed in to a new account (its terms accepted or not), then the app started. */
    private fun start(acceptTerms: Boolean): MainActivity {
        AppStart.startStandIns()
        // users is kept because profile needs the id and token of this signed-in account.
        users = Account(StartRunner.application(), name).signUp(acceptTerms = acceptTerms).users
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        return activity
    }

    @After
    fun settleThenCloseInstrument() = StartRunner.settleThenCloseInstrument(activity, 2_000) { idle() }

    /**
     * The short sleep gives the app's own threads time to finish work before the looper runs
     * again.
     */
    private fun idle() {
        StartRunner.idle()
        Thread.sleep(20)
    }

    /**
     * read goes first, so a value that is already there returns without idling; after 20 s the
     * test fails with what in the message.
     */
    private fun <T> waitFor(what: String, read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            read()?.let { return it }
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            idle()
        }
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** The user's profile as the backend keeps it. */
    private fun profile(): JSONObject {
        // The token goes into the Authorization header exactly as the repository returns it.
        val connection = URL("http://127.0.0.1:18080/profiles/${users.getUserId()}/").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", users.getToken())
        return JSONObject(connection.inputStream.use { it.readBytes().decodeToString() })
    }

    /** The main settings, as the profile page opens them. */
    private fun openMainSettings() {
        // The second wait ends once the help row exists, which shows that the main settings are
        // laid out.
        waitFor("home") { shown() as? AccueilFragment }.navigate(FragmentDestinationKey.mainSettingsFragment)
        waitFor("main settings") { activity.findViewById<View>(R.id.layout_help) }
    }

    @Test
    fun termsNotAcceptedOnTheBackendAreShownThenAcceptedBeforeTheHome() {
        start(acceptTerms = false)
        waitFor("terms screen") { shown() as? TermsOfUseUpdateFragment }
        assertEquals(activity.getString(R.string.eulaUpdate_both_title), activity.findViewById<TextView>(R.id.terms_condition_update_title).text)

        // both changed: the terms of use open over the privacy policy
        click(R.id.terms_condition_update_open_button)
        // Gives the file the shown web page was opened with, or null while another screen is
        // shown.
        fun page() = (shown() as? LocalWebViewFragment)?.arguments?.getString("fileToShow")
        // The order is checked: the terms page first, back shows the privacy page, and back again
        // returns to the update screen.
        waitFor("terms page") { page()?.takeIf { it.endsWith("legal/eula-en.html") } }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("privacy page") { page()?.takeIf { it.endsWith("legal/confidentiality-en.html") } }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("terms screen again") { shown() as? TermsOfUseUpdateFragment }

        val accept = activity.findViewById<View>(R.id.terms_condition_update_accept_button)
        // The accept button stays disabled until the check box is ticked.
        assertFalse(accept.isEnabled)
        activity.findViewById<CheckBox>(R.id.terms_condition_update_check_box).isChecked = true
        click(R.id.terms_condition_update_accept_button)

        waitFor("home") { shown() as? AccueilFragment }
        // The profile is read again on each round, until both versions on the backend read "1.3".
        waitFor("versions on the backend") { profile().takeIf { it.optString("eula_version") == "1.3" && it.optString("privacy_policy_version") == "1.3" } }
    }

    @Test
    fun helpFromTheMainSettingsOpensTheHelpCenter() {
        start(acceptTerms = true)
        openMainSettings()
        click(R.id.layout_help)
        waitFor("help") { shown() as? HelpFragment }

        click(R.id.button_help_visit_help_center)
        // click has already run the looper, so the help-center intent is recorded by the time it
        // is read here.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(getZohoDesk(), opened.dataString)
    }

    @Test
    fun debugScreenResetsTheAcceptedTermsOnTheBackend() {
        start(acceptTerms = true)
        openMainSettings()
        click(R.id.button_settings_debug)
        waitFor("debug") { shown() as? DebugFragment }

        click(R.id.button_debug_clear_cgu)
        // Clearing the terms on the debug screen must set only the terms version back to "1.0" and
        // leave the privacy version at "1.3".
        waitFor("terms version reset") { profile().takeIf { it.optString("eula_version") == "1.0" && it.optString("privacy_policy_version") == "1.3" } }
    }
}
