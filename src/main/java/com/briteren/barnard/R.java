package com.briteren.barnard;

public final class R {
  public static final class id {
    public static int aboutFragment = 2131361806;

    public static int accueil_current_operation = 2131361841;

    public static int accueil_tab = 2131361842;

    public static int accueil_view_pager = 2131361843;

    public static int acquisitionExpertModeFragment = 2131361844;

    public static int action_aboutFragment_to_licencesFragment = 2131361848;

    public static int action_addressLocationSelectionFragment2_to_locationConfirmationFragment2 = 2131361849;

    public static int action_addressLocationSelectionFragment_to_locationConfirmationFragment = 2131361850;

    public static int action_catalogSearchFragment_to_manualTargetEditFragment = 2131361858;

    public static int action_categoryFragment_to_objectCardFragment = 2131361859;

    public static int action_companionSetUpFragment_to_outroFragment = 2131361860;

    public static int action_companionSetUpFragment_to_renameInstrumentFragment = 2131361861;

    public static int action_constellationFragment_to_objectCardFragment = 2131361862;

    public static int action_constellationsListFragment_to_constellationFragment = 2131361863;

    public static int action_coordinatesLocationSelectionFragment2_to_locationConfirmationFragment2 = 2131361866;

    public static int action_coordinatesLocationSelectionFragment_to_locationConfirmationFragment = 2131361867;

    public static int action_editProfileFragment_to_passwordResetFragment = 2131361869;

    public static int action_instrumentFragment_to_acquisitionExpertModeFragment = 2131361871;

    public static int action_instrumentFragment_to_controlFragment = 2131361872;

    public static int action_instrumentFragment_to_instrumentEditionFragment = 2131361873;

    public static int action_instrumentFragment_to_instrumentResumableObservationsFragment = 2131361874;

    public static int action_instrumentFragment_to_instrumentSettingsFragment = 2131361875;

    public static int action_instrumentFragment_to_instrumentStorageFragment = 2131361876;

    public static int action_instrumentFragment_to_instrumentStorageSettingsFragment = 2131361877;

    public static int action_instrumentFragment_to_updateFragment = 2131361878;

    public static int action_instrumentStorageFragment_to_instrumentStorageFolderFragment = 2131361879;

    public static int action_instrumentStorageFragment_to_instrumentStorageTutorialFragment = 2131361880;

    public static int action_instrumentUsersFragment_to_resetRolesFragment = 2131361881;

    public static int action_interestsFragment_to_companionFragment = 2131361882;

    public static int action_locationConfirmationFragment2_to_renameObservatoryFragment2 = 2131361883;

    public static int action_locationConfirmationFragment_to_renameObservatoryFragment = 2131361884;

    public static int action_locationSelectionFragment2_to_addressLocationSelectionFragment2 = 2131361885;

    public static int action_locationSelectionFragment2_to_coordinatesLocationSelectionFragment2 = 2131361886;

    public static int action_locationSelectionFragment2_to_locationConfirmationFragment2 = 2131361887;

    public static int action_locationSelectionFragment_to_addressLocationSelectionFragment = 2131361888;

    public static int action_locationSelectionFragment_to_coordinatesLocationSelectionFragment = 2131361889;

    public static int action_locationSelectionFragment_to_interestsFragment = 2131361890;

    public static int action_locationSelectionFragment_to_locationConfirmationFragment = 2131361891;

    public static int action_mainSettingsFragment_to_aboutFragment = 2131361892;

    public static int action_mainSettingsFragment_to_editProfileFragment = 2131361893;

    public static int action_mainSettingsFragment_to_helpFragment = 2131361894;

    public static int action_mainSettingsFragment_to_settingsFragment = 2131361895;

    public static int action_manualTargetInfoFragment_to_manualTargetEditFragment = 2131361896;

    public static int action_navigation_explore_to_catalogSearchFragment = 2131361902;

    public static int action_navigation_explore_to_categoryFragment = 2131361903;

    public static int action_navigation_explore_to_constellationsListFragment = 2131361904;

    public static int action_navigation_explore_to_manualTargetEditFragment = 2131361905;

    public static int action_navigation_explore_to_manualTargetInfoFragment = 2131361906;

    public static int action_navigation_explore_to_objectCardFragment = 2131361907;

    public static int action_navigation_explore_to_searchFragment = 2131361908;

    public static int action_navigation_login_to_navigation_space_center = 2131361909;

    public static int action_navigation_login_to_passwordResetFragment = 2131361910;

    public static int action_navigation_login_to_registerFragment = 2131361911;

    public static int action_navigation_profile_to_imagesFolderFragment = 2131361912;

    public static int action_navigation_profile_to_mainSettingsFragment = 2131361913;

    public static int action_navigation_space_center_to_instrumentFragment = 2131361914;

    public static int action_navigation_space_center_to_instrumentResumableObservationsFragment = 2131361915;

    public static int action_navigation_space_center_to_locationSelectionFragment2 = 2131361916;

    public static int action_navigation_space_center_to_observatoriesFragment = 2131361917;

    public static int action_navigation_space_center_to_planMyNightFragment = 2131361918;

    public static int action_navigation_space_center_to_sunModeStartFragment = 2131361919;

    public static int action_navigation_space_center_to_updateFragment = 2131361920;

    public static int action_objectCardFragment_to_constellationFragment = 2131361921;

    public static int action_observatoriesFragment_to_locationSelectionFragment2 = 2131361922;

    public static int action_observatoriesFragment_to_observatoriesEditFragment = 2131361923;

    public static int action_outroFragment_to_navigation_space_center = 2131361924;

    public static int action_passwordResetFragment_to_passwordResetEmailSentFragment = 2131361925;

    public static int action_preludeFragment_to_locationSelectionFragment = 2131361926;

    public static int action_registerFragment_to_localWebViewFragment = 2131361927;

    public static int action_registerFragment_to_preludeFragment = 2131361928;

    public static int action_renameInstrumentFragment_to_outroFragment = 2131361929;

    public static int action_renameObservatoryFragment_to_interestsFragment = 2131361930;

    public static int action_resetRolesFragment_to_resetRolesCodeFragment = 2131361931;

    public static int action_resetRolesFragment_to_resetRolesNoCodeFragment = 2131361932;

    public static int action_searchFragment_to_objectCardFragment = 2131361933;

    public static int action_splashScreenFragment_to_navigation_login = 2131361934;

    public static int action_splashScreenFragment_to_navigation_space_center = 2131361935;

    public static int action_splashScreenFragment_to_registerFragment = 2131361936;

    public static int action_sunModeStartFragment_to_observatoriesFragment = 2131361937;

    public static int action_sunModeStartFragment_to_sunModeNoticeFragment = 2131361938;

    public static int action_to_deleteAccount = 2131361940;

    public static int action_to_imageDetailFragment = 2131361941;

    public static int action_to_imageFragment = 2131361942;

    public static int action_to_plan_my_night_date = 2131361943;

    public static int action_to_plan_my_night_detail = 2131361944;

    public static int action_to_plan_my_night_details = 2131361945;

    public static int action_to_plan_my_night_graph = 2131361946;

    public static int action_to_plan_my_night_name = 2131361947;

    public static int action_to_plan_my_night_observatory = 2131361948;

    public static int action_to_plan_my_night_status = 2131361949;

    public static int action_to_plan_my_night_totorial = 2131361950;

    public static int addressLocationSelectionFragment = 2131361954;

    public static int addressLocationSelectionFragment2 = 2131361955;

    public static int advanced_settings_container = 2131361958;

    public static int anim = 2131361966;

    public static int appBarLayout = 2131361971;

    public static int appbar_account_login = 2131361972;

    public static int appbar_account_register = 2131361973;

    public static int appbar_acquisition = 2131361974;

    public static int appbar_companion = 2131361975;

    public static int appbar_companion_control = 2131361976;

    public static int appbar_constellations_list = 2131361977;

    public static int appbar_explore = 2131361978;

    public static int appbar_help = 2131361979;

    public static int appbar_object_card = 2131361980;

    public static int appbar_observatories = 2131361981;

    public static int appbar_onboarding_companion = 2131361982;

    public static int appbar_onboarding_interests = 2131361983;

    public static int appbar_onboarding_location_confirmation = 2131361984;

    public static int appbar_onboarding_location_selection = 2131361985;

    public static int appbar_onboarding_outro = 2131361986;

    public static int appbar_onboarding_prelude = 2131361987;

    public static int appbar_onboarding_rename_instrument = 2131361988;

    public static int appbar_onboarding_rename_observatory = 2131361989;

    public static int appbar_settings = 2131361990;

    public static int bottomSheetBackground = 2131362005;

    public static int bottomsheet_container = 2131362006;

    public static int button_acquisition_abort = 2131362012;

    public static int button_acquisition_action = 2131362013;

    public static int button_acquisition_flip_both = 2131362014;

    public static int button_acquisition_flip_flip = 2131362015;

    public static int button_acquisition_flip_no_flip = 2131362016;

    public static int button_acquisition_go_back = 2131362017;

    public static int button_appbar_go_back = 2131362018;

    public static int button_appbar_modify = 2131362019;

    public static int button_calendar_selection_save = 2131362020;

    public static int button_category_filter = 2131362021;

    public static int button_category_go_back = 2131362022;

    public static int button_companion_action = 2131362023;

    public static int button_companion_control_action = 2131362024;

    public static int button_companion_control_go_back = 2131362025;

    public static int button_companion_go_back = 2131362026;

    public static int button_companion_open_wifi = 2131362027;

    public static int button_companion_shutdown = 2131362028;

    public static int button_companion_usb_debug = 2131362029;

    public static int button_companion_usb_jpg = 2131362030;

    public static int button_companion_usb_raw = 2131362031;

    public static int button_constellation_go_back = 2131362032;

    public static int button_constellations_list_filter = 2131362033;

    public static int button_constellations_list_go_back = 2131362034;

