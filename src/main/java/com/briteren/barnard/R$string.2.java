/*
 * Holds packed integer IDs for string resources as public static int fields, with no methods and
 * no instance state, so reading a field is the whole API and no call order applies. Every value
 * shares the high bytes 0x7f14, and only the low 16 bits, the entry index, tell one string from
 * another. In this listing the IDs rise in the same order as the field names compared character by
 * character, which puts uppercase letters before the underscore and digits before letters. The
 * fields are not final, so they are not constant expressions, cannot serve as switch case labels,
 * and any assignment to one changes the ID every later reader sees.
 */
package com.briteren.barnard;

// This file is an excerpt of a larger generated class. It holds the string resource identifiers for the objects, observation, onboarding, parameters, plan, profile, reframe, reset password, settings, shop and space center entries.
public final class R$string {
  /**
   * 0x7f140c42 splits into package byte 0x7f, type byte 0x14 and entry 0x0c42, which is 3138. Only
   * the entry part varies among these fields, so two IDs here are equal exactly when their entries
   * are.
   */
  public static int objects_Tarazed_description = 0x7f140c42;

  public static int objects_Tarazed_title = 0x7f140c43;

  /**
   * Entry 0x0c45 follows the title's 0x0c43, not 0x0c44. IDs here are not contiguous, so one
   * field's ID cannot be derived from a neighbour by adding one.
   */
  public static int objects_Tarazed_trivia = 0x7f140c45;

  public static int objects_Vega_description = 0x7f140c46;

  /**
   * shortTitle sorts between description and title, so it takes 0x0c47 and pushes Vega's title to
   * 0x0c48. Jupiter's title is description + 1 (0x0c4a to 0x0c4b), but Vega's is description + 2,
   * so the offset between related names is not fixed.
   */
  public static int objects_Vega_shortTitle = 0x7f140c47;

  public static int objects_Vega_title = 0x7f140c48;

  public static int objects_Vega_trivia = 0x7f140c49;

  public static int objects_jupiter_description = 0x7f140c4a;

  public static int objects_jupiter_title = 0x7f140c4b;

  /**
   * For jupiter the trivia ID is title + 2 (0x0c4b to 0x0c4d). Mars, mercury, neptune, saturn,
   * uranus and venus show the same step, but Vega's trivia is title + 1 (0x0c48 to 0x0c49), so a
   * per-object lookup must read the named field.
   */
  public static int objects_jupiter_trivia = 0x7f140c4d;

  public static int objects_mars_description = 0x7f140c4e;

  public static int objects_mars_title = 0x7f140c4f;

  public static int objects_mars_trivia = 0x7f140c51;

  public static int objects_mercury_description = 0x7f140c52;

  public static int objects_mercury_title = 0x7f140c53;

  public static int objects_mercury_trivia = 0x7f140c55;

  public static int objects_moon_description = 0x7f140c56;

  public static int objects_moon_title = 0x7f140c57;

  /**
   * The moon group has four fields, description, title, titleFlags and trivia, on consecutive
   * entries 0x0c56 to 0x0c59. The three-field groups around it have only three.
   */
  public static int objects_moon_titleFlags = 0x7f140c58;

  public static int objects_moon_trivia = 0x7f140c59;

  public static int objects_neptune_description = 0x7f140c5a;

  public static int objects_neptune_title = 0x7f140c5b;

  public static int objects_neptune_trivia = 0x7f140c5d;

  public static int objects_saturn_description = 0x7f140c5e;

  public static int objects_saturn_title = 0x7f140c5f;

  public static int objects_saturn_trivia = 0x7f140c61;

  /**
   * The sun group declares only description and title, at 0x0c62 and 0x0c63, with no
   * objects_sun_trivia field. Any table that pairs every object with a trivia ID needs a case for
   * the sun.
   */
  public static int objects_sun_description = 0x7f140c62;

  public static int objects_sun_title = 0x7f140c63;

  public static int objects_uranus_description = 0x7f140c65;

  public static int objects_uranus_title = 0x7f140c66;

  public static int objects_uranus_trivia = 0x7f140c68;

  public static int objects_venus_description = 0x7f140c69;

  public static int objects_venus_title = 0x7f140c6a;

  public static int objects_venus_trivia = 0x7f140c6c;

