/*
 * Base fragment that turns navigation requests into NavigationIntent objects and posts them to a
 * NavigationViewModel shared at activity scope, so whatever observes that view model does the
 * actual fragment switch. onAttach must run before any navigate call, because that is where the
 * lateinit view model is resolved. Subclasses opt into keep-screen-on and rotation handling by
 * overriding the open flags; onViewCreated applies them and onDestroy undoes them. Each open*
 * helper packs its arguments into a Bundle, either under literal keys or through the destination's
 * inBundle, and sends it with a FragmentDestinationKey. The instrument listener callbacks are
 * empty, for subclasses to override.
 */
package com.briteren.barnard.ui.navigation

import android.content.Context
import android.content.pm.ActivityInfo
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.screens.information.ObservationInfoFragment
import com.briteren.barnard.screens.main.AccueilFragment
import com.briteren.barnard.screens.modules.explore.manual.edit.ManualTargetEditFragment
import com.briteren.barnard.screens.modules.explore.manual.info.ManualTargetInfoFragment
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.screens.modules.profile.folder.ImagesFolderFragment
import com.briteren.barnard.screens.modules.profile.image.ImageCarrouselFragment
import com.briteren.barnard.screens.modules.profile.informations.ImageDetailFragment
import com.briteren.barnard.screens.mosaic.MosaicAdvancedPMNFragment
import com.briteren.barnard.screens.standAlone.mosaic.field.MosaicFieldFragment
import com.briteren.barnard.screens.standAlone.observation.ObservationStartingFragment
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayFragment
import com.briteren.barnard.screens.standAlone.web.LocalWebViewFragment
import com.briteren.barnard.ui.companion.ResetRolesCodeFragment
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.observatories.ObservatoriesFragment
import com.briteren.barnard.ui.observatories.ObservatoriesLocationConfirmationFragment
import com.briteren.barnard.ui.observatories.ObservatoriesRenameObservatoryFragment
import com.briteren.barnard.ui.onboarding.OnBoardLocationConfirmationFragment
import com.briteren.barnard.ui.onboarding.OnBoardRenameObservatoryFragment
import com.briteren.barnard.ui.welcome.PasswordResetEmailSentFragment
import com.briteren.catalog.data.entities.Constellation
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.InstrumentConnectorListener
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 *  Deals with routing destinations of a fragment.
 */

@AndroidEntryPoint
abstract class AbsNavigationFragment : Hilt_AbsNavigationFragment(), InstrumentConnectorListener {

    /**
     * Taken from ViewModelProvider(requireActivity()), so every fragment of the same activity
     * posts to one shared instance; any navigate call before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationViewModel: NavigationViewModel

    /**
     * Field-injected by Hilt; being lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Resolved here rather than in a property initializer because requireActivity() throws until
     * the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationViewModel = ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)
    }

    /**
     * The base returns false; only an override changes it.
     */
    open fun needClearAfter(): Boolean = false

    override fun onSaveInstanceState(outState: Bundle) {
        // Intentionally saves nothing and does not call super.
    }

    /**
     * Applies the opt-in window behaviours once the view exists; onDestroy reverses both, so the
     * two methods must stay paired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lifts the orientation lock while this fragment lives. Onward from onDestroy, the
        // activity is back in portrait whatever orientation it had before.
        if (manageRotation()) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        if (keepOnScreen()) requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Restores portrait and clears the keep-screen-on flag only for fragments whose flags returned
     * true in onViewCreated, provided the overrides return the same value both times.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (manageRotation()) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (keepOnScreen()) requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Override to true to hold the screen on while the fragment exists, via FLAG_KEEP_SCREEN_ON on
     * the activity window.
     */
    open fun keepOnScreen(): Boolean = false
    open fun manageRotation(): Boolean = false
    /**
     * Default false; nothing in this class reads it.
     */
    open fun manageOnBackPressed(): Boolean = false

    /**
     * With no bundle the intent carries null, so the destination receives no arguments.
     */
    fun navigate(fragmentDestinationKey: FragmentDestinationKey, bundle: Bundle? = null) {
        navigationViewModel.navigateTo(NavigationIntent(fragmentDestinationKey, bundle))
    }

    /**
     * Same route as the other overload, for callers that have already built the intent.
     */
    fun navigate(navigationIntent: NavigationIntent) {
        navigationViewModel.navigateTo(navigationIntent)
    }