    public static int button_context_chile = 2131362035;

    public static int button_context_custom = 2131362036;

    public static int button_context_direct = 2131362037;

    public static int button_context_stellina_online = 2131362038;

    public static int button_context_vespera_online = 2131362039;

    public static int button_current_operation_remove = 2131362040;

    public static int button_current_operation_snapshot = 2131362041;

    public static int button_eclipse_tutorial_ok = 2131362042;

    public static int button_edit_profile_avatar = 2131362043;

    public static int button_edit_profile_password_reset = 2131362044;

    public static int button_edit_profile_save = 2131362045;

    public static int button_explorer_catalog_search = 2131362046;

    public static int button_explorer_search = 2131362047;

    public static int button_exposure_time = 2131362048;

    public static int button_focus = 2131362049;

    public static int button_help_contact_support = 2131362050;

    public static int button_help_go_back = 2131362051;

    public static int button_help_visit_help_center = 2131362052;

    public static int button_images_detail_go_back = 2131362053;

    public static int button_iso = 2131362054;

    public static int button_item_category = 2131362055;

    public static int button_itemcatalog_object_favorite = 2131362056;

    public static int button_login_go_back = 2131362057;

    public static int button_login_login = 2131362058;

    public static int button_login_password_reset = 2131362059;

    public static int button_manual_target_action = 2131362060;

    public static int button_manual_target_action_delete = 2131362061;

    public static int button_manual_target_action_edit = 2131362062;

    public static int button_manual_target_observe = 2131362063;

    public static int button_manual_target_pointing_algorithm_auto = 2131362064;

    public static int button_manual_target_pointing_algorithm_direct = 2131362065;

    public static int button_manual_target_pointing_algorithm_indirect = 2131362066;

    public static int button_manual_target_type_cluster = 2131362067;

    public static int button_manual_target_type_galaxy = 2131362068;

    public static int button_manual_target_type_nebula = 2131362069;

    public static int button_manual_target_type_star = 2131362070;

    public static int button_negative = 2131362071;

    public static int button_object_card_favorite = 2131362072;

    public static int button_object_card_go_back = 2131362073;

    public static int button_object_card_mosaic = 2131362074;

    public static int button_object_card_observe = 2131362075;

    public static int button_observation_connexion_lost_close = 2131362076;

    public static int button_observation_go_back = 2131362077;

    public static int button_observation_menu = 2131362078;

    public static int button_observation_play_stacking = 2131362079;

    public static int button_observation_starting_abort = 2131362080;

    public static int button_observatories_go_back = 2131362081;

    public static int button_observatory_action_delete = 2131362082;

    public static int button_observatory_action_edit = 2131362083;

    public static int button_onboarding_address_selection_confirm = 2131362084;

    public static int button_onboarding_companion_no_companion = 2131362085;

    public static int button_onboarding_companion_open_wifi = 2131362086;

    public static int button_onboarding_coordinates_selection_confirm = 2131362087;

    public static int button_onboarding_interests_next = 2131362088;

    public static int button_onboarding_location_confirmation_next = 2131362089;

    public static int button_onboarding_location_confirmation_not_here = 2131362090;

    public static int button_onboarding_location_selection_address = 2131362091;

    public static int button_onboarding_location_selection_coordinates = 2131362092;

    public static int button_onboarding_location_selection_gps = 2131362093;

    public static int button_onboarding_location_selection_skip = 2131362094;

    public static int button_onboarding_outro_start = 2131362095;

    public static int button_onboarding_prelude_begin = 2131362096;

    public static int button_onboarding_rename_save = 2131362097;

    public static int button_password_reset_contact_support = 2131362098;

    public static int button_password_reset_email_sent_ok = 2131362099;

    public static int button_password_reset_send_email = 2131362100;

    public static int button_positive = 2131362101;

    public static int button_profile_settings = 2131362102;

    public static int button_reframe_comfirm = 2131362103;

    public static int button_reframe_go_back = 2131362104;

    public static int button_reframe_reset = 2131362105;

    public static int button_reframe_tuto = 2131362106;

    public static int button_reframe_tutorial_next = 2131362107;

    public static int button_reframe_tutorial_skip = 2131362108;

    public static int button_register_avatar = 2131362109;

    public static int button_register_go_back = 2131362110;

    public static int button_register_signup = 2131362111;

    public static int button_security = 2131362112;

    public static int button_security_action = 2131362113;

    public static int button_settings_debug = 2131362114;

    public static int button_settings_go_back = 2131362115;

    public static int button_settings_logout = 2131362116;

    public static int button_value_auto = 2131362117;

    public static int button_value_decrease = 2131362118;

    public static int button_value_increase = 2131362119;

    public static int buttons_container = 2131362120;

    public static int card_companion_arm = 2131362124;

    public static int card_companion_control = 2131362125;

    public static int card_companion_expert = 2131362126;

    public static int card_companion_usb = 2131362127;

    public static int card_object_card_constellation = 2131362128;

    public static int card_space_center_eclipse_mode = 2131362129;

    public static int card_space_center_multi_nuit = 2131362130;

    public static int card_space_center_plan_observation = 2131362131;

    public static int card_space_center_random_observation = 2131362132;

    public static int card_space_center_sun_mode = 2131362133;

    public static int catalogSearchFragment = 2131362135;

    public static int categoryFragment = 2131362136;

    public static int centralguideline = 2131362142;

    public static int check_box_register_confidentiality = 2131362146;

    public static int check_box_register_terms = 2131362147;

    public static int classic_field_scope_view = 2131362152;

    public static int companionSetUpFragment = 2131362159;

    public static int compose_object_information = 2131362160;

    public static int constellationFragment = 2131362164;

    public static int constellationsListFragment = 2131362165;

    public static int constraintLayout = 2131362167;

    public static int container = 2131362169;

    public static int content = 2131362170;

    public static int controlFragment = 2131362174;

    public static int coordinatesLocationSelectionFragment = 2131362175;

    public static int coordinatesLocationSelectionFragment2 = 2131362176;

    public static int cross_scope_view = 2131362181;

    public static int curve_graph_pointer_background = 2131362183;

    public static int curve_graph_pointer_point = 2131362184;

    public static int curve_graph_pointer_time = 2131362185;

    public static int custom_toolbar_back_button = 2131362188;

    public static int custom_toolbar_right_button = 2131362189;

    public static int custom_toolbar_right_second_button = 2131362190;

    public static int custom_toolbar_subtitle = 2131362191;

    public static int custom_toolbar_title = 2131362192;

    public static int deleteAccountFragment = 2131362200;

    public static int delete_account_cancel_button = 2131362201;

    public static int delete_account_confirm_button = 2131362202;

    public static int delete_account_content = 2131362203;

    public static int delete_account_title = 2131362204;

    public static int delete_account_toolbar = 2131362205;

    public static int delete_group = 2131362206;

    public static int divider_acquisition = 2131362222;

    public static int divider_image_details_1 = 2131362223;

    public static int divider_image_details_2 = 2131362224;

    public static int divider_menu_constellation_empty = 2131362225;

    public static int divider_menu_constellation_visible = 2131362226;

    public static int divider_menu_objects_list_visible = 2131362227;

    public static int editProfileFragment = 2131362242;

    public static int edit_profile_toolbar = 2131362243;

    public static int edit_text_acquisition_exposure = 2131362245;

    public static int edit_text_acquisition_folder_name = 2131362246;

    public static int edit_text_acquisition_gain = 2131362247;

    public static int edit_text_acquisition_images_number = 2131362248;

    public static int edit_text_manual_target_de_degres = 2131362250;

    public static int edit_text_manual_target_de_minutes = 2131362251;

    public static int edit_text_manual_target_de_secondes = 2131362252;

    public static int edit_text_manual_target_exposure = 2131362253;

    public static int edit_text_manual_target_gain = 2131362254;

    public static int edit_text_manual_target_name = 2131362255;

    public static int edit_text_manual_target_ra_hours = 2131362256;

    public static int edit_text_manual_target_ra_minutes = 2131362257;

    public static int edit_text_manual_target_ra_secondes = 2131362258;

    public static int expandle_bloc_clic_zone = 2131362269;

    public static int expendable_help_Q1 = 2131362270;

    public static int expendable_help_Q2 = 2131362271;

    public static int expendable_help_Q3 = 2131362272;

    public static int expendable_help_Q4 = 2131362273;

    public static int expendable_help_Q5 = 2131362274;

    public static int expendable_help_Q6 = 2131362275;

    public static int expendable_manual_target_declination = 2131362276;

    public static int expendable_manual_target_exposure = 2131362277;

    public static int expendable_manual_target_gain = 2131362278;

    public static int expendable_manual_target_name = 2131362279;

    public static int expendable_manual_target_pointing_algorithm = 2131362280;

    public static int expendable_manual_target_right_ascension = 2131362281;

    public static int expendable_manual_target_type = 2131362282;

    public static int explore_navigation = 2131362283;

    public static int frag_view_constellation = 2131362298;

    public static int fragment_container_view = 2131362299;

    public static int glowing_badge = 2131362306;

    public static int glowing_badge_empty = 2131362307;

    public static int glowing_badge_glowing_image = 2131362308;

    public static int glowing_badge_image = 2131362309;

    public static int glowing_radio_text = 2131362310;

    public static int graph_bottom_altitude_guideline = 2131362313;

    public static int graph_bottom_altitude_text = 2131362314;

    public static int graph_bottom_altitude_view = 2131362315;

    public static int graph_curve_view = 2131362316;

    public static int graph_footer_add_button = 2131362317;

    public static int graph_footer_auto_button = 2131362318;

    public static int graph_footer_background = 2131362319;

    public static int graph_footer_buttons = 2131362320;

    public static int graph_footer_delete_button = 2131362321;

    public static int graph_footer_edit_button = 2131362322;

    public static int graph_footer_mosaic_icon = 2131362323;