  /**
   * The observationImageDetails run from 0x0c6d to 0x0c81 is contiguous: 21 fields on 21
   * consecutive entries, ordered by the part of the name after the underscore.
   */
  public static int observationImageDetails_algoHdrBackground = 0x7f140c6d;

  public static int observationImageDetails_dark = 0x7f140c6e;

  public static int observationImageDetails_date = 0x7f140c6f;

  public static int observationImageDetails_direction = 0x7f140c70;

  public static int observationImageDetails_elevation = 0x7f140c71;

  public static int observationImageDetails_exposure = 0x7f140c72;

  public static int observationImageDetails_filter = 0x7f140c73;

  public static int observationImageDetails_gain = 0x7f140c74;

  public static int observationImageDetails_humidity = 0x7f140c75;

  public static int observationImageDetails_image = 0x7f140c76;

  public static int observationImageDetails_instrument = 0x7f140c77;

  public static int observationImageDetails_moon = 0x7f140c78;

  public static int observationImageDetails_mosaic = 0x7f140c79;

  public static int observationImageDetails_name = 0x7f140c7a;

  public static int observationImageDetails_observationData = 0x7f140c7b;

  public static int observationImageDetails_observatory = 0x7f140c7c;

  public static int observationImageDetails_resolution = 0x7f140c7d;

  public static int observationImageDetails_stackingCount = 0x7f140c7e;

  public static int observationImageDetails_stackingDuration = 0x7f140c7f;

  public static int observationImageDetails_temperature = 0x7f140c80;

  public static int observationImageDetails_title = 0x7f140c81;

  /**
   * observationImage_details (0x0c82) comes after every observationImageDetails_ field because 'D'
   * sorts before '_'.
   */
  public static int observationImage_details = 0x7f140c82;

  public static int observationImage_stackedImages = 0x7f140c83;

  /**
   * The observationStarting_ fields fill 0x0c84 to 0x0c8c without a gap, in name order, so
   * approachingSun precedes approachingTarget only alphabetically.
   */
  public static int observationStarting_approachingSun = 0x7f140c84;

  public static int observationStarting_approachingTarget = 0x7f140c85;

  public static int observationStarting_didYouKnow = 0x7f140c86;

  public static int observationStarting_earth = 0x7f140c87;

  public static int observationStarting_noObservation = 0x7f140c88;

  public static int observationStarting_observationFailed = 0x7f140c89;

  public static int observationStarting_observationStopped = 0x7f140c8a;

  public static int observationStarting_skipSoundToViewImage = 0x7f140c8b;

  public static int observationStarting_target = 0x7f140c8c;

  public static int observationTriviaList_matchedCategory = 0x7f140c8d;

  public static int observationTriviaList_matchedConstellation = 0x7f140c8e;

  public static int observationWidget_observationFailed = 0x7f140c8f;

  public static int observationWidget_observationInProgress = 0x7f140c90;

  public static int observationWidget_observationStopped = 0x7f140c91;

  /**
   * The plain observation_ fields start at 0x0c92. They follow the observationImage,
   * observationStarting, observationTriviaList and observationWidget groups because the underscore
   * sorts after every uppercase letter.
   */
  public static int observation_autofocusInProgress = 0x7f140c92;

  public static int observation_cantStackOneImage = 0x7f140c93;

  public static int observation_delete = 0x7f140c94;

  public static int observation_deleteConfirmation = 0x7f140c95;

  public static int observation_downloadingTiff = 0x7f140c96;

  public static int observation_exportTiff = 0x7f140c97;

  public static int observation_failedToSaveImage = 0x7f140c98;

  public static int observation_imageAlreadySaved = 0x7f140c99;

  public static int observation_imageSaved = 0x7f140c9a;

  public static int observation_imageSavedInPhotos = 0x7f140c9b;

  public static int observation_liveFocusInProgress = 0x7f140c9c;

  public static int observation_moreInfo = 0x7f140c9d;

  public static int observation_noObservation = 0x7f140c9e;

  public static int observation_noReframeOnVesperaAlert_message = 0x7f140c9f;

  public static int observation_noReframeOnVesperaAlert_title = 0x7f140ca0;

  public static int observation_openObjectPage = 0x7f140ca1;

