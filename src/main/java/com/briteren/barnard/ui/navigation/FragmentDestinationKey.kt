/*
 * Maps each screen key to a new, argument-less instance of its fragment class. The enum constant's
 * name also becomes the tag the host uses. `giveFragment` is a plain `when` over `this`, so
 * changing a screen takes two edits: the constant in the list and its branch, which are kept in
 * the same alphabetical order. The flag is false unless given, and only two constants set it.
 */
package com.briteren.barnard.ui.navigation

import androidx.fragment.app.Fragment

/**
 * The screens that MainActivity shows in its fragment container. [name] is the fragment's tag and
 * back-stack entry; a [singleScreen] destination is shown once at most: navigating to it again
 * pops back to the existing one with the new arguments.
 */
enum class FragmentDestinationKey(val singleScreen: Boolean = false) {
    /**
     * Entries are listed alphabetically, with lowercase names before uppercase ones. A renamed
     * constant gets a different tag string, so any fragment already saved under the old name is no
     * longer found by that name.
     */
    aboutFragment,
    /**
     * One of the two entries with the flag set. Every other entry takes the default `false`, so it
     * can appear several times on the back stack.
     */
    accueilFragment(singleScreen = true),
    acquisitionExpertModeFragment,
    catalogSearchFragment,
    categoryFragment,
    companionSetUpFragment,
    constellationFragment,
    constellationsListFragment,
    controlFragment,
    darkAcquisitionFragment,
    debugFragment,
    deleteAccountFragment,
    editProfileFragment,
    helpFragment,
    imageCarrouselFragment,
    imageDetailFragment,
    imagesFolderFragment,
    instrumentDarksFragment,
    instrumentEditionFragment,
    instrumentFragment,
    instrumentImagesFormatFragment,
    instrumentResumableObservationsFragment,
    instrumentSettingsFragment,
    instrumentStorageFolderFragment,
    instrumentStorageFragment,
    instrumentStorageTutorialFragment,
    interestsFragment,
    licencesFragment,
    localWebViewFragment,
    mainSettingsFragment,
    manualTargetEditFragment,
    manualTargetInfoFragment,
    mosaicAdvancedPMNFragment,
    mosaicFieldFragment,
    /**
     * The tag is exactly "navigation_login", underscore included. The mapped class is
     * LoginFragment, so the tag cannot be worked out from the class name.
     */
    navigation_login,
    objectCardFragment,
    observationDisplayFragment,
    observationInfoFragment,
    observationStartingFragment,
    observatoriesAddressLocationSelectionFragment,
    observatoriesCoordinatesLocationSelectionFragment,
    observatoriesFragment,
    observatoriesLocationConfirmationFragment,
    observatoriesRenameObservatoryFragment,
    /**
     * The lowercase "l" stays in the tag as written. The branch still builds
     * ObservatoriesLocationSelectionFragment, so the key's casing differs from the class name.
     */
    observatorylocationSelectionFragment,
    onBoardAddressLocationSelectionFragment,
    onBoardCoordinatesLocationSelectionFragment,
    onBoardLocationSelectionFragment,
    onBoardRenameObservatoryFragment,
    /**
     * Like the observatory entry above, the tag keeps the lowercase "l", while the fragment built
     * is OnBoardLocationConfirmationFragment.
     */
    onBoardlocationConfirmationFragment,
    outroFragment,
    passwordResetEmailSentFragment,
    passwordResetFragment,
    /**
     * The plan-my-night keys have no "Fragment" suffix, so their tags are the short names. The
     * classes built below do end in Fragment, for example PlanMyNightDateFragment.
     */
    planMyNightDate,
    planMyNightDetail,
    planMyNightGraph,
    planMyNightName,
    planMyNightObservatory,
    planMyNightStatus,
    planMyNightTutorial,
    preludeFragment,
    registerFragment,
    renameInstrumentFragment,
    resetRolesCodeFragment,
    resetRolesFragment,
    resetRolesNoCodeFragment,
    searchFragment,
    settingsFragment,
    shopFragment,
    sizeDistanceInfoFragment,
    /**
     * The second entry with the flag set. Asking for the splash screen again returns to the
     * existing instance instead of stacking a new one.
     */
    splashScreenFragment(singleScreen = true),
    sunModeNoticeFragment,
    sunModeStartFragment,
    /**
     * The tag is "termsOfUse", but the branch builds TermsOfUseUpdateFragment.
     */
    termsOfUse,
    /**
     * The semicolon ends the entry list. Kotlin requires it before an enum body can declare
     * members such as `giveFragment`.
     */
    updateFragment;