    public static int graph_footer_selected_hours = 2131362324;

    public static int graph_footer_stored_icon = 2131362325;

    public static int graph_left_pointer = 2131362326;

    public static int graph_planned_graph_view = 2131362327;

    public static int graph_planned_night_view = 2131362328;

    public static int graph_right_pointer = 2131362329;

    public static int graph_toolbar = 2131362330;

    public static int graph_toolbar_background = 2131362331;

    public static int graph_toolbar_close_button = 2131362332;

    public static int graph_toolbar_icon = 2131362333;

    public static int graph_toolbar_image = 2131362334;

    public static int graph_toolbar_name = 2131362335;

    public static int graph_toolbar_object_button = 2131362336;

    public static int graph_top_altitude_guideline = 2131362337;

    public static int graph_top_altitude_text = 2131362338;

    public static int graph_top_altitude_view = 2131362339;

    public static int guideline2 = 2131362344;

    public static int guidelineHorizontal = 2131362345;

    public static int guidelineVertical = 2131362346;

    public static int helpFragment = 2131362348;

    public static int horizontal_scroll_acquisition_flip_value = 2131362356;

    public static int horizontal_scroll_manual_target_pointing_algorithm_value = 2131362357;

    public static int horizontal_scroll_manual_target_type_value = 2131362358;

    public static int icon = 2131362359;

    public static int imageCarrouselFragment = 2131362366;

    public static int imageDetailFragment = 2131362367;

    public static int imageView = 2131362368;

    public static int imageView3 = 2131362369;

    public static int image_button_background = 2131362370;

    public static int image_button_image = 2131362371;

    public static int image_button_pellet = 2131362372;

    public static int image_carrousel_delete_button = 2131362373;

    public static int image_carrousel_detail_button = 2131362374;

    public static int image_carrousel_footer_action = 2131362375;

    public static int image_carrousel_save_button = 2131362376;

    public static int image_carrousel_share_button = 2131362377;

    public static int image_carrousel_toolbar = 2131362378;

    public static int image_carrousel_view_pager = 2131362379;

    public static int image_detail_filter = 2131362380;

    public static int image_detail_filter_label = 2131362381;

    public static int image_detail_mosaic = 2131362382;

    public static int image_detail_mosaic_label = 2131362383;

    public static int image_details_data_altitude = 2131362384;

    public static int image_details_data_altitude_group = 2131362385;

    public static int image_details_data_altitude_label = 2131362386;

    public static int image_details_declination = 2131362387;

    public static int image_details_declination_group = 2131362388;

    public static int image_details_declination_label = 2131362389;

    public static int image_details_humidity = 2131362390;

    public static int image_details_humidity_group = 2131362391;

    public static int image_details_humidity_label = 2131362392;

    public static int image_details_latitude = 2131362393;

    public static int image_details_latitude_group = 2131362394;

    public static int image_details_latitude_label = 2131362395;

    public static int image_details_longitude = 2131362396;

    public static int image_details_longitude_group = 2131362397;

    public static int image_details_longitude_label = 2131362398;

    public static int image_details_observatory_name = 2131362399;

    public static int image_details_observatory_name_group = 2131362400;

    public static int image_details_observatory_name_label = 2131362401;

    public static int image_details_right_ascension = 2131362402;

    public static int image_details_right_ascension_group = 2131362403;

    public static int image_details_right_ascension_label = 2131362404;

    public static int image_details_temperature = 2131362405;

    public static int image_details_temperature_group = 2131362406;

    public static int image_details_temperature_label = 2131362407;

    public static int image_folder_recycler = 2131362408;

    public static int image_folder_toolbar = 2131362409;

    public static int image_view_acquisition_finished = 2131362410;

    public static int image_view_article_image = 2131362411;

    public static int image_view_community_image = 2131362412;

    public static int image_view_companion = 2131362413;

    public static int image_view_companion_arm = 2131362414;

    public static int image_view_companion_battery = 2131362415;

    public static int image_view_companion_connected_image = 2131362416;

    public static int image_view_companion_control = 2131362417;

    public static int image_view_companion_expert = 2131362418;

    public static int image_view_companion_humidity = 2131362419;

    public static int image_view_companion_instrument = 2131362420;

    public static int image_view_companion_temperature = 2131362421;

    public static int image_view_constellation_icon = 2131362422;

    public static int image_view_constellation_info_arrow = 2131362423;

    public static int image_view_constellation_search = 2131362424;

    public static int image_view_current_operation_image = 2131362425;

    public static int image_view_current_operation_stop = 2131362426;

    public static int image_view_eclipse_article_image = 2131362427;

    public static int image_view_eclipse_tutorial_1 = 2131362428;

    public static int image_view_eclipse_tutorial_2 = 2131362429;

    public static int image_view_expendable_arrow = 2131362430;

    public static int image_view_forecast_weather = 2131362431;

    public static int image_view_item_catalog_search = 2131362432;

    public static int image_view_item_catalog_search_icon = 2131362433;

    public static int image_view_manual_target_add_new = 2131362434;

    public static int image_view_manual_target_from_catalog = 2131362435;

    public static int image_view_no_usb = 2131362436;

    public static int image_view_object_card_background = 2131362437;

    public static int image_view_object_card_constellation = 2131362438;

    public static int image_view_object_card_go_to_next_page = 2131362439;

    public static int image_view_object_picture = 2131362440;

    public static int image_view_observation_image = 2131362441;

    public static int image_view_observation_warning = 2131362442;

    public static int image_view_observatory_selected = 2131362443;

    public static int image_view_onboarding_companion_connected = 2131362444;

    public static int image_view_onboarding_location_confirmation_location = 2131362445;

    public static int image_view_onboarding_stellina_video = 2131362446;

    public static int image_view_profile_avatar = 2131362447;

    public static int image_view_profile_empty_observation = 2131362448;

    public static int image_view_profile_view_option = 2131362449;

    public static int image_view_reframe_tutorial_gesture = 2131362450;

    public static int image_view_reset_password_logo = 2131362451;

    public static int image_view_settings_about = 2131362452;

    public static int image_view_settings_edit = 2131362453;

    public static int image_view_settings_help = 2131362454;

    public static int image_view_settings_settings = 2131362455;

    public static int image_view_space_center_eclipse_mode = 2131362456;

    public static int image_view_space_center_multi_nuit = 2131362457;

    public static int image_view_space_center_plan = 2131362458;

    public static int image_view_space_center_random = 2131362459;

    public static int image_view_space_center_sun_mode = 2131362460;

    public static int image_view_usb = 2131362461;

    public static int image_view_usb_not_connected = 2131362462;

    public static int imagesFolderFragment = 2131362463;

    public static int input_context_host = 2131362468;

    public static int input_edit_profile_email = 2131362469;

    public static int input_edit_profile_firstname = 2131362470;

    public static int input_edit_profile_lastname = 2131362471;

    public static int input_edit_profile_username = 2131362472;

    public static int input_explorer_search = 2131362473;

    public static int input_layout_context_host = 2131362474;

    public static int input_layout_edit_profile_email = 2131362475;

    public static int input_layout_edit_profile_first_name = 2131362476;

    public static int input_layout_edit_profile_last_name = 2131362477;

    public static int input_layout_edit_profile_username = 2131362478;

    public static int input_layout_login_email = 2131362479;

    public static int input_layout_login_password = 2131362480;

    public static int input_layout_manual_target_name = 2131362481;

    public static int input_layout_password_reset_email = 2131362482;

    public static int input_layout_register_confirm_password = 2131362483;

    public static int input_layout_register_email = 2131362484;

    public static int input_layout_register_first_name = 2131362485;

    public static int input_layout_register_last_name = 2131362486;

    public static int input_layout_register_password = 2131362487;

    public static int input_layout_register_username = 2131362488;

    public static int input_login_email = 2131362489;

    public static int input_login_password = 2131362490;

    public static int input_password_reset_email = 2131362491;

    public static int input_register_confirm_password = 2131362492;

    public static int input_register_email = 2131362493;

    public static int input_register_firstname = 2131362494;

    public static int input_register_lastname = 2131362495;

    public static int input_register_password = 2131362496;

    public static int input_register_username = 2131362497;

    public static int instrumentEditionFragment = 2131362499;

    public static int instrumentFragment = 2131362500;

    public static int instrumentResumableObservationsFragment = 2131362501;

    public static int instrumentSettingsFragment = 2131362502;

    public static int instrumentStorageFolderFragment = 2131362503;

    public static int instrumentStorageFragment = 2131362504;

    public static int instrumentStorageSettingsFragment = 2131362505;

    public static int instrumentStorageTutorialFragment = 2131362506;

    public static int instrumentUsersFragment = 2131362507;

    public static int instrument_users_tutorial_recycler = 2131362508;

    public static int interestsFragment = 2131362509;

    public static int item_add_observatory_image = 2131362514;

    public static int item_add_observatory_text_view = 2131362515;

    public static int item_carrousel_image_stacking_count = 2131362516;

    public static int item_carrousel_image_view = 2131362517;

    public static int item_detail_date = 2131362518;

    public static int item_detail_date_label = 2131362519;

    public static int item_detail_filter = 2131362520;

    public static int item_detail_filter_label = 2131362521;

    public static int item_detail_hour = 2131362522;

    public static int item_detail_hour_group = 2131362523;

    public static int item_detail_hour_label = 2131362524;

    public static int item_detail_instrument = 2131362525;

    public static int item_detail_instrument_label = 2131362526;

    public static int item_detail_list_object_data_container = 2131362527;

    public static int item_detail_list_object_date = 2131362528;

    public static int item_detail_list_object_icon = 2131362529;

    public static int item_detail_list_object_image = 2131362530;

    public static int item_detail_list_object_mosaic = 2131362531;

    public static int item_detail_list_object_name = 2131362532;

    public static int item_detail_list_object_resumable = 2131362533;