  public static int observation_planTargetEndTime = 0x7f140ca2;

  public static int observation_requestingTiff = 0x7f140ca3;

  public static int observation_resume = 0x7f140ca4;

  public static int observation_saveInPhotos = 0x7f140ca5;

  public static int observation_saveInSingularity = 0x7f140ca6;

  public static int observation_setToBeResumable = 0x7f140ca7;

  public static int observation_shareImage = 0x7f140ca8;

  public static int observation_sizeAndDistance = 0x7f140ca9;

  /**
   * The six observation_steps_ IDs run from 0x0caa to 0x0caf in name order: astrometry, autoFocus,
   * captureStarting, pointOffset, pointTarget, startTracking. This position follows the names, so
   * it cannot be read as the order in which steps happen.
   */
  public static int observation_steps_astrometry = 0x7f140caa;

  public static int observation_steps_autoFocus = 0x7f140cab;

  public static int observation_steps_captureStarting = 0x7f140cac;

  public static int observation_steps_pointOffset = 0x7f140cad;

  public static int observation_steps_pointTarget = 0x7f140cae;

  public static int observation_steps_startTracking = 0x7f140caf;

  public static int observation_stop = 0x7f140cb0;

  public static int observation_stopped = 0x7f140cb1;

  public static int observation_storageFull = 0x7f140cb2;

  public static int observation_storageFullMessage = 0x7f140cb3;

  /**
   * The two storeSteps_ IDs, 0x0cb4 and 0x0cb5, are separate from the observation_exportTiff ID
   * 0x0c97, although the names share the exportTiff suffix.
   */
  public static int observation_storeSteps_exportTiff = 0x7f140cb4;

  public static int observation_storeSteps_saveCgs = 0x7f140cb5;

  public static int observation_trivia = 0x7f140cb6;

  public static int observatoryEdition_title = 0x7f140cb7;

  public static int observatoryList_addNewObservatory = 0x7f140cb8;

  public static int observatoryList_delete = 0x7f140cb9;

  /**
   * The one-item and several-item wordings have separate IDs, 0x0cba and 0x0cbb. The same split
   * appears for selected observatories at 0x0cbf and 0x0cc1, with noSelectedObservatory at 0x0cbe
   * between the edit and selection fields.
   */
  public static int observatoryList_deleteOneConfirmation = 0x7f140cba;

  public static int observatoryList_deleteSeveralConfirmation = 0x7f140cbb;

  public static int observatoryList_edit = 0x7f140cbc;

  public static int observatoryList_modify = 0x7f140cbd;

  public static int observatoryList_noSelectedObservatory = 0x7f140cbe;

  public static int observatoryList_oneSelectedObservatory = 0x7f140cbf;

  public static int observatoryList_selectionExplanation = 0x7f140cc0;

  public static int observatoryList_severalSelectedObservatories = 0x7f140cc1;

  public static int observatoryList_title = 0x7f140cc2;

  /**
   * ok sits at 0x0cc4, with 0x0cc3 before it and 0x0cc5 after it belonging to no field here.
   */
  public static int ok = 0x7f140cc4;

  public static int onboarding_companion = 0x7f140cc6;

  public static int onboarding_companion_connectToWifi = 0x7f140cc7;

  public static int onboarding_companion_connectedTo = 0x7f140cc8;

  public static int onboarding_companion_dontHaveCompanion = 0x7f140cc9;

  public static int onboarding_companion_openSettings = 0x7f140cca;

  public static int onboarding_companion_openWifiSettings = 0x7f140ccb;

  public static int onboarding_companion_start = 0x7f140ccc;

  public static int onboarding_companion_startInstructions = 0x7f140ccd;

  public static int onboarding_companion_success = 0x7f140cce;

  public static int onboarding_defineOwner_andNameInstrument = 0x7f140ccf;

  public static int onboarding_defineOwner_explanation = 0x7f140cd0;

  public static int onboarding_defineOwner_title = 0x7f140cd1;

  public static int onboarding_interests = 0x7f140cd2;

  /**
   * item1 to item9 occupy 0x0cd3 to 0x0cdb without a gap, so in this numbering item n is
   * 0x7f140cd2 + n; for example item5 is 0x0cd7. By the character order seen here, a name such as
   * item10 would sort after item1 and before item2.
   */
  public static int onboarding_interests_item1 = 0x7f140cd3;

