/*
 * Shows one observation image, with a Compose overlay of header, action menu, stacking bar and
 * footer drawn over view-binding widgets. The fragment arguments pick the source: onResume loads a
 * planned observation by id, else a stored capture by store id, else the live current observation.
 * bindViewModel ties LiveData from the view model and its modules to views, loaders, toasts and
 * drawers. Compose reads that LiveData through observeAsState and two mutableStateOf flags held by
 * the fragment. Menu actions open bottom-sheet drawers under string tags, and onClick maps the
 * chosen button back to view-model calls by tag.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.data.model.extentions.atmosphereDrawable
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.databinding.ObservationDisplayFragmentBinding
import com.briteren.barnard.domain.usecase.moon.CanResumeObservationUseCase
import com.briteren.barnard.screens.instrument.InstrumentCaptureModule
import com.briteren.barnard.screens.standAlone.reframe.ReframeActivity
import com.briteren.barnard.ui.actionBar.pov.SunPovSelectorView
import com.briteren.barnard.ui.buttons.ObservationLineAction
import com.briteren.barnard.ui.buttons.ButtonObservationMenu
import com.briteren.barnard.ui.buttons.DisplayObservationActions
import com.briteren.barnard.ui.loader.displayLoading
import com.briteren.barnard.ui.mosaic.MosaicLoaderCompose
import com.briteren.barnard.ui.observations.MainObservationButton
import com.briteren.barnard.ui.theme.BriterenM3
import com.briteren.barnard.ui.theme.orange
import com.briteren.barnard.ui.theme.red
import com.briteren.barnard.ui.toast.CustomToast
import com.briteren.barnard.ui.utils.MessagePopup
import com.briteren.barnard.ui.view.StackingBar
import com.briteren.barnard.utils.observe
import com.briteren.barnard.utils.UnitsUtils
import com.briteren.barnard.utils.media.ShareFile
import com.briteren.barnard.utils.views.animateInvisible
import com.briteren.barnard.utils.views.animateVisible
import com.briteren.instruments.sdk.models.status.StellinaSunModeAction
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaCaptureStoreState
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaObservationAutofocusStepType
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation
import com.briteren.instruments.utils.getDeviceID
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

/**
 * Hilt entry point that also acts as a MainObservationButton listener; the _binding field it casts
 * in the binding getter is inherited, not declared here.
 */
