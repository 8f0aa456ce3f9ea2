package com.briteren.start

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briteren.barnard.R
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.screens.main.AccueilFragment
import com.briteren.barnard.screens.modules.profile.edit.EditProfileFragment
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.observatories.ObservatoriesLocationConfirmationFragment
import com.briteren.barnard.ui.onboarding.CompanionFragment
import com.briteren.barnard.ui.onboarding.InterestsFragment
import com.briteren.barnard.ui.onboarding.OnBoardLocationConfirmationFragment
import com.briteren.barnard.ui.onboarding.OnBoardRenameObservatoryFragment
import com.briteren.barnard.ui.onboarding.OutroFragment
import com.briteren.barnard.ui.onboarding.RenameInstrumentFragment
import com.briteren.barnard.ui.splashscreen.SplashScreenFragment
import com.briteren.barnard.ui.welcome.PasswordResetEmailSentFragment
import com.briteren.testing.Account
import com.briteren.testing.StartRunner
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** The home bar, the account's password reset and log out, onboarding and adding an observatory, from the app's start. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeAccountOnboardingTest {
    private lateinit var activity: MainActivity
    private val name = "nova" + System.nanoTime()
    /**
     * Set only by a signed-in start or by logInThroughTheLoginScreen; a signed-out test must not
     * read it before logging in.
     */
    private lateinit var users: UserRepository

    /**
     * The sign-up comes before the activity is built: a signed-in start opens on AccueilFragment,
     * a signed-out one on the splash screen's buttons. setup() creates, starts and resumes
     * MainActivity, and the idle that follows lets its first screen settle.
     */
    private fun start(signedIn: Boolean): MainActivity {
        AppStart.startStandIns()
        val context = StartRunner.application()
        if (signedIn) users = Account(context, name).signUp().users
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        return activity
    }

    /**
     * Hands the activity to StartRunner with 1_000 and a step that idles, then sleeps 50 ms so
     * background threads can post their results between checks.
     */
    @After
    fun settleThenCloseInstrument() = StartRunner.settleThenCloseInstrument(activity, 1_000) {
        idle()
        Thread.sleep(50)
    }

    /** Runs the main looper, its clock moved on a little (the app's timers and the views' frames run on it). */
    private fun idle() = StartRunner.idle(100)

    /** Runs the main looper until [done] holds (the app's IO work runs on its own threads). */
    private fun waitFor(done: () -> Boolean) {
        // Twenty seconds of wall-clock time; each pass runs the looper with 100 ms of clock, then
        // sleeps 50 ms. done is checked before any idling, so a condition that already holds
        // returns at once, and the first check past the deadline fails with "timed out".
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(50)
        }
    }

    /**
     * The fragment in the nav host container; tests compare its type to tell which screen is
     * showing.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    /**
     * The id is looked up in the whole activity, not in one fragment. The idle runs the navigation
     * and fragment transactions that the click posts, so the next line can assert on the new
     * screen.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Sets the text without idling; the click that follows does the idling.
     */
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The token goes in as the raw Authorization value, with nothing added. A body is read only
     * for codes below 400, because HttpURLConnection throws when the input stream of an error
     * response is read; error responses give an empty string.
     */
    private fun get(url: String, token: String? = null): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Authorization", it) }
        val code = connection.responseCode
        return code to (if (code < 400) connection.inputStream.bufferedReader().readText() else "")
    }

    @Test
    fun eachTabOfTheHomeBarShowsItsPage() {
        start(signedIn = true)
        val home = shown() as AccueilFragment
        val pager = home.requireView().findViewById<ViewPager2>(R.id.accueil_view_pager)
        for (page in listOf(AccueilFragment.AccueilPage.explore, AccueilFragment.AccueilPage.plannedNight, AccueilFragment.AccueilPage.profile)) {
            click(page.tabId)
            assertEquals(page.ordinal, pager.currentItem)
            assertTrue(home.childFragmentManager.findFragmentByTag("f${page.ordinal}")!!.isResumed)
        }
    }

    @Test
    fun theResetPasswordSentScreenShowsTheAddressAndItsOkLeadsBackToTheSplashScreen() {
        start(signedIn = false)
        click(R.id.splash_button_login)
        click(R.id.button_login_password_reset)
        // Send waits for an address
        assertFalse(activity.findViewById<View>(R.id.button_password_reset_send_email).isEnabled)
        type(R.id.input_password_reset_email, "$name@example.org")
        click(R.id.button_password_reset_send_email)
        // The send goes to the backend off the main thread, so the new screen is polled for rather
        // than asserted right after the click.
        waitFor { shown() is PasswordResetEmailSentFragment }
        assertTrue(text(R.id.text_view_reset_password_sent_explanation).contains("$name@example.org"))
        click(R.id.button_password_reset_email_sent_ok)
        assertTrue(shown() is SplashScreenFragment)
        // No back-stack entries: OK returns to the splash instead of stacking it over the login
        // and reset screens.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aPasswordResetFromEditProfileReturnsToEditProfile() {
        start(signedIn = true)
        click(AccueilFragment.AccueilPage.profile.tabId)
        click(R.id.button_profile_settings)
        click(R.id.layout_edit_profil)
        click(R.id.button_edit_profile_password_reset)
        type(R.id.input_password_reset_email, "$name@example.org")
        click(R.id.button_password_reset_send_email)
        waitFor { shown() is PasswordResetEmailSentFragment }
        click(R.id.button_password_reset_email_sent_ok)
        // Started from edit profile, the same OK returns to EditProfileFragment, not to the
        // splash.
        assertTrue(shown() is EditProfileFragment)
    }

    @Test
    fun loggingOutFromTheProfileEndsTheSessionOnTheServer() {
        start(signedIn = true)
        // Token and URL are taken before logging out, so the same token can be replayed afterward.
        val token = users.getToken()
        val profile = "http://127.0.0.1:18080/profiles/${users.getUserId()}/"
        // A 200 first shows that the token and URL work, so the later 401 can only come from the
        // logout.
        assertEquals(200, get(profile, token).first)
        click(AccueilFragment.AccueilPage.profile.tabId)
        click(R.id.button_profile_settings)
        click(R.id.button_settings_logout)
        // Logging out starts MainActivity again; Robolectric records the start as the next started
        // activity instead of running it.
        waitFor { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertNull(users.getUser())
        assertEquals(401, get(profile, token).first)
    }

    /** Signs [name] in through the splash's login screen, as a user does. */
    private fun logInThroughTheLoginScreen() {
        // The account is registered and then logged out, leaving it on the server with nothing
        // stored in the app; the password typed below has to be the one Account registers.
        runBlocking { users = Account(activity, name).signUp().users.apply { logout() } }
        click(R.id.splash_button_login)
        type(R.id.input_login_email, name)
        type(R.id.input_login_password, "secret12")
        click(R.id.button_login_login)
        // Reaching AccueilFragment means the backend accepted the login.
        waitFor { shown() is AccueilFragment }
    }

    @Test
    fun aSessionEndedOnTheServerLeadsBackToTheSplashScreen() {
        start(signedIn = false)
        logInThroughTheLoginScreen()
        // Ends the session directly on the backend with the user's token; 204 confirms it before
        // the app is touched again.
        val logout = URL("http://127.0.0.1:18080/auth/logout/").openConnection() as HttpURLConnection
        logout.requestMethod = "POST"
        logout.setRequestProperty("Authorization", users.getToken())
        assertEquals(204, logout.responseCode)
        // the profile page asks for the user: the backend refuses the token, the app says so
        click(AccueilFragment.AccueilPage.profile.tabId)
        // the alert, among the loading dialogs that the screens show and dismiss
        fun alert() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing && it.getButton(AlertDialog.BUTTON_NEUTRAL) != null }
        waitFor { alert() != null }
        alert()!!.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitFor { shown() is SplashScreenFragment }
        // nothing beneath the splash: the login screen, left on the back stack, would act again on its sign-in
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        // One more idle: nothing still queued after the alert may replace the splash.
        idle()
        assertTrue(shown() is SplashScreenFragment)
    }

    @Test
    fun backFromHomeAfterSigningInLeavesTheApp() {
        start(signedIn = false)
        logInThroughTheLoginScreen()
        // home is the first entry: the login screen, under it, would act again on its sign-in
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // isFinishing shows that back closed the activity instead of showing a screen beneath
        // home.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aUserSignedInThroughTheLoginScreenKeepsASettingsChange() {
        start(signedIn = false)
        logInThroughTheLoginScreen()
        click(AccueilFragment.AccueilPage.profile.tabId)
        click(R.id.button_profile_settings)
        click(R.id.layout_settings)
        // haptic feedback, on by default, turned off: the switch shows what the user's store kept
        val haptics = activity.findViewById<CompoundButton>(R.id.switch_settings_haptic_feedback)
        haptics.performClick()
        assertFalse(haptics.isChecked)
    }

    @Test
    fun onboardingFindsTheAddressSavesTheInterestsAndRenamesTheInstrument() {
        // Signed in, then sent straight to the onboarding prelude through the shown navigation
        // fragment.
        start(signedIn = true)
        (shown() as AbsNavigationFragment).navigate(FragmentDestinationKey.preludeFragment)
        idle()
        click(R.id.button_onboarding_prelude_begin)
        click(R.id.button_onboarding_location_selection_address)
        type(R.id.text_input_address_address, "1 place de la Comédie")
        type(R.id.text_input_address_city, "Montpellier")
        type(R.id.text_input_address_zip, "34000")
        click(R.id.button_onboarding_address_selection_confirm)
        // The address is looked up on the backend, so the confirmation screen is awaited; its city
        // field must show Montpellier.
        waitFor { shown() is OnBoardLocationConfirmationFragment }
        assertEquals("Montpellier", text(R.id.text_view_onboarding_location_confirmation_city))
        click(R.id.button_onboarding_location_confirmation_next)
        assertTrue(shown() is OnBoardRenameObservatoryFragment)
        click(R.id.button_onboarding_rename_save)

        // two interests checked
        assertTrue(shown() is InterestsFragment)
        val interests = activity.findViewById<RecyclerView>(R.id.recycle_view_interests)
        // getChildAt indexes the rows the RecyclerView has laid out, so this clicks the radio
        // buttons of the first two visible rows.
        for (row in 0..1) interests.getChildAt(row).findViewById<View>(R.id.radio_button_interest).performClick()
        click(R.id.button_onboarding_interests_next)
        waitFor { shown() is CompanionFragment }
        // The profile is read straight from the backend, and its JSON must contain
        // "interests":[1,2].
        assertTrue(get("http://127.0.0.1:18080/profiles/${users.getUserId()}/", users.getToken()).second.contains("\"interests\":[1,2]"))

        // the companion step sees the instrument stand-in, then goes on to rename it
        val companion = shown() as CompanionFragment
        waitFor { shown() is RenameInstrumentFragment }
        // Read from the fragment kept earlier, since shown() now returns the rename screen.
        assertEquals("Companion connected to vespera-5a1d00", companion.companionBinding.textViewOnboardingCompanionConnectedExplanation.text.toString())
        type(R.id.text_input_rename_rename, "Nova's scope")
        click(R.id.button_onboarding_rename_save)
        waitFor { shown() is OutroFragment }
        // The instrument server's status must carry the typed name as telescopeName.
        assertTrue(get("http://127.0.0.1:18082/v1/app/status").second.contains("\"telescopeName\":\"Nova's scope\""))
        // POSTs the instrument server's reset path; reading responseCode is what sends the
        // request.
        URL("http://127.0.0.1:18082/stand-in/reset").openConnection().let { it as HttpURLConnection }.apply { requestMethod = "POST" }.responseCode
    }

    @Test
    fun anObservatoryIsAddedByCoordinatesAfterAStrayMinus() {
        start(signedIn = true)
        (shown() as AbsNavigationFragment).navigate(FragmentDestinationKey.observatorylocationSelectionFragment)
        idle()
        click(R.id.button_onboarding_location_selection_coordinates)
        // The first confirm is made with a lone minus as latitude; the test then needs 43.6 with
        // the same longitude to reach the confirmation screen.
        type(R.id.text_input_coordinates_latitude, "-")
        type(R.id.text_input_coordinates_longitude, "3.9")
        click(R.id.button_onboarding_coordinates_selection_confirm)
        type(R.id.text_input_coordinates_latitude, "43.6")
        click(R.id.button_onboarding_coordinates_selection_confirm)
        // Checked without waitFor: the coordinates reach the confirmation screen within the
        // click's idle, and its city must read Montpellier.
        assertTrue(shown() is ObservatoriesLocationConfirmationFragment)
        assertEquals("Montpellier", text(R.id.text_view_onboarding_location_confirmation_city))
    }
}