  public static int onboarding_interests_item2 = 0x7f140cd4;

  public static int onboarding_interests_item3 = 0x7f140cd5;

  public static int onboarding_interests_item4 = 0x7f140cd6;

  public static int onboarding_interests_item5 = 0x7f140cd7;

  public static int onboarding_interests_item6 = 0x7f140cd8;

  public static int onboarding_interests_item7 = 0x7f140cd9;

  public static int onboarding_interests_item8 = 0x7f140cda;

  public static int onboarding_interests_item9 = 0x7f140cdb;

  public static int onboarding_interests_select = 0x7f140cdc;

  public static int onboarding_interests_tellUsMore = 0x7f140cdd;

  public static int onboarding_observatory = 0x7f140cde;

  public static int onboarding_outro = 0x7f140cdf;

  public static int onboarding_outro_complete = 0x7f140ce0;

  public static int onboarding_outro_start = 0x7f140ce1;

  public static int onboarding_prelude = 0x7f140ce2;

  public static int onboarding_prelude_begin = 0x7f140ce3;

  public static int onboarding_prelude_text1 = 0x7f140ce4;

  public static int onboarding_prelude_text2 = 0x7f140ce5;

  public static int onboarding_renameCompanion_defaultName = 0x7f140ce6;

  public static int onboarding_renameCompanion_name = 0x7f140ce7;

  public static int onboarding_renameCompanion_suggestions = 0x7f140ce8;

  public static int onboarding_renameCompanion_title = 0x7f140ce9;

  public static int onboarding_step = 0x7f140cea;

  /**
   * parameters_ starts at 0x0cec, one past the skipped entry 0x0ceb after onboarding_step at
   * 0x0cea.
   */
  public static int parameters_enableDataCollection = 0x7f140cec;

  public static int parameters_enableDataCollectionDescription = 0x7f140ced;

  public static int parameters_enableExpertMode = 0x7f140cee;

  public static int parameters_enableExpertModeDescription = 0x7f140cef;

  public static int parameters_enableFullResolution = 0x7f140cf0;

  public static int parameters_enableFullResolutionDescription = 0x7f140cf1;

  public static int parameters_enableHapticFeedback = 0x7f140cf2;

  public static int parameters_enableHapticFeedbackDescription = 0x7f140cf3;

  public static int parameters_enableLiveFocus = 0x7f140cf4;

  public static int parameters_enableLiveFocusDescription = 0x7f140cf5;

  public static int parameters_enableObjectPosition = 0x7f140cf6;

  public static int parameters_enableObjectPositionDescription = 0x7f140cf7;

  public static int parameters_enableTiffExport = 0x7f140cf8;

  public static int parameters_enableTiffExportDescription = 0x7f140cf9;

  public static int parameters_enableUsbDebugging = 0x7f140cfa;

  /**
   * celsius (0x0cfb) and fahrenheit (0x0cfc) precede the group's title (0x0cfd) because 'c' and
   * 'f' sort before 't'. The title is not the first ID of its group.
   */
  public static int parameters_temperaturesUnit_celsius = 0x7f140cfb;

  public static int parameters_temperaturesUnit_fahrenheit = 0x7f140cfc;

  public static int parameters_temperaturesUnit_title = 0x7f140cfd;

  public static int parameters_title = 0x7f140cfe;

  /**
   * The windSpeedUnit IDs run from 0x0cff to 0x0d03. The entry carries from 0x0cff into 0x0d00
   * between kilometers and knots; only the low 16 bits count up, and the 0x7f14 prefix stays
   * fixed.
   */
  public static int parameters_windSpeedUnit_kilometers = 0x7f140cff;

  public static int parameters_windSpeedUnit_knots = 0x7f140d00;

  public static int parameters_windSpeedUnit_meters = 0x7f140d01;

  public static int parameters_windSpeedUnit_miles = 0x7f140d02;

  public static int parameters_windSpeedUnit_title = 0x7f140d03;

  /**
   * planDateEdition_ begins at 0x0d09, leaving five entries, 0x0d04 to 0x0d08, between it and
   * windSpeedUnit_title.
   */
  public static int planDateEdition_date = 0x7f140d09;

