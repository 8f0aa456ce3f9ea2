package com.briteren.barnard.screens

import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.briteren.barnard.R
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.screens.modules.profile.delete.DeleteAccountFragment
import com.briteren.barnard.screens.modules.profile.edit.EditProfileFragment
import com.briteren.barnard.screens.modules.profile.licenses.LicencesFragment
import com.briteren.barnard.screens.standAlone.web.LocalWebViewActivity
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.welcome.LoginResult
import com.briteren.barnard.ui.splashscreen.SplashScreenFragment
import com.briteren.start.AppStart
import com.briteren.testing.Account
import com.briteren.testing.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** The edit-profile, delete-account and licences screens in the started app, signed in to a new account on the backend stand-in. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileScreensTest {
    private lateinit var activity: MainActivity
    private lateinit var users: UserRepository
    private val name = "edit" + System.nanoTime()

    @After
    fun closeInstrument() = StartRunner.closeInstrument(activity)

    private fun idle() = StartRunner.idle()

    private fun <T> waitFor(what: () -> T?): T = StartRunner.waitFor(what)

    /** The started app, signed in to a new account, showing [fragment]. */
    private fun show(fragment: Fragment): MainActivity {
        AppStart.startStandIns()
        users = Account(StartRunner.application(), name).signUp().users
        // setup() takes the activity through create, start and resume before the fragment is
        // swapped in.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow places the fragment synchronously, so its views can be found right after
        // idle().
        activity.supportFragmentManager.beginTransaction().replace(R.id.main_nav_host_fragment, fragment).commitNow()
        idle()
        return activity
    }

    @Test
    fun aNewUsernameIsAcceptedAndSaved() {
        val activity = show(EditProfileFragment())
        val username = activity.findViewById<EditText>(R.id.input_edit_profile_username)
        // Waits until the field shows the account's name, which means the profile has been loaded.
        waitFor { username.text.toString().takeIf { it == name } }

        username.setText("$name-renamed")
        idle()
        // the username's counter counts what was typed
        assertTrue(AppStart.shownTexts(activity.findViewById(R.id.input_layout_edit_profile_username)).contains("${username.length()}/30"))
        val save = activity.findViewById<Button>(R.id.button_edit_profile_save)
        // A name of this length raises no field error, and the save button stays enabled.
        assertEquals(null, activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout_edit_profile_username).error)
        assertTrue(save.isEnabled)
        save.performClick()

        // Polls until the backend accepts a login under the new name, which shows that the save
        // reached it.
        waitFor { runBlocking { users.login("$name-renamed", "secret12") }.takeIf { it == LoginResult.Success } }
    }

    @Test
    fun deletingTheAccountRemovesItFromTheBackendAndReturnsToTheSplashScreen() {
        val activity = show(DeleteAccountFragment())
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as DeleteAccountFragment
        // The screen's body text is checked for a contact address.
        assertTrue(activity.findViewById<TextView>(R.id.delete_account_content).text.contains("dpo@company.example"))

        activity.findViewById<Button>(R.id.delete_account_confirm_button).performClick()
        // The confirm button opens a DialogFragment in the screen's child fragment manager.
        // waitFor polls until its dialog exists.
        val drawer = waitFor { screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog }
        // The deletion is confirmed through the dialog's button_negative.
        drawer.findViewById<Button>(R.id.button_negative).performClick()

        // Each nextStartedActivity call consumes one recorded intent, and generateSequence stops
        // at null. The first intent aimed at MainActivity is taken, and waitFor retries until one
        // appears.
        val next = waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name } }
        // The old credentials are now refused, so the account is gone from the backend.
        assertEquals(LoginResult.InvalidCredential, runBlocking { users.login(name, "secret12") })
        val restarted = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        assertTrue(restarted.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) is SplashScreenFragment)
        // The @After hook closes only the first activity, so the restarted one is closed here.
        StartRunner.closeInstrument(restarted)
    }

    @Test
    fun eachInstrumentsLicenceOpensItsPage() {
        val activity = show(LicencesFragment())
        // For each licence row, the click's started intent is used to build LocalWebViewActivity.
        // The file URL its WebView last loaded is read back from the app's assets.
        val pages = listOf(R.id.setting_license_stellina, R.id.setting_license_vespera).map { id ->
            activity.findViewById<TextView>(id).performClick()
            val page = Robolectric.buildActivity(LocalWebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            idle()
            val url = shadowOf(page.findViewById<WebView>(R.id.web_view_local)).lastLoadedUrl
            page.assets.open(url.removePrefix("file:///android_asset/")).bufferedReader().readText().substringAfter("<h1>").substringBefore("</h1>")
        }
        assertEquals(listOf("Stellina licence", "Vespera licence"), pages)
    }
}
