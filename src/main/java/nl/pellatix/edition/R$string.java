package nl.pellatix.edition;

/**
 * Each field holds an Android resource ID for a string resource, to be passed to getString or a
 * view rather than used as text. The fields are not final, so their values are read at runtime and
 * not copied into callers at compile time.
 */
public final class R$string {
    /**
     * Resource IDs are opaque handles. Code should never do arithmetic on them or rely on their
     * order, and neighbouring names do not imply neighbouring values.
     */
    public static int Android_app_crash_restart_message = 2132017152;
    public static int Android_app_name = 2132017153;
    public static int Android_snackbar_error_generic = 2132017154;
    public static int Android_snackbar_error_retryButton = 2132017156;
    public static int AppUpdateRequired_message = 2132017170;
    public static int AppUpdateRequired_title = 2132017171;
    public static int AppUpdateRequired_toPlayStore = 2132017173;
    public static int Archive_helpText = 2132017174;
    public static int Archive_list_offlineAvailable = 2132017175;
    public static int Archive_list_open = 2132017176;
    /**
     * Names with an SDK segment identify strings used by the article detail screens. Their IDs
     * fall in the same numeric range as the app's own strings.
     */
    public static int ArticleDetailSDK_Loader_error_close = 2132017205;
    public static int ArticleDetailSDK_Loader_error_notFound = 2132017210;
    public static int ArticleDetailSDK_error_loadError = 2132017215;
    public static int BottomTabBar_Navigation_Path_Home = 2132017244;
    public static int BottomTabBar_Navigation_Path_Just_in = 2132017245;
    public static int BottomTabBar_Navigation_Path_Popular = 2132017246;
    public static int BottomTabBar_Navigation_Path_Specials = 2132017247;
    public static int BottomTabBar_Navigation_Path_Tv_gids = 2132017248;
    public static int CNVSettings_Download_cellularTitle = 2132017254;
    public static int CNVSettings_Download_sectionFooter = 2132017255;
    public static int CNVSettings_Download_title = 2132017256;
    public static int CNV_CellularAlert_Button_allowAlways = 2132017249;
    public static int CNV_CellularAlert_Button_allowOnce = 2132017250;
    public static int CNV_CellularAlert_Button_cancel = 2132017251;
    public static int CNV_CellularAlert_message = 2132017252;
    public static int CNV_CellularAlert_title = 2132017253;
    public static int DarkModeSettings_automatic_description = 2132017258;
    public static int DarkModeSettings_automatic_title = 2132017259;
    public static int DarkModeSettings_off = 2132017260;
    public static int DarkModeSettings_on = 2132017261;
    public static int DarkModeSettings_title = 2132017262;
    public static int Default_error_description = 2132017265;
    public static int Default_error_title = 2132017266;
    public static int Default_noConnection_Description = 2132017267;
    public static int Default_noConnection_title = 2132017268;
    public static int EditionViewer_newEditionAvailableAlert_message = 2132017292;
    public static int EditionViewer_newEditionAvailableAlert_title = 2132017294;
    public static int EditionViewer_reloadEditionUpdatedAlert_message = 2132017295;
    public static int EditionViewer_reloadEditionUpdatedAlert_title = 2132017297;
    public static int Edition_PDF_notFoundAlert_message = 2132017273;
    public static int Eom_Archive_Description = 2132017299;
    public static int Eom_Archive_Title = 2132017300;
    public static int Eom_CNV_articleDetail_textSizeButton_description = 2132017301;
    public static int Eom_cnv_thumbnailOverview_title = 2132017309;
    public static int LiveFeed_sections_title = 2132017344;
    public static int LiveViewer_justIn_title = 2132017345;
    public static int LiveViewer_popular_title = 2132017349;
    public static int LiveViewer_specials_title = 2132017350;
    public static int LiveViewer_today_alternativeTitle = 2132017351;
    public static int LiveViewer_tvGuide_title = 2132017353;
    public static int Loader_error_close = 2132017354;
    public static int Loader_error_diskFull = 2132017355;
    public static int Loader_error_failed_title = 2132017356;
    public static int Loader_error_invalidRequest = 2132017357;
    public static int Loader_error_noInternet = 2132017358;
    public static int Loader_error_notAuthenticated = 2132017359;
    public static int Loader_error_notFound = 2132017360;
    public static int Loader_error_paymentRequired = 2132017362;
    public static int Loader_error_retry = 2132017363;
    public static int Loader_error_unknownError = 2132017367;
    public static int Loader_error_unknownErrorNoRetry = 2132017368;
    public static int Loader_error_unknown_message = 2132017365;
    public static int Loader_error_unknown_title = 2132017366;
    public static int Menu_edition_pushSettings_title = 2132017374;
    public static int Menu_live_pushSettings_title = 2132017378;
    public static int Menu_live_search_title = 2132017379;
    public static int Menu_title = 2132017385;
    public static int Onboarding_edition_intro_subline = 2132017388;
    public static int Onboarding_error_pushSettings_notGranted_actionTitle = 2132017396;
    public static int Onboarding_error_pushSettings_notGranted_cancelTitle = 2132017397;
    public static int Onboarding_error_pushSettings_notGranted_message = 2132017398;
    public static int Onboarding_error_pushSettings_notGranted_title = 2132017399;
    public static int Onboarding_live_intro_subline = 2132017403;
    public static int Onboarding_live_pushSettings_title = 2132017405;
    /**
     * This entry is named as a companion to Onboarding_live_pushSettings_title. The shown code
     * does not establish how the two are combined.
     */
    public static int Onboarding_live_pushSettings_title_boldRangeString = 2132017406;
    public static int Onboarding_live_pushSettings_toNextScreen = 2132017407;
    public static int Paywall_registration_skip = 2132017423;
    public static int Search_Live_NoResults = 2132017442;
    public static int Search_empty_placeholder = 2132017445;
    public static int SectionList_aboutUs_title = 2132017447;
    public static int SectionList_bookmarks_title = 2132017448;
    public static int SectionList_editionLandingPage_title = 2132017451;
    public static int SectionList_header_discover = 2132017452;
    public static int SectionList_header_rubrics = 2132017453;
    public static int SectionList_newsletters_title = 2132017454;
    public static int SectionList_puzzles_title = 2132017455;
    public static int SectionList_tvGuide_title = 2132017456;
    public static int SectionList_video_title = 2132017457;
    public static int ServiceMenu_PuzzelsWillBeRemovedAlert_CancelButtonTitle = 2132017458;
    public static int ServiceMenu_PuzzelsWillBeRemovedAlert_Message = 2132017459;
    public static int ServiceMenu_PuzzelsWillBeRemovedAlert_ShowButtonTitle = 2132017460;
    public static int ServiceMenu_PuzzelsWillBeRemovedAlert_Title = 2132017461;
    public static int advertisement_profile_name = 2132017506;
    public static int analytics_app_brand_name = 2132017516;
    public static int analytics_app_build_type = 2132017517;
    /**
     * From here on, most names describe configuration values such as URLs, versions, IDs and keys.
     * They are still read as string resources through these IDs, not as constants.
     */
    public static int app_update_url_prefix = 2132017529;
    public static int article_path = 2132017532;
    public static int base_version = 2132017538;
    public static int bff_base_url = 2132017539;
    public static int cim_gemius_script_id = 2132017590;
    public static int cnv_page_counter = 2132017599;
    public static int data_privacy_title = 2132017635;
    public static int date_format_display_default = 2132017636;
    public static int dossiers_path = 2132017650;
    public static int dossiers_version = 2132017651;
    public static int edition_content_url = 2132017656;
    public static int eom_base_url = 2132017660;
    public static int eom_path = 2132017661;
    public static int eom_version = 2132017662;
    public static int facebook_app_id = 2132017728;
    public static int facebook_app_name = 2132017729;
    /**
     * The credential and key entries hold IDs only. The actual values live in the string resources
     * that these IDs point to.
     */
    public static int live_feed_basic_auth_password = 2132017807;
    public static int live_feed_basic_auth_username = 2132017808;
    public static int live_feed_version = 2132017809;
    public static int my_account_base_url = 2132018002;
    public static int pdf_viewer_endpoint = 2132018053;
    public static int preference_app_info_pattern = 2132018084;
    public static int preflight_download_url = 2132018086;
    public static int privacy_wall_pm_id = 2132018089;
    public static int privacy_wall_property_name = 2132018090;
    public static int privacy_wall_purpose_contentrecommendation = 2132018091;
    public static int privacy_wall_purpose_gambling = 2132018092;
    public static int privacy_wall_purpose_marketing = 2132018093;
    public static int privacy_wall_purpose_socialmedia = 2132018094;
    /**
     * The numeric segment inside each targeted advertising name is part of the resource name.
     * Callers must use the name exactly as it stands.
     */
    public static int privacy_wall_purpose_targetedadvertising_10_develop_ad_improve_product = 2132018095;
    public static int privacy_wall_purpose_targetedadvertising_1_store_access_information = 2132018096;
    public static int privacy_wall_purpose_targetedadvertising_2_select_basic_ads = 2132018097;
    public static int privacy_wall_purpose_targetedadvertising_3_create_ads_profile = 2132018098;
    public static int privacy_wall_purpose_targetedadvertising_4_select_personalised_ads = 2132018099;
    public static int privacy_wall_purpose_targetedadvertising_7_measure_ad_performance = 2132018100;
    public static int privacy_wall_purpose_targetedadvertising_9_market_research_audience_insight = 2132018101;
    public static int redirect_base_url = 2132018515;
    public static int snowplow_default_page_url = 2132018582;
    public static int snowplow_id = 2132018583;
    public static int subscription_sdk_generic_error_message = 2132018604;
    public static int subscription_sdk_redirect_url = 2132018605;
    public static int temptation_apikey_eom_phone = 2132018626;
    public static int temptation_apikey_eom_tablet = 2132018627;
    public static int temptation_apikey_feed_article = 2132018628;
    public static int temptation_apikey_game = 2132018629;
    public static int temptation_apikey_podcast = 2132018630;
    public static int temptation_url_prod = 2132018631;
    public static int temptation_zone_eom_phone = 2132018632;
    public static int temptation_zone_eom_tablet = 2132018633;
    public static int temptation_zone_feed_article = 2132018634;
    public static int temptation_zone_game = 2132018635;
    public static int temptation_zone_podcast = 2132018636;
    public static int tracking_api_key_acceptance = 2132018643;
    public static int tracking_api_key_production = 2132018644;
    public static int tracking_profile_name = 2132018645;
    public static int usabilla_app_id = 2132018696;
    public static int vk_go_web_base_url = 2132018701;
}