  public static int planDateEdition_dateValue = 0x7f140d0a;

  public static int planDateEdition_endTime = 0x7f140d0b;

  public static int planDateEdition_explanation = 0x7f140d0c;

  public static int planDateEdition_startTime = 0x7f140d0d;

  public static int planDateEdition_title = 0x7f140d0e;

  public static int planEdition_add = 0x7f140d0f;

  public static int planEdition_alt = 0x7f140d10;

  public static int planEdition_auto = 0x7f140d11;

  public static int planEdition_changesSaved = 0x7f140d12;

  public static int planEdition_duration = 0x7f140d13;

  public static int planEdition_hasChangesAlert_closeAnyway = 0x7f140d14;

  public static int planEdition_hasChangesAlert_message = 0x7f140d15;

  public static int planEdition_hasChangesAlert_title = 0x7f140d16;

  public static int planEdition_modify = 0x7f140d17;

  public static int planEdition_noObservationPlanned = 0x7f140d18;

  public static int planEdition_openObjectPage = 0x7f140d19;

  public static int planEdition_search = 0x7f140d1a;

  public static int planEdition_selectAnObject = 0x7f140d1b;

  public static int planEdition_sortByDuration = 0x7f140d1c;

  public static int planEdition_sortByGrade = 0x7f140d1d;

  /**
   * altMax (0x0d1e) precedes altMin (0x0d1f) because 'a' sorts before 'i'. Pairing the two bounds
   * by position, low then high, would swap them.
   */
  public static int planFilters_altMax = 0x7f140d1e;

  public static int planFilters_altMin = 0x7f140d1f;

  public static int planFilters_catalogObjects = 0x7f140d20;

  public static int planFilters_categories = 0x7f140d21;

  public static int planFilters_favorites = 0x7f140d22;

  public static int planFilters_manualTargets = 0x7f140d23;

  public static int planFilters_sortBy = 0x7f140d24;

  public static int planFilters_title = 0x7f140d25;

  public static int planFilters_types = 0x7f140d26;

  public static int planFilters_visibilityDurationMin = 0x7f140d27;

  /**
   * Each advanced state (disabled, enabled, invalidInstrument, notConnected) has a label followed
   * by its explanation strings. enabledExplanation, enabledExplanation2 and
   * enabledExplanationNoFilter take 0x0d2b to 0x0d2d because '2' sorts before 'N'.
   */
  public static int planNameEdition_advanced_disabled = 0x7f140d28;

  public static int planNameEdition_advanced_disabledExplanation = 0x7f140d29;

  public static int planNameEdition_advanced_enabled = 0x7f140d2a;

  public static int planNameEdition_advanced_enabledExplanation = 0x7f140d2b;

  public static int planNameEdition_advanced_enabledExplanation2 = 0x7f140d2c;

  public static int planNameEdition_advanced_enabledExplanationNoFilter = 0x7f140d2d;

  public static int planNameEdition_advanced_invalidInstrument = 0x7f140d2e;

  public static int planNameEdition_advanced_invalidInstrumentExplanation = 0x7f140d2f;

  public static int planNameEdition_advanced_invalidInstrumentExplanation2 = 0x7f140d30;

  public static int planNameEdition_advanced_notConnected = 0x7f140d31;

  public static int planNameEdition_advanced_notConnectedExplanation = 0x7f140d32;

  public static int planNameEdition_advanced_title = 0x7f140d33;

  public static int planNameEdition_defaultName = 0x7f140d34;

  public static int planNameEdition_explanation = 0x7f140d35;

  public static int planNameEdition_planName = 0x7f140d36;

  public static int planNameEdition_title = 0x7f140d37;

  public static int planObservatoryEdition_explanation = 0x7f140d38;

  public static int planObservatoryEdition_noObservatory = 0x7f140d39;

  public static int planObservatoryEdition_title = 0x7f140d3a;

  /**
   * The four planStatus_ IDs run from 0x0d3b to 0x0d3e. The count labels are separate resources
   * from plan_totalStackedImages at 0x0d74.
   */
  public static int planStatus_failureCount = 0x7f140d3b;

  public static int planStatus_noPlan = 0x7f140d3c;

  public static int planStatus_successCount = 0x7f140d3d;

