/*
 * Tests of how the app starts: each one starts the local servers through AppStart.startStandIns,
 * runs an optional setup step with the application context, then builds MainActivity with
 * Robolectric and runs the main looper. The checks read which fragment the nav host container
 * shows. Signing up in the setup step decides the start screen: the splash screen when no one is
 * signed in, the home pager when someone is. Every test calls start, which sets the lateinit
 * activity that the @After step hands to StartRunner.closeInstrument; a test that skipped start
 * would make that step throw.
 */
package com.briteren.start

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.briteren.barnard.R
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.screens.main.AccueilFragment
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.spacecenter.SpaceCenterFragment
import com.briteren.barnard.ui.splashscreen.SplashScreenFragment
import com.briteren.barnard.ui.welcome.LoginFragment
import com.briteren.barnard.ui.welcome.PasswordResetFragment
import com.briteren.testing.Account
import com.briteren.testing.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import org.json.JSONArray
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** The app started as [AppStart] starts it: the manifest's application, then MainActivity. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private lateinit var activity: MainActivity

    /**
     * The before step runs once the servers are up but before the activity exists, so an account
     * signed in there is what the app finds at launch; setup() takes the activity through create,
     * start and resume, and idle then runs the work it posted to the main looper.
     */
    private fun start(before: (Context) -> Unit = {}): MainActivity {
        AppStart.startStandIns()
        before(StartRunner.application())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        return activity
    }

    @After
    fun closeInstrument() = StartRunner.closeInstrument(activity)

    private fun idle() = StartRunner.idle()

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    @Test
    fun loggedOutOpensOnTheSplashScreenWithLoginAndRegister() {
        val activity = start()
        assertTrue(activity.shown() is SplashScreenFragment)
        // the start's backend sync asks nothing while no one is signed in: no session-expired alert
        repeat(20) { StartRunner.idle(100); Thread.sleep(50) }
        // The rounds of looper time above give the start's sync a chance to post an alert before
        // this check.
        assertNull(ShadowDialog.getLatestDialog())
        // The list must match in content and order, so any added or reordered visible text fails
        // the test.
        assertEquals(listOf("Singularity", "Log in", "Create an account"), AppStart.shownTexts(activity.window.decorView))
    }

    @Test
    fun loggedInOpensOnTheSpaceCenterPageOfTheHomePager() {
        val activity = start { signUp(it) }
        val home = activity.shown() as AccueilFragment
        // The pager's current item must be the spaceCenter page's position in AccueilPage, not
        // just any page.
        assertEquals(AccueilFragment.AccueilPage.spaceCenter.ordinal, home.requireView().findViewById<ViewPager2>(R.id.accueil_view_pager).currentItem)
        assertTrue(home.childFragmentManager.fragments.any { it is SpaceCenterFragment && it.isResumed })
    }

    /** A new account, signed in on this device by the app's user repository as the register screen signs it in. */
    private fun signUp(context: Context): UserRepository = Account(context).signUp().users

    @Test
    fun withLogUploadOnTheInstrumentsLogsReachTheLogServer() {
        // Reads every log entry the server keeps, in the order it returns them; before is that
        // count ahead of this test, so drop(before) keeps only entries uploaded since.
        fun uploaded() = JSONArray(URL("http://127.0.0.1:18080/logs/").readText()).let { logs -> (0 until logs.length()).map { logs.getJSONObject(it).getString("content") } }
        AppStart.startStandIns()
        val before = uploaded().size
        // blockingAwait waits for the settings write inside the setup step, so log upload is
        // already on when the activity starts.
        start { signUp(it).updateSettings(UserLocalDataSource.Settings.UPLOAD_LOG, true).blockingAwait() }
        // the log handler's timer pulls the instrument's logs 3 s after the start, then every minute, and uploads the files
        val deadline = System.currentTimeMillis() + 30_000
        // Looks for the instrument's status request in the new logs; each round gives the looper
        // 1000 and sleeps 100 ms, for at most 30 s.
        while (uploaded().drop(before).none { it.contains("GET /v1/app/status") }) {
            assertTrue("no instrument logs uploaded", System.currentTimeMillis() < deadline)
            StartRunner.idle(1000)
            Thread.sleep(100)
        }
    }

    @Test
    fun aNavigationKeyOpensItsFragmentAndBackReturns() {
        val activity = start()
        activity.findViewById<android.view.View>(R.id.splash_button_login).performClick()
        idle()
        assertTrue(activity.shown() is LoginFragment)
        activity.findViewById<android.view.View>(R.id.button_login_password_reset).performClick()
        idle()
        assertTrue(activity.shown() is PasswordResetFragment)

        // Back from the password reset screen must land on the login screen, which the navigation
        // keeps on its back stack.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.shown() is LoginFragment)
    }
}
