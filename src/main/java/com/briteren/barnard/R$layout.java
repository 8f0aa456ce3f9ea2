/*
 * Maps each layout resource name to the int id that Android APIs take when inflating a layout, so
 * code refers to layouts by field instead of by number. Every value starts with 0x7f0c: 0x7f is
 * the app's own package and 0x0c the layout type, while the low 16 bits number the entry. The
 * fields are static but not final, so they are not compile-time constants: they are read at run
 * time and cannot serve as switch case labels. Each field name has to match its layout resource
 * name exactly, so renaming a field alone breaks the link.
 */
package com.briteren.barnard;

public final class R$layout {
  /**
   * The five activity-level ids run without gaps from 0x7f0c001c to 0x7f0c0020, but the next value
   * jumps to 0x7f0c0031, so no id should be derived from another by adding an offset.
   */
  public static int activity_fragment = 0x7f0c001c;

  public static int activity_main = 0x7f0c001d;

  public static int activity_plan_my_night_module_navigation = 0x7f0c001e;

  public static int activity_profile_module_navigation = 0x7f0c001f;

  /**
   * Breaks the activity_ prefix pattern of its neighbours, yet it is an ordinary layout id of the
   * same 0x7f0c type.
   */
  public static int bridge_activity = 0x7f0c0020;

  /**
   * The two dialog_ layouts sit at consecutive low halves 0x31 and 0x32, and expendable_block
   * follows at 0x33.
   */
  public static int dialog_loading = 0x7f0c0031;

  public static int dialog_observatory_edit = 0x7f0c0032;

  /**
   * The field name is used exactly as spelled; correcting it here without renaming the layout
   * resource would leave no field for that layout.
   */
  public static int expendable_block = 0x7f0c0033;

  /**
   * The fragment_ ids form one unbroken run of 85 fields, from 0x7f0c0034 here to 0x7f0c0088 at
   * fragment_terms_of_use_update, since 0x88 minus 0x34 is 84, plus one for the first entry.
   */
  public static int fragment_accueil = 0x7f0c0034;

  public static int fragment_acquisition_expert_mode = 0x7f0c0035;

  public static int fragment_animation_test = 0x7f0c0036;

  /**
   * The base bottom sheet and its two button arrangements each have their own id, 0x37, 0x38 and
   * 0x39, and each is a separate layout to inflate.
   */
  public static int fragment_bottom_sheet_dialog = 0x7f0c0037;

  public static int fragment_bottom_sheet_dialog_buttons_side_by_side = 0x7f0c0038;

  public static int fragment_bottom_sheet_dialog_buttons_stacked = 0x7f0c0039;

  public static int fragment_catalog = 0x7f0c003a;

  public static int fragment_companion = 0x7f0c003b;

  public static int fragment_companion_control = 0x7f0c003c;

  public static int fragment_constellation = 0x7f0c003d;

  public static int fragment_constellations_list = 0x7f0c003e;

  public static int fragment_delete_account = 0x7f0c003f;

  public static int fragment_eclipse_tutorial = 0x7f0c0040;

  public static int fragment_explore = 0x7f0c0041;

  public static int fragment_explore_category = 0x7f0c0042;

  public static int fragment_explorer_main = 0x7f0c0043;

  public static int fragment_favoris = 0x7f0c0044;

  public static int fragment_image_carrousel = 0x7f0c0045;

  public static int fragment_image_detail = 0x7f0c0046;

  public static int fragment_images_folder = 0x7f0c0047;

  public static int fragment_instrument_users_tutorial = 0x7f0c0048;

  public static int fragment_local_web_view = 0x7f0c0049;

  public static int fragment_login = 0x7f0c004a;

  public static int fragment_main_settings = 0x7f0c004b;

  public static int fragment_main_shop = 0x7f0c004c;

  public static int fragment_manual_target = 0x7f0c004d;

  /**
   * The four manual target screens occupy 0x4d to 0x50; edition, info and search catalog are
   * layouts distinct from fragment_manual_target itself.
   */
  public static int fragment_manual_target_edition = 0x7f0c004e;

  public static int fragment_manual_target_info = 0x7f0c004f;

  public static int fragment_manual_target_search_catalog = 0x7f0c0050;

  public static int fragment_mosaic_field = 0x7f0c0051;

  public static int fragment_mosaic_tutorial = 0x7f0c0052;

  public static int fragment_mosaic_tutorial_into = 0x7f0c0053;

  public static int fragment_object_card = 0x7f0c0054;

  public static int fragment_object_card_1st_page = 0x7f0c0055;

  public static int fragment_object_card_2nd_page = 0x7f0c0056;

  public static int fragment_object_card_item = 0x7f0c0057;

  /**
   * Observation screens appear here as fragment_observation_* and again lower down as
   * layout_observation_* and observation_display_fragment; look-alike names still differ, for
   * example fragment_observation_pointing is 0x5c while layout_observation_pointing is 0xb6.
   */
  public static int fragment_observation = 0x7f0c0058;