  public static int planStatus_targetCount = 0x7f140d3e;

  public static int planTab_addPlan = 0x7f140d3f;

  public static int planTab_explanation = 0x7f140d40;

  public static int planTab_title = 0x7f140d41;

  /**
   * Title n is content n + 6 for every tutorial pair; for example content3 is 0x0d45 and title3 is
   * 0x0d4b. Both runs hold the same six suffixes, 1, 2, 2bis, 3, 4, 5, in the same order. Stepping
   * content2 by one lands on content2bis, not content3.
   */
  public static int planTab_tutorial_content1 = 0x7f140d42;

  public static int planTab_tutorial_content2 = 0x7f140d43;

  public static int planTab_tutorial_content2bis = 0x7f140d44;

  public static int planTab_tutorial_content3 = 0x7f140d45;

  public static int planTab_tutorial_content4 = 0x7f140d46;

  public static int planTab_tutorial_content5 = 0x7f140d47;

  public static int planTab_tutorial_title1 = 0x7f140d48;

  public static int planTab_tutorial_title2 = 0x7f140d49;

  public static int planTab_tutorial_title2bis = 0x7f140d4a;

  public static int planTab_tutorial_title3 = 0x7f140d4b;

  public static int planTab_tutorial_title4 = 0x7f140d4c;

  public static int planTab_tutorial_title5 = 0x7f140d4d;

  /**
   * dataNotFound, datePassed and the two combined datePassedAnd fields have their own IDs, 0x0d4e
   * and 0x0d50 to 0x0d52, so a combined condition reads a distinct string rather than joining two.
   */
  public static int plan_dataNotFound = 0x7f140d4e;

  public static int plan_date = 0x7f140d4f;

  public static int plan_datePassed = 0x7f140d50;

  public static int plan_datePassedAndDataNotFound = 0x7f140d51;

  public static int plan_datePassedAndObservatoryNotFound = 0x7f140d52;

  public static int plan_deletePlanAlert_message = 0x7f140d53;

  public static int plan_deletePlanAlert_title = 0x7f140d54;

  public static int plan_didRun = 0x7f140d55;

  public static int plan_differentVersion = 0x7f140d56;

  public static int plan_duration = 0x7f140d57;

  public static int plan_durationAndTime = 0x7f140d58;

  public static int plan_filter = 0x7f140d59;

  public static int plan_instrument = 0x7f140d5a;

  public static int plan_manualTargetNotFound = 0x7f140d5b;

  public static int plan_missingManualTarget = 0x7f140d5c;

  public static int plan_missingObject = 0x7f140d5d;

  public static int plan_missingStoredCapture = 0x7f140d5e;

  public static int plan_notUserPlan = 0x7f140d5f;

  public static int plan_notUserTarget = 0x7f140d60;

  public static int plan_objects = 0x7f140d61;

  public static int plan_observationFailed = 0x7f140d62;

  public static int plan_observatory = 0x7f140d63;

  public static int plan_observatoryNotFound = 0x7f140d64;

  public static int plan_otherUserPlan = 0x7f140d65;

  public static int plan_otherUserTarget = 0x7f140d66;

  public static int plan_problemDetected = 0x7f140d67;

  public static int plan_running = 0x7f140d68;

  public static int plan_runningOtherVersion = 0x7f140d69;

  public static int plan_stackedImages = 0x7f140d6a;

  public static int plan_start = 0x7f140d6b;

  /**
   * The six plan_state_ IDs fill 0x0d6c to 0x0d71 in alphabetical order: AUTO_INIT, FINISHED,
   * OBSERVATION, then the three WAITING_ names. A state's position in this run reflects its name
   * only.
   */
  public static int plan_state_AUTO_INIT = 0x7f140d6c;

  public static int plan_state_FINISHED = 0x7f140d6d;

  public static int plan_state_OBSERVATION = 0x7f140d6e;

  public static int plan_state_WAITING_FOR_OBSERVATION_START = 0x7f140d6f;

  public static int plan_state_WAITING_FOR_RETRY = 0x7f140d70;

  public static int plan_state_WAITING_UNTIL_START = 0x7f140d71;

  public static int plan_time = 0x7f140d72;

  public static int plan_timeRange = 0x7f140d73;

