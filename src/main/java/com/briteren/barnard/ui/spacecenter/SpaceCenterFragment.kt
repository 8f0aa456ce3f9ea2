/*
 * Builds the app's home dashboard in one fragment. It inflates a view-binding layout, wires clicks
 * on its mode cards to navigation or view-model calls, and fills its horizontal lists and Compose
 * panels. Data flows from SpaceCenterViewModel's LiveData (widget states, events, eclipse info)
 * into observers that retint, relabel, show or hide views. Clicks flow back as view-model calls or
 * navigate(...) requests. onCreateView must run first, because it creates the binding and both
 * view models that every later method reads. Eclipse parts are added only when
 * BuildConfig.ENABLE_ECLIPSE is true, and a Compose header driven by scroll and drag resizes the
 * observatories widget.
 */
package com.briteren.barnard.ui.spacecenter

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.briteren.barnard.BuildConfig
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.model.Device
import com.briteren.barnard.databinding.FragmentSpaceCenterBinding
import com.briteren.barnard.ui.component.DividerItemDecorator
import com.briteren.barnard.ui.component.adapter.EventAdapter
import com.briteren.barnard.ui.component.widget.ComposeObservatoriesWidget
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.navigation.NavigationIntent
import com.briteren.barnard.ui.recycler.snaps.ItemSnapHelper
import com.briteren.barnard.ui.spacecenter.community.CommunityWidgetAdapter
import com.briteren.barnard.ui.spacecenter.community.CommunityWidgetDataModel
import com.briteren.barnard.ui.spacecenter.eclipse.EclipseArticlesWidgetAdapter
import com.briteren.barnard.ui.spacecenter.eclipse.EclipseArticlesWidgetDataModel
import com.briteren.barnard.ui.spacecenter.eclipse.EclipseCountdownType
import com.briteren.barnard.utils.context.isFrench
import com.briteren.barnard.utils.network.NetworkNavigationBus
import com.briteren.barnard.utils.remove
import com.briteren.barnard.utils.show
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.utils.getDeviceID
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.DurationFormat

@AndroidEntryPoint
class SpaceCenterFragment : Hilt_SpaceCenterFragment() {

    /**
     * Assigned in onCreateView. Every other method reads it, so calling any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var spaceCenterBinding: FragmentSpaceCenterBinding
    /**
     * Main source of widget states, the event list and eclipse info, and the target of nearly
     * every click action in this fragment.
     */
    internal lateinit var spaceCenterViewModel: SpaceCenterViewModel
    /**
     * Used only by the observatories Compose widget and by onResume, which asks it to refresh the
     * weather forecast.
     */
    private lateinit var spaceCenterObservatoryViewModel: SpaceCenterObservatoryViewModel

    /**
     * Its networkConnection LiveData drives a token request each time it emits.
     */
    @Inject lateinit var networkNavigationBus: NetworkNavigationBus

    /**
     * Used only by the context selector, to unregister the device after a server context is
     * chosen.
     */
    @Inject lateinit var userManager: UserManager

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        spaceCenterBinding = FragmentSpaceCenterBinding.inflate(inflater, container, false)
        // Both view models are fetched here, before any view code runs, because onViewCreated and
        // the companion widget's listeners read them.
        spaceCenterViewModel =
                ViewModelProvider(this).get(SpaceCenterViewModel::class.java)
        spaceCenterObservatoryViewModel = ViewModelProvider(this).get(SpaceCenterObservatoryViewModel::class.java)

        // Instrument companion widget
        spaceCenterBinding.widgetSpaceCenterCompanion.linkedFragment = this
        // The fragment's own lifecycle is passed here, not viewLifecycleOwner as used by the
        // observers in onViewCreated.
        spaceCenterBinding.widgetSpaceCenterCompanion.registerLifecycleOwner(lifecycle)

        // Tapping the companion widget opens the instrument screen whatever the connection state.
        spaceCenterBinding.widgetSpaceCenterCompanion.setOnClickListener {
            navigate(FragmentDestinationKey.instrumentFragment)
        }

        return spaceCenterBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews and bindViewModel run before the click listeners below. LiveData only delivers
        // values once viewLifecycleOwner reaches STARTED, so the grey tints set at the end of this
        // method act as defaults that the widget-state observers overwrite later.
        initViews()
        bindViewModel()

        // The observatories widget waits for the first layout pass, so its Compose header is
        // filled only after the scroll view has a measured height.
        initInstrumentWidget()
        initObservatoriesWidget()

        // Starts the once-per-second eclipse refresh loop, bound to the view lifecycle.
        if (BuildConfig.ENABLE_ECLIPSE) {
            startUpdates()
        }

        Timber.i("SpaceCenter OnViewCreated")
        // Each emission requests a token, including a value the LiveData already holds when the
        // view first starts. The emitted value itself is ignored.
        networkNavigationBus.networkConnection.observe(viewLifecycleOwner) {
            // token synchro is done once network is available
            Timber.i("Network is available, going to sync data")
            spaceCenterViewModel.requestToken()
        }

        // Runs on every view creation, so returning from the back stack sends device info again.
        spaceCenterViewModel.sendDeviceInfo(Device.generateFromDevice(requireContext()))
        spaceCenterViewModel.setUserName()