  public static int fragment_observation_display = 0x7f0c0059;

  public static int fragment_observation_info = 0x7f0c005a;

  public static int fragment_observation_photon = 0x7f0c005b;

  public static int fragment_observation_pointing = 0x7f0c005c;

  public static int fragment_observation_starting = 0x7f0c005d;

  public static int fragment_observation_stopped = 0x7f0c005e;

  public static int fragment_observatories = 0x7f0c005f;

  /**
   * The observatories_ and onboarding_ groups share suffixes such as address_location and
   * select_location, but each screen has its own id, for example 0x60 here against 0x66 for
   * fragment_onboarding_address_location.
   */
  public static int fragment_observatories_address_location = 0x7f0c0060;

  public static int fragment_observatories_confirmation_location = 0x7f0c0061;

  public static int fragment_observatories_coordinates_location = 0x7f0c0062;

  public static int fragment_observatories_edition = 0x7f0c0063;

  public static int fragment_observatories_rename_observatory = 0x7f0c0064;

  public static int fragment_observatories_select_location = 0x7f0c0065;

  public static int fragment_onboarding_address_location = 0x7f0c0066;

  public static int fragment_onboarding_companion = 0x7f0c0067;

  public static int fragment_onboarding_confirmation_location = 0x7f0c0068;

  public static int fragment_onboarding_coordinates_location = 0x7f0c0069;

  public static int fragment_onboarding_full_screen_video = 0x7f0c006a;

  public static int fragment_onboarding_interests = 0x7f0c006b;

  public static int fragment_onboarding_outro = 0x7f0c006c;

  public static int fragment_onboarding_prelude = 0x7f0c006d;

  public static int fragment_onboarding_rename_instrument = 0x7f0c006e;

  public static int fragment_onboarding_rename_observatory = 0x7f0c006f;

  public static int fragment_onboarding_select_location = 0x7f0c0070;

  public static int fragment_password_reset = 0x7f0c0071;

  public static int fragment_password_reset_sent = 0x7f0c0072;

  /**
   * The plan my night screens take the seven consecutive ids 0x73 to 0x79, followed by
   * fragment_planned_night at 0x7a.
   */
  public static int fragment_plan_my_night_date = 0x7f0c0073;

  public static int fragment_plan_my_night_detail = 0x7f0c0074;

  public static int fragment_plan_my_night_filter = 0x7f0c0075;

  public static int fragment_plan_my_night_graph = 0x7f0c0076;

  public static int fragment_plan_my_night_name = 0x7f0c0077;

  public static int fragment_plan_my_night_status = 0x7f0c0078;

  public static int fragment_plan_my_night_tutorial = 0x7f0c0079;

  public static int fragment_planned_night = 0x7f0c007a;

  public static int fragment_profile = 0x7f0c007b;

  public static int fragment_reframe = 0x7f0c007c;

  public static int fragment_register = 0x7f0c007d;

  public static int fragment_search_catalog = 0x7f0c007e;

  public static int fragment_select_observatory = 0x7f0c007f;

  public static int fragment_settings_about = 0x7f0c0080;

  public static int fragment_settings_help = 0x7f0c0081;

  public static int fragment_settings_licenses = 0x7f0c0082;

  public static int fragment_settings_settings = 0x7f0c0083;

  /**
   * The tripled t in settting is part of the resource name, so code must reference the field with
   * that exact spelling.
   */
  public static int fragment_settting_edit_profile = 0x7f0c0084;

  public static int fragment_shop = 0x7f0c0085;

  public static int fragment_space_center = 0x7f0c0086;

  public static int fragment_splashscreen = 0x7f0c0087;

  public static int fragment_terms_of_use_update = 0x7f0c0088;

  /**
   * The item_ ids start at 0x8b, two past the last fragment_ id at 0x88, leaving 0x89 and 0x8a
   * unassigned in this class; the item_ run itself is unbroken for 41 fields up to 0xb3.
   */
  public static int item_article = 0x7f0c008b;

  public static int item_carrousel_image = 0x7f0c008c;

  public static int item_catalog_search = 0x7f0c008d;

  public static int item_catalogobject_horizontal = 0x7f0c008e;

  public static int item_catalogobject_vertical = 0x7f0c008f;

  public static int item_community_widget = 0x7f0c0090;

  public static int item_companion_connected = 0x7f0c0091;

  public static int item_constellation = 0x7f0c0092;

  public static int item_eclipse_article_widget = 0x7f0c0093;

  public static int item_event = 0x7f0c0094;

  public static int item_expendable = 0x7f0c0095;

  public static int item_explore_categories = 0x7f0c0096;

  public static int item_image_folder = 0x7f0c0097;

  public static int item_instrument_picker = 0x7f0c0098;