  public static int plan_totalStackedImages = 0x7f140d74;

  public static int plan_willStart = 0x7f140d75;

  /**
   * profileTab_ starts at 0x0d77; entry 0x0d76, after plan_willStart at 0x0d75, belongs to no
   * field here.
   */
  public static int profileTab_edit = 0x7f140d77;

  public static int profileTab_gallery = 0x7f140d78;

  public static int profileTab_noImages = 0x7f140d79;

  public static int profileTab_objects = 0x7f140d7a;

  public static int profileTab_photos = 0x7f140d7b;

  public static int profileTab_title = 0x7f140d7c;

  public static int project_id = 0x7f140d7d;

  public static int randomMode_notPossible = 0x7f140d7e;

  public static int randomMode_nothingToObserve = 0x7f140d7f;

  /**
   * readMore is 0x0d82, two entries past randomMode_nothingToObserve at 0x0d7f.
   */
  public static int readMore = 0x7f140d82;

  public static int reframe_apply = 0x7f140d83;

  public static int reframe_reset = 0x7f140d84;

  public static int reframe_title = 0x7f140d85;

  public static int reframe_tutorialIntroduction = 0x7f140d86;

  public static int reframe_tutorialPan = 0x7f140d87;

  public static int reframe_tutorialRotate = 0x7f140d88;

  public static int reframe_tutorialWarning = 0x7f140d89;

  public static int resetPassword_changeTitle = 0x7f140d8a;

  public static int resetPassword_contactSupport = 0x7f140d8b;

  public static int resetPassword_email = 0x7f140d8c;

  public static int resetPassword_explanation = 0x7f140d8d;

  public static int resetPassword_forgotTitle = 0x7f140d8e;

  public static int resetPassword_send = 0x7f140d8f;

  public static int resetPassword_successExplanation = 0x7f140d90;

  public static int resetPassword_successTitle = 0x7f140d91;

  public static int retry = 0x7f140d92;

  public static int rightAscension = 0x7f140d93;

  public static int save = 0x7f140d94;

  /**
   * The five saveInPhotosError_iOS_ IDs are contiguous from 0x0d95 to 0x0d99. settings_about
   * follows at 0x0d9f, so five entries, 0x0d9a to 0x0d9e, separate the groups.
   */
  public static int saveInPhotosError_iOS_couldNotCreateAlbum = 0x7f140d95;

  public static int saveInPhotosError_iOS_couldNotCreateUiImage = 0x7f140d96;

  public static int saveInPhotosError_iOS_couldNotFindAlbum = 0x7f140d97;

  public static int saveInPhotosError_iOS_requestError = 0x7f140d98;

  public static int saveInPhotosError_iOS_unauthorized = 0x7f140d99;

  public static int settings_about = 0x7f140d9f;

  public static int settings_editProfile = 0x7f140da0;

  public static int settings_help = 0x7f140da1;

  public static int settings_nightMode = 0x7f140da2;

  public static int settings_parameters = 0x7f140da3;

  public static int settings_signOut = 0x7f140da4;

  public static int settings_suggestObject = 0x7f140da5;

  public static int settings_title = 0x7f140da6;

  /**
   * share (0x0da7) comes before every shop_ field because 'a' sorts before 'o'.
   */
  public static int share = 0x7f140da7;

  public static int shop_blackFriday = 0x7f140da8;

  public static int shop_bundle = 0x7f140da9;

  public static int shop_freeDelivery = 0x7f140daa;

  public static int shop_limitedOffer = 0x7f140dab;

  public static int shop_onlyAvailableIn = 0x7f140dac;

  public static int shop_order = 0x7f140dad;

  public static int shop_promotionDates = 0x7f140dae;

  public static int shop_shopNoInternet = 0x7f140daf;

  public static int shop_shopUnavailable = 0x7f140db0;

  public static int shop_upTo = 0x7f140db1;

  /**
   * sizeAndDistance_text and title (0x0db4, 0x0db5) and size_distance_text and title (0x0db6,
   * 0x0db7) are four distinct IDs. observation_sizeAndDistance at 0x0ca9 is a fifth, so each must
   * be referenced by its exact name.
   */
  public static int sizeAndDistance_text = 0x7f140db4;

  public static int sizeAndDistance_title = 0x7f140db5;