    public static int item_detail_list_objects = 2131362534;

    public static int item_detail_name = 2131362535;

    public static int item_detail_object = 2131362536;

    public static int item_detail_object_label = 2131362537;

    public static int item_detail_observatory = 2131362538;

    public static int item_detail_observatory_label = 2131362539;

    public static int item_detail_observe_button = 2131362540;

    public static int item_detail_show_more_button = 2131362541;

    public static int item_image_folder_image = 2131362542;

    public static int item_observatory_altitude = 2131362543;

    public static int item_observatory_altitude_label = 2131362544;

    public static int item_observatory_background = 2131362545;

    public static int item_observatory_humidity = 2131362546;

    public static int item_observatory_latitude = 2131362547;

    public static int item_observatory_latitude_label = 2131362548;

    public static int item_observatory_locality = 2131362549;

    public static int item_observatory_longitude = 2131362550;

    public static int item_observatory_longitude_label = 2131362551;

    public static int item_observatory_name = 2131362552;

    public static int item_observatory_selected = 2131362553;

    public static int item_observatory_temperature = 2131362554;

    public static int item_observatory_weather = 2131362555;

    public static int item_observatory_weather_group = 2131362556;

    public static int item_observatory_wind = 2131362557;

    public static int item_plan_my_night_container = 2131362558;

    public static int item_plan_my_night_icon = 2131362559;

    public static int item_plan_my_night_life_line = 2131362560;

    public static int item_plan_my_night_manual_icon = 2131362561;

    public static int item_plan_my_night_name = 2131362562;

    public static int item_plan_my_night_stored_icon = 2131362563;

    public static int item_planned_night_date = 2131362564;

    public static int item_planned_night_date_label = 2131362565;

    public static int item_planned_night_filter = 2131362566;

    public static int item_planned_night_filter_label = 2131362567;

    public static int item_planned_night_hour = 2131362568;

    public static int item_planned_night_hour_group = 2131362569;

    public static int item_planned_night_hour_label = 2131362570;

    public static int item_planned_night_instrument = 2131362571;

    public static int item_planned_night_instrument_label = 2131362572;

    public static int item_planned_night_name = 2131362573;

    public static int item_planned_night_object = 2131362574;

    public static int item_planned_night_object_label = 2131362575;

    public static int item_planned_night_observatory = 2131362576;

    public static int item_planned_night_observatory_label = 2131362577;

    public static int item_planned_night_warning_text_view = 2131362578;

    public static int item_profile_observation_blur = 2131362579;

    public static int item_profile_observation_detail = 2131362580;

    public static int item_profile_observation_image = 2131362581;

    public static int item_profile_observation_sync_icon = 2131362582;

    public static int item_profile_observation_target_name = 2131362583;

    public static int item_profile_observation_target_subtitle = 2131362584;

    public static int item_status_background = 2131362585;

    public static int item_status_capture_background = 2131362586;

    public static int item_status_capture_card_view = 2131362587;

    public static int item_status_capture_duration = 2131362588;

    public static int item_status_capture_error = 2131362589;

    public static int item_status_capture_image = 2131362590;

    public static int item_status_capture_image_background = 2131362591;

    public static int item_status_capture_save_button = 2131362592;

    public static int item_status_capture_stacked_images = 2131362593;

    public static int item_status_capture_state = 2131362594;

    public static int item_status_capture_total_images = 2131362595;

    public static int item_status_card_view = 2131362596;

    public static int item_status_date = 2131362597;

    public static int item_status_image = 2131362598;

    public static int item_status_image_icon = 2131362599;

    public static int item_status_name = 2131362600;

    public static int item_status_name_container = 2131362601;

    public static int item_status_object_mosaic = 2131362602;

    public static int item_status_object_resumable = 2131362603;

    public static int item_store_product_button = 2131362604;

    public static int item_store_product_delivery_group = 2131362605;

    public static int item_store_product_describe = 2131362606;

    public static int item_store_product_image = 2131362607;

    public static int item_store_product_name = 2131362608;

    public static int item_store_product_promo_black_friday = 2131362609;

    public static int item_store_product_promo_button = 2131362610;

    public static int item_store_product_promo_classic = 2131362611;

    public static int item_store_product_promo_delivery = 2131362612;

    public static int item_store_product_promo_describe = 2131362613;

    public static int item_store_product_promo_group = 2131362614;

    public static int item_store_product_promo_icon = 2131362615;

    public static int item_store_product_promo_image = 2131362616;

    public static int item_store_product_promo_location = 2131362617;

    public static int item_store_product_promo_name = 2131362618;

    public static int item_store_product_promo_percent = 2131362619;

    public static int item_store_product_promo_time = 2131362620;

    public static int item_store_product_promo_type = 2131362621;

    public static int item_sun_pov_image = 2131362622;

    public static int item_sun_pov_image_background = 2131362623;

    public static int item_sun_pov_image_ripple = 2131362624;

    public static int item_sun_pov_name = 2131362625;

    public static int item_sun_pov_raw_text = 2131362626;

    public static int item_view_constellation = 2131362628;

    public static int layout_about = 2131362633;

    public static int layout_acquisition_before_start = 2131362634;

    public static int layout_acquisition_exposure = 2131362635;

    public static int layout_acquisition_finished = 2131362636;

    public static int layout_acquisition_gain = 2131362637;

    public static int layout_acquisition_images_number = 2131362638;

    public static int layout_acquisition_in_progress = 2131362639;

    public static int layout_acquisition_usb_connected = 2131362640;

    public static int layout_acquisition_usb_not_connected = 2131362641;

    public static int layout_camera_control_row = 2131362642;

    public static int layout_card_manual_target = 2131362643;

    public static int layout_card_manual_target_add_new = 2131362644;

    public static int layout_card_manual_target_from_catalog = 2131362645;

    public static int layout_card_observatory = 2131362646;

    public static int layout_companion_container = 2131362647;

    public static int layout_companion_not_connected_container = 2131362648;

    public static int layout_companion_usb_connected = 2131362649;

    public static int layout_companion_usb_not_connected = 2131362650;

    public static int layout_constellation = 2131362651;

    public static int layout_constellation_info_header = 2131362652;

    public static int layout_constellation_info_parent = 2131362653;

    public static int layout_constellation_search = 2131362654;

    public static int layout_container = 2131362655;

    public static int layout_container_manual_target = 2131362656;

    public static int layout_container_manual_target_add = 2131362657;

    public static int layout_container_manual_target_from_catalog = 2131362658;

    public static int layout_container_object = 2131362659;

    public static int layout_container_observatory = 2131362660;

    public static int layout_context_custom = 2131362661;

    public static int layout_control_middle_row = 2131362662;

    public static int layout_edit_profil = 2131362663;

    public static int layout_expendable_collapsing = 2131362664;

    public static int layout_help = 2131362665;

    public static int layout_help_doc = 2131362666;

    public static int layout_help_video = 2131362667;

    public static int layout_image_detail_observatory = 2131362668;

    public static int layout_interest_container = 2131362669;

    public static int layout_login_content = 2131362670;

    public static int layout_manual_target_action = 2131362671;

    public static int layout_manual_target_de_degres = 2131362672;

    public static int layout_manual_target_de_minutes = 2131362673;

    public static int layout_manual_target_de_secondes = 2131362674;

    public static int layout_manual_target_exposure = 2131362675;

    public static int layout_manual_target_gain = 2131362676;

    public static int layout_manual_target_ra_hours = 2131362677;

    public static int layout_manual_target_ra_minutes = 2131362678;

    public static int layout_manual_target_ra_secondes = 2131362679;

    public static int layout_night_mode = 2131362680;

    public static int layout_observatory_action = 2131362681;

    public static int layout_onboarding_companion_connected = 2131362682;

    public static int layout_onboarding_companion_content = 2131362683;

    public static int layout_onboarding_interests_content = 2131362684;

    public static int layout_onboarding_location_confirmation_content = 2131362685;

    public static int layout_onboarding_location_selection_content = 2131362686;

    public static int layout_onboarding_outro_content = 2131362687;

    public static int layout_onboarding_prelude_content = 2131362688;

    public static int layout_reframe_tutorial = 2131362689;

    public static int layout_register_content = 2131362690;

    public static int layout_settings = 2131362691;

    public static int layout_space_center_observation_type = 2131362692;

    public static int layout_suggest = 2131362693;

    public static int licencesFragment = 2131362697;

    public static int loading_dialog_background = 2131362708;

    public static int loading_dialog_details = 2131362709;

    public static int loading_dialog_progress = 2131362710;

    public static int localWebViewFragment = 2131362711;

    public static int locationConfirmationFragment = 2131362713;

    public static int locationConfirmationFragment2 = 2131362714;

    public static int locationSelectionFragment = 2131362715;

    public static int locationSelectionFragment2 = 2131362716;

    public static int lock_ui_view = 2131362717;

    public static int mainSettingsFragment = 2131362720;

    public static int main_activity_nav_view = 2131362721;

    public static int main_nav_graph = 2131362722;

    public static int main_nav_host_fragment = 2131362723;

    public static int main_settings_toolbar = 2131362724;

    public static int main_shop_tab_layout = 2131362725;

    public static int main_shop_toolbar = 2131362726;

    public static int main_shop_view_pager = 2131362727;

    public static int manualTargetEditFragment = 2131362728;

    public static int manualTargetInfoFragment = 2131362729;

    public static int manual_target_search_detail_toolbar = 2131362730;

    public static int manual_target_search_icon = 2131362731;

    public static int manual_target_search_input = 2131362732;

    public static int manual_target_search_layout = 2131362733;

    public static int manual_target_search_recycle_view = 2131362734;

    public static int menu_edit_profile_delete = 2131362760;

    public static int menu_observation_battery_divider = 2131362761;

    public static int menu_observation_battery_warning_group = 2131362762;

