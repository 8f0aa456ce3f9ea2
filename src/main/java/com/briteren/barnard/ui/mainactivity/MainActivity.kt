/*
 * Hosts the app's single fragment container and drives navigation through it: NavigationViewModel
 * emits NavigationIntents, switchFragment turns each one into a fragment transaction, and a
 * back-stack listener keeps currentFragment in step so that instrument events and refreshes reach
 * the screen on top. On creation it starts SDK and data setup and registers notification channels.
 * On a fresh launch it routes to the home screen or the splash screen, depending on whether a user
 * is logged in. A lifecycle-bound collector turns 401 events into one dialog that logs the user
 * out. Back presses go to the current fragment first, then pop the stack or finish.
 */
package com.briteren.barnard.ui.mainactivity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.briteren.barnard.R
import com.briteren.barnard.core.firebase.AnalyticsEvent
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.DataInitViewModel
import com.briteren.barnard.databinding.ActivityMainBinding
import com.briteren.barnard.notification.NotificationHelper
import com.briteren.barnard.screens.main.AccueilFragment
import com.briteren.barnard.ui.component.widget.InstrumentConnectorViewModel
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.navigation.NavigationIntent
import com.briteren.barnard.ui.navigation.NavigationViewModel
import com.briteren.barnard.ui.welcome.LoginResult
import com.briteren.barnard.utils.hideKeyboard
import com.briteren.barnard.utils.tools.ScheduleUpdate
import com.briteren.core.LogType
import com.briteren.instruments.utils.getDeviceID
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val dataInitViewModel: DataInitViewModel by viewModels()

    /**
     * Assigned only in initNavigation, so any code that navigates must run after that call.
     */
    private lateinit var navigationViewModel: NavigationViewModel
    val mainViewModel: MainViewModel by viewModels()
    private val instrumentConnectorViewModel: InstrumentConnectorViewModel by viewModels()

    /**
     * Set directly by switchFragment and reassigned by the back-stack listener; while it is null,
     * instrument events are dropped.
     */
    var currentFragment: AbsNavigationFragment? = null
        private set

    /**
     * Cleared in onResume, so the blocked-instrument popup shows at most once per resumed period.
     */
    private var blockedPopupShowed = false
    private var dialogShowed = false

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var userManager: UserManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mainViewModel.connectToSDK()
        mainViewModel.saveDeviceID(this.getDeviceID())

        firebaseAnalytics = Firebase.analytics

        // The activity keeps its intent across recreation, so this event is logged again each time
        // onCreate runs with the extra still set.
        intent?.let {
            if (it.getBooleanExtra("notification_clicked", false)) {
                AnalyticsEvent.notification_click.log(firebaseAnalytics)
            }
        }

        dataInitViewModel.initDatas()

        observeInstrument()

        NotificationHelper.NOTIFICATION_CHANNELS.forEach { channel ->
            NotificationHelper.createNotificationChannel(
                this,
                channel.id,
                getString(channel.title),
                channel.description?.let { getString(it) }
            )
        }

        // The runtime notification permission exists only from Android 13, so the check is skipped
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationHelper.checkPermission(this)
        }

        // initNavigation has to come first: it assigns navigationViewModel and subscribes to
        // intents before onFirstActivityLaunch navigates.
        initNavigation()
        // After recreation the fragment manager restores the stack itself, so navigating again
        // here would add a duplicate screen.
        if (savedInstanceState == null) {
            onFirstActivityLaunch()
        }
        // Runs on every creation, so each activity instance starts its own 401 collector.
        onActivityLaunch()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    /**
     * Logged-in users land on the home screen's space center page, then get the user update check
     * and the terms check; everyone else gets the splash screen.
     */
    private fun onFirstActivityLaunch() {
        if (mainViewModel.checkForLoggedUser()) {
            navigationViewModel.navigateTo(
                NavigationIntent(
                    FragmentDestinationKey.accueilFragment,
                    AccueilFragment.inBundle(AccueilFragment.AccueilPage.spaceCenter)
                )
            )
            // The coroutine runs in the view model's scope, which outlives the activity, so it
            // reads these locals rather than the activity's properties, which would keep the
            // activity referenced.
            val viewModel = mainViewModel
            val navigation = navigationViewModel
            viewModel.viewModelScope.launch {
                viewModel.checkOrionUserUpdate()

                // The terms check starts only after checkOrionUserUpdate returns, and it keeps
                // collecting: every false emission navigates to the terms screen again.
                viewModel.termsConditionAreAccepted().collect { conditionAccepted ->
                    if (!conditionAccepted) {
                        navigation.navigateTo(FragmentDestinationKey.termsOfUse)
                    }
                }
            }
        }else {
            navigationViewModel.navigateTo(FragmentDestinationKey.splashScreenFragment)
        }
    }

    /**
     * Simple class name of the fragment last treated as resumed; empty until the first switch.
     */
    private var lastResumeKey: String = ""
    private fun observeInstrument() {
        // These observers are tied to the activity's lifecycle and forward each change to whatever
        // fragment is on top at that moment.
        instrumentConnectorViewModel.instrumentStatut.observe(this) {
            currentFragment?.statusDidChange(it)
        }
        instrumentConnectorViewModel.connectedAsMaster.observe(this) {
            currentFragment?.connectedAsMasterDidChange(it)
        }
        instrumentConnectorViewModel.connectionDidChanged.observe(this) {
            currentFragment?.connectedDidChange(it)
        }
    }

    /**
     * Calls onResume only when the top fragment's class differs from lastResumeKey. For example,
     * after B is added over A the key is "B"; popping back makes A the top, so A gets onResume and
     * the key becomes "A", and a later refresh with A still on top does nothing.
     */
    private val refreshForCurrentFragment: ScheduleUpdate = ScheduleUpdate {
        Timber.d(
            LogType.FRAGMENTS.log(
                "Refresh ${currentFragment?.javaClass?.simpleName}, StackSize size ${supportFragmentManager.backStackEntryCount}"
            )
        )
        // The comparison uses class names, so two instances of the same fragment class count as
        // the same screen.
        if (currentFragment != null && lastResumeKey != currentFragment!!.javaClass.simpleName) {
            lastResumeKey = currentFragment!!.javaClass.simpleName
            currentFragment?.onResume()
        }
    }

    private fun initNavigation() {
        navigationViewModel = ViewModelProvider(this)[NavigationViewModel::class.java]

        navigationViewModel.navigationIntent.observe(this) { navigationIntent: NavigationIntent ->
            switchFragment(navigationIntent)
        }

        // The cast assumes the container only ever holds AbsNavigationFragment instances; an empty
        // container yields null.
        supportFragmentManager.addOnBackStackChangedListener {
            currentFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as AbsNavigationFragment?
            refreshForCurrentFragment.act()
        }
    }

    /**
     * Reuses an existing single-screen destination; otherwise it replaces the container's fragment
     * with a new one from the key.
     */
    private fun switchFragment(navigationIntent: NavigationIntent) {
        // Hides the soft keyboard so it doesn't stay open over the next screen.
        currentFocus?.let { it.hideKeyboard() }

        val fragmentManager = supportFragmentManager
        val fragmentKey = navigationIntent.fragmentKey

        AnalyticsEvent.logPage(firebaseAnalytics, fragmentKey)

        // A single-screen destination that is already present is shown again by popping back to
        // it, with the new bundle, instead of being built a second time.
        if (fragmentKey.singleScreen && fragmentManager.findFragmentByTag(fragmentKey.name) != null) {
            popBackStackSafe(fragmentKey, navigationIntent.bundle)
            Timber.i(LogType.FRAGMENTS.log("Reload ${fragmentKey.name}"))
            return
        }

        // A single-screen destination made anew starts the back stack: the screens that led to it
        // (sign-in, terms, onboarding) are left, so back from it leaves the app.
        if (fragmentKey.singleScreen) fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val transaction = fragmentManager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        val fragment = fragmentKey.giveFragment() as AbsNavigationFragment
        fragment.firebaseAnalytics = firebaseAnalytics
        fragment.arguments = navigationIntent.bundle
        transaction.replace(R.id.main_nav_host_fragment, fragment, fragmentKey.name)
        // Pre-setting the key stops the refresh that follows this commit from calling onResume a
        // second time on the new fragment.
        lastResumeKey = fragment.javaClass.simpleName

        // A fragment that needs clearing after use gets no back-stack entry, so back can't return
        // to it; popBackStackSafe reaches it by popping every entry.
        if (!fragment.needClearAfter()) {
            transaction.addToBackStack(fragmentKey.name)
        }

        transaction.commit()

        Timber.i(LogType.FRAGMENTS.log("Add new ${fragmentKey.name}"))
        // commit() is asynchronous, so the new fragment is recorded directly; the back-stack
        // listener reassigns it when the back stack changes.
        currentFragment =
            fragment
    }

    /**
     * Pops back to an existing entry for the key, every entry when its fragment is held beneath
     * them, or the top entry when none exists, without touching the fragment manager after its
     * state is saved.
     */
    fun popBackStackSafe(fragmentDestinationKey: FragmentDestinationKey, bundle: Bundle? = null) {
        with(supportFragmentManager) {
            // Flushes queued commits so that entry counts and tags reflect the latest
            // switchFragment before anything is searched.
            executePendingTransactions()
            // Popping after state is saved isn't allowed, so the call is re-posted to the main
            // looper and retried until state is no longer saved.
            if (isStateSaved) {
                Handler(Looper.getMainLooper()).post {
                    popBackStackSafe(fragmentDestinationKey, bundle)
                }
                return
            }

            // Finds the first entry named after the key. For example, with entries [accueil,
            // settings, detail] and key accueil, the index is 0.
            val entryIndex = (0 until backStackEntryCount).firstOrNull {
                getBackStackEntryAt(it).name == fragmentDestinationKey.name
            }

            if (entryIndex != null) {
                // The arguments are replaced before the pop, so the fragment sees the new bundle
                // when it shows again.
                findFragmentByTag(fragmentDestinationKey.name)?.arguments = bundle
                // Flag 0 keeps the named entry: in the example, settings and detail are popped and
                // accueil is back on top.
                popBackStack(fragmentDestinationKey.name, 0)
            } else if (findFragmentByTag(fragmentDestinationKey.name) != null) {
                // Kept off the back stack (the splash screen), the fragment is held by the first
                // entry, so every entry is popped.
                popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                // No matching entry or fragment, so only the top entry is popped.
                popBackStack()
            }
            // Completes the pop before returning, so the back-stack listener has already updated
            // currentFragment when the caller continues.
            executePendingTransactions()
        }
    }

    /**
     * The current fragment may consume the press; otherwise the last back-stack entry is never
     * popped, and the activity finishes instead. For example, one entry leads to finish, three
     * entries lead to a pop down to two.
     */
    private fun handleBackPressed() {
        if (currentFragment?.manageOnBackPressed() == true) return

        val fragmentManager = supportFragmentManager

        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets the blocked-instrument popup show again after each return to the foreground.
        blockedPopupShowed = false
    }

    private fun goToSplashScreenFragment() {
        navigationViewModel.navigateTo(FragmentDestinationKey.splashScreenFragment)
    }

    /**
     * Dismissing the dialog doesn't clear the flag; only onResume does.
     */
    fun showBlockedInstrumentPopUp() {
        if (!blockedPopupShowed) {
            blockedPopupShowed = true
            AlertDialog.Builder(this).setTitle(R.string.instrument_blockedInstrumentAlert_title)
                .setMessage(R.string.instrument_blockedInstrumentAlert_message).setNeutralButton(
                    R.string.ok
                ) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
    }

    override fun isInNightMode(): Boolean = userManager.isInNightMode

    /**
     * repeatOnLifecycle cancels the collection when the activity stops and restarts it on each
     * start, so 401 events are handled only while visible.
     */
    private fun onActivityLaunch() {
        //Check for 401 unauthorized
        val activity = this
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.unauthorizedEvent.collect {
                    Timber.i("Server responded with an 401 error")
                    // Later 401 events are ignored until logout finishes or the dialog is
                    // cancelled, the only places the flag is reset.
                    if (!dialogShowed) {
                        dialogShowed = true
                        AlertDialog.Builder(activity).setTitle(R.string.databaseError401Alert_title)
                            .setMessage(R.string.databaseError401Alert_message)
                            .setOnCancelListener { dialogShowed = false }
                            .setNeutralButton(R.string.ok) { dialog, _ ->
                                lifecycleScope.launch {
                                    val logoutResult = mainViewModel.logOutUser()
                                    dialog.dismiss()
                                    dialogShowed = false
                                    // Failures are reported with a toast and leave the user on the
                                    // current screen; only Success goes to the splash screen, and
                                    // other results do nothing.
                                    when (logoutResult) {
                                        LoginResult.NotConnected -> Toast.makeText(
                                            activity,
                                            getString(R.string.databaseError_net_sessionTaskFailed),
                                            Toast.LENGTH_LONG
                                        ).show()

                                        LoginResult.InvalidCredential -> Toast.makeText(
                                            activity,
                                            getString(R.string.databaseError_auth_invalidCredentials),
                                            Toast.LENGTH_LONG
                                        ).show()

                                        LoginResult.UnknownError -> Toast.makeText(
                                            activity,
                                            getString(R.string.error),
                                            Toast.LENGTH_LONG
                                        ).show()

                                        LoginResult.Success -> goToSplashScreenFragment()
                                        else -> {}
                                    }
                                }
                            }.show()
                    }
                }
            }
        }
    }
}