  public static int item_interest = 0x7f0c0099;

  public static int item_manual_target = 0x7f0c009a;

  public static int item_manual_target_add = 0x7f0c009b;

  public static int item_mosaic_tutorial_content = 0x7f0c009c;

  public static int item_mosaic_tutorial_welcome = 0x7f0c009d;

  public static int item_object_in_constellation = 0x7f0c009e;

  public static int item_observation_trivia = 0x7f0c009f;

  public static int item_observatory_add = 0x7f0c00a0;

  public static int item_observatory_select = 0x7f0c00a1;

  public static int item_observatory_with_selection = 0x7f0c00a2;

  public static int item_plan_my_night_detail_header = 0x7f0c00a3;

  public static int item_plan_my_night_detail_list = 0x7f0c00a4;

  public static int item_plan_my_night_detail_list_object = 0x7f0c00a5;

  public static int item_plan_my_night_manual_target = 0x7f0c00a6;

  public static int item_plan_my_night_object = 0x7f0c00a7;

  public static int item_plan_my_night_resumable = 0x7f0c00a8;

  public static int item_plan_my_night_status = 0x7f0c00a9;

  public static int item_plan_my_night_status_capture = 0x7f0c00aa;

  public static int item_plan_my_night_tutorial_content = 0x7f0c00ab;

  public static int item_plan_my_night_tutorial_title = 0x7f0c00ac;

  public static int item_planned_night_add = 0x7f0c00ad;

  public static int item_planned_night_select = 0x7f0c00ae;

  public static int item_profile_observation = 0x7f0c00af;

  public static int item_store_product = 0x7f0c00b0;

  public static int item_store_product_promotional = 0x7f0c00b1;

  public static int item_sun_pov_object = 0x7f0c00b2;

  public static int item_weather_forecast = 0x7f0c00b3;

  public static int layout_observation_image_displaying = 0x7f0c00b4;

  public static int layout_observation_observation_stopped = 0x7f0c00b5;

  public static int layout_observation_pointing = 0x7f0c00b6;

  public static int layout_observation_starting = 0x7f0c00b7;

  /**
   * Despite the menu_ prefix these three entries are layouts of type 0x0c, not menu resources;
   * menu ids live in R$menu under type 0x0f.
   */
  public static int menu_constellation = 0x7f0c00d1;

  public static int menu_objects_list = 0x7f0c00d2;

  public static int menu_observation = 0x7f0c00d3;

  public static int modal_calendar_selection = 0x7f0c00d4;

  public static int modal_object_information = 0x7f0c00d5;

  /**
   * Field order here is alphabetical and ids rise with it, but not densely: this value jumps from
   * 0xd5 at modal_object_information to 0xfc.
   */
  public static int observation_display_fragment = 0x7f0c00fc;

  public static int sheet_constellation_info = 0x7f0c0100;

  /**
   * The ui_ layouts take 24 consecutive ids from 0x102 to 0x119.
   */
  public static int ui_curve_graph_pointer = 0x7f0c0102;

  public static int ui_custom_toolbar = 0x7f0c0103;

  public static int ui_glowing_badge = 0x7f0c0104;

  public static int ui_glowing_radio = 0x7f0c0105;

  public static int ui_glowing_radio_vertical = 0x7f0c0106;

  public static int ui_image_button = 0x7f0c0107;

  public static int ui_life_object_pointer = 0x7f0c0108;

  public static int ui_mosaic_field = 0x7f0c0109;

  public static int ui_mosaic_footer = 0x7f0c010a;

  public static int ui_mosaic_loader = 0x7f0c010b;

  public static int ui_non_linear_slider = 0x7f0c010c;

  public static int ui_observation_main_button = 0x7f0c010d;

  public static int ui_observation_param = 0x7f0c010e;

  public static int ui_observation_params = 0x7f0c010f;

  public static int ui_observation_security = 0x7f0c0110;

  public static int ui_observation_warning = 0x7f0c0111;

  public static int ui_planned_graph = 0x7f0c0112;

  public static int ui_planned_night = 0x7f0c0113;

  public static int ui_planned_night_object = 0x7f0c0114;

  public static int ui_playable_slider = 0x7f0c0115;

  public static int ui_sun_pov_selector = 0x7f0c0116;

  public static int ui_timeline_item = 0x7f0c0117;

  public static int ui_timeline_sun = 0x7f0c0118;

  public static int ui_unit_edit_text = 0x7f0c0119;

  /**
   * The widget_ ids 0x11a to 0x11d follow directly after the last ui_ id and are the highest
   * layout ids in the class.
   */
  public static int widget_current_operation = 0x7f0c011a;

  public static int widget_space_center_companion = 0x7f0c011b;

  public static int widget_space_center_context_selector = 0x7f0c011c;

  public static int widget_space_center_instrument_picker = 0x7f0c011d;
}