    /**
     * Goes through the activity's back handling instead of popping the fragment stack directly.
     */
    fun navigateUp() {
        requireActivity().onBackPressed()
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * MainActivity.
     */
    fun popBackStack(fragmentDestinationKey: FragmentDestinationKey) {
        (requireActivity() as MainActivity).popBackStackSafe(
            fragmentDestinationKey
        )
    }

    /**
     * These three are open, so a subclass can redirect them; by default each one lands on the
     * AccueilFragment page of the same name.
     */
    open fun navigateToSpaceCenter() { navigateToPage(AccueilFragment.AccueilPage.spaceCenter) }
    open fun navigateToExplore() { navigateToPage(AccueilFragment.AccueilPage.explore) }
    open fun navigateToPlannedNight() { navigateToPage(AccueilFragment.AccueilPage.plannedNight) }


    /**
     * Always targets the accueilFragment key; only the page packed by AccueilFragment.inBundle
     * changes.
     */
    fun navigateToPage(accueilPage: AccueilFragment.AccueilPage) {
        navigate(FragmentDestinationKey.accueilFragment, AccueilFragment.inBundle(accueilPage))
    }

    //#region  specific navigation

    fun openObjetCardFragment(obj: CatalogObject) {
        // The receiving fragment must read the same literal key "obj"; a mismatch yields a missing
        // argument, not a compile error.
        val args = Bundle()
        args.putSerializable("obj", obj)
        navigate(NavigationIntent(FragmentDestinationKey.objectCardFragment, args))
    }

    /**
     * Both ids default to null and are forwarded as given, so a call with no arguments still
     * navigates.
     */
    fun openMosaicFieldFragment(catalogObjectId: String? = null, manualObjectId: String? = null) {
        navigate(FragmentDestinationKey.mosaicFieldFragment, MosaicFieldFragment.inBundle(catalogObjectId, manualObjectId))
    }

    fun openMosaicAdvancedPMN(objectDataModel: PlanMyNightDataModel, instrument: String, storedCaptureAmount: Int) {
        navigate(FragmentDestinationKey.mosaicAdvancedPMNFragment, MosaicAdvancedPMNFragment.inBundle(objectDataModel, instrument, storedCaptureAmount))
    }

    /**
     * Stored under the literal key "constellation", which the destination must match.
     */
    fun openConstellationFragment(constellation: Constellation.ConstellationWithStars) {
        val args = Bundle()
        args.putSerializable("constellation", constellation)
        navigate(FragmentDestinationKey.constellationFragment, args)
    }

    fun openPlanMyNightName(planData: PlanMyNightEditionData) {
        val args = Bundle()
        args.putSerializable("planData", planData)
        navigate(FragmentDestinationKey.planMyNightName, args)
    }

    /**
     * The key is always put, so the destination finds a string even when the caller passes
     * nothing.
     */
    fun openPlanMyNightStatus(planNameKey: String = "") {
        val args = Bundle()
        args.putString("PLAN_NAME_KEY", planNameKey)
        navigate(NavigationIntent(FragmentDestinationKey.planMyNightStatus, args))
    }

    /**
     * Puts observatoryId under its own key as well as inside planData, so the destination can read
     * it without unpacking the plan.
     */
    fun openPlanMyNightObservatory(planData: PlanMyNightEditionData) {
        val args = Bundle()
        args.putSerializable("planData", planData)
        args.putString("observatoryId", planData.observatoryId)
        navigate(FragmentDestinationKey.planMyNightObservatory, args)
    }

    fun openPlanMyNightDate(planData: PlanMyNightEditionData) {
        val args = Bundle()
        args.putSerializable("planData", planData)
        navigate(FragmentDestinationKey.planMyNightDate, args)
    }

    /**
     * Uses the snake_case key "plan_id", unlike the camelCase "planData" of the other plan
     * screens; keys must match exactly.
     */
    fun openPlanMyNightDetails(planId: String) {
        val args = Bundle()
        args.putString("plan_id", planId)
        navigate(FragmentDestinationKey.planMyNightDetail, args)
    }

    fun openPlanMyNightGraph(planData: PlanMyNightEditionData) {
        val args = Bundle()
        args.putSerializable("planData", planData)
        navigate(FragmentDestinationKey.planMyNightGraph, args)
    }

    /**
     * withEdit defaults to true, so openManualTargetInfo(id) opens the editable variant.
     */
    fun openManualTargetInfo(manualTargetId: String, withEdit: Boolean = true) {
        navigate(FragmentDestinationKey.manualTargetInfoFragment, ManualTargetInfoFragment.inBundle(manualTargetId, withEdit))
    }

    /**
     * fromTemplate has no default; every caller must choose.
     */
    fun openManualTargetEdit(target: OrionManualTarget, fromTemplate: Boolean) {
        navigate(FragmentDestinationKey.manualTargetEditFragment, ManualTargetEditFragment.inBundle(target, fromTemplate))
    }

    fun openObservatoriesFragment(selectionMode: Boolean) {
        navigate(FragmentDestinationKey.observatoriesFragment, ObservatoriesFragment.inBundle(selectionMode))
    }

    fun openOnBoardRenameObservatory(address: Address, fromCoordinates: Boolean) {
        navigate(FragmentDestinationKey.onBoardRenameObservatoryFragment, OnBoardRenameObservatoryFragment.inBundle(address, fromCoordinates))
    }

    /**
     * Argument order differs per target: ObservatoriesRenameObservatoryFragment.inBundle takes
     * (address, location), while the confirmation screen below takes (location, address).
     */
    fun openObservatoriesRenameObservatory(location: Location, address: Address?) {
        navigate(FragmentDestinationKey.observatoriesRenameObservatoryFragment, ObservatoriesRenameObservatoryFragment.inBundle(address, location))
    }

    fun openObservatoriesLocationConfirmation(location: Location, address: Address?) {
        navigate(FragmentDestinationKey.observatoriesLocationConfirmationFragment, ObservatoriesLocationConfirmationFragment.inBundle(location, address))
    }

    /**
     * The onboarding variants take a non-null Address plus fromCoordinates, whereas the
     * observatories variants take a Location and a nullable Address.
     */
    fun openOnBoardLocationConfirmationFragment(adress: Address, fromCoordinates: Boolean) {
        navigate(FragmentDestinationKey.onBoardlocationConfirmationFragment, OnBoardLocationConfirmationFragment.inBundle(adress, fromCoordinates))
    }

    fun openObservationFragment(observationId: String? = null, storeId: String? = null) {
        navigate(FragmentDestinationKey.observationStartingFragment, ObservationStartingFragment.inBundle(observationId, storeId))
    }

    fun openDisplayObservation(observationId: String?, storeId: String?) {
        navigate(FragmentDestinationKey.observationDisplayFragment, ObservationDisplayFragment.inBundle(observationId, storeId))
    }

    /**
     * sunModePov is nullable and forwarded unchanged, so the info screen must handle its absence.
     */
    fun openObservationInfoFragment(objectId: String?, sunModePov: StellinaSunModeOperation.StellinaSunModePov?) {
        navigate(FragmentDestinationKey.observationInfoFragment, ObservationInfoFragment.inBundle(objectId, sunModePov))
    }

    fun openImagesFolderFragment(objectName: String?) {
       navigate(FragmentDestinationKey.imagesFolderFragment, ImagesFolderFragment.inBundle(objectName))
    }

    /**
     * Since objectName has a default but index does not, callers that omit the name must pass
     * index by name, e.g. openImageCarrouselFragment(index = 3).
     */
    fun openImageCarrouselFragment(objectName: String? = null, index: Int) {
        navigate(FragmentDestinationKey.imageCarrouselFragment, ImageCarrouselFragment.inBundle(objectName, index))
    }

    fun openImageDetailFragment(captureId: String, imageIndex: Int) {
        navigate(FragmentDestinationKey.imageDetailFragment, ImageDetailFragment.inBundle(captureId, imageIndex))
    }

    fun openPasswordResetEmailSentFragment(email: String) {
        navigate(FragmentDestinationKey.passwordResetEmailSentFragment, PasswordResetEmailSentFragment.inBundle(email))
    }

    /**
     * code defaults to null and is passed to inBundle as is.
     */
    fun openResetRolesCodeFragment(code: String? = null) {
        navigate(FragmentDestinationKey.resetRolesCodeFragment, ResetRolesCodeFragment.inBundle(code))
    }

    fun openLocalWebViewFragment(fileToShow: String) {
        navigate(FragmentDestinationKey.localWebViewFragment, LocalWebViewFragment.inBundle(fileToShow))
    }

    //#endregion Navigation

    //#region Instrument

    override fun connectedAsMasterDidChange(connectedAsMaster: Boolean) {

    }

    /**
     * These callbacks are empty so a subclass overrides only those it needs; nothing in this class
     * registers the fragment as a listener.
     */
    override fun connectedDidChange(connected: Boolean) {

    }

    override fun statusDidChange(status: StellinaStatus?) {

    }

    //#endregion Instrument

}