    public static int menu_observation_battery_warning_message = 2131362763;

    public static int menu_observation_battery_warning_title = 2131362764;

    public static int menu_observation_focus_button = 2131362765;

    public static int menu_observation_focus_divider = 2131362766;

    public static int menu_observation_resumable_button = 2131362767;

    public static int menu_observation_resumable_divider = 2131362768;

    public static int menu_observation_save_picture_button = 2131362769;

    public static int menu_observation_storage_divider = 2131362770;

    public static int menu_observation_storage_warning_group = 2131362771;

    public static int menu_observation_storage_warning_message = 2131362772;

    public static int menu_observation_storage_warning_title = 2131362773;

    public static int menu_observation_sun_divider = 2131362774;

    public static int menu_observation_sun_warning_group = 2131362775;

    public static int menu_observation_sun_warning_message = 2131362776;

    public static int menu_observation_sun_warning_title = 2131362777;

    public static int menu_observation_temperature_warning_group = 2131362778;

    public static int menu_observation_temperature_warning_message = 2131362779;

    public static int menu_observation_temperature_warning_title = 2131362780;

    public static int menu_observation_tiff_button = 2131362781;

    public static int menu_observation_tiff_divider = 2131362782;

    public static int menu_observation_wifi_button = 2131362783;

    public static int menu_observation_wifi_divider = 2131362784;

    public static int menu_observation_wifi_warning_group = 2131362785;

    public static int menu_observation_wifi_warning_message = 2131362786;

    public static int menu_observation_wifi_warning_title = 2131362787;

    public static int message = 2131362788;

    public static int mobile_navigation = 2131362791;

    public static int mosaic_field_content = 2131362798;

    public static int mosaic_field_footer = 2131362799;

    public static int mosaic_field_hud = 2131362800;

    public static int mosaic_field_observation_type_selector = 2131362801;

    public static int mosaic_field_pmn_buttons = 2131362802;

    public static int mosaic_field_reset_button = 2131362803;

    public static int mosaic_field_save_button = 2131362804;

    public static int mosaic_field_scope_view = 2131362805;

    public static int mosaic_field_start_button = 2131362806;

    public static int mosaic_field_toolbar = 2131362807;

    public static int mosaic_field_view = 2131362808;

    public static int mosaic_footer_button_close = 2131362809;

    public static int mosaic_footer_category = 2131362810;

    public static int mosaic_footer_image = 2131362811;

    public static int mosaic_footer_object_id = 2131362812;

    public static int mosaic_footer_see_details = 2131362813;

    public static int mosaic_footer_shape = 2131362814;

    public static int mosaic_loader_pass = 2131362815;

    public static int mosaic_loader_progress = 2131362816;

    public static int mosaic_tutorial_button = 2131362817;

    public static int mosaic_tutorial_button_mosaic = 2131362818;

    public static int mosaic_tutorial_button_resume = 2131362819;

    public static int mosaic_tutorial_content_icon = 2131362820;

    public static int mosaic_tutorial_content_line = 2131362821;

    public static int mosaic_tutorial_content_number = 2131362822;

    public static int mosaic_tutorial_content_stellina = 2131362823;

    public static int mosaic_tutorial_content_title = 2131362824;

    public static int mosaic_tutorial_recycler = 2131362825;

    public static int mosaic_tutorial_toolbar = 2131362826;

    public static int mosaic_tutorial_welcome_content = 2131362827;

    public static int mosaic_tutorial_welcome_more_information = 2131362828;

    public static int mosaic_tutorial_welcome_subtitle = 2131362829;

    public static int mosaic_tutorial_welcome_title = 2131362830;

    public static int navigation_explore = 2131362864;

    public static int navigation_login = 2131362866;

    public static int navigation_profile = 2131362867;

    public static int navigation_space_center = 2131362868;

    public static int non_linear_slider_line = 2131362875;

    public static int non_linear_slider_point = 2131362876;

    public static int objectCardFragment = 2131362883;

    public static int object_card_item_arrow = 2131362884;

    public static int object_card_item_content = 2131362885;

    public static int object_card_item_description = 2131362886;

    public static int object_card_item_icon = 2131362887;

    public static int object_card_item_separator = 2131362888;

    public static int object_card_item_title = 2131362889;

    public static int object_card_item_title_value = 2131362890;

    public static int observation_display_atmosphere = 2131362891;

    public static int observation_display_bottom_compose_view = 2131362892;

    public static int observation_display_camera_control = 2131362893;

    public static int observation_display_camera_control_padding = 2131362894;

    public static int observation_display_capture_button = 2131362895;

    public static int observation_display_eclipse_layout = 2131362896;

    public static int observation_display_footer = 2131362897;

    public static int observation_display_image = 2131362898;

    public static int observation_display_info_button = 2131362899;

    public static int observation_display_main_button = 2131362900;

    public static int observation_display_mosaic_progress = 2131362901;

    public static int observation_display_reframe_button = 2131362902;

    public static int observation_display_save_state = 2131362903;

    public static int observation_display_share_button = 2131362904;

    public static int observation_display_slider = 2131362905;

    public static int observation_display_sun_button = 2131362906;

    public static int observation_display_sun_overlay = 2131362907;

    public static int observation_display_sun_pov = 2131362908;

    public static int observation_display_sun_user_params_button = 2131362909;

    public static int observation_display_toolbar = 2131362910;

    public static int observation_display_toolbar_back_button = 2131362911;

    public static int observation_display_toolbar_focus_status = 2131362912;

    public static int observation_display_toolbar_layout_name = 2131362913;

    public static int observation_display_toolbar_menu_button = 2131362914;

    public static int observation_display_toolbar_menu_warning = 2131362915;

    public static int observation_display_toolbar_name = 2131362916;

    public static int observation_display_toolbar_time = 2131362917;

    public static int observation_display_toolbar_type_dark = 2131362918;

    public static int observation_display_toolbar_type_image = 2131362919;

    public static int observation_display_toolbar_type_resumable = 2131362920;

    public static int observation_info_facts_distance_container = 2131362921;

    public static int observation_info_facts_size_container = 2131362922;

    public static int observation_info_image = 2131362923;

    public static int observation_info_more_button = 2131362924;

    public static int observation_info_object_button = 2131362925;

    public static int observation_info_title = 2131362926;

    public static int observation_info_toolbar = 2131362927;

    public static int observation_info_trivia = 2131362928;

    public static int observation_info_trivia_content = 2131362929;

    public static int observation_info_trivia_facts_title = 2131362930;

    public static int observation_loading_photons = 2131362931;

    public static int observation_main_button_resume = 2131362932;

    public static int observation_main_button_stop = 2131362933;

    public static int observation_photons_error_group = 2131362934;

    public static int observation_photons_reason = 2131362935;

    public static int observation_photons_stop_button = 2131362936;

    public static int observation_pointing_abort_button = 2131362937;

    public static int observation_pointing_degrees = 2131362938;

    public static int observation_pointing_loader = 2131362939;

    public static int observation_pointing_stacking_error_pulse = 2131362940;

    public static int observation_pointing_stacking_error_warning = 2131362941;

    public static int observation_pointing_steps = 2131362942;

    public static int observation_pointing_target = 2131362943;

    public static int observation_pointing_trivia_indicator = 2131362944;

    public static int observation_pointing_trivia_pager = 2131362945;

    public static int observation_stopped_close_button = 2131362946;

    public static int observation_stopped_error = 2131362947;

    public static int observation_stopped_title = 2131362948;

    public static int observation_view_flipper = 2131362949;

    public static int observatoriesEditFragment = 2131362950;

    public static int observatoriesFragment = 2131362951;

    public static int outroFragment = 2131362970;

    public static int passwordResetEmailSentFragment = 2131362979;

    public static int passwordResetFragment = 2131362980;

    public static int planMyNightDate = 2131362987;

    public static int planMyNightDetail = 2131362988;

    public static int planMyNightGraph = 2131362989;

    public static int planMyNightName = 2131362990;

    public static int planMyNightObservatory = 2131362991;

    public static int planMyNightStatus = 2131362992;

    public static int planMyNightTutorial = 2131362993;

    public static int plan_my_night_advanced_explanation = 2131362994;

    public static int plan_my_night_advanced_explanation2 = 2131362995;

    public static int plan_my_night_advanced_instrument = 2131362996;

    public static int plan_my_night_advanced_switch = 2131362997;

    public static int plan_my_night_advanced_title = 2131362998;

    public static int plan_my_night_date_button = 2131362999;

    public static int plan_my_night_date_label = 2131363000;

    public static int plan_my_night_date_night = 2131363001;

    public static int plan_my_night_date_title = 2131363002;

    public static int plan_my_night_date_toolbar = 2131363003;

    public static int plan_my_night_date_validate_button = 2131363004;

    public static int plan_my_night_detail_toolbar = 2131363005;

    public static int plan_my_night_detail_view_pager = 2131363006;

    public static int plan_my_night_divider = 2131363007;

    public static int plan_my_night_end_hour = 2131363008;

    public static int plan_my_night_end_hour_label = 2131363009;

    public static int plan_my_night_filter_back_button = 2131363010;

    public static int plan_my_night_filter_background = 2131363011;

    public static int plan_my_night_filter_button = 2131363012;

    public static int plan_my_night_filter_catalog = 2131363013;

    public static int plan_my_night_filter_cluster = 2131363014;

    public static int plan_my_night_filter_container = 2131363015;

    public static int plan_my_night_filter_favori = 2131363016;

    public static int plan_my_night_filter_galaxies = 2131363017;

    public static int plan_my_night_filter_group = 2131363018;

    public static int plan_my_night_filter_manual_target = 2131363019;

    public static int plan_my_night_filter_max_altitude = 2131363020;

    public static int plan_my_night_filter_min_altitude = 2131363021;

    public static int plan_my_night_filter_nebulae = 2131363022;

    public static int plan_my_night_filter_other = 2131363023;