    /**
     * A new fragment for this destination. A destination whose fragment is not in the build yet
     * (its line below is still a comment) throws.
     */
    fun giveFragment(): Fragment = when (this) {
        // Each branch calls a no-argument constructor and sets no arguments. Any arguments the
        // screen needs must be attached to the returned fragment before it is shown. Class names
        // are fully qualified, so the file needs no imports for them.
        aboutFragment -> com.briteren.barnard.screens.modules.profile.about.AboutFragment()
        accueilFragment -> com.briteren.barnard.screens.main.AccueilFragment()
        acquisitionExpertModeFragment -> com.briteren.barnard.ui.companion.AcquisitionExpertModeFragment()
        catalogSearchFragment -> com.briteren.barnard.screens.modules.explore.manual.search.CatalogSearchFragment()
        categoryFragment -> com.briteren.barnard.screens.modules.explore.categories.CategoryFragment()
        // The key says "set up", but the fragment is CompanionFragment from the onboarding
        // package. Its injection base extends AbsNavigationFragment.
        companionSetUpFragment -> com.briteren.barnard.ui.onboarding.CompanionFragment()
        constellationFragment -> com.briteren.barnard.screens.modules.explore.constellations.details.ConstellationFragment()
        constellationsListFragment -> com.briteren.barnard.screens.modules.explore.constellations.list.ConstellationsListFragment()
        controlFragment -> com.briteren.barnard.ui.instrument.ControlFragment()
        darkAcquisitionFragment -> com.briteren.barnard.screens.darks.DarkAcquisitionFragment()
        debugFragment -> com.briteren.barnard.screens.debug.DebugFragment()
        deleteAccountFragment -> com.briteren.barnard.screens.modules.profile.delete.DeleteAccountFragment()
        editProfileFragment -> com.briteren.barnard.screens.modules.profile.edit.EditProfileFragment()
        helpFragment -> com.briteren.barnard.screens.modules.profile.help.HelpFragment()
        imageCarrouselFragment -> com.briteren.barnard.screens.modules.profile.image.ImageCarrouselFragment()
        imageDetailFragment -> com.briteren.barnard.screens.modules.profile.informations.ImageDetailFragment()
        imagesFolderFragment -> com.briteren.barnard.screens.modules.profile.folder.ImagesFolderFragment()
        instrumentDarksFragment -> com.briteren.barnard.ui.instrument.InstrumentDarksFragment()
        instrumentEditionFragment -> com.briteren.barnard.ui.companion.InstrumentEditionFragment()
        // The key instrumentFragment builds InstrumentResumeFragment, not a class named
        // InstrumentFragment.
        instrumentFragment -> com.briteren.barnard.ui.instrument.InstrumentResumeFragment()
        instrumentImagesFormatFragment -> com.briteren.barnard.ui.instrument.InstrumentImagesFormatFragment()
        instrumentResumableObservationsFragment -> com.briteren.barnard.ui.instrument.InstrumentResumableObservationsFragment()
        instrumentSettingsFragment -> com.briteren.barnard.ui.instrument.InstrumentSettingsFragment()
        instrumentStorageFolderFragment -> com.briteren.barnard.ui.companion.InstrumentStorageFolderFragment()
        instrumentStorageFragment -> com.briteren.barnard.ui.instrument.InstrumentStorageFragment()
        instrumentStorageTutorialFragment -> com.briteren.barnard.ui.companion.InstrumentStorageTutorialFragment()
        interestsFragment -> com.briteren.barnard.ui.onboarding.InterestsFragment()
        licencesFragment -> com.briteren.barnard.screens.modules.profile.licenses.LicencesFragment()
        localWebViewFragment -> com.briteren.barnard.screens.standAlone.web.LocalWebViewFragment()
        mainSettingsFragment -> com.briteren.barnard.screens.modules.profile.main.MainSettingsFragment()
        manualTargetEditFragment -> com.briteren.barnard.screens.modules.explore.manual.edit.ManualTargetEditFragment()
        manualTargetInfoFragment -> com.briteren.barnard.screens.modules.explore.manual.info.ManualTargetInfoFragment()
        mosaicAdvancedPMNFragment -> com.briteren.barnard.screens.mosaic.MosaicAdvancedPMNFragment()
        mosaicFieldFragment -> com.briteren.barnard.screens.standAlone.mosaic.field.MosaicFieldFragment()
        // The login screen class lives in the welcome package, together with the register and
        // password-reset screens further down.
        navigation_login -> com.briteren.barnard.ui.welcome.LoginFragment()
        objectCardFragment -> com.briteren.barnard.screens.modules.explore.objectDetails.ObjectCardFragment()
        observationDisplayFragment -> com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayFragment()
        observationInfoFragment -> com.briteren.barnard.screens.information.ObservationInfoFragment()
        observationStartingFragment -> com.briteren.barnard.screens.standAlone.observation.ObservationStartingFragment()
        observatoriesAddressLocationSelectionFragment -> com.briteren.barnard.ui.observatories.ObservatoriesAddressLocationSelectionFragment()
        observatoriesCoordinatesLocationSelectionFragment -> com.briteren.barnard.ui.observatories.ObservatoriesCoordinatesLocationSelectionFragment()
        observatoriesFragment -> com.briteren.barnard.ui.observatories.ObservatoriesFragment()
        observatoriesLocationConfirmationFragment -> com.briteren.barnard.ui.observatories.ObservatoriesLocationConfirmationFragment()
        observatoriesRenameObservatoryFragment -> com.briteren.barnard.ui.observatories.ObservatoriesRenameObservatoryFragment()
        // Of the observatory screens, only this one has a key that differs from its class name.
        // The class is ObservatoriesLocationSelectionFragment, with a plural prefix and an
        // uppercase L.
        observatorylocationSelectionFragment -> com.briteren.barnard.ui.observatories.ObservatoriesLocationSelectionFragment()
        onBoardAddressLocationSelectionFragment -> com.briteren.barnard.ui.onboarding.OnBoardAddressLocationSelectionFragment()
        onBoardCoordinatesLocationSelectionFragment -> com.briteren.barnard.ui.onboarding.OnBoardCoordinatesLocationSelectionFragment()
        onBoardLocationSelectionFragment -> com.briteren.barnard.ui.onboarding.OnBoardLocationSelectionFragment()
        onBoardRenameObservatoryFragment -> com.briteren.barnard.ui.onboarding.OnBoardRenameObservatoryFragment()
        // The key's lowercase "l" does not match the class name
        // OnBoardLocationConfirmationFragment.
        onBoardlocationConfirmationFragment -> com.briteren.barnard.ui.onboarding.OnBoardLocationConfirmationFragment()
        outroFragment -> com.briteren.barnard.ui.onboarding.OutroFragment()
        passwordResetEmailSentFragment -> com.briteren.barnard.ui.welcome.PasswordResetEmailSentFragment()
        passwordResetFragment -> com.briteren.barnard.ui.welcome.PasswordResetFragment()
        planMyNightDate -> com.briteren.barnard.screens.modules.planmynight.date.PlanMyNightDateFragment()
        planMyNightDetail -> com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightDetailFragment()
        planMyNightGraph -> com.briteren.barnard.screens.modules.planmynight.graphplan.PlanMyNightGraphFragment()
        planMyNightName -> com.briteren.barnard.screens.modules.planmynight.name.PlanMyNightNameFragment()
        planMyNightObservatory -> com.briteren.barnard.screens.modules.planmynight.observatory.PlanMyNightObservatoryFragment()
        planMyNightStatus -> com.briteren.barnard.screens.modules.planmynight.status.PlanMyNightStatusFragment()
        // The package segment is spelled as it stands in the class path.
        planMyNightTutorial -> com.briteren.barnard.screens.modules.planmynight.totorial.PlanMyNightTutorialFragment()
        preludeFragment -> com.briteren.barnard.ui.onboarding.PreludeFragment()
        registerFragment -> com.briteren.barnard.ui.welcome.RegisterFragment()
        renameInstrumentFragment -> com.briteren.barnard.ui.onboarding.RenameInstrumentFragment()
        resetRolesCodeFragment -> com.briteren.barnard.ui.companion.ResetRolesCodeFragment()
        resetRolesFragment -> com.briteren.barnard.ui.companion.ResetRolesFragment()
        resetRolesNoCodeFragment -> com.briteren.barnard.ui.companion.ResetRolesNoCodeFragment()
        searchFragment -> com.briteren.barnard.screens.modules.explore.search.SearchFragment()
        settingsFragment -> com.briteren.barnard.screens.modules.profile.settings.SettingsFragment()
        // The shop key builds MainShopFragment, from the shop module's main package.
        shopFragment -> com.briteren.barnard.screens.modules.shop.main.MainShopFragment()
        sizeDistanceInfoFragment -> com.briteren.barnard.screens.information.SizeDistanceInfoFragment()
        splashScreenFragment -> com.briteren.barnard.ui.splashscreen.SplashScreenFragment()
        sunModeNoticeFragment -> com.briteren.barnard.ui.sunmode.SunModeNoticeFragment()
        sunModeStartFragment -> com.briteren.barnard.ui.sunmode.SunModeStartFragment()
        // The termsOfUse key builds TermsOfUseUpdateFragment from the standAlone package, so the
        // tag and class names differ.
        termsOfUse -> com.briteren.barnard.screens.standAlone.terms.TermsOfUseUpdateFragment()
        // The last named branch. Any constant added to the list needs a line here, or
        // `giveFragment` falls through to the throwing `else` branch for it.
        updateFragment -> com.briteren.barnard.ui.update.UpdateFragment()
        else -> throw IllegalStateException("No fragment in the build for $name")
    }
}