        // When no user is loaded, this whole block is skipped: Crashlytics gets no user id and the
        // context selector ComposeView stays empty.
        spaceCenterViewModel.user?.let {

            // Crashlytics gets the user id as a string, so crash reports can be tied to that
            // account.
            FirebaseCrashlytics.getInstance().setUserId(it.id.toString())
            // The server-context selector is composed only in debug builds or for users whose
            // email contains a fixed domain. Other users get no content in this view.
            if (BuildConfig.DEBUG || it.email.contains("@stargazer.example")) {

                spaceCenterBinding.widgetSpaceCenterContextSelector.setContent {

                    // Held by this composition only. Tapping the header toggles it, and picking a
                    // context sets it back to false.
                    val isExpanded = remember { mutableStateOf(false) }

                    // animateContentSize animates the height change when the context list opens or
                    // closes below the header.
                    Column(
                            modifier = Modifier.animateContentSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Surface(
                                modifier = Modifier.clickable { isExpanded.value = !isExpanded.value },
                                shape = RoundedCornerShape(8.dp)
                        ) {
                            // Shows the current context name and URL, read from the view model
                            // when this text is composed.
                            Text(
                                    "Contexte actuel :\n${spaceCenterViewModel.serverContextName.value}\n${spaceCenterViewModel.serverContextUrl.value}",
                                    style = MaterialTheme.typography.body2
                            )
                        }

                        if (isExpanded.value) {
                            Surface(
                                    shape = RoundedCornerShape(8.dp)
                            ) {
                                Column {
                                    // One clickable row per ServerContext constant, in declaration
                                    // order, each showing the constant's name.
                                    ServerContext.values().forEach {
                                        Text(
                                                it.name,
                                                modifier = Modifier
                                                        .padding(16.dp, 8.dp, 16.dp, 8.dp)
                                                        .fillMaxWidth()
                                                        .clickable {
                                                            // A pick runs in this order: close the list, store
                                                            // the context, request a token, show a toast, then
                                                            // unregister the device through userManager.
                                                            isExpanded.value = false
                                                            spaceCenterViewModel.setServerContext(it)
                                                            spaceCenterViewModel.requestToken()
                                                            Toast.makeText(requireContext(), "Unregister from GooglePlay", Toast.LENGTH_SHORT).show()
                                                            userManager.unregisterDevice()
                                                        },
                                                style = MaterialTheme.typography.body2,
                                        )
                                    }
                                }
                            }
                        }
                        // Builds extra selector content from the user and this fragment, then
                        // invokes the returned composable at once, below the list.
                        SpaceCenterContextSelectorContent(it, this@SpaceCenterFragment)()
                    }
                }
            }
        }
        // Kept in a local so the eventsList observer further down can replace its items.
        val adapter = EventAdapter(requireActivity())
        spaceCenterBinding.recycleViewSpaceCenterEphemeris.apply {

            this.adapter = adapter
            // The events list scrolls horizontally and is not reversed.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                    DividerItemDecorator(
                            ContextCompat.getDrawable(requireContext(), R.drawable.divider_event)
                    ))
            // A SnapHelper subclass; once attached, the list settles on an item position after the
            // user scrolls.
            val helper: SnapHelper = ItemSnapHelper()
            helper.attachToRecyclerView(this)
        }

        // The blog and shop cards are pure Compose; each tap plays a press animation before
        // acting.
        spaceCenterBinding.spaceCenterBlogShopComposeView.setContent {
            SpaceCenterBlogAndShop()
        }

        // The click is ignored unless canStartObservation() allows it. The random mode is started
        // with this device's id.
        spaceCenterBinding.cardSpaceCenterRandomObservation.setOnClickListener {
            if (spaceCenterViewModel.canStartObservation()) {
                spaceCenterViewModel.startRandomMode(requireContext().getDeviceID())
            }
        }

        if (BuildConfig.ENABLE_ECLIPSE) {

            // Fills the eclipse state once right away, in addition to the per-second updates
            // started earlier.
            spaceCenterViewModel.updateEclipseInfo()
            spaceCenterBinding.cardSpaceCenterEclipseMode.visibility = View.VISIBLE
            // If eclipse mode may start, the click opens the sun-mode start screen with
            // eclipseMode=true in its bundle. When an eclipse operation already runs, it opens the
            // observation screen instead. The eclipse widget listener further down uses the same
            // logic.
            spaceCenterBinding.cardSpaceCenterEclipseMode.setOnClickListener {
                if (spaceCenterViewModel.canStartEclipseMode()) {
                    if (!spaceCenterViewModel.hasEclipseOperationRunning()) {
                        val bundle = Bundle()
                        bundle.putBoolean("eclipseMode", true)
                        navigate(NavigationIntent(FragmentDestinationKey.sunModeStartFragment, bundle))
                    } else {
                        openObservationFragment()
                    }
                }
            }
        }

        // Same pattern as the eclipse card but with no bundle: start screen when no sun operation
        // runs, observation screen when one does. Nothing happens when canStartSunMode() is false.
        spaceCenterBinding.cardSpaceCenterSunMode.setOnClickListener {
            if (spaceCenterViewModel.canStartSunMode()) {
                if (!spaceCenterViewModel.hasSunOperationRunning()) {
                    navigate(FragmentDestinationKey.sunModeStartFragment)
                } else {
                    openObservationFragment()
                }
            }
        }

        // No availability check here. A running plan opens its status screen with the plan name,
        // or "" when planWidgetState holds no value yet. Otherwise the plan-a-night flow opens.
        spaceCenterBinding.cardSpaceCenterPlanObservation.setOnClickListener {
            if (spaceCenterViewModel.hasPlanOperationRunning()) {
                openPlanMyNightStatus(spaceCenterViewModel.planWidgetState.value?.planName ?: "")
            } else {
                navigateToPlannedNight()
            }
        }

        // Opens the resumable observations list only when the view model allows it; otherwise the
        // tap does nothing.
        spaceCenterBinding.cardSpaceCenterMultiNuit.setOnClickListener {
            if (spaceCenterViewModel.canGoToResumableObservationsList()) {
                navigate(FragmentDestinationKey.instrumentResumableObservationsFragment)
            }
        }

        // eventsList carries a pair: first the fetch status, second the list of events.
        spaceCenterViewModel.eventsList.observe(
                viewLifecycleOwner,
                Observer {
                    val fetchStatus = it.first
                    val data = it.second
                    when (fetchStatus) {
                        FetchStatus.LOADING -> Timber.i("FetchStatus.LOADING")
                        FetchStatus.LOADED -> {
                            Timber.d("Updating Events")
                            // A LOADED result with an empty list keeps whatever the adapter
                            // already shows. LOADING and ERROR only log, so the list is never
                            // cleared here.
                            if (data.isNotEmpty()) {
                                adapter.items = data
                            }
                        }
                        FetchStatus.ERROR -> {
                            Timber.d("Updating Events, Error")
                        }
                    }
                }
        )

        if (BuildConfig.ENABLE_ECLIPSE) {

            // Shown only in eclipse builds; in other builds the widget keeps the visibility set by
            // the layout.
            spaceCenterBinding.spaceCenterEclipseWidget.visibility = View.VISIBLE
            spaceCenterBinding.spaceCenterEclipseWidget.setOnClickListener {
                if (spaceCenterViewModel.canStartEclipseMode()) {
                    if (!spaceCenterViewModel.hasEclipseOperationRunning()) {
                        val bundle = Bundle()
                        bundle.putBoolean("eclipseMode", true)
                        navigate(NavigationIntent(FragmentDestinationKey.sunModeStartFragment, bundle))
                    } else {
                        openObservationFragment()
                    }
                }
            }

            // Runs for each eclipseInfoState value. startUpdates refreshes that value every second
            // while the view is started, so this body redraws the countdown and contact times on
            // each tick.
            spaceCenterViewModel.eclipseInfoState.observe(viewLifecycleOwner) {
                // 24-hour pattern in the default locale and time zone: for example, a time of
                // 14:05 is shown as "14 : 05". A new formatter is built for each value.
                val sdf: DateFormat = SimpleDateFormat("HH : mm", Locale.getDefault())
                when (it.countdownType) {
                    // FINISHED and ONGOING both show the title with an empty time text; they
                    // differ only in the title string.
                    EclipseCountdownType.FINISHED -> {
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeTitle.visibility = View.VISIBLE
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeText.visibility = View.VISIBLE
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeTitle.text =
                                getString(R.string.spaceCenter_eclipse_passedDate)
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeText.text = ""
                        spaceCenterBinding.spaceCenterEclipsePhasesAvailabilityText.text =
                                getString(R.string.spaceCenter_eclipse_availablePhases)
                    }
                    EclipseCountdownType.ONGOING -> {
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeTitle.visibility = View.VISIBLE
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeText.visibility = View.VISIBLE
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeTitle.text =
                                getString(R.string.spaceCenter_eclipse_inProgress)
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeText.text = ""
                        spaceCenterBinding.spaceCenterEclipsePhasesAvailabilityText.text =
                                getString(R.string.spaceCenter_eclipse_availablePhases)
                    }
                    is EclipseCountdownType.NO_OBSERVATORY -> {
                        // NO_OBSERVATORY and OUT_OF_RANGE hide the countdown and call remove() on
                        // both contact containers. A later value that carries contact times calls
                        // show() on one of them again below.
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeTitle.visibility = View.GONE
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeText.visibility = View.GONE
                        spaceCenterBinding.spaceCenterEclipsePhasesAvailabilityText.text =
                                getString(R.string.sunModeStart_noObservatorySelected)
                        spaceCenterBinding.spaceCenterEclipseContactsContainer.remove()
                        spaceCenterBinding.spaceCenterEclipseContactsMaximumContainer.remove()
                    }
                    is EclipseCountdownType.OUT_OF_RANGE -> {
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeTitle.visibility = View.GONE
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeText.visibility = View.GONE
                        spaceCenterBinding.spaceCenterEclipsePhasesAvailabilityText.text =
                                getString(R.string.spaceCenter_eclipse_notInEclipseRange)
                        spaceCenterBinding.spaceCenterEclipseContactsContainer.remove()
                        spaceCenterBinding.spaceCenterEclipseContactsMaximumContainer.remove()
                    }
                    is EclipseCountdownType.PLANNED -> {
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeTitle.visibility = View.VISIBLE
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeText.visibility = View.VISIBLE
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeTitle.text =
                                getString(R.string.spaceCenter_eclipse_startCountdown)
                        // Only PLANNED shows a time text, sized by getFormattedDuration from the
                        // remaining duration.
                        spaceCenterBinding.spaceCenterEclipseRemainingTimeText.text =
                                getFormattedDuration((it.countdownType as EclipseCountdownType.PLANNED).durationRemaining)
                        spaceCenterBinding.spaceCenterEclipsePhasesAvailabilityText.text =
                                getString(R.string.spaceCenter_eclipse_availablePhases)
                    }
                    else -> {}
                }
                // Partial begin and end are optional. A null leaves the matching TextView empty,
                // because setText(null) shows no text.
                val c1Time = if (it.partialBegin != null) sdf.format(it.partialBegin!!) else null
                val c4Time = if (it.partialEnd != null) sdf.format(it.partialEnd!!) else null
                val c2Time = it.totalBegin
                val c3Time = it.totalEnd
                val maxTime = it.peakTime

                // With both totality times (for example 10:40 and 10:42), the four-contact layout
                // shows C1 to C4. With only a peak time, the maximum layout shows C1, the peak and
                // C4. With neither, both containers stay as the when branch above left them.
                if (c2Time != null && c3Time != null) {
                    spaceCenterBinding.spaceCenterEclipseContactsContainer.show()
                    spaceCenterBinding.spaceCenterEclipseContactsMaximumContainer.remove()
                    spaceCenterBinding.spaceCenterEclipseC1TimeText.text = c1Time
                    spaceCenterBinding.spaceCenterEclipseC2TimeText.text = sdf.format(c2Time)
                    spaceCenterBinding.spaceCenterEclipseC3TimeText.text = sdf.format(c3Time)
                    spaceCenterBinding.spaceCenterEclipseC4TimeText.text = c4Time
                } else if (maxTime != null) {
                    val maxTimeText = sdf.format(maxTime)
                    spaceCenterBinding.spaceCenterEclipseContactsContainer.remove()
                    spaceCenterBinding.spaceCenterEclipseContactsMaximumContainer.show()
                    spaceCenterBinding.spaceCenterEclipseC1MaximumTimeText.text = c1Time
                    spaceCenterBinding.spaceCenterEclipseMaximumTimeText.text = maxTimeText
                    spaceCenterBinding.spaceCenterEclipseC4MaximumTimeText.text = c4Time
                }
            }
            // Grey defaults for the eclipse card until eclipseWidgetState delivers its first
            // value.
            spaceCenterBinding.imageViewSpaceCenterEclipseMode.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottom_navigation_default_color
                )
            )
            spaceCenterBinding.textViewSpaceCenterEclipseMode.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottom_navigation_default_color
                )
            )
        }

        // Same grey defaults for the random and sun cards, applied in every build and replaced by
        // their state observers once the view starts.
        spaceCenterBinding.imageViewSpaceCenterRandom.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.bottom_navigation_default_color
            )
        )
        spaceCenterBinding.textViewSpaceCenterRandom.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bottom_navigation_default_color
            )
        )

        spaceCenterBinding.imageViewSpaceCenterSunMode.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.bottom_navigation_default_color
            )
        )
        spaceCenterBinding.textViewSpaceCenterSunMode.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bottom_navigation_default_color
            )
        )
    }

    /**
     * Passes connection changes straight to the companion widget; the fragment itself does not
     * react.
     */
    override fun connectedDidChange(connected: Boolean) {
        spaceCenterBinding.widgetSpaceCenterCompanion.connectedDidChange(connected)
    }

    /**
     * Passes the status, null included, to the companion widget unchanged.
     */
    override fun statusDidChange(status: StellinaStatus?) {
        spaceCenterBinding.widgetSpaceCenterCompanion.statusDidChange(status)
    }

    /**
     * The community tiles are built once per view creation. The click listener casts each item to
     * CommunityWidgetDataModel before handling it.
     */
    private fun initViews() {
        val communityAdapter = CommunityWidgetAdapter()
        communityAdapter.items = spaceCenterViewModel.buildCommunityTile()
        communityAdapter.clickListener = { item -> handleCommunityWidgetClick(item as CommunityWidgetDataModel) }

        spaceCenterBinding.spaceCenterCommunityRecycleView.apply {
            adapter = communityAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }

        // Both the label and the articles list are made visible only in eclipse builds; their
        // tiles come from buildEclipseArticlesTile.
        if (BuildConfig.ENABLE_ECLIPSE) {
            spaceCenterBinding.spaceCenterEclipseArticlesLabel.visibility = View.VISIBLE
            spaceCenterBinding.recycleViewSpaceCenterEclipseArticles.visibility = View.VISIBLE

            val eclipseArticlesAdapter = EclipseArticlesWidgetAdapter()
            eclipseArticlesAdapter.items = spaceCenterViewModel.buildEclipseArticlesTile()
            eclipseArticlesAdapter.clickListener = { item ->
                handleEclipseArticleWidgetClick(item as EclipseArticlesWidgetDataModel)
            }
            spaceCenterBinding.recycleViewSpaceCenterEclipseArticles.apply {
                adapter = eclipseArticlesAdapter
                layoutManager =
                        LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            }
        }
    }

    private fun bindViewModel() {
        bindBasicsViewModel(spaceCenterViewModel)

        // Each true value shows the blocked-instrument pop-up through MainActivity. False does
        // nothing, so the pop-up is not dismissed from here.
        spaceCenterViewModel.instrumentRepository.instrumentLocked.observe(viewLifecycleOwner) {
            if (it) {
                (requireActivity() as MainActivity).showBlockedInstrumentPopUp()
            }
        }

        if (BuildConfig.ENABLE_ECLIPSE) {
            // AVAILABLE clears the icon filter and uses blueish-grey text. NOT_AVAILABLE tints
            // icon and text grey. Both pick the label from hasEclipseOperationRunning, read at the
            // moment each state arrives.
            spaceCenterViewModel.eclipseWidgetState.observe(viewLifecycleOwner) {
                when (it.status) {
                    SpaceCenterViewModel.WidgetStatus.AVAILABLE -> {
                        spaceCenterBinding.imageViewSpaceCenterEclipseMode.clearColorFilter()

                        spaceCenterBinding.textViewSpaceCenterEclipseMode.text =
                                if (spaceCenterViewModel.hasEclipseOperationRunning())
                                    getString(R.string.spaceCenter_runningEclipseMode)
                                else getString(R.string.spaceCenter_eclipseMode)
                        spaceCenterBinding.textViewSpaceCenterEclipseMode.setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.blueishGrey)
                        )
                    }
                    SpaceCenterViewModel.WidgetStatus.NOT_AVAILABLE -> {

                        spaceCenterBinding.imageViewSpaceCenterEclipseMode.setColorFilter(
                                ContextCompat.getColor(
                                        requireContext(),
                                        R.color.bottom_navigation_default_color
                                )
                        )
                        spaceCenterBinding.textViewSpaceCenterEclipseMode.setTextColor(
                                ContextCompat.getColor(
                                        requireContext(),
                                        R.color.bottom_navigation_default_color
                                )
                        )
                        if (spaceCenterViewModel.hasEclipseOperationRunning()) {
                            spaceCenterBinding.textViewSpaceCenterEclipseMode.text =
                                    getString(R.string.spaceCenter_runningEclipseMode)
                        } else {
                            spaceCenterBinding.textViewSpaceCenterEclipseMode.text =
                                    getString(R.string.spaceCenter_eclipseMode)
                        }
                    }
                    // NOT_VISIBLE leaves the card exactly as the previous state or the defaults
                    // left it.
                    SpaceCenterViewModel.WidgetStatus.NOT_VISIBLE -> Unit
                }
            }
        }

        // Same pattern as the eclipse widget, using hasSunOperationRunning to choose between the
        // running and start labels.
        spaceCenterViewModel.sunWidgetState.observe(viewLifecycleOwner) {
            when (it.status) {
                SpaceCenterViewModel.WidgetStatus.AVAILABLE -> {

                    spaceCenterBinding.imageViewSpaceCenterSunMode.clearColorFilter()
                    spaceCenterBinding.textViewSpaceCenterSunMode.text =
                            if (spaceCenterViewModel.hasSunOperationRunning())
                                getString(R.string.spaceCenter_runningSunMode)
                            else getString(R.string.spaceCenter_sunMode)

                    spaceCenterBinding.textViewSpaceCenterSunMode.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.blueishGrey)
                    )
                }
                SpaceCenterViewModel.WidgetStatus.NOT_AVAILABLE -> {

                    spaceCenterBinding.imageViewSpaceCenterSunMode.setColorFilter(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.bottom_navigation_default_color
                            )
                    )
                    spaceCenterBinding.textViewSpaceCenterSunMode.setTextColor(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.bottom_navigation_default_color
                            )
                    )
                    if (spaceCenterViewModel.hasSunOperationRunning()) {
                        spaceCenterBinding.textViewSpaceCenterSunMode.text =
                                getString(R.string.spaceCenter_runningSunMode)
                    } else {
                        spaceCenterBinding.textViewSpaceCenterSunMode.text =
                                getString(R.string.spaceCenter_sunMode)
                    }
                }
                SpaceCenterViewModel.WidgetStatus.NOT_VISIBLE -> Unit
            }
        }

        // Random is the only card whose isEnabled is toggled here. When AVAILABLE, its icon is
        // tinted blue rather than having its filter cleared.
        spaceCenterViewModel.randomWidgetState.observe(viewLifecycleOwner) {
            when (it.status) {
                SpaceCenterViewModel.WidgetStatus.AVAILABLE -> {

                    spaceCenterBinding.cardSpaceCenterRandomObservation.isEnabled = true
                    spaceCenterBinding.imageViewSpaceCenterRandom.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.briteren_blue)
                    )
                    spaceCenterBinding.textViewSpaceCenterRandom.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.blueishGrey)
                    )
                }
                SpaceCenterViewModel.WidgetStatus.NOT_AVAILABLE -> {

                    spaceCenterBinding.cardSpaceCenterRandomObservation.isEnabled = false
                    spaceCenterBinding.imageViewSpaceCenterRandom.setColorFilter(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.bottom_navigation_default_color
                            )
                    )
                    spaceCenterBinding.textViewSpaceCenterRandom.setTextColor(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.bottom_navigation_default_color
                            )
                    )
                }
                SpaceCenterViewModel.WidgetStatus.NOT_VISIBLE -> Unit
            }
        }

        // Changes only the label. NOT_AVAILABLE means a plan is running, shown as the running
        // text, a newline, then the plan name.
        spaceCenterViewModel.planWidgetState.observe(viewLifecycleOwner) {
            when (it.status) {
                SpaceCenterViewModel.WidgetStatus.AVAILABLE -> {
                    spaceCenterBinding.textViewSpaceCenterPlan.text =
                            getString(R.string.spaceCenter_planMyNight)
                }
                SpaceCenterViewModel.WidgetStatus.NOT_AVAILABLE -> {
                    spaceCenterBinding.textViewSpaceCenterPlan.text =
                            getString(R.string.plan_running) + "\n" + it.planName
                }
                SpaceCenterViewModel.WidgetStatus.NOT_VISIBLE -> Unit
            }
        }

        // The only observer that changes its card's visibility: VISIBLE for AVAILABLE and
        // NOT_AVAILABLE, GONE for NOT_VISIBLE.
        spaceCenterViewModel.resumableObservationWidgetState.observe(viewLifecycleOwner) {
            when (it.status) {
                SpaceCenterViewModel.WidgetStatus.AVAILABLE -> {

                    spaceCenterBinding.cardSpaceCenterMultiNuit.visibility = View.VISIBLE
                    spaceCenterBinding.imageViewSpaceCenterMultiNuit.clearColorFilter()
                    spaceCenterBinding.textViewSpaceCenterMultiNuit.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.blueishGrey)
                    )
                }
                SpaceCenterViewModel.WidgetStatus.NOT_AVAILABLE -> {

                    spaceCenterBinding.cardSpaceCenterMultiNuit.visibility = View.VISIBLE
                    spaceCenterBinding.imageViewSpaceCenterMultiNuit.setColorFilter(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.bottom_navigation_default_color
                            )
                    )
                    spaceCenterBinding.textViewSpaceCenterMultiNuit.setTextColor(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.bottom_navigation_default_color
                            )
                    )
                }
                SpaceCenterViewModel.WidgetStatus.NOT_VISIBLE -> {

                    spaceCenterBinding.cardSpaceCenterMultiNuit.visibility = View.GONE
                }
            }
        }
    }

    /**
     * When the companion widget asks for auto-init, the view model receives this fragment so it
     * can start the process.
     */
    fun initInstrumentWidget() {

        spaceCenterBinding.widgetSpaceCenterCompanion.autoInitListener = { spaceCenterViewModel.tryStartAutoInit(this) }
    }

    /**
     * repeatOnLifecycle cancels the loop when the view drops below STARTED and starts a new loop
     * each time it returns to STARTED. The outer launch ends with the view lifecycle. The loop has
     * no exit of its own, so only cancellation stops it.
     */
    fun startUpdates() {
        // viewLifecycleOwner throws while no view exists, so this must run after onCreateView, as
        // onViewCreated ensures.
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Refresh the eclipse countdown while the view is started
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    spaceCenterViewModel.updateEclipseInfo()
                    // delay is cancellable, so a stop or destroy ends the loop at this point
                    // without another update.
                    delay(1000L)
                }
            }
        }
    }

    /**
     * Runs on every resume: the companion widget is resumed, the view model starts listening, and
     * the weather forecast is refreshed.
     */
    override fun onResume() {
        super.onResume()

        spaceCenterBinding.widgetSpaceCenterCompanion.onResume()
        spaceCenterViewModel.startListening()

        spaceCenterObservatoryViewModel.refreshWeatherForecast()
    }

    /**
     * Adds two behaviours to the main scroll view: a release-time snap to fully expanded or fully
     * collapsed, and a one-time hook that builds the Compose header once the height is known.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initObservatoriesWidget() {

        // 150dp in pixels, for example 300px at density 2. It is the scroll distance over which
        // the header collapses, and initEphemeris uses it too.
        val maxScroll = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            150f,
            resources.displayMetrics
        )

        // On release, snap the scroll either to the top or to maxScroll
        spaceCenterBinding.scrollViewSpaceCenter.setOnTouchListener { _, event ->

            val currentScroll = spaceCenterBinding.scrollViewSpaceCenter.scrollY
            if (event.action == MotionEvent.ACTION_UP) {
                // Only a release between the two ends snaps. With maxScroll 300: a release at 100
                // (below 150) scrolls back to 0, and a release at 200 scrolls to 300. At 0 or 300
                // and beyond, nothing changes.
                if (currentScroll > 0 && currentScroll < maxScroll) {
                    if (currentScroll < maxScroll / 2) {
                        spaceCenterBinding.scrollViewSpaceCenter.smoothScrollTo(0, 0)
                    } else {
                        spaceCenterBinding.scrollViewSpaceCenter.smoothScrollTo(
                            0,
                            maxScroll.roundToInt()
                        )
                    }
                    // Returning true consumes the up event, so the scroll view's own release
                    // handling, such as a fling, does not compete with the snap.
                    return@setOnTouchListener true
                }
            }
            // Every other event, and any release outside the snap range, reaches the scroll view
            // normally.
            false
        }

        // Before the first layout the height is 0. The listener removes itself on first call, so
        // initEphemeris runs once with the measured height.
        spaceCenterBinding.scrollViewSpaceCenter.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    spaceCenterBinding.scrollViewSpaceCenter.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    initEphemeris(spaceCenterBinding.scrollViewSpaceCenter.height.toFloat(), maxScroll)
                }
            }
        )
    }

    /**
     * Fills the header ComposeView with the observatories widget, whose height follows a simulated
     * parent scroll and a draggable handle offset. maxHeight is the scroll view height in pixels;
     * maxScroll is the collapse distance from initObservatoriesWidget.
     */
    fun initEphemeris(maxHeight: Float, maxScroll: Float) {

        // Resting widget height in pixels, the base that scroll and handle offsets are added to.
        val defaultHeight = resources.getDimension(R.dimen.space_center_observatories_widget_height)

        spaceCenterBinding.spaceCenterHeaderContainer.setContent {

            // Bound to this composition, so any pending handle animation is cancelled when the
            // content leaves.
            val coroutineScope = rememberCoroutineScope()
            val density = LocalDensity.current

            // Simulated parent scroll
            var parentScroll by remember { mutableFloatStateOf(0F) }

            // The widget is "elastic" when touching the handle
            val handleOffsetY = remember { Animatable(0F) }

            // Clamps the parent scroll to the range 0 to maxScroll, so overscroll never shrinks
            // the widget below defaultHeight.
            val parentScrollCoerced: Float by remember {
                derivedStateOf { parentScroll.coerceIn(0F, maxScroll) }
            }

            // Between 0F and 1F
            val parentScrollRatio: Float by remember {
                // For example, scroll 100 with maxScroll 300 gives about 0.33. The widget receives
                // this value as its collapse progress.
                derivedStateOf { parentScrollCoerced / maxScroll }
            }

            val widgetHeight by remember {
                // Height in pixels, converted to dp. With maxScroll 300, defaultHeight 400, scroll
                // 100 and handle 0: 300 - 100 + 400 = 600px. When fully scrolled it is 400px, plus
                // any handle offset.
                derivedStateOf { with(density) { (maxScroll - parentScrollCoerced + defaultHeight + handleOffsetY.value).toDp() } }
            }

            val maxHandleOffset: Float by remember {
                // How far the handle may pull the widget down. With maxHeight 1600, defaultHeight
                // 400 and scroll 100: 1200 - 100 = 1100px, so the widget can grow to the scroll
                // view height.
                derivedStateOf { (maxHeight - defaultHeight) - parentScrollCoerced }
            }

            // Arguments in order: view model, dialog opener, height, collapse ratio, handle-expand
            // callback, and a pointer handler for the handle.
            ComposeObservatoriesWidget(
                spaceCenterObservatoryViewModel,
                {
                    // Opens the observatory dialog as a child fragment under its FRAG_NAME tag.
                    MyObservatoryDialogFragment().show(childFragmentManager, MyObservatoryDialogFragment.FRAG_NAME)
                },
                widgetHeight,
                parentScrollRatio,
                remember { {
                    // Springs the handle offset up to maxHandleOffset. A damping ratio of 0.6 is
                    // below 1, so the motion overshoots slightly before settling.
                    coroutineScope.launch {
                        handleOffsetY.animateTo(
                            maxHandleOffset,
                            animationSpec = spring(dampingRatio = (0.6).toFloat())
                        )
                    }
                    // Explicit Unit makes this lambda return Unit instead of the Job from launch,
                    // matching a () -> Unit parameter.
                    Unit
                } },
                remember<suspend PointerInputScope.() -> Unit> { {
                    // Drags snap the offset straight to the finger position, capped at
                    // maxHandleOffset but with no lower bound. Releasing springs it back to 0.
                    onHandlePointerEvent(
                        handleOffsetY,
                        { offset ->
                            coroutineScope.launch { handleOffsetY.snapTo(offset.coerceAtMost(maxHandleOffset)) }
                        },
                        { onTouchUp ->
                            coroutineScope.launch {
                                // Calls made during a drag pass false and do nothing; only the
                                // release call starts the return animation.
                                if (onTouchUp) {
                                    handleOffsetY.animateTo(
                                        targetValue = 0f,
                                        animationSpec = spring(dampingRatio = (0.6).toFloat())
                                    )
                                }
                            }
                        }
                    )
                } }
            )

            // Registered from inside composition with a remembered lambda, so it writes
            // parentScroll and drives the derived sizes above.
            spaceCenterBinding.scrollViewSpaceCenter.setOnScrollChangeListener (
                remember {
                    { v: View, _: Int, scrollY1: Int, _: Int, oldScrollY: Int ->

                        if ((v as ViewGroup).getChildAt(0).bottom <= v.height + scrollY1) {
                            // The parent scroll changes only while the child's bottom edge is at
                            // or above the view's bottom edge. For example, going from 250 to 260
                            // adds 10, while a scroll back up resets it to the new scrollY.
                            val diffScroll = scrollY1 - oldScrollY
                            parentScroll = if (diffScroll < 0) scrollY1.toFloat() else parentScroll + scrollY1 - oldScrollY
                        }
                    }
                }
            )
        }
    }

    /**
     * Loops for as long as the pointer-input coroutine lives, handling one press-and-drag gesture
     * per pass. It reports the new offset through onTouchMove and the release through
     * onTouchUpAnimate.
     */
    suspend fun PointerInputScope.onHandlePointerEvent(
        handleOffsetY: Animatable<Float, AnimationVector1D>,
        onTouchMove: (Float) -> Unit,
        onTouchUpAnimate: (Boolean) -> Unit,
    ): Unit = awaitPointerEventScope {

        while (true) {
            // Events other than a press are skipped, and the loop waits for the next one.
            val down = awaitPointerEvent()

            if (down.type == PointerEventType.Press) {

                // Only the first pointer of the press is tracked; other fingers do not move the
                // handle.
                val downChange = down.changes[0]
                // drag suspends until that pointer lifts or the gesture is cancelled, and calls
                // the block for each movement.
                drag(downChange.id) { change ->

                    val delta = change.position.y - change.previousPosition.y
                    // The new offset is the current animated value plus the vertical move. For
                    // example, a handle at 40 moved by 12px is asked to go to 52.
                    onTouchMove(handleOffsetY.value + delta)
                    onTouchUpAnimate(false)

                    // Consuming the change keeps parent gesture handlers from also reacting to
                    // this drag.
                    change.consume()
                }
                // Reached after the pointer lifts or drag stops, so the handle springs back to 0.
                onTouchUpAnimate(true)
            }
        }
    }

    /**
     * Each tile type maps to a fixed web page opened with ACTION_VIEW. The when is used as an
     * expression, so every WidgetType must have a branch.
     */
    fun handleCommunityWidgetClick(communityWidgetDataModel: CommunityWidgetDataModel) {

        val intent =
            when (communityWidgetDataModel.type) {
                CommunityWidgetDataModel.WidgetType.FACEBOOK ->
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/groups/stargazer-community")
                    )
                CommunityWidgetDataModel.WidgetType.YOUTUBE ->
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/channel/YOUTUBE_CHANNEL_ID")
                    )
                CommunityWidgetDataModel.WidgetType.INSTAGRAM ->
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/stargazer/"))
                CommunityWidgetDataModel.WidgetType.LINKEDIN ->
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/stargazer"))
                // The registration page depends on isFrench(): French contexts get the French
                // page, and all others the default page.
                CommunityWidgetDataModel.WidgetType.REGISTER ->
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(if (requireContext().isFrench()) "https://stargazer.example/fr/enregistrement-produit" else "https://stargazer.example/product-registration")
                    )
            }
        startActivity(intent)
    }

    fun handleEclipseArticleWidgetClick(
            eclipseArticlesWidgetDataModel: EclipseArticlesWidgetDataModel
    ) {
        // The model holds a string resource id, resolved here to the URL that is opened.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(eclipseArticlesWidgetDataModel.url)))
        startActivity(intent)
    }


    /**
     * Two stacked cards. The articles card opens a web page from a string resource; the shop card
     * navigates to the in-app shop.
     */
    @Composable
    fun SpaceCenterBlogAndShop() {
        Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {

            SpaceCenterArticleLine(
                    R.string.spaceCenter_articles,
                    R.drawable.img_blog_widget,
                    R.string.spaceCenter_articlesTitle,
                    R.string.spaceCenter_articlesDescription,
            ) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.spaceCenter_articles_url)))
                startActivity(intent)
            }

            SpaceCenterArticleLine(
                    R.string.spaceCenter_shop,
                    R.drawable.img_shop_widget,
                    R.string.spaceCenter_shopTitle,
                    R.string.spaceCenter_shopDescription,
            ) {
                val bundle = Bundle()
                // The shop screen receives the instrument model's enum name under the
                // "instrumentModel" key.
                bundle.putString("instrumentModel", spaceCenterViewModel.instrumentModel.name)
                navigate(
                        NavigationIntent(
                                FragmentDestinationKey.shopFragment,
                                bundle
                        )
                )
            }
        }
    }

    /**
     * One titled card with an image, a title and a description. A tap sets a flag that plays a
     * scale-down, scale-up press animation, and onClick runs only after it ends.
     */
    @Composable
    fun SpaceCenterArticleLine(libResId: Int, imageResId: Int, titleResId: Int, descriptionResId: Int, onClick: () -> Unit) {

        // Key of the LaunchedEffect below. Setting it true starts the press sequence; it is reset
        // to false when the sequence finishes.
        var scaleDown by remember { mutableStateOf(false) }
        val scaleTo =
            remember { androidx.compose.animation.core.Animatable(1f) }

        // Short press animation on the card, then the click action
        LaunchedEffect(scaleDown) {
            // Scales from 1 to 0.95 and back, then calls onClick. Resetting the flag restarts the
            // effect with false, which does nothing. Taps while the flag is already true do not
            // change the key, so they are ignored.
            if (scaleDown) {
                scaleTo.animateTo(0.95f)
                scaleTo.animateTo(1f)
                onClick()
                scaleDown = false
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Section label above the card, medium-weight font at 14sp.
            Text(
                    stringResource(libResId),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = colorResource(R.color.grey_light),
                    style = MaterialTheme.typography.body2.copy(
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.montserrat_medium))
                    )
            )

            // The same shape is used for clipping and for the card, so the ripple stays inside the
            // rounded corners.
            val cardShape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius_small))
            // A bounded white ripple, drawn within the clipped card shape.
            val indication = ripple(
                bounded = true,
                color = Color.White
            )
            val interactionSource = remember { MutableInteractionSource() }

            // scale comes before the other modifiers, so the whole card, including its padding and
            // ripple, shrinks during the press.
            Card(
                    modifier = Modifier
                            .scale(scaleTo.value)
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 16.dp)
                            .clip(cardShape)
                            .clickable(interactionSource = interactionSource, indication = indication) {

                                // The tap only sets the flag, and the effect above runs the
                                // animation and the action.
                                scaleDown = true
                            },
                    shape = cardShape,
                    backgroundColor = colorResource(R.color.widget_light_background_gradient_end),
                    elevation = dimensionResource(id = R.dimen.card_elevation)
            ) {

                Column {
                    Image(
                            painter = painterResource(imageResId),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth()
                    )
                    Text(
                            stringResource(titleResId),
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            style = MaterialTheme.typography.subtitle1
                    )
                    Text(
                            stringResource(descriptionResId),
                            modifier = Modifier.padding(16.dp),
                            style = MaterialTheme.typography.body2
                    )
                }
            }
        }
    }

    /**
     * Picks the smallest unit that DurationFormat should show, based on the remaining time. For
     * example, 90 minutes gives SECOND, 5 hours gives MINUTE, 36 hours gives HOUR and 3 days gives
     * DAY.
     */
    private fun getFormattedDuration(duration: Duration): String {

        val unit = if (duration.inWholeDays < 1) {

            // Under one day: below two whole hours the count goes down to seconds; from two hours
            // on, to minutes.
            if (duration.inWholeHours < 2) {
                DurationFormat.Unit.SECOND
            } else {
                DurationFormat.Unit.MINUTE
            }
        } else {

            // One whole day up to under two stops at hours; two days or more stops at days.
            if (duration.inWholeDays < 2) {
                DurationFormat.Unit.HOUR
            } else {
                DurationFormat.Unit.DAY
            }
        }
        return DurationFormat().format(duration, unit)
    }

    companion object
}