  public static int size_distance_text = 0x7f140db6;

  public static int size_distance_title = 0x7f140db7;

  public static int skip = 0x7f140db8;

  /**
   * articles, articlesDescription, articlesTitle and articles_url take 0x0db9 to 0x0dbc in that
   * order, because a shorter prefix sorts first and 'D' and 'T' sort before '_'.
   */
  public static int spaceCenter_articles = 0x7f140db9;

  public static int spaceCenter_articlesDescription = 0x7f140dba;

  public static int spaceCenter_articlesTitle = 0x7f140dbb;

  public static int spaceCenter_articles_url = 0x7f140dbc;

  public static int spaceCenter_captureStore = 0x7f140dbd;

  public static int spaceCenter_community = 0x7f140dbe;

  /**
   * In each community pair the subtitle precedes the title by one entry ('S' before 'T'); for
   * example facebookSubtitle is 0x0dbf and facebookTitle is 0x0dc0. Five such pairs fill 0x0dbf to
   * 0x0dc8.
   */
  public static int spaceCenter_community_facebookSubtitle = 0x7f140dbf;

  public static int spaceCenter_community_facebookTitle = 0x7f140dc0;

  public static int spaceCenter_community_instagramSubtitle = 0x7f140dc1;

  public static int spaceCenter_community_instagramTitle = 0x7f140dc2;

  public static int spaceCenter_community_linkedinSubtitle = 0x7f140dc3;

  public static int spaceCenter_community_linkedinTitle = 0x7f140dc4;

  public static int spaceCenter_community_registerSubtitle = 0x7f140dc5;

  public static int spaceCenter_community_registerTitle = 0x7f140dc6;

  public static int spaceCenter_community_youtubeSubtitle = 0x7f140dc7;

  public static int spaceCenter_community_youtubeTitle = 0x7f140dc8;

  public static int spaceCenter_eclipseMode = 0x7f140dc9;

  /**
   * The eclipse articles form text, title, url triples with stride 3, so article n's text is
   * 0x7f140dca + 3(n − 1). For article5 that gives 0x0dca + 12 = 0x0dd6, matching the field below.
   */
  public static int spaceCenter_eclipse_article1_text = 0x7f140dca;

  public static int spaceCenter_eclipse_article1_title = 0x7f140dcb;

  public static int spaceCenter_eclipse_article1_url = 0x7f140dcc;

  public static int spaceCenter_eclipse_article2_text = 0x7f140dcd;

  public static int spaceCenter_eclipse_article2_title = 0x7f140dce;

  public static int spaceCenter_eclipse_article2_url = 0x7f140dcf;

  public static int spaceCenter_eclipse_article3_text = 0x7f140dd0;

  public static int spaceCenter_eclipse_article3_title = 0x7f140dd1;

  public static int spaceCenter_eclipse_article3_url = 0x7f140dd2;

  public static int spaceCenter_eclipse_article4_text = 0x7f140dd3;

  public static int spaceCenter_eclipse_article4_title = 0x7f140dd4;

  public static int spaceCenter_eclipse_article4_url = 0x7f140dd5;

  public static int spaceCenter_eclipse_article5_text = 0x7f140dd6;

  public static int spaceCenter_eclipse_article5_title = 0x7f140dd7;

  public static int spaceCenter_eclipse_article5_url = 0x7f140dd8;

  public static int spaceCenter_eclipse_articles = 0x7f140dd9;

  public static int spaceCenter_eclipse_availablePhases = 0x7f140dda;

  /**
   * c1 to c4 sit on consecutive entries 0x0ddb to 0x0dde, after availablePhases at 0x0dda.
   */
  public static int spaceCenter_eclipse_c1 = 0x7f140ddb;

  public static int spaceCenter_eclipse_c2 = 0x7f140ddc;

  public static int spaceCenter_eclipse_c3 = 0x7f140ddd;

  public static int spaceCenter_eclipse_c4 = 0x7f140dde;

  /**
   * 387 fields cover 387 of the 414 entry values from 0x0c42 to 0x0ddf. The remaining 27 are the
   * gaps between neighbouring IDs, so the field count differs from the span width.
   */
  public static int spaceCenter_eclipse_date = 0x7f140ddf;
}