@AndroidEntryPoint
class ObservationDisplayFragment : Hilt_ObservationDisplayFragment(),
    MainObservationButton.MainObservationButtonListener {

    companion object {
        /**
         * Both ids may be null, and passing neither makes onResume show the current live
         * observation. For example, newInstance(null, "s1") ends in getStoredCapture("s1").
         */
        fun newInstance(observationId: String?, storeId: String? = null): ObservationDisplayFragment {
            val fragment = ObservationDisplayFragment()
            fragment.arguments = inBundle(observationId, storeId)
            return fragment
        }

        /**
         * The keys written here must match the ones onCreate reads back. A null id is still
         * stored, so getString returns null for it later.
         */
        fun inBundle(observationId: String?, storeId: String?): Bundle =
            Bundle().apply {
                putString("OBSERVATION_ID", observationId)
                putString("STORE_ID", storeId)
            }
    }

    /**
     * Read once in onCreate; when both ids are set, observationId wins in onResume and storeId is
     * ignored.
     */
    private var observationId: String? = null
    private var storeId: String? = null

    /**
     * Valid only after onCreateView has assigned _binding; every view access below goes through
     * this cast.
     */
    val binding: ObservationDisplayFragmentBinding
        get() = _binding as ObservationDisplayFragmentBinding
    val viewModel: ObservationDisplayViewModel by viewModels()
    /**
     * Copy of the latest capture's hasStacking flag, rewritten by each updateUiCapture call.
     */
    private var hasStacking = true
    /**
     * Tracks the overlay state so a tap on the image can toggle it; setHuDVisible updates it after
     * showing or hiding.
     */
    private var isHuDVisible = true
    /**
     * The bar reports a selected stacking index; negative values are clamped, so -1 loads capture
     * 0.
     */
    private val stackingBar: StackingBar = StackingBar { index: Int ->
        viewModel.loadCapture(index.coerceAtLeast(0))
    }
    /**
     * Held as Compose state so that assigning a new loader recomposes DisplayObservationTypeIcons
     * and re-keys its LaunchedEffect; stays null until a mosaic type with both dimensions arrives.
     */
    var mosaicLoader: MosaicLoaderCompose? by mutableStateOf(null)
    /**
     * True while the action menu is open; it hides the planet button, shows warnings and is reset
     * to false by both hideHuD and showHuD.
     */
    private var observationButtonClicked = mutableStateOf(false)
    /**
     * True while the sun pov selector is open; ObservationDisplay leaves out the footer until the
     * selector's close callback or showHuD clears it.
     */
    private var displaySunModeSwitch = mutableStateOf(false)

    /**
     * Places the action menu at the bottom left, 70dp above the footer, with zIndex 1 so it draws
     * over sibling content. Opening runs a 300ms fade, a slide up from the menu's own height and a
     * scale from 0.8 together, while closing only fades.
     */
    @Composable
    fun BoxScope.DisplayObservationOptionsZone() {
        val modifier = Modifier
            .align(Alignment.BottomStart)
            .offset(x = 15.dp, y = (-70).dp)
            .wrapContentSize()
            .zIndex(1f)

        Box(
            modifier = modifier
        ) {
            AnimatedVisibility(
                visible = observationButtonClicked.value,
                enter = fadeIn(animationSpec = tween(300)) +
                        slideInVertically(animationSpec = tween(300), initialOffsetY = { it }) +
                        scaleIn(animationSpec = tween(300), initialScale = 0.8f),
                exit = fadeOut(animationSpec = tween(300))
            ) {
                // The action list is rebuilt from getAvailableActions whenever this content
                // recomposes, and its enabled flags read LiveData .value directly, so Compose does
                // not track them as state.
                DisplayObservationActions(getAvailableActions()) { toggleObservationBtn() }
            }
        }
    }

    /**
     * Shown only while the menu is closed and a sun observation state exists whose eclipse flag
     * equals false; until the first emission the state is null and the button is absent.
     */
    @Composable
    fun ButtonPlaneteMode() {
        val state = viewModel.instrumentSunObservationModule.sunObservationViewState.observeAsState()
        if (!observationButtonClicked.value && state.value != null && state.value!!.eclipse == false) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Color.Black)
                    .clickable {
                        // Opening the pov selector sets displaySunModeSwitch, which hides the
                        // footer until onCloseButtonClicked or showHuD clears it.
                        if (viewModel.canChangeSunPov()) {
                            displaySunModeSwitch.value = true
                            binding.observationDisplaySunPov.show()
                        }
                    }
                    .padding(8.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_distance),
                    contentDescription = "Icône distance",
                    tint = Color.White
                )
            }
        }
    }

    /**
     * Header row: a back icon at the top left, a title column taking 80% of the width in the
     * center, and type icons at the top right.
     */
    @Composable
    fun BoxScope.DisplayObservationHeader(){
        val configuration = LocalConfiguration.current
        val modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()
            .padding(8.dp, 20.dp, 8.dp, 0.dp)
        Box (modifier = modifier){
            Icon(
                modifier = Modifier.align(Alignment.TopStart).size(20.dp).clickable {
                    // Delegates to the host activity's back handling; nothing happens when the
                    // fragment is detached and activity is null.
                    activity?.onBackPressed()
                },
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "",
                tint = Color.White
            )
            Column(
                modifier = Modifier.fillMaxWidth(0.8f).align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                DisplayHeaderTextes()
            }
            Column(
                modifier = Modifier.align(Alignment.TopEnd),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In landscape the type icons are skipped, and with them the mosaic progress
                // loader drawn inside DisplayObservationTypeIcons.
                if(configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    DisplayObservationTypeIcons()
                }
            }
        }
    }

    /**
     * Root overlay. The stacking bar's height is a fraction of the screen height in dp: 55% with
     * 150dp bottom padding in landscape, 45% with 200dp in portrait. On an 800dp-tall portrait
     * screen the bar is therefore 360dp high.
     */
    @Composable
    fun ObservationDisplay() {
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp.dp
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        Box (modifier = Modifier.fillMaxSize()){
            DisplayObservationHeader()
            DisplayObservationOptionsZone()
            if (isLandscape) {
                stackingBar.Display(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 150.dp)
                        .height(screenHeight * 0.55f)
                        .width(120.dp)
                )
            } else {
                stackingBar.Display(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 200.dp)
                        .height(screenHeight * 0.45f)
                        .width(120.dp)
                )
            }
            // The footer is dropped while the sun pov selector is open, so the menu and the planet
            // button cannot overlap it.
            if(!displaySunModeSwitch.value) {
                DisplayObservationFooter()
            }
        }
    }

    /**
     * The footer observes operationRunning with a default of false and the warning list with a
     * default of empty, so the menu button gets usable values before the first emission.
     */
    @Composable
    fun BoxScope.DisplayObservationFooter(){
        val state = viewModel.operationRunning.observeAsState(false)
        val state1 = viewModel.instrumentUiWarningModule.warningViewState.observeAsState(emptyList())
        val modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth()
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
        ) {
            ButtonObservationMenu(state.value, observationButtonClicked.value, state1.value) {
                toggleObservationBtn()
            }
            // Warning icons appear only while the menu is open and at least one warning exists.
            if(observationButtonClicked.value && state1.value.isNotEmpty()){
                DisplayWarning(state1.value)
            }
            ButtonPlaneteMode()
        }
    }

    /**
     * Draws an 8dp spacer, then one 20dp icon per warning, tinted red when the warning is an error
     * and orange otherwise. Tapping an icon opens a MessagePopup built from that warning's title
     * and message resources.
     */
    @Composable
    fun DisplayWarning(list: List<ObservationWarnings>){
        Spacer(Modifier.width(8.dp))
        Row (modifier = Modifier.wrapContentWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            for (warnings in list) {
                Icon(
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            MessagePopup(
                                requireContext(),
                                getString(warnings.title),
                                getString(warnings.messageRes),
                            )
                        },
                    painter = painterResource(warnings.iconId),
                    contentDescription = "Warning Icon",
                    tint = if(warnings.error) red else orange
                )
            }
        }
    }


    @Composable
    fun DisplayHeaderTextes() {
        val pointingObjectName = viewModel.pointingObjectName.observeAsState("")
        val displayImageViewState = viewModel.displayImageViewState.observeAsState()
        val focusState = viewModel.instrumentObservationFocusModule.focusState.observeAsState()

        // Recomputed on each recomposition; only the first character is uppercased, so a label
        // such as "m31 galaxy" shows as "M31 galaxy". Tapping it opens the info screen for the
        // catalog object and current sun pov.
        var name: String =
            viewModel.getObservationTargetLabel(requireContext()).replaceFirstChar { it.uppercase() }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    openObservationInfoFragment(
                        viewModel.catalogObjectId,
                        viewModel.sunPov
                    )
                },
            text = name,
            color = Color.White,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
        displayImageViewState.value?.let { viewState ->
            if(viewState.hasStacking){
                // Prefers the total stacking duration and falls back to the current capture's
                // duration when the total is null, then formats the seconds for display.
                val stackingText = UnitsUtils.secondsToString(viewState.stackingDuration.totalStackingDuration ?: viewState.stackingDuration.captureStackingDuration)
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    text = stackingText,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        focusState.value?.let {
            // progress is a fraction, so 0.456 becomes 45.6 and rounds to 46, shown as the
            // autofocus text followed by "46%". Only MANUAL_CONTINUE uses this value; LIVE shows
            // its text without a percentage.
            val percentage = (it.progress!! * 100).roundToInt()
            val title =
                when (it.type) {
                    StellinaObservationAutofocusStepType.LIVE -> stringResource(R.string.observation_liveFocusInProgress)
                    StellinaObservationAutofocusStepType.MANUAL_CONTINUE -> stringResource(R.string.observation_autofocusInProgress) + " $percentage%"
                    else -> null
                }

            // Autofocus steps other than LIVE and MANUAL_CONTINUE map to null and add no line.
            title?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    text = it,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    /**
     * Right-hand header column: mosaic progress, an observation-type icon, a multi-night icon and
     * a dark-frame icon, each shown only under its own condition.
     */
    @Composable
    fun DisplayObservationTypeIcons(){
        val observationTypeViewState = viewModel.observationTypeViewState.observeAsState()
        val displayImageViewState = viewModel.displayImageViewState.observeAsState()
        val mosaicLoaderState = remember { mutableStateOf(mosaicLoader) }
        // Read through .value rather than observed, so a change in capture state alone does not
        // recompose this function.
        val captureState = viewModel.instrumentCaptureModule.captureViewState.value
        // Copies the fragment's loader into the remembered state whenever the mosaicLoader key
        // changes.
        LaunchedEffect(mosaicLoader) {
            mosaicLoaderState.value = mosaicLoader
        }
        // Progress is drawn only when both a loader and mosaicPercent exist; the pass number is
        // shifted by one, so pass 0 is shown as 1.
        displayImageViewState.value?.let {
            it.mosaicPercent?.also{ percent ->
                mosaicLoaderState.value?.let { composable ->
                    composable.Display(
                        progress = percent.toFloat(),
                        passNumber = it.mosaicPass?.plus(1)
                    )
                }
            }
        }
        // MOSAIC gets no type icon (id 0), PLAN_MY_NIGHT_MOSAIC keeps its own icon, and every
        // other type uses type.icon.
        var iconId: Int
        observationTypeViewState.value?.let { viewState ->
            if(viewState.type != ObservationDisplayViewModel.ObservationType.MOSAIC
                && viewState.type != ObservationDisplayViewModel.ObservationType.PLAN_MY_NIGHT_MOSAIC){
                iconId = viewState.type.icon
            }else{
                iconId = 0
                // Both mosaic types create a new loader whenever width and height are both
                // non-null; if either is null, the previous loader stays.
                val width = viewState.mosaicWidth
                val height = viewState.mosaicHeight
                if(width != null && height != null){
                    mosaicLoader = MosaicLoaderCompose(width, height)
                }
                if(viewState.type == ObservationDisplayViewModel.ObservationType.PLAN_MY_NIGHT_MOSAIC){
                    iconId = viewState.type.icon
                }
            }
            if(iconId != 0) {
                Icon(
                    modifier = Modifier.size(15.dp),
                    painter = painterResource(iconId),
                    contentDescription = "",
                    tint = Color.White
                )
            }
            // Also shown when the capture state is null, since only an explicit NON_RESUMABLE
            // store state hides it.
            if(captureState?.storeState != StellinaCaptureStoreState.NON_RESUMABLE){
                Icon(
                    modifier = Modifier.size(15.dp),
                    painter = painterResource(R.drawable.ic_multinuit),
                    contentDescription = "",
                    tint = Color.White
                )
            }
            if (viewState.withDark) {
                Icon(
                    modifier = Modifier.size(15.dp),
                    painter = painterResource(R.drawable.ic_dark),
                    contentDescription = "",
                    tint = Color.White
                )
            }
        }
    }

    /**
     * Copies the ids out of the arguments; onResume reads them each time the fragment resumes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observationId = arguments?.getString("OBSERVATION_ID")
        storeId = arguments?.getString("STORE_ID")
    }

    /**
     * Inflated without attaching to the container, as the fragment framework requires; _binding is
     * assigned here first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ObservationDisplayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers are bound before initView sets the Compose content, so LiveData emissions already
     * reach the views when the overlay first composes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        initView()
    }

    /**
     * Runs on every resume, so data is requested again each time the fragment returns to the
     * foreground. setDisplayCurrent(false) comes first, and only the no-argument branch turns it
     * back on and starts listening for the live observation.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setDisplayCurrent(false)
        if (observationId != null) {
            viewModel.getPlanObservation(observationId!!)
        } else if (storeId != null) {
            viewModel.getStoredCapture(storeId!!)
        } else {
            viewModel.setDisplayCurrent(true)
            viewModel.startListening()
            viewModel.getObservationType()
        }
    }

    /**
     * initFooter installs the pov listener before any sun state can show the selector. A tap on
     * the image toggles the overlay and a touch hides it, then the Compose overlay is set inside
     * the app theme.
     */
    private fun initView() {
        initFooter()
        // Same rotation value that setupImageOrientation applies again on every observation-type
        // update.
        binding.observationDisplayImage.setRotateBy(-1f)
        binding.observationDisplaySunOverlay.instrumentRepository = viewModel.instrumentRepository
        binding.observationDisplayImage.setOnClickListener { setHuDVisible(!isHuDVisible) }
        binding.observationDisplayImage.setOnTouch { setHuDVisible(false) }
        binding.observationDisplayBottomComposeView.setContent {
            BriterenM3 {
                ObservationDisplay()
            }
        }
    }

    /**
     * Opens or closes the action menu; DisplayObservationOptionsZone and the footer recompose from
     * this flag.
     */
    fun toggleObservationBtn() {
        observationButtonClicked.value = !observationButtonClicked.value
    }

    /**
     * Always returns eight actions in a fixed order, with the last one chosen by getStopAction;
     * each entry carries its enabled flag as read at call time.
     */
    fun getAvailableActions(): ArrayList<ObservationLineAction>{
        val list = ArrayList<ObservationLineAction>()
        list.add(getReframeAction())
        list.add(getFocusAction())
        list.add(getResumableOption())
        list.add(getExportTiffAction())
        list.add(getShareAction())
        list.add(getSavePhotoAction())
        list.add(getSavInApp())
        list.add(getStopAction())
        return list
    }

    /**
     * Enabled when framing can be adjusted. The current bitmap must be saved in the view model
     * before ReframeActivity starts; if no bitmap can be taken, the tap does nothing.
     */
    fun getReframeAction(): ObservationLineAction {
        return ObservationLineAction(
            ObservationActions.Reframe,
            viewModel.canAdjustFraming()
        ) {
            val bitmap = getImageDrawable()
            if (bitmap != null) {
                viewModel.saveLastImage(bitmap)
                startActivity(ReframeActivity.newIntent(requireContext()))
            }
        }
    }

    /**
     * Enabled according to cantRestartFocus; the tap goes through onReFocusClicked, which picks a
     * drawer or a direct restart.
     */
    fun getFocusAction(): ObservationLineAction {
        return ObservationLineAction(
            ObservationActions.Focus,
            viewModel.cantRestartFocus()
        ) {
            onReFocusClicked()
        }
    }

    /**
     * Disabled when the type state is null or canBeResumable is not true; a tap asks for
     * confirmation before anything is changed.
     */
    fun getResumableOption(): ObservationLineAction {
        return ObservationLineAction(
            ObservationActions.SaveResumable,
            viewModel.observationTypeViewState.value?.canBeResumable == true
        ) {
            onBecomeAResumableObservationClicked()
        }
    }

    fun getExportTiffAction(): ObservationLineAction {
        return ObservationLineAction(
            ObservationActions.ExportTiff,
            viewModel.hasTiffExportActivated()
        ) {
            onExportTiffClicked()
        }
    }

    /**
     * Share, save-as-photo and save-in-app are always enabled; their handlers report a missing
     * image or URL themselves.
     */
    fun getShareAction(): ObservationLineAction {
        return ObservationLineAction(
            ObservationActions.Share,
            true
        ) {
            onClickShare()
        }
    }

    fun getSavePhotoAction(): ObservationLineAction {
        return  ObservationLineAction(
            ObservationActions.SaveAsPhoto,
            true
        ) {
            onSavePictureClicked()
        }
    }

    /**
     * Routed to onClickSaveCloud, which does nothing while the image has no public URL.
     */
    fun getSavInApp(): ObservationLineAction {
        return ObservationLineAction(
            ObservationActions.SaveInApp,
            true
        )
        {
            onClickSaveCloud()
        }
    }

    /**
     * Picks one of three actions. While an operation runs, it returns Stop, enabled by
     * canStopObservation. Otherwise a TO_BE_RESUMABLE or RESUME store state gives an enabled
     * Resume. Anything else, including a null running flag, gives a disabled Stop with a no-op
     * handler.
     */
    fun getStopAction(): ObservationLineAction {
        if(viewModel.operationRunning.value == true){
            return  ObservationLineAction(
                ObservationActions.Stop,
                viewModel.canStopObservation()
            ) {
                onStopButtonClicked()
            }
        }
        viewModel.instrumentCaptureModule.captureViewState.value?.let {
            if(it.storeState == StellinaCaptureStoreState.TO_BE_RESUMABLE || it.storeState == StellinaCaptureStoreState.RESUME){
                return  ObservationLineAction(
                    ObservationActions.Resume,
                    true
                ) {
                    viewModel.showResumeObservationError()
                }
            }
        }
        return  ObservationLineAction(ObservationActions.Stop, false) {}
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again when a new view is created.
     */
    private fun bindViewModel() {
        bindBasicsViewModel(viewModel)

        //Monitoring
        viewModel.instrumentCaptureModule.captureViewState.observe(viewLifecycleOwner) { updateUiCapture(it!!) }

        //Sunlab
        viewModel.instrumentSunObservationModule.sunObservationViewState.observe(viewLifecycleOwner) { viewState ->
            if (binding.observationDisplaySunOverlay.sunModeOperation == null) {
                // Only on the first emission, while the overlay has no operation yet: the overlay
                // is made visible and the pov selector is seeded with the view model's sunPov.
                // Later emissions only replace the operation.
                binding.observationDisplaySunOverlay.visibility = View.VISIBLE
                viewModel.sunPov?.also { pov -> binding.observationDisplaySunPov.lastSunPov = pov } //Initiate sunpov
            }
            binding.observationDisplaySunOverlay.sunModeOperation = viewState
        }

        //Observation
        viewModel.observationTypeViewState.observe(viewLifecycleOwner) { viewState
            -> setupImageOrientation(viewState!!)
        }
        // The image URL is built by the current instrument from the state's url, index and capture
        // id; when there is no instrument, nothing is loaded.
        viewModel.displayImageViewState
            .observe(viewLifecycleOwner) { viewState ->
                viewModel.currentInstrument?.let { instrument -> binding.observationDisplayImage.loadObservation(
                        instrument.getImageUrl(viewState.url, viewState.index, viewState.captureId),
                    )
                }
            }

        // Forwards the image view's loading flag to the stacking bar.
        binding.observationDisplayImage.isImageLoading().observe(viewLifecycleOwner){
            stackingBar.downloadingSmth.value = it!!
        }

        // Any loading state other than Show hides the loader.
        viewModel.isLoading.observe(viewLifecycleOwner) { state ->
            if (state is BaseViewModel.LoadingViewState.Show) {
                view?.displayLoading(true)
            } else {
                view?.displayLoading(false)
            }
        }

        // Requesting shows a fixed message, and Downloading adds the progress, so 42 reads as the
        // downloading text followed by " 42%". DownloadEnded hides the loader and shares the file;
        // any other state is ignored.
        viewModel.exportTiffViewState.observe(viewLifecycleOwner){ state ->
            if(state is ObservationDisplayViewModel.ExportTiffViewState.Requesting){
                view?.displayLoading(true, getString(R.string.observation_requestingTiff))
            }else if(state is ObservationDisplayViewModel.ExportTiffViewState.Downloading){
                view?.displayLoading(true, getString(R.string.observation_downloadingTiff) + " "+ state.progress + "%" )
            }else if(state is ObservationDisplayViewModel.ExportTiffViewState.DownloadEnded){
                view?.displayLoading(false)
                // A null share intent shows the error toast instead of starting an activity.
                ShareFile(requireContext()).shareTiff(state.file)?.also { startActivity(it) } ?: showErrorToast()
            }
        }

        // true opens the success drawer and false shows the generic error toast.
        viewModel.saveToGalleryState.observe(viewLifecycleOwner){
            if(it){
                showSaveToGallerySuccess()
            } else {
                showErrorToast()
            }
        }

        // Error goes to handleSaveErrors and InProgress shows nothing; every other state counts as
        // success and shows the saved toast.
        viewModel.saveState.observe(viewLifecycleOwner){ state ->
            when (state) {
                is ObservationDisplayViewModel.SaveViewState.Error -> handleSaveErrors(state.throwable)
                is ObservationDisplayViewModel.SaveViewState.InProgress-> return@observe
                else -> showImageSavedToast()
            }
        }

        // Any filter state other than NO_ERROR shows the drawer supplied by the use case; NO_ERROR
        // starts the stored observation for the state's storeId.
        viewModel.resumeObservationUseCase.resumeObservationStateFlow.observe(viewLifecycleOwner) { state ->
            if(state.filterState != CanResumeObservationUseCase.CanResumeObservationFilterState.NO_ERROR){
                viewModel.resumeObservationUseCase.getDrawer(requireContext(), state).show(childFragmentManager, "DRAWER_RESUME_OBSERVATION_TAG")
            } else {
                viewModel.startStoredObservation(state.storeId)
            }
        }

        // The warning is marked as shown before the previous-boot variant of the board drawer
        // opens.
        viewModel.boardWarningModule.shouldShowPreviousBootErrorWarning.observe(viewLifecycleOwner) { shouldShow -> if(shouldShow!!) {
            viewModel.setPreviousBootErrorWarningAsShown()
            showBoardErrorDrawer(true)
        } }
        // Same flow for a current board error, using the other title and message.
        viewModel.boardWarningModule.shouldShowBoardErrorWarning.observe(viewLifecycleOwner) { shouldShow -> if(shouldShow!!){
            viewModel.setBoardErrorWarningAsShown()
            showBoardErrorDrawer(false)
        } }
    }

    /**
     * With stacking, the bar receives the whole list. Without it, the last capture loads directly;
     * an empty list has lastIndex -1, which is clamped to 0. The camera control and sun warning
     * update only when both an instrument and a last observation exist.
     */
    fun updateUiCapture(captureState: InstrumentCaptureModule.CaptureViewState){
        hasStacking = captureState.hasStacking
        if(captureState.hasStacking) {
            stackingBar.updateStakingLst(captureState.stackingList)
        }else{
            val index = (captureState.stackingList.lastIndex).coerceAtLeast(0)
            viewModel.loadCapture(index)
        }
        viewModel.currentInstrument?.also { instrument ->
            viewModel.lastObservation?.also { observation ->
                binding.observationDisplayCameraControl.instrumentUpdate(instrument, observation)
                binding.viewSunWarning.instrumentUpdate(instrument, observation)
            }
        }
        viewModel.lastObservation?.also { observation -> binding.observationDisplaySaveState.instrumentUpdate(observation)}
    }

    /**
     * Sets the rotation again and passes mosaic and capture dimensions to the image view on each
     * observation-type emission.
     */
    fun setupImageOrientation(viewState: ObservationDisplayViewModel.ObservationTypeViewState){
        binding.observationDisplayImage.run {
            setRotateBy(-1f)
            setMosaicWidth(viewState.mosaicWidth)
            setMosaicHeight(viewState.mosaicHeight)
            setCaptureWidth(viewState.captureWidth)
            setCaptureHeight(viewState.captureHeight)
        }
    }

    /**
     * Saving to the cloud is requested only once the image view reports a public URL; the device
     * id goes with the request.
     */
    fun onClickSaveCloud() {
        if(binding.observationDisplayImage.getPublicImageUrl() != null){
            viewModel.saveImageToCloud(requireContext().getDeviceID())
        }
    }

    /**
     * Close hides the selector and clears displaySunModeSwitch, which brings the footer back. A
     * pov change updates the atmosphere background first and then forwards the pov to the view
     * model.
     */
    fun initFooter() {
        binding.observationDisplaySunPov.listener = (object : SunPovSelectorView.PovOnChangeListener {
                override fun onCloseButtonClicked(sunModePov: StellinaSunModeOperation.StellinaSunModePov) {
                    binding.observationDisplaySunPov.hide()
                    displaySunModeSwitch.value = false
                }

                override fun onPovChange(sunModePov: StellinaSunModeOperation.StellinaSunModePov) {
                    val atmosphereDrawable = sunModePov.atmosphereDrawable
                    // A pov without an atmosphere drawable passes 0, which removes the background
                    // resource.
                    binding.observationDisplayAtmosphere.setBackgroundResource(atmosphereDrawable ?: 0)
                    viewModel.changeSunPov(sunModePov)
                }
            }
        )
    }

    /**
     * The bitmap may be null when the image view has no drawable; a null share intent falls back
     * to the error toast.
     */
    fun onClickShare() {
        ShareFile(requireContext()).shareImage(getImageDrawable())?.also { startActivity(it) }?: showErrorToast()
    }

    /**
     * isHuDVisible is written only after the show or hide call, so it always holds the state just
     * applied.
     */
    fun setHuDVisible(isVisible: Boolean){
        if(isVisible){
            showHuD()
        }else{
            hideHuD()
        }
        isHuDVisible = isVisible
    }

    /**
     * Fades out the Compose overlay, toolbar and eclipse layout and closes the menu; the sun pov
     * selector is left as it is.
     */
    fun hideHuD(){
        binding.observationDisplayBottomComposeView.animateInvisible()
        binding.observationDisplayToolbar.animateInvisible()
        binding.observationDisplayEclipseLayout.animateInvisible()
        observationButtonClicked.value = false
    }

    /**
     * Besides fading the overlays back in, it hides the pov selector immediately and clears
     * displaySunModeSwitch, so the footer returns with the overlay.
     */
    fun showHuD(){
        binding.observationDisplayBottomComposeView.animateVisible()
        binding.observationDisplaySunPov.visibility = View.GONE
        displaySunModeSwitch.value = false
        binding.observationDisplayToolbar.animateVisible()
        binding.observationDisplayEclipseLayout.animateVisible()
        observationButtonClicked.value = false
    }

    /**
     * Routes drawer results by the tag used in show. On BUTTON_POSITIVE, RESTART_FOCUS restarts
     * with false and NEXT_OBJECT stops only the current observation. Any other button value goes
     * to the second branch, where the focus drawers restart with true and NEXT_OBJECT stops the
     * whole playlist. Tags with no branch, such as BOARD_ERROR_DRAWER, are ignored.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            when (dialog.tag) {
                "RESTART_FOCUS_DRAWER_TAG" -> viewModel.restartFocus(false)
                "NEXT_OBJECT_PLAYLIST_OBSERVATION_DRAWER_TAG" -> viewModel.stopObservation()
                "STOP_OBSERVATION_DRAWER_TAG" -> viewModel.stopObservation()
                "STOP_SUN_OBSERVATION_DRAWER_TAG" -> viewModel.stopSunObservation()
                "DISABLE_SAFETY_DRAWER_TAG" -> viewModel.sendSunModeAction(
                    StellinaSunModeAction.DISABLE_SAFETY
                )

                "SET_OBSERVATION_TO_BE_RESUMABLE_DRAWER_TAG" -> viewModel.setObservationAsResumable()

                "STOP_PLAYLIST_OBSERVATION_DRAWER_TAG" -> viewModel.stopPlaylist()
            }
        }else{
            // The eclipse focus drawer has only a negative button, so its tag is handled only in
            // this branch.
            when (dialog.tag) {
                "RESTART_FOCUS_DRAWER_TAG" -> viewModel.restartFocus(true)
                "RESTART_ECLIPSE_FOCUS_DRAWER_TAG" -> viewModel.restartFocus(true)
                "NEXT_OBJECT_PLAYLIST_OBSERVATION_DRAWER_TAG" -> viewModel.stopPlaylist()
            }
        }
    }

    fun showErrorToast(){
        CustomToast.makeText(requireContext(), getString(R.string.error)).show()
    }

    fun showImageSavedToast(){
        Toast.makeText(requireContext(), getString(R.string.observation_imageSaved), Toast.LENGTH_SHORT).show()
    }

    /**
     * An already-saved error gets its own toast; every other throwable goes to the inherited
     * displayError.
     */
    fun handleSaveErrors(t : Throwable) {
        if (t is ObservationImageRepository.ImageAlreadySavedError) {
            showImageAlreadySavedToast()
        } else {
            displayError(t)
        }
    }

    fun showImageAlreadySavedToast(){
        Toast.makeText(requireContext(), getString(R.string.observation_imageAlreadySaved), Toast.LENGTH_SHORT).show()
    }

    /**
     * Shown without a tag, so onClick never matches it and OK only closes it.
     */
    fun showSaveToGallerySuccess(){
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.onboarding_companion_success))
            .setMessage(getString(R.string.observation_imageSavedInPhotos))
            .setPositiveButton(getString(R.string.ok))
            .setIcon(R.drawable.ic_success)
            .create()
            .show(childFragmentManager, null)
    }

    /**
     * The tag passed to show is what onClick matches; renaming one without the other disconnects
     * the buttons.
     */
    fun showStopObservationDrawer(){
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.instrument_stopObservationAlert_title))
            .setMessage(getString(R.string.instrument_stopObservationAlert_message))
            .setIcon(R.drawable.ic_error)
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.cancel))
            .create()
            .show(childFragmentManager, "STOP_OBSERVATION_DRAWER_TAG")
    }

    fun showStopSunObservationDrawer(){
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.instrument_stopSunObservationAlert_title))
            .setMessage(getString(R.string.instrument_stopSunObservationAlert_message))
            .setIcon(R.drawable.ic_error)
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
            .show(childFragmentManager, "STOP_SUN_OBSERVATION_DRAWER_TAG")
    }

    /**
     * With a next playlist target, the positive button moves on (stopObservation) and the negative
     * ends the playlist. Without one, the positive stops the playlist and cancel does nothing.
     */
    fun showStopPlaylistDrawer(){
        if (viewModel.observationTypeViewState.value?.playlistHasANextTarget == true) {
            RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.instrument_stopSunObservationAlert_title))
                .setMessage(getString(R.string.instrument_stopRandomModePopup_message))
                .setIcon(R.drawable.ic_error)
                .setPositiveButton(getString(R.string.instrument_stopRandomModePopup_nextObservation))
                .setNegativeButton(getString(R.string.instrument_stopRandomModePopup_stopRandomMode))
                .create()
                .show(childFragmentManager, "NEXT_OBJECT_PLAYLIST_OBSERVATION_DRAWER_TAG")
        } else {
            RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.instrument_stopSunObservationAlert_title))
                .setMessage(getString(R.string.instrument_stopRandomModePopup_endMessage))
                .setIcon(R.drawable.ic_error)
                .setPositiveButton(getString(R.string.instrument_stopRandomModePopup_stopLastObservation))
                .setNegativeButton(getString(R.string.cancel))
                .create()
                .show(childFragmentManager, "STOP_PLAYLIST_OBSERVATION_DRAWER_TAG")
        }
    }

    fun showReFocusDrawer(){
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.instrument_adjustFocusPopup_title))
            .setMessage(getString(R.string.instrument_adjustFocusPopup_message))
            .setIcon(R.drawable.ic_error)
            .setPositiveButton(getString(R.string.instrument_adjustFocusPopup_continueCapture))
            .setNegativeButton(getString(R.string.instrument_adjustFocusPopup_restartCapture))
            .create()
            .show(childFragmentManager, "RESTART_FOCUS_DRAWER_TAG")
    }

    /**
     * Only a negative button is set, which onClick maps to restartFocus(true).
     */
    fun showReFocusEclipseDrawer(){
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.instrument_restartAutofocusDuringEclipse_title))
            .setMessage(getString(R.string.instrument_restartAutofocusDuringEclipse_message))
            .setIcon(R.drawable.ic_error)
            .setNegativeButton(getString(R.string.instrument_adjustFocusPopup_restartCapture))
            .create()
            .show(childFragmentManager, "RESTART_ECLIPSE_FOCUS_DRAWER_TAG")
    }

    fun showSetToBeResumableDrawer(){
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.captureStore_setToBeResumableAlert_title))
            .setMessage(getString(R.string.captureStore_setToBeResumableAlert_message))
            .setIcon(R.drawable.ic_error)
            .setPositiveButton(getString(R.string.save))
            .setNegativeButton(getString(R.string.cancel))
            .create()
            .show(childFragmentManager, "SET_OBSERVATION_TO_BE_RESUMABLE_DRAWER_TAG")
    }

    /**
     * A single tag serves both variants; only the title and message differ.
     */
    fun showBoardErrorDrawer(isPreviousBootError: Boolean){
        val drawerBuilder = RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setPositiveButton(getString(R.string.ok))

        if(isPreviousBootError){
            drawerBuilder.setTitle(getString(R.string.instrument_previousBootErrorAlert_title))
                .setMessage(getString(R.string.instrument_previousBootErrorAlert_message))
        }else{
            drawerBuilder.setTitle(getString(R.string.instrument_boardErrorAlert_title))
                .setMessage(getString(R.string.instrument_boardErrorAlert_message))
        }
        drawerBuilder.create().show(childFragmentManager, "BOARD_ERROR_DRAWER")
    }

    fun showDisableSafetyDrawer() {
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.sunMode_disableSafetyAlert_title))
            .setMessage(getString(R.string.sunMode_disableSafetyAlert_message))
            .setIcon(R.drawable.ic_error)
            .setPositiveButton(getString(R.string.sunMode_disableSafetyAlert_confirm))
            .setNegativeButton(getString(R.string.cancel))
            .create()
            .show(childFragmentManager, "DISABLE_SAFETY_DRAWER_TAG")
    }

    /**
     * Returns null when the image view has no drawable or the bitmap conversion throws.
     */
    fun getImageDrawable(): Bitmap? {
        return try {
            binding.observationDisplayImage.drawable?.toBitmap()
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Nothing happens until the image view has a public URL.
     */
    fun onSavePictureClicked() {
        binding.observationDisplayImage.getPublicImageUrl()?.let { viewModel.saveImageToGallery(requireContext(), it) }
    }

    fun onExportTiffClicked(){
        viewModel.exportTiff(requireContext())
    }

    /**
     * During an eclipse the eclipse drawer opens. Otherwise a loaded display state without
     * stacking restarts focus at once with true. A null state or a stacking one asks for
     * confirmation first, so a non-stacking image restarts directly while a stacking one opens
     * RESTART_FOCUS_DRAWER_TAG.
     */
    fun onReFocusClicked(){
        val viewState = viewModel.instrumentSunObservationModule.sunObservationViewState.value
        if(viewState?.eclipse == true){
            showReFocusEclipseDrawer()
        }else{
            viewModel.displayImageViewState.value.let {
                if(it != null && !it.hasStacking){
                    viewModel.restartFocus(true)
                }else{
                    showReFocusDrawer()
                }
            }
        }
    }

    fun onBecomeAResumableObservationClicked() {
        showSetToBeResumableDrawer()
    }

    /**
     * Checked in priority order: playlist, then sun observation, then plain observation; when none
     * can be stopped, it falls back to back navigation.
     */
    override fun onStopButtonClicked() {
        if (viewModel.canStopPlaylist()) {
            showStopPlaylistDrawer()
        } else if (viewModel.canStopSunObservation()) {
            showStopSunObservationDrawer()
        } else if (viewModel.canStopObservation()) {
            showStopObservationDrawer()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Shows the same resume error that the menu's Resume action shows.
     */
    override fun onResumeButtonClicked(){
        viewModel.showResumeObservationError()
    }

}
