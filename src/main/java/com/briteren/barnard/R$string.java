/*
 * Maps symbolic names to integer identifiers for string resources, as a table of public static int
 * fields with no methods. The class holds only the identifiers, never the text. Fields are listed
 * in ascending ASCII order of name, and their hex values rise in that same order, so a name's
 * position shows whether its value is above or below a neighbour's. No call order matters: every
 * field gets its value when the class initializes, and nothing here changes it afterwards.
 */
package com.briteren.barnard;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing, because every field is static. The
 * fields are not final, which means they are not compile-time constants. Readers therefore load
 * their values at run time rather than having them inlined, and no field can serve as a switch
 * case label, so code that branches on these IDs has to compare them with if/else. Any code can
 * also assign a field, and every later reader would then see the new value.
 */
public final class R$string {
    /**
     * The instrumentUsers_ block sorts ahead of the instrument_ block because 'U' (0x55) is below
     * '_' (0x5F) in ASCII. That is why its values, 0x7f14033a through 0x7f140346, all sit below
     * instrument_adjustFocusAlert_message at 0x7f140347.
     */
    public static int instrumentUsers_notConnected = 0x7f14033a;
    public static int instrumentUsers_numConnectedDevices = 0x7f14033b;
    /**
     * The oneConnectedUser, severalConnectedUsers and numConnectedDevices entries are separate IDs
     * rather than one entry with count variants. Nothing in this class picks among them by number.
     */
    public static int instrumentUsers_oneConnectedUser = 0x7f14033c;
    public static int instrumentUsers_oneDisconnectedUser = 0x7f14033d;
    public static int instrumentUsers_requestReset = 0x7f14033e;
    public static int instrumentUsers_reset = 0x7f14033f;
    /**
     * Where an entry has both a _message and a _title form, the message sorts first because 'm'
     * precedes 't'. For example, resetAlert_message is 0x7f140340, one below resetAlert_title at
     * 0x7f140341. The same message-then-title order holds for every such pair below.
     */
    public static int instrumentUsers_resetAlert_message = 0x7f140340;
    public static int instrumentUsers_resetAlert_title = 0x7f140341;
    public static int instrumentUsers_severalConnectedUsers = 0x7f140342;
    public static int instrumentUsers_severalDisconnectedUsers = 0x7f140343;
    public static int instrumentUsers_title = 0x7f140344;
    public static int instrumentUsers_tutorial = 0x7f140345;
    public static int instrumentUsers_you = 0x7f140346;
    /**
     * This is the first instrument_ entry, and its value 0x7f140347 follows directly on 0x7f140346
     * from the block above.
     */
    public static int instrument_adjustFocusAlert_message = 0x7f140347;
    public static int instrument_adjustFocusAlert_title = 0x7f140348;
    /**
     * The adjustFocusPopup_ entries come after adjustFocusAlert_ because 'P' sorts after 'A'. This
     * puts the four Popup IDs, 0x7f140349 to 0x7f14034c, after the Alert pair.
     */
    public static int instrument_adjustFocusPopup_continueCapture = 0x7f140349;
    public static int instrument_adjustFocusPopup_message = 0x7f14034a;
    public static int instrument_adjustFocusPopup_restartCapture = 0x7f14034b;
    public static int instrument_adjustFocusPopup_title = 0x7f14034c;
    public static int instrument_adjustFramingAlert_message = 0x7f14034d;
    public static int instrument_adjustFramingAlert_title = 0x7f14034e;
    public static int instrument_appNotUpToDateAlert_message = 0x7f14034f;
    public static int instrument_appNotUpToDateAlert_title = 0x7f140350;
    public static int instrument_appNotUpToDateAlert_update = 0x7f140351;
    public static int instrument_batteryTemperatureAlert_message = 0x7f140352;
    public static int instrument_batteryTemperatureAlert_title = 0x7f140353;
    public static int instrument_blockedInstrumentAlert_message = 0x7f140354;
    public static int instrument_blockedInstrumentAlert_title = 0x7f140355;
    public static int instrument_boardErrorAlert_message = 0x7f140356;
    public static int instrument_boardErrorAlert_title = 0x7f140357;
    public static int instrument_busy = 0x7f140358;
    public static int instrument_canNotControl = 0x7f140359;
    /**
     * The two canNotStartOperationWith entries differ only in the filter word. Dust sorts before
     * Solar, so Dust gets 0x7f14035a and Solar 0x7f14035b.
     */
    public static int instrument_canNotStartOperationWithDustFilter = 0x7f14035a;
    public static int instrument_canNotStartOperationWithSolarFilter = 0x7f14035b;
    public static int instrument_captureStore = 0x7f14035c;
    public static int instrument_closingArm = 0x7f14035d;
    /**
     * The connectedAs entries use the suffixes Guest, Owner and User in the same order as
     * role_guest, role_owner and role_user further down. The two groups are not adjacent, so their
     * IDs cannot be paired by offset: connectedAsGuest is 0x7f14035e, while role_guest is
     * 0x7f1403e9.
     */
    public static int instrument_connectedAsGuest = 0x7f14035e;
    public static int instrument_connectedAsOwner = 0x7f14035f;
    public static int instrument_connectedAsUser = 0x7f140360;
    public static int instrument_control = 0x7f140361;
    public static int instrument_dark = 0x7f140362;
    public static int instrument_darkUsageEnabled = 0x7f140363;
    public static int instrument_defineOwner = 0x7f140364;
    public static int instrument_disconnected = 0x7f140365;
    public static int instrument_disconnectedAlert_message = 0x7f140366;
    public static int instrument_disconnectedAlert_title = 0x7f140367;
    public static int instrument_ditheringEnabled = 0x7f140368;
    public static int instrument_expertMode = 0x7f140369;
    public static int instrument_expertModeExplanation = 0x7f14036a;
    public static int instrument_failedToComputeObservationParams = 0x7f14036b;
    public static int instrument_farFromObservatory = 0x7f14036c;
    public static int instrument_featureRequiresUpdateAlert_message = 0x7f14036d;
    public static int instrument_featureRequiresUpdateAlert_title = 0x7f14036e;
    /**
     * The filter_ suffixes are uppercase except unknown. Uppercase letters sort before lowercase
     * ones, so CLS, DUAL, DUST, IR, NONE and SOLAR take 0x7f14036f to 0x7f140374, and unknown
     * comes last at 0x7f140375. Code that maps a filter word to one of these fields has to name
     * each field; it cannot compute the ID.
     */
    public static int instrument_filter_CLS = 0x7f14036f;
    public static int instrument_filter_DUAL = 0x7f140370;
    public static int instrument_filter_DUST = 0x7f140371;
    public static int instrument_filter_IR = 0x7f140372;
    public static int instrument_filter_NONE = 0x7f140373;
    public static int instrument_filter_SOLAR = 0x7f140374;
    public static int instrument_filter_unknown = 0x7f140375;
    public static int instrument_fullResolutionEnabled = 0x7f140376;
    public static int instrument_hdrBackgroundEnabled = 0x7f140377;
    public static int instrument_inControl = 0x7f140378;
    public static int instrument_initializationInProgress = 0x7f140379;
    public static int instrument_initialize = 0x7f14037a;
    public static int instrument_initialized = 0x7f14037b;
    public static int instrument_initializedFrom = 0x7f14037c;
    public static int instrument_installUpdate = 0x7f14037d;
    public static int instrument_installingUpdate = 0x7f14037e;
    public static int instrument_invalidVersion = 0x7f14037f;
    public static int instrument_liveFocusEnabled = 0x7f140380;
    public static int instrument_liveFocusWarning_message = 0x7f140381;
    public static int instrument_liveFocusWarning_title = 0x7f140382;
    public static int instrument_lookForTarget = 0x7f140383;
    public static int instrument_lowBatteryAlert_message = 0x7f140384;
    public static int instrument_lowBatteryAlert_title = 0x7f140385;
    public static int instrument_lowStorageAlert_message = 0x7f140386;
    public static int instrument_lowStorageAlert_title = 0x7f140387;
    public static int instrument_manualFocusWarning_message = 0x7f140388;
    public static int instrument_manualFocusWarning_title = 0x7f140389;
    public static int instrument_moonTooClose = 0x7f14038a;
    public static int instrument_noDarkAlert_message = 0x7f14038b;
    public static int instrument_noDarkAlert_title = 0x7f14038c;
    public static int instrument_noFiltersDetected = 0x7f14038d;
    public static int instrument_noObservatory = 0x7f14038e;
    public static int instrument_noOneHasControl = 0x7f14038f;
    public static int instrument_noOwnerDefined = 0x7f140390;
    public static int instrument_noSensorsDetected = 0x7f140391;
    public static int instrument_noSettingsEnabled = 0x7f140392;
    public static int instrument_noUsb = 0x7f140393;
    public static int instrument_noUsbAlert_message = 0x7f140394;
    public static int instrument_noUsbAlert_title = 0x7f140395;
    public static int instrument_notConnected = 0x7f140396;
    public static int instrument_notInControl = 0x7f140397;
    public static int instrument_notInitialized = 0x7f140398;
    public static int instrument_observationInProgress = 0x7f140399;
    public static int instrument_open = 0x7f14039a;
    public static int instrument_openControl = 0x7f14039b;
    public static int instrument_openWifiSettings = 0x7f14039c;
    public static int instrument_openingArm = 0x7f14039d;
    /**
     * Most operationDisabled_ reasons come as a short entry followed by its Explanation entry. The
     * short name is a prefix of the longer one, so it sorts first; for example, busy is 0x7f14039e
     * and busyExplanation is 0x7f14039f.
     */
    public static int instrument_operationDisabled_busy = 0x7f14039e;
    public static int instrument_operationDisabled_busyExplanation = 0x7f14039f;
    /**
     * canNotControl has no Explanation partner; the next field, darkNeededToResume at 0x7f1403a1,
     * starts a new reason. This means adding 1 to a short entry yields its Explanation only where
     * the two names pair up, which has to be checked name by name.
     */
    public static int instrument_operationDisabled_canNotControl = 0x7f1403a0;
    public static int instrument_operationDisabled_darkNeededToResume = 0x7f1403a1;
    public static int instrument_operationDisabled_darkNeededToResumeExplanation = 0x7f1403a2;
    public static int instrument_operationDisabled_dustFilterDetected = 0x7f1403a3;
    public static int instrument_operationDisabled_dustFilterDetectedExplanation = 0x7f1403a4;
    public static int instrument_operationDisabled_emptyPlan = 0x7f1403a5;
    public static int instrument_operationDisabled_emptyPlanExplanation = 0x7f1403a6;
    public static int instrument_operationDisabled_endDatePassed = 0x7f1403a7;
    public static int instrument_operationDisabled_endDatePassedExplanation = 0x7f1403a8;
    public static int instrument_operationDisabled_hasPendingRequest = 0x7f1403a9;
    public static int instrument_operationDisabled_hasPendingRequestExplanation = 0x7f1403aa;
    public static int instrument_operationDisabled_invalidFilter = 0x7f1403ab;
    public static int instrument_operationDisabled_invalidFilterExplanation = 0x7f1403ac;
    public static int instrument_operationDisabled_invalidInstrument = 0x7f1403ad;
    public static int instrument_operationDisabled_invalidInstrumentExplanation = 0x7f1403ae;
    public static int instrument_operationDisabled_manualTargetNotFound = 0x7f1403af;
    public static int instrument_operationDisabled_manualTargetNotFoundExplanation = 0x7f1403b0;
    public static int instrument_operationDisabled_missingStoredCapture = 0x7f1403b1;
    public static int instrument_operationDisabled_missingStoredCaptureExplanation = 0x7f1403b2;
    public static int instrument_operationDisabled_notAvailableOnVespera = 0x7f1403b3;
    public static int instrument_operationDisabled_notAvailableOnVesperaExplanation = 0x7f1403b4;
    public static int instrument_operationDisabled_notConnected = 0x7f1403b5;
    public static int instrument_operationDisabled_notConnectedExplanation = 0x7f1403b6;
    public static int instrument_operationDisabled_notInControl = 0x7f1403b7;
    public static int instrument_operationDisabled_notInControlExplanation = 0x7f1403b8;
    public static int instrument_operationDisabled_notInitialized = 0x7f1403b9;
    public static int instrument_operationDisabled_notInitializedExplanation = 0x7f1403ba;
    public static int instrument_operationDisabled_notResumable = 0x7f1403bb;
    public static int instrument_operationDisabled_notResumableExplanation = 0x7f1403bc;
    public static int instrument_operationDisabled_observatoryNotFound = 0x7f1403bd;
    public static int instrument_operationDisabled_observatoryNotFoundExplanation = 0x7f1403be;
    public static int instrument_operationDisabled_observing = 0x7f1403bf;
    public static int instrument_operationDisabled_observingExplanation = 0x7f1403c0;
    /**
     * The plan-prefixed reasons repeat several of the reasons above, but they all sort together
     * under 'p'. As a result, a reason and its plan version are far apart: darkNeededToResume is
     * 0x7f1403a1, while planDarkNeededToResume is 0x7f1403c1.
     */
    public static int instrument_operationDisabled_planDarkNeededToResume = 0x7f1403c1;
    public static int instrument_operationDisabled_planDarkNeededToResumeExplanation = 0x7f1403c2;
    public static int instrument_operationDisabled_planInvalidFilter = 0x7f1403c3;
    public static int instrument_operationDisabled_planInvalidFilterExplanation = 0x7f1403c4;
    public static int instrument_operationDisabled_planInvalidInstrument = 0x7f1403c5;
    public static int instrument_operationDisabled_planInvalidInstrumentExplanation = 0x7f1403c6;
    public static int instrument_operationDisabled_planMissingStoredCapture = 0x7f1403c7;
    public static int instrument_operationDisabled_planMissingStoredCaptureExplanation = 0x7f1403c8;
    public static int instrument_operationDisabled_planNotResumable = 0x7f1403c9;
    public static int instrument_operationDisabled_planNotResumableExplanation = 0x7f1403ca;
    public static int instrument_operationDisabled_planRunning = 0x7f1403cb;
    public static int instrument_operationDisabled_planRunningExplanation = 0x7f1403cc;
    public static int instrument_operationDisabled_planTooManyResumableStored = 0x7f1403cd;
    public static int instrument_operationDisabled_planTooManyResumableStoredExplanation = 0x7f1403ce;
    public static int instrument_operationDisabled_planUnwantedFilter = 0x7f1403cf;
    public static int instrument_operationDisabled_planUnwantedFilterExplanation = 0x7f1403d0;
    /**
     * shuttingDown, solarFilterDetected, tooManyResumableStored, unwantedFilter and updating each
     * keep the short-then-Explanation pairing, with consecutive values through 0x7f1403da.
     */
    public static int instrument_operationDisabled_shuttingDown = 0x7f1403d1;
    public static int instrument_operationDisabled_shuttingDownExplanation = 0x7f1403d2;
    public static int instrument_operationDisabled_solarFilterDetected = 0x7f1403d3;
    public static int instrument_operationDisabled_solarFilterDetectedExplanation = 0x7f1403d4;
    public static int instrument_operationDisabled_tooManyResumableStored = 0x7f1403d5;
    public static int instrument_operationDisabled_tooManyResumableStoredExplanation = 0x7f1403d6;
    public static int instrument_operationDisabled_unwantedFilter = 0x7f1403d7;
    public static int instrument_operationDisabled_unwantedFilterExplanation = 0x7f1403d8;
    public static int instrument_operationDisabled_updating = 0x7f1403d9;
    public static int instrument_operationDisabled_updatingExplanation = 0x7f1403da;
    public static int instrument_otherDeviceInControl = 0x7f1403db;
    /**
     * The three overwritePlanAlert_ entries sort as eraseAndStart, message, title, because 'e'
     * precedes 'm', which precedes 't'. Their values are 0x7f1403dc to 0x7f1403de.
     */
    public static int instrument_overwritePlanAlert_eraseAndStart = 0x7f1403dc;
    public static int instrument_overwritePlanAlert_message = 0x7f1403dd;
    public static int instrument_overwritePlanAlert_title = 0x7f1403de;
    public static int instrument_park = 0x7f1403df;
    public static int instrument_planInProgress = 0x7f1403e0;
    public static int instrument_previousBootErrorAlert_message = 0x7f1403e1;
    public static int instrument_previousBootErrorAlert_title = 0x7f1403e2;
    public static int instrument_regenerateDarkAlert_message = 0x7f1403e3;
    public static int instrument_regenerateDarkAlert_title = 0x7f1403e4;
    public static int instrument_reinitialize = 0x7f1403e5;
    public static int instrument_releaseControl = 0x7f1403e6;
    public static int instrument_restartAutofocusDuringEclipse_message = 0x7f1403e7;
    public static int instrument_restartAutofocusDuringEclipse_title = 0x7f1403e8;
    /**
     * The three role_ entries are in alphabetical order, guest, owner, user, at 0x7f1403e9 to
     * 0x7f1403eb. This order is the order of the names and is not a ranking stored anywhere in
     * this class.
     */
    public static int instrument_role_guest = 0x7f1403e9;
    public static int instrument_role_owner = 0x7f1403ea;
    public static int instrument_role_user = 0x7f1403eb;
    public static int instrument_settings = 0x7f1403ec;
    public static int instrument_showMore = 0x7f1403ed;
    public static int instrument_shutdownConfirmation_message = 0x7f1403ee;
    public static int instrument_shutdownConfirmation_title = 0x7f1403ef;
    public static int instrument_shuttingDown = 0x7f1403f0;
    public static int instrument_startPlanNotPossible = 0x7f1403f1;
    public static int instrument_startRandomMode_notPossible = 0x7f1403f2;
    public static int instrument_startRandomMode_nothingToObserve = 0x7f1403f3;
    public static int instrument_stopObservationAlert_message = 0x7f1403f4;
    public static int instrument_stopObservationAlert_title = 0x7f1403f5;
    public static int instrument_stopPlanAlert_message = 0x7f1403f6;
    public static int instrument_stopPlanAlert_title = 0x7f1403f7;
    /**
     * The stopRandomModePopup_ group has six entries, sorted endMessage, message, nextObservation,
     * stopLastObservation, stopRandomMode, title. So title is the last of the group at 0x7f1403fd,
     * not the first.
     */
    public static int instrument_stopRandomModePopup_endMessage = 0x7f1403f8;
    public static int instrument_stopRandomModePopup_message = 0x7f1403f9;
    public static int instrument_stopRandomModePopup_nextObservation = 0x7f1403fa;
    public static int instrument_stopRandomModePopup_stopLastObservation = 0x7f1403fb;
    public static int instrument_stopRandomModePopup_stopRandomMode = 0x7f1403fc;
    public static int instrument_stopRandomModePopup_title = 0x7f1403fd;
    public static int instrument_stopSunObservationAlert_message = 0x7f1403fe;
    public static int instrument_stopSunObservationAlert_title = 0x7f1403ff;
    public static int instrument_storage = 0x7f140400;
    public static int instrument_storageSettings = 0x7f140401;
    /**
     * The sunMode entries mix Alert titles, Alert messages and WithoutSafetyAlert messages. Only
     * some of them have a _title sibling, so a title cannot be assumed to exist for every message
     * here.
     */
    public static int instrument_sunModeFilterDetectionSafetyAlert_message = 0x7f140402;
    public static int instrument_sunModeFilterDetectionSafetyAlert_title = 0x7f140403;
    public static int instrument_sunModeFilterDetectionWithoutSafetyAlert_message = 0x7f140404;
    public static int instrument_sunModeMeanSafetyAlert_message = 0x7f140405;
    public static int instrument_sunModeMeanSafetyAlert_title = 0x7f140406;
    public static int instrument_sunModeMeanWithoutSafetyAlert_message = 0x7f140407;
    public static int instrument_sunModeWithoutSafetyAlert_message = 0x7f140408;
    public static int instrument_sunPovWarning_message = 0x7f140409;
    public static int instrument_sunPovWarning_title = 0x7f14040a;
    public static int instrument_sunTooHigh = 0x7f14040b;
    public static int instrument_takeControl = 0x7f14040c;
    /**
     * temperatureAlert_restartAutofocus sits between temperatureAlert_message and
     * temperatureAlert_title because 'r' falls between 'm' and 't'. So message and title are two
     * apart here, 0x7f14040d and 0x7f14040f, not one.
     */
    public static int instrument_temperatureAlert_message = 0x7f14040d;
    public static int instrument_temperatureAlert_restartAutofocus = 0x7f14040e;
    public static int instrument_temperatureAlert_title = 0x7f14040f;
    public static int instrument_title = 0x7f140410;
    public static int instrument_unknownFilterAlert_message = 0x7f140411;
    public static int instrument_unknownFilterAlert_title = 0x7f140412;
    public static int instrument_uploadingUpdate = 0x7f140413;
    public static int instrument_usbDebug = 0x7f140414;
    public static int instrument_usbOutput = 0x7f140415;
    public static int instrument_usbRaw = 0x7f140416;
    public static int instrument_users = 0x7f140417;
    public static int instrument_vesperaShutdownConfirmation_message = 0x7f140418;
    public static int instrument_vesperaShutdownConfirmation_title = 0x7f140419;
    /**
     * This is the last instrument_ entry, at 0x7f14041a. The next field, km, is 0x7f14041c, two
     * higher rather than one. Values are not always consecutive, so no code should derive one ID
     * by adding to another across groups.
     */
    public static int instrument_wifi5GhzEnabled = 0x7f14041a;
    public static int km = 0x7f14041c;
    public static int later = 0x7f14041d;
    public static int latitude = 0x7f14041e;
    /**
     * The listFilters_ entries are two hide options followed by three sort options. They sort hide
     * before sort, and within the sort options Altitude, Grade, Name, at 0x7f140422 to 0x7f140426.
     */
    public static int listFilters_hideIfBelowHorizon = 0x7f140422;
    public static int listFilters_hideIfNoObjects = 0x7f140423;
    public static int listFilters_sortByAltitude = 0x7f140424;
    public static int listFilters_sortByGrade = 0x7f140425;
    public static int listFilters_sortByName = 0x7f140426;
    public static int loading = 0x7f140427;
    /**
     * The four login_ entries fall between loading and longitude under plain ASCII name order:
     * loa, log, lon.
     */
    public static int login_forgotPassword = 0x7f140428;
    public static int login_noAccount = 0x7f140429;
    public static int login_title = 0x7f14042a;
    public static int login_welcomeBack = 0x7f14042b;
    public static int longitude = 0x7f14042c;
    public static int ly = 0x7f14042d;
    /**
     * The manualPointing_ block starts at 0x7f140476, well above ly at 0x7f14042d. The values leap
     * between groups, which again rules out arithmetic across groups.
     */
    public static int manualPointing_cameraSettings = 0x7f140476;
    public static int manualPointing_compactCameraSettings = 0x7f140477;
    public static int manualPointing_createTarget = 0x7f140478;
    public static int manualPointing_createTargetFromCatalog = 0x7f140479;
    public static int manualPointing_declinationDescription = 0x7f14047a;
    public static int manualPointing_declinationSign = 0x7f14047b;
    public static int manualPointing_deleteTargetConfirmation = 0x7f14047c;
    public static int manualPointing_exposure = 0x7f14047d;
    public static int manualPointing_exposureDescription = 0x7f14047e;
    public static int manualPointing_gain = 0x7f14047f;
    public static int manualPointing_gainDescription = 0x7f140480;
    public static int manualPointing_name = 0x7f140481;
    public static int manualPointing_nameDescription = 0x7f140482;
    public static int manualPointing_objectType = 0x7f140483;
    public static int manualPointing_objectTypeDescription = 0x7f140484;
    public static int manualPointing_objectType_cluster = 0x7f140485;
    public static int manualPointing_objectType_galaxy = 0x7f140486;
    public static int manualPointing_objectType_nebula = 0x7f140487;
    public static int manualPointing_objectType_star = 0x7f140488;
    /**
     * objetTypeStarDescription follows objectType_star because, at the fifth letter, 'c' sorts
     * before 't'. The name is used exactly as declared.
     */
    public static int manualPointing_objetTypeStarDescription = 0x7f140489;
    /**
     * pointingAlgorithm (0x7f14048a) and pointingAlgorithmDescription (0x7f14048b) both come
     * before pointingAlgorithm_auto, because 'D' (0x44) sorts before '_' (0x5F). The auto, direct
     * and indirect options then each pair with a Description entry.
     */
    public static int manualPointing_pointingAlgorithm = 0x7f14048a;
    public static int manualPointing_pointingAlgorithmDescription = 0x7f14048b;
    public static int manualPointing_pointingAlgorithm_auto = 0x7f14048c;
    public static int manualPointing_pointingAlgorithm_autoDescription = 0x7f14048d;
    public static int manualPointing_pointingAlgorithm_direct = 0x7f14048e;
    public static int manualPointing_pointingAlgorithm_directDescription = 0x7f14048f;
    public static int manualPointing_pointingAlgorithm_indirect = 0x7f140490;
    public static int manualPointing_pointingAlgorithm_indirectDescription = 0x7f140491;
    public static int manualPointing_rightAscensionDescription = 0x7f140492;
    public static int manualPointing_title = 0x7f140493;
    public static int messier = 0x7f1404aa;
    public static int minuteShort = 0x7f1404ab;
    /**
     * The moon_ entries are in alphabetical order, not in the order of the lunar cycle.
     * firstQuarter is 0x7f1404ac, while newMoon is 0x7f1404af, after lastQuarter. Code that needs
     * cycle order has to list the fields itself rather than step through IDs.
     */
    public static int moon_firstQuarter = 0x7f1404ac;
    public static int moon_fullMoon = 0x7f1404ad;
    public static int moon_lastQuarter = 0x7f1404ae;
    public static int moon_newMoon = 0x7f1404af;
    public static int moon_waningCrescent = 0x7f1404b0;
    public static int moon_waningGibbous = 0x7f1404b1;
    public static int moon_waxingCrescent = 0x7f1404b2;
    public static int moon_waxingGibbous = 0x7f1404b3;
    /**
     * The mosaicField_ entries run from 0x7f1404b4 to 0x7f1404ce, with the tutorial sub-entries
     * sorted inside that range.
     */
    public static int mosaicField_fieldSize = 0x7f1404b4;
    public static int mosaicField_manageStoredCaptures = 0x7f1404b5;
    public static int mosaicField_mosaicMode = 0x7f1404b6;
    public static int mosaicField_notConnected = 0x7f1404b7;
    public static int mosaicField_notEnoughRoomForResumable = 0x7f1404b8;
    public static int mosaicField_openObjectPage = 0x7f1404b9;
    public static int mosaicField_reset = 0x7f1404ba;
    public static int mosaicField_resumableEnabled = 0x7f1404bb;
    public static int mosaicField_resumableNotEnabled = 0x7f1404bc;
    public static int mosaicField_setResumable = 0x7f1404bd;
    public static int mosaicField_standardMode = 0x7f1404be;
    public static int mosaicField_tutorial_betaContent = 0x7f1404bf;
    public static int mosaicField_tutorial_betaEmail = 0x7f1404c0;
    public static int mosaicField_tutorial_betaTitle = 0x7f1404c1;
    /**
     * The numbered tutorial content entries 1 to 5 are consecutive, 0x7f1404c2 to 0x7f1404c6.
     * Adding 1 to content5 gives fullResolutionWarning at 0x7f1404c7, not a sixth content entry.
     */
    public static int mosaicField_tutorial_content1 = 0x7f1404c2;
    public static int mosaicField_tutorial_content2 = 0x7f1404c3;
    public static int mosaicField_tutorial_content3 = 0x7f1404c4;
    public static int mosaicField_tutorial_content4 = 0x7f1404c5;
    public static int mosaicField_tutorial_content5 = 0x7f1404c6;
    public static int mosaicField_tutorial_fullResolutionWarning = 0x7f1404c7;
    /**
     * The unnumbered tutorial_title (0x7f1404c8) sorts before title1 (0x7f1404c9) because it is a
     * prefix of it. So titleN equals title plus N for N from 1 to 5.
     */
    public static int mosaicField_tutorial_title = 0x7f1404c8;
    public static int mosaicField_tutorial_title1 = 0x7f1404c9;
    public static int mosaicField_tutorial_title2 = 0x7f1404ca;
    public static int mosaicField_tutorial_title3 = 0x7f1404cb;
    public static int mosaicField_tutorial_title4 = 0x7f1404cc;
    public static int mosaicField_tutorial_title5 = 0x7f1404cd;
    public static int mosaicField_validate = 0x7f1404ce;
    /**
     * new_feature, next and no come after mosaicField_ in ASCII order; at the second letter 'e'
     * follows 'o' only through the first-letter break from m to n.
     */
    public static int new_feature = 0x7f140510;
    public static int next = 0x7f140511;
    public static int no = 0x7f140512;
    /**
     * The object_ fields sort ahead of the objects_ fields because '_' (0x5F) sorts below 's'
     * (0x73). This keeps the shared object labels apart from the per-object entries.
     */
    public static int object_category = 0x7f140515;
    public static int object_designations = 0x7f140516;
    public static int object_direction = 0x7f140517;
    public static int object_discovery = 0x7f140518;
    public static int object_distance = 0x7f140519;
    public static int object_magnitude = 0x7f14051a;
    public static int object_observationData = 0x7f14051b;
    public static int object_realSize = 0x7f14051c;
    public static int object_recommendedDuration = 0x7f14051d;
    public static int object_size = 0x7f14051e;
    public static int object_visibleSize = 0x7f14051f;
    /**
     * Each objects_ entry combines a name with description, shortTitle, title, titleFlags or
     * trivia, but not every name has all five. 51Peg has no titleFlags, and its title at
     * 0x7f140522 is followed by trivia at 0x7f140524, a step of two.
     */
    public static int objects_51Peg_description = 0x7f140520;
    public static int objects_51Peg_shortTitle = 0x7f140521;
    public static int objects_51Peg_title = 0x7f140522;
    public static int objects_51Peg_trivia = 0x7f140524;
    public static int objects_ACO1060_description = 0x7f140525;
    public static int objects_ACO1060_shortTitle = 0x7f140526;
    public static int objects_ACO1060_title = 0x7f140527;
    /**
     * ACO1060 does have titleFlags, at 0x7f140528. That entry sorts after title because title is a
     * prefix of it, and trivia follows directly at 0x7f140529.
     */
    public static int objects_ACO1060_titleFlags = 0x7f140528;
    public static int objects_ACO1060_trivia = 0x7f140529;
    public static int objects_ACO3526_description = 0x7f14052a;
    public static int objects_ACO3526_shortTitle = 0x7f14052b;
    public static int objects_ACO3526_title = 0x7f14052c;
    public static int objects_ACO3526_titleFlags = 0x7f14052d;
    public static int objects_ACO3526_trivia = 0x7f14052e;
    /**
     * ALBIREO sorts before Abell24 because the uppercase 'L' (0x4C) is below the lowercase 'b'
     * (0x62). ALBIREO has no shortTitle, and its title at 0x7f140530 jumps to trivia at
     * 0x7f140532.
     */
    public static int objects_ALBIREO_description = 0x7f14052f;
    public static int objects_ALBIREO_title = 0x7f140530;
    public static int objects_ALBIREO_trivia = 0x7f140532;
    /**
     * Abell24 and Abell39 both lack a shortTitle and skip one value between title and trivia:
     * 0x7f140534 to 0x7f140536, and 0x7f140538 to 0x7f14053a.
     */
    public static int objects_Abell24_description = 0x7f140533;
    public static int objects_Abell24_title = 0x7f140534;
    public static int objects_Abell24_trivia = 0x7f140536;
    public static int objects_Abell39_description = 0x7f140537;
    public static int objects_Abell39_title = 0x7f140538;
    public static int objects_Abell39_trivia = 0x7f14053a;
    /**
     * Aldebaran follows Abell39 because 'l' sorts after 'b'. It has description, shortTitle, title
     * and trivia at consecutive values, and its trivia, 0x7f14053e, is the highest value in the
     * table.
     */
    public static int objects_Aldebaran_description = 0x7f14053b;
    public static int objects_Aldebaran_shortTitle = 0x7f14053c;
    public static int objects_Aldebaran_title = 0x7f14053d;
    public static int objects_Aldebaran_trivia = 0x7f14053e;
}