    public static int plan_my_night_filter_search_hide = 2131363024;

    public static int plan_my_night_filter_solar_system = 2131363025;

    public static int plan_my_night_filter_sort_duration = 2131363026;

    public static int plan_my_night_filter_sort_grade = 2131363027;

    public static int plan_my_night_filter_toolbar_title = 2131363028;

    public static int plan_my_night_filter_visibility = 2131363029;

    public static int plan_my_night_graph = 2131363030;

    public static int plan_my_night_graph_container = 2131363031;

    public static int plan_my_night_location = 2131363032;

    public static int plan_my_night_name_edit_text = 2131363033;

    public static int plan_my_night_name_input_layout = 2131363034;

    public static int plan_my_night_name_title = 2131363035;

    public static int plan_my_night_name_toolbar = 2131363036;

    public static int plan_my_night_name_validate_button = 2131363037;

    public static int plan_my_night_navigation = 2131363038;

    public static int plan_my_night_recycler = 2131363039;

    public static int plan_my_night_search = 2131363040;

    public static int plan_my_night_search_button = 2131363041;

    public static int plan_my_night_search_group = 2131363042;

    public static int plan_my_night_sort_button = 2131363043;

    public static int plan_my_night_start_hour = 2131363044;

    public static int plan_my_night_start_hour_label = 2131363045;

    public static int plan_my_night_status = 2131363046;

    public static int plan_my_night_status_fail = 2131363047;

    public static int plan_my_night_status_fail_label = 2131363048;

    public static int plan_my_night_status_object = 2131363049;

    public static int plan_my_night_status_object_label = 2131363050;

    public static int plan_my_night_status_recycler = 2131363051;

    public static int plan_my_night_status_success = 2131363052;

    public static int plan_my_night_status_success_label = 2131363053;

    public static int plan_my_night_status_toast_anchor = 2131363054;

    public static int plan_my_night_status_toolbar = 2131363055;

    public static int plan_my_night_tutorial_button = 2131363056;

    public static int plan_my_night_tutorial_recycler = 2131363057;

    public static int plan_my_night_tutorial_toolbar = 2131363058;

    public static int plan_my_night_vertical_sun_timeline = 2131363059;

    public static int plannedNightFragment = 2131363060;

    public static int planned_night_back_button = 2131363061;

    public static int planned_night_container = 2131363062;

    public static int planned_night_empty_label = 2131363063;

    public static int planned_night_empty_label_subtitle = 2131363064;

    public static int planned_night_empty_label_title = 2131363065;

    public static int planned_night_header = 2131363066;

    public static int planned_night_observation = 2131363067;

    public static int planned_night_observation_image = 2131363068;

    public static int planned_night_observation_loader = 2131363069;

    public static int planned_night_observation_state = 2131363070;

    public static int planned_night_observation_state_time = 2131363071;

    public static int planned_night_observation_state_title = 2131363072;

    public static int planned_night_recycler = 2131363073;

    public static int planned_night_sunrise_background = 2131363074;

    public static int planned_night_sunrise_guideline = 2131363075;

    public static int planned_night_sunrise_image = 2131363076;

    public static int planned_night_sunset_background = 2131363077;

    public static int planned_night_sunset_guideline = 2131363078;

    public static int planned_night_sunset_image = 2131363079;

    public static int planned_night_toolbar = 2131363080;

    public static int planned_night_toolbar_background = 2131363081;

    public static int planned_night_toolbar_date = 2131363082;

    public static int planned_night_toolbar_name = 2131363083;

    public static int planned_night_toolbar_save_button = 2131363084;

    public static int planned_object_background = 2131363085;

    public static int planned_object_duration = 2131363086;

    public static int planned_object_id = 2131363087;

    public static int playable_slider = 2131363088;

    public static int playable_slider_action_button = 2131363089;

    public static int playable_slider_bottom_text_view = 2131363090;

    public static int playable_slider_container = 2131363091;

    public static int playable_slider_text_view = 2131363092;

    public static int playable_slider_top_text_view = 2131363093;

    public static int pmn_tutorial_content_line_1 = 2131363094;

    public static int pmn_tutorial_content_title = 2131363095;

    public static int pmn_tutorial_title = 2131363096;

    public static int pmn_tutorial_title_line_1 = 2131363097;

    public static int pointer_bottom_point = 2131363098;

    public static int pointer_line = 2131363099;

    public static int pointer_time_top = 2131363100;

    public static int pointer_top_point = 2131363101;

    public static int preludeFragment = 2131363105;

    public static int profile_nav_host_fragment = 2131363107;

    public static int profile_navigation = 2131363108;

    public static int progress_acquisition_operation_in_progress = 2131363109;

    public static int progress_acquisition_usb_storage = 2131363110;

    public static int progress_companion_operation_in_progress = 2131363112;

    public static int progress_companion_usb_storage = 2131363113;

    public static int progress_current_operation_loading = 2131363114;

    public static int progress_observation_image_loading = 2131363116;

    public static int progress_observation_loading = 2131363117;

    public static int progress_observation_starting = 2131363118;

    public static int progress_onboarding_companion_progress = 2131363119;

    public static int progress_onboarding_interests_progress = 2131363120;

    public static int progress_onboarding_location_confirmation_progress = 2131363121;

    public static int progress_onboarding_location_selection_progress = 2131363122;

    public static int progress_profile_storage = 2131363123;

    public static int radioGroup_menu_constellation_sort = 2131363125;

    public static int radioGroup_menu_objects_list_sort = 2131363126;

    public static int radio_button_interest = 2131363127;

    public static int radio_button_menu_constellation_sort_altitude = 2131363128;

    public static int radio_button_menu_constellation_sort_name = 2131363129;

    public static int radio_button_menu_objects_list_sort_altitude = 2131363130;

    public static int radio_button_menu_objects_list_sort_grade = 2131363131;

    public static int radio_button_menu_objects_list_sort_name = 2131363132;

    public static int radio_button_unit_celsius = 2131363133;

    public static int radio_button_unit_fahrenheit = 2131363134;

    public static int radio_button_unit_kn = 2131363135;

    public static int radio_button_unit_kph = 2131363136;

    public static int radio_button_unit_mph = 2131363137;

    public static int radio_button_unit_ms = 2131363138;

    public static int radio_group_settings_temperature_unit = 2131363139;

    public static int radio_group_settings_wind_speed_unit = 2131363140;

    public static int recycle_view_companion_control_connected_list = 2131363143;

    public static int recycle_view_explore_categories = 2131363144;

    public static int recycle_view_explore_constellations = 2131363145;

    public static int recycle_view_explore_new = 2131363146;

    public static int recycle_view_explore_recommended = 2131363147;

    public static int recycle_view_favorites = 2131363148;

    public static int recycle_view_interests = 2131363149;

    public static int recycle_view_manual_target = 2131363150;

    public static int recycle_view_observatories = 2131363151;

    public static int recycle_view_profile_saved_observations = 2131363152;

    public static int recycle_view_space_center_articles = 2131363153;

    public static int recycle_view_space_center_eclipse_articles = 2131363154;

    public static int recycle_view_space_center_ephemeris = 2131363155;

    public static int recycleview_catalog_ = 2131363156;

    public static int recycleview_toolbarfragment_catalog = 2131363157;

    public static int reframe_view_reframe = 2131363158;

    public static int registerFragment = 2131363159;

    public static int renameInstrumentFragment = 2131363160;

    public static int renameObservatoryFragment = 2131363161;

    public static int renameObservatoryFragment2 = 2131363162;

    public static int resetRolesCodeFragment = 2131363164;

    public static int resetRolesFragment = 2131363165;

    public static int resetRolesNoCodeFragment = 2131363166;

    public static int ripple_object = 2131363172;

    public static int scroll_view_space_center = 2131363185;

    public static int searchFragment = 2131363187;

    public static int select_observatory_footer = 2131363199;

    public static int select_observatory_recycler = 2131363200;

    public static int select_observatory_toolbar = 2131363201;

    public static int select_observatory_validate_button = 2131363202;

    public static int setting_about_confidentiality = 2131363205;

    public static int setting_about_eula = 2131363206;

    public static int setting_about_licence = 2131363207;

    public static int setting_about_toolbar = 2131363208;

    public static int setting_about_version = 2131363209;

    public static int setting_about_version_value = 2131363210;

    public static int setting_about_website = 2131363211;

    public static int setting_license_app = 2131363212;

    public static int setting_license_stellina = 2131363213;

    public static int setting_license_toolbar = 2131363214;

    public static int setting_license_vespera = 2131363215;

    public static int settingsFragment = 2131363216;

    public static int shopFragment = 2131363219;

    public static int shop_navigation = 2131363220;

    public static int shop_view_flipper = 2131363221;

    public static int sizeDistanceInfoFragment = 2131363227;

    public static int slider_instrument_value = 2131363231;

    public static int slider_ui_value = 2131363232;

    public static int spaceCenter_eclipse_phases_availability_text = 2131363240;

    public static int spaceCenter_eclipse_remaining_time_text = 2131363241;

    public static int spaceCenter_eclipse_remaining_time_title = 2131363242;

    public static int space_center_articles_label = 2131363243;

    public static int space_center_blog_shop_compose_view = 2131363244;

    public static int space_center_community_label = 2131363245;

    public static int space_center_community_recycle_view = 2131363246;

    public static int space_center_eclipse_articles_container = 2131363247;

    public static int space_center_eclipse_articles_label = 2131363248;

    public static int space_center_eclipse_background = 2131363249;

    public static int space_center_eclipse_c1_image = 2131363250;

    public static int space_center_eclipse_c1_label = 2131363251;

    public static int space_center_eclipse_c1_maximum_time_text = 2131363252;

    public static int space_center_eclipse_c1_time_text = 2131363253;

    public static int space_center_eclipse_c2_image = 2131363254;

