package com.briteren.start

import android.os.Looper
import com.briteren.barnard.R
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.splashscreen.SplashScreenFragment
import com.briteren.barnard.ui.welcome.LoginFragment
import com.briteren.barnard.ui.welcome.PasswordResetFragment
import com.briteren.testing.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The app started as [AppStart] starts it: the manifest's application, then MainActivity. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private lateinit var activity: MainActivity

    private fun start(): MainActivity {
        AppStart.startStandIns()
        StartRunner.application()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        return activity
    }

    @After
    fun closeInstrument() = StartRunner.closeInstrument(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    @Test
    fun loggedOutOpensOnTheSplashScreenWithLoginAndRegister() {
        val activity = start()
        assertTrue(activity.shown() is SplashScreenFragment)
        assertEquals(listOf("Singularity", "Log in", "Create an account"), AppStart.shownTexts(activity.window.decorView))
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

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.shown() is LoginFragment)
    }
}