    public static int space_center_eclipse_c2_label = 2131363255;

    public static int space_center_eclipse_c2_time_text = 2131363256;

    public static int space_center_eclipse_c3_image = 2131363257;

    public static int space_center_eclipse_c3_label = 2131363258;

    public static int space_center_eclipse_c3_time_text = 2131363259;

    public static int space_center_eclipse_c4_image = 2131363260;

    public static int space_center_eclipse_c4_label = 2131363261;

    public static int space_center_eclipse_c4_maximum_time_text = 2131363262;

    public static int space_center_eclipse_c4_time_text = 2131363263;

    public static int space_center_eclipse_contacts_container = 2131363264;

    public static int space_center_eclipse_contacts_maximum_container = 2131363265;

    public static int space_center_eclipse_maximum_container = 2131363266;

    public static int space_center_eclipse_maximum_time_text = 2131363267;

    public static int space_center_eclipse_widget = 2131363268;

    public static int space_center_header_container = 2131363269;

    public static int spinner_calendar_selection = 2131363272;

    public static int splashScreenFragment = 2131363273;

    public static int splash_button_login = 2131363274;

    public static int splash_button_register = 2131363275;

    public static int stacking_bar_observation_stacking = 2131363285;

    public static int store_recycler = 2131363294;

    public static int sunModeNoticeFragment = 2131363298;

    public static int sunModeStartFragment = 2131363299;

    public static int sun_pov_selector_close_button = 2131363300;

    public static int sun_pov_selector_recycler = 2131363301;

    public static int switch_advanced_resumable = 2131363303;

    public static int switch_constellation_filter_empty = 2131363304;

    public static int switch_constellation_filter_visible = 2131363305;

    public static int switch_manual_target_declination_sign = 2131363306;

    public static int switch_objects_list_filter_visible = 2131363307;

    public static int switch_settings_coordinates = 2131363308;

    public static int switch_settings_expert = 2131363309;

    public static int switch_settings_haptic_feedback = 2131363310;

    public static int switch_settings_night_mode = 2131363311;

    public static int switch_settings_tiff_export = 2131363312;

    public static int switch_settings_upload_log = 2131363313;

    public static int tab_explorer = 2131363315;

    public static int tab_sub_category = 2131363316;

    public static int terms_condition_update_accept_button = 2131363330;

    public static int terms_condition_update_check_box = 2131363331;

    public static int terms_condition_update_open_button = 2131363332;

    public static int terms_condition_update_subtitle1 = 2131363333;

    public static int terms_condition_update_title = 2131363334;

    public static int textView = 2131363342;

    public static int text_input_address_address = 2131363343;

    public static int text_input_address_city = 2131363344;

    public static int text_input_address_zip = 2131363345;

    public static int text_input_constellation_search = 2131363346;

    public static int text_input_coordinates_latitude = 2131363347;

    public static int text_input_coordinates_longitude = 2131363348;

    public static int text_input_dialog_observatory_name = 2131363349;

    public static int text_input_layout_address_address = 2131363352;

    public static int text_input_layout_address_city = 2131363353;

    public static int text_input_layout_address_zip = 2131363354;

    public static int text_input_layout_coordinates_latitude = 2131363355;

    public static int text_input_layout_coordinates_longitude = 2131363356;

    public static int text_input_layout_rename_rename = 2131363357;

    public static int text_input_rename_rename = 2131363358;

    public static int text_view_acquisition_explanation = 2131363360;

    public static int text_view_acquisition_exposure_explanation = 2131363361;

    public static int text_view_acquisition_exposure_title = 2131363362;

    public static int text_view_acquisition_finished = 2131363363;

    public static int text_view_acquisition_finished_explanation = 2131363364;

    public static int text_view_acquisition_flip_explanation = 2131363365;

    public static int text_view_acquisition_flip_title = 2131363366;

    public static int text_view_acquisition_folder_explanation = 2131363367;

    public static int text_view_acquisition_folder_title = 2131363368;

    public static int text_view_acquisition_gain_explanation = 2131363369;

    public static int text_view_acquisition_gain_title = 2131363370;

    public static int text_view_acquisition_images_number_explanation = 2131363371;

    public static int text_view_acquisition_images_number_size_estimation = 2131363372;

    public static int text_view_acquisition_images_number_title = 2131363373;

    public static int text_view_acquisition_images_progress = 2131363374;

    public static int text_view_acquisition_time_remaining = 2131363375;

    public static int text_view_acquisition_usb_storage = 2131363376;

    public static int text_view_advanced_explanation = 2131363377;

    public static int text_view_advanced_not_enough_space = 2131363378;

    public static int text_view_advanced_read_more = 2131363379;

    public static int text_view_appbar = 2131363380;

    public static int text_view_appbar_label = 2131363381;

    public static int text_view_appbar_object_name = 2131363382;

    public static int text_view_article_subtitle = 2131363383;

    public static int text_view_article_title = 2131363384;

    public static int text_view_calendar_color = 2131363385;

    public static int text_view_calendar_selection_text = 2131363386;

    public static int text_view_community_subtitle = 2131363387;

    public static int text_view_community_title = 2131363388;

    public static int text_view_companion_arm = 2131363389;

    public static int text_view_companion_battery = 2131363390;

    public static int text_view_companion_connected_device = 2131363391;

    public static int text_view_companion_connected_name = 2131363392;

    public static int text_view_companion_control = 2131363393;

    public static int text_view_companion_control_connected_device_number = 2131363394;

    public static int text_view_companion_control_connected_max_device = 2131363395;

    public static int text_view_companion_control_title = 2131363396;

    public static int text_view_companion_expert = 2131363397;

    public static int text_view_companion_humidity = 2131363398;

    public static int text_view_companion_name = 2131363399;

    public static int text_view_companion_not_connected = 2131363400;

    public static int text_view_companion_status = 2131363401;

    public static int text_view_companion_temperature = 2131363402;

    public static int text_view_companion_title = 2131363403;

    public static int text_view_companion_usb_storage = 2131363404;

    public static int text_view_companion_version = 2131363405;

    public static int text_view_connection_mode = 2131363406;

    public static int text_view_constellation_info_about = 2131363407;

    public static int text_view_constellation_info_content = 2131363408;

    public static int text_view_constellation_name = 2131363409;

    public static int text_view_constellation_object_number = 2131363410;

    public static int text_view_constellations_list = 2131363411;

    public static int text_view_create_account_explanation = 2131363412;

    public static int text_view_dialog_observatory_name = 2131363413;

    public static int text_view_eclipse_article_subtitle = 2131363414;

    public static int text_view_eclipse_article_title = 2131363415;

    public static int text_view_eclipse_tutorial_paragraph_1_text = 2131363416;

    public static int text_view_eclipse_tutorial_paragraph_1_title = 2131363417;

    public static int text_view_eclipse_tutorial_paragraph_2_text = 2131363418;

    public static int text_view_eclipse_tutorial_paragraph_2_title = 2131363419;

    public static int text_view_eclipse_tutorial_paragraph_3_text = 2131363420;

    public static int text_view_eclipse_tutorial_paragraph_3_title = 2131363421;

    public static int text_view_eclipse_tutorial_paragraph_4_text = 2131363422;

    public static int text_view_eclipse_tutorial_paragraph_4_title = 2131363423;

    public static int text_view_eclipse_tutorial_title = 2131363424;

    public static int text_view_eclipse_tutorial_warning = 2131363425;

    public static int text_view_event_calendar = 2131363426;

    public static int text_view_event_date = 2131363427;

    public static int text_view_event_subtitle = 2131363428;

    public static int text_view_event_title = 2131363429;

    public static int text_view_expendable_content = 2131363430;

    public static int text_view_expendable_title = 2131363431;

    public static int text_view_explore_categories = 2131363432;

    public static int text_view_explore_new = 2131363433;

    public static int text_view_explore_recommended = 2131363434;

    public static int text_view_forecast_date = 2131363435;

    public static int text_view_forecast_temperature = 2131363436;

    public static int text_view_forecast_wind = 2131363437;

    public static int text_view_help_question = 2131363438;

    public static int text_view_image_detail_object_balens = 2131363439;

    public static int text_view_image_detail_object_balens_value = 2131363440;

    public static int text_view_image_detail_object_dark = 2131363441;

    public static int text_view_image_detail_object_dark_value = 2131363442;

    public static int text_view_image_detail_object_date = 2131363443;

    public static int text_view_image_detail_object_date_value = 2131363444;

    public static int text_view_image_detail_object_exposure = 2131363445;

    public static int text_view_image_detail_object_exposure_value = 2131363446;

    public static int text_view_image_detail_object_gain = 2131363447;

    public static int text_view_image_detail_object_gain_value = 2131363448;

    public static int text_view_image_detail_object_id = 2131363449;

    public static int text_view_image_detail_object_instrument = 2131363450;

    public static int text_view_image_detail_object_instrument_value = 2131363451;

    public static int text_view_image_detail_object_name = 2131363452;

    public static int text_view_image_detail_object_size = 2131363453;

    public static int text_view_image_detail_object_size_value = 2131363454;

    public static int text_view_image_detail_object_stack_count = 2131363455;

    public static int text_view_image_detail_object_stack_count_value = 2131363456;

    public static int text_view_image_detail_object_stack_time = 2131363457;

    public static int text_view_image_detail_object_stack_time_value = 2131363458;

    public static int text_view_image_detail_object_type = 2131363459;

    public static int text_view_image_detail_observation_data = 2131363460;

    public static int text_view_image_detail_observation_data_az = 2131363461;

    public static int text_view_image_detail_observation_data_az_value = 2131363462;

    public static int text_view_image_detail_observation_data_moon = 2131363463;

    public static int text_view_image_detail_observation_data_moon_value = 2131363464;

    public static int text_view_image_detail_observatory_title = 2131363465;

    public static int text_view_instrument_picker_item_instrument_name = 2131363466;

    public static int text_view_instrument_picker_item_instrument_status = 2131363467;

    public static int text_view_login_no_account = 2131363468;

    public static int text_view_login_welcome_back = 2131363469;

    public static int text_view_manual_target_add_new = 2131363470;

    public static int text_view_manual_target_alignment = 2131363471;

    public static int text_view_manual_target_alignment_value = 2131363472;

    public static int text_view_manual_target_de_degres_sign = 2131363473;

    public static int text_view_manual_target_declination = 2131363474;

    public static int text_view_manual_target_declination_value = 2131363475;

    public static int text_view_manual_target_expert = 2131363476;

    public static int text_view_manual_target_expert_value = 2131363477;

    public static int text_view_manual_target_from_catalog = 2131363478;

    public static int text_view_manual_target_name = 2131363479;

    public static int text_view_manual_target_pointing = 2131363480;

    public static int text_view_manual_target_pointing_value = 2131363481;

    public static int text_view_manual_target_right_ascension = 2131363482;

    public static int text_view_manual_target_right_ascension_value = 2131363483;

    public static int text_view_manual_target_type = 2131363484;

    public static int text_view_manual_target_type_value = 2131363485;

    public static int text_view_no_companion_title = 2131363486;

    public static int text_view_object_card_altitude = 2131363487;

    public static int text_view_object_card_altitude_value = 2131363488;

    public static int text_view_object_card_azimuth = 2131363489;

    public static int text_view_object_card_azimuth_value = 2131363490;

    public static int text_view_object_card_constellation = 2131363491;

    public static int text_view_object_card_constellation_value = 2131363492;

    public static int text_view_object_card_declination = 2131363493;

    public static int text_view_object_card_declination_value = 2131363494;

    public static int text_view_object_card_observation_data = 2131363495;

    public static int text_view_object_card_right_ascension = 2131363496;

    public static int text_view_object_card_right_ascension_value = 2131363497;

    public static int text_view_object_card_time = 2131363498;

    public static int text_view_object_card_time_value = 2131363499;

    public static int text_view_object_id = 2131363500;

    public static int text_view_object_name = 2131363501;

    public static int text_view_observation_observation_stopped_error = 2131363502;

    public static int text_view_observation_observation_stopped_title = 2131363503;

    public static int text_view_observation_starting_object_data = 2131363504;

    public static int text_view_observation_starting_step = 2131363505;

    public static int text_view_observation_starting_step_percent = 2131363506;

    public static int text_view_observation_starting_target = 2131363507;

    public static int text_view_observation_starting_trivia = 2131363508;

    public static int text_view_observation_starting_trivia_value = 2131363509;

    public static int text_view_observatory_altitude = 2131363510;

    public static int text_view_observatory_latitude = 2131363511;

    public static int text_view_observatory_locality = 2131363512;

    public static int text_view_observatory_longitude = 2131363513;

    public static int text_view_observatory_name = 2131363514;

    public static int text_view_onboarding_companion_connected = 2131363515;

    public static int text_view_onboarding_companion_connected_explanation = 2131363516;

    public static int text_view_onboarding_companion_conntect_to_wifi = 2131363517;

    public static int text_view_onboarding_companion_skip = 2131363518;

    public static int text_view_onboarding_companion_start = 2131363519;

    public static int text_view_onboarding_companion_start_instruction = 2131363520;

    public static int text_view_onboarding_companion_step = 2131363521;

    public static int text_view_onboarding_coordinates_not_found = 2131363522;

    public static int text_view_onboarding_interests_select = 2131363523;

    public static int text_view_onboarding_interests_step = 2131363524;

    public static int text_view_onboarding_interests_text = 2131363525;

    public static int text_view_onboarding_location_address_not_found = 2131363526;

    public static int text_view_onboarding_location_address_text1 = 2131363527;

    public static int text_view_onboarding_location_confirmation_city = 2131363528;

    public static int text_view_onboarding_location_confirmation_latitude = 2131363529;

    public static int text_view_onboarding_location_confirmation_longitude = 2131363530;

    public static int text_view_onboarding_location_confirmation_text_top = 2131363531;

    public static int text_view_onboarding_location_coordinates_text1 = 2131363532;

    public static int text_view_onboarding_location_selection_explanation = 2131363533;

    public static int text_view_onboarding_location_selection_explanation_internet = 2131363534;

    public static int text_view_onboarding_location_selection_step = 2131363535;

    public static int text_view_onboarding_location_selection_title = 2131363536;

    public static int text_view_onboarding_outro_text2 = 2131363537;

    public static int text_view_onboarding_prelude_text1 = 2131363538;

    public static int text_view_onboarding_rename_companion_skip = 2131363539;

    public static int text_view_onboarding_rename_instrument_suggestions = 2131363540;

    public static int text_view_onboarding_rename_instrument_title = 2131363541;

    public static int text_view_onboarding_rename_observatory_step = 2131363542;

    public static int text_view_onboarding_rename_observatory_suggestions = 2131363543;

    public static int text_view_onboarding_rename_observatory_title = 2131363544;

    public static int text_view_profile_empty_observation = 2131363545;

    public static int text_view_profile_gallery = 2131363546;

    public static int text_view_profile_nb_photos = 2131363547;

    public static int text_view_profile_storage = 2131363548;

    public static int text_view_profile_username = 2131363549;

    public static int text_view_reframe_tutorial_text = 2131363550;

    public static int text_view_register_agree_to = 2131363551;

    public static int text_view_register_confidentiality = 2131363552;

    public static int text_view_register_terms = 2131363553;

    public static int text_view_reset_password_explanation = 2131363554;

    public static int text_view_reset_password_sent_explanation = 2131363555;

    public static int text_view_reset_password_sent_title = 2131363556;

    public static int text_view_reset_password_title = 2131363557;

    public static int text_view_security = 2131363558;

    public static int text_view_security_info = 2131363559;

    public static int text_view_settings_about = 2131363560;

    public static int text_view_settings_coordinates = 2131363561;

    public static int text_view_settings_edit = 2131363562;

    public static int text_view_settings_expert = 2131363563;

    public static int text_view_settings_haptic_feedback = 2131363564;

    public static int text_view_settings_help = 2131363565;

    public static int text_view_settings_settings = 2131363566;

    public static int text_view_settings_suggest = 2131363567;

    public static int text_view_settings_temperature_unit = 2131363568;

    public static int text_view_settings_tiff_export = 2131363569;

    public static int text_view_settings_upload_log = 2131363570;

    public static int text_view_settings_wind_speed_unit = 2131363571;

    public static int text_view_space_center_eclipse_mode = 2131363572;

    public static int text_view_space_center_multi_nuit = 2131363573;

    public static int text_view_space_center_plan = 2131363574;

    public static int text_view_space_center_random = 2131363575;

    public static int text_view_space_center_sun_mode = 2131363576;

    public static int text_view_storage_type = 2131363577;

    public static int text_view_toolbar_category_type = 2131363578;

    public static int text_view_toolbar_eclipse = 2131363579;

    public static int text_view_toolbar_observation_object = 2131363580;

    public static int text_view_toolbar_observation_observation_time = 2131363581;

    public static int text_view_toolbar_reframe = 2131363582;

    public static int text_view_warning = 2131363583;

    public static int textview_current_operation_title = 2131363590;

    public static int textview_currentobservation_status = 2131363591;

    public static int textview_itemcatalog_horizontalcoordinates = 2131363592;

    public static int textview_itemcatalog_object_id = 2131363593;

    public static int textview_itemcatalog_object_name = 2131363594;

    public static int textview_itemcatalog_object_type = 2131363595;

    public static int textview_itemcatalog_observationtime = 2131363596;

    public static int textview_object_card_object_id = 2131363597;

    public static int textview_object_card_object_name = 2131363598;

    public static int textview_object_card_object_type = 2131363599;

    public static int timeline_item_line_top_view = 2131363601;

    public static int timeline_item_line_view = 2131363602;

    public static int timeline_item_point_view = 2131363603;

    public static int timeline_item_text_view = 2131363604;

    public static int timeline_sun_image_view = 2131363605;

    public static int timeline_sun_line_view = 2131363606;

    public static int title = 2131363607;

    public static int toggle_group_companion_usb = 2131363611;

    public static int toggle_group_context = 2131363612;

    public static int toolbar_eclipse_tutorial = 2131363613;

    public static int toolbar_explorer_category = 2131363614;

    public static int toolbar_explorer_search_catalog = 2131363615;

    public static int toolbar_observation = 2131363616;

    public static int toolbar_profile = 2131363617;

    public static int toolbar_reframe = 2131363618;

    public static int trivia_match_category = 2131363633;

    public static int trivia_text = 2131363634;

    public static int trivia_text_scroll = 2131363635;

    public static int trivia_theme_1 = 2131363636;

    public static int trivia_theme_2 = 2131363637;

    public static int unit_edit_text = 2131363640;

    public static int unit_edit_text_sign = 2131363641;

    public static int unit_edit_text_unit = 2131363642;

    public static int updateFragment = 2131363645;

    public static int video_view_onboarding_stellina_video = 2131363648;

    public static int view = 2131363649;

    public static int view_current_operation = 2131363650;

    public static int view_exposure_param = 2131363651;

    public static int view_focus_param = 2131363652;

    public static int view_gain_param = 2131363653;

    public static int view_instrument_piker = 2131363654;

    public static int view_observation_starting_photons = 2131363655;

    public static int view_pager_explorer = 2131363657;

    public static int view_pager_object_card = 2131363658;

    public static int view_pager_object_in_constellation = 2131363659;

    public static int view_security_param = 2131363660;

    public static int view_sun_mode_overlay = 2131363661;

    public static int view_sun_warning = 2131363662;

    public static int web_view_local = 2131363670;

    public static int widget_space_center_companion = 2131363673;

    public static int widget_space_center_context_selector = 2131363674;
  }
}
