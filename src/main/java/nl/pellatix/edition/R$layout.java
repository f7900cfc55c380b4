package nl.pellatix.edition;

/**
 * Layout IDs share type 0x0e, so 0x7f0e001c is entry 0x001c. Pass them to setContentView or
 * LayoutInflater.inflate. A layout ID does not name any view inside it; use the R$id values for
 * that. Entry numbers skip some values, such as 0x0036 between activity_push_settings and
 * activity_showcase, and 0x0048 and 0x004a among the components, so do not step through layouts by
 * adding to an ID.
 */
public final class R$layout {
    public static int activity_article_detail = 0x7f0e001c;
    public static int activity_article_detail_view_pager = 0x7f0e001d;
    public static int activity_cnv = 0x7f0e001e;
    public static int activity_cnv_article_detail_view_pager = 0x7f0e001f;
    public static int activity_darkmode_settings = 0x7f0e0021;
    public static int activity_edition_archive = 0x7f0e0022;
    public static int activity_edition_load = 0x7f0e0023;
    public static int activity_edition_pushsettings = 0x7f0e0024;
    public static int activity_edition_service = 0x7f0e0025;
    public static int activity_edition_viewer = 0x7f0e0026;
    public static int activity_feedback = 0x7f0e0027;
    public static int activity_large_file_downloading_preferences = 0x7f0e0029;
    public static int activity_launch_splash = 0x7f0e002a;
    public static int activity_live_container = 0x7f0e002b;
    public static int activity_login = 0x7f0e002c;
    public static int activity_login_information = 0x7f0e002d;
    public static int activity_menu = 0x7f0e002e;
    public static int activity_onboarding = 0x7f0e002f;
    public static int activity_onboarding_pushsettings = 0x7f0e0030;
    public static int activity_paywall_layout = 0x7f0e0031;
    public static int activity_pdf_loading_screen = 0x7f0e0032;
    public static int activity_privacy_menu = 0x7f0e0033;
    public static int activity_privacy_onboarding = 0x7f0e0034;
    public static int activity_push_settings = 0x7f0e0035;
    public static int activity_showcase = 0x7f0e0037;
    public static int component_cnv_article_detail_bodytext = 0x7f0e0044;
    public static int component_cnv_article_detail_subtitle = 0x7f0e0045;
    public static int component_gallery_item = 0x7f0e0046;
    public static int component_loading = 0x7f0e0047;
    public static int component_text_size_scale = 0x7f0e0049;
    public static int custom_notification = 0x7f0e004b;
    public static int dossier_button = 0x7f0e005c;
    public static int dossier_list_item = 0x7f0e005d;
    public static int fragment_article_detail = 0x7f0e006a;
    public static int fragment_bottomsheet_eom_archive = 0x7f0e006b;
    public static int fragment_cnv_article_details = 0x7f0e006c;
    public static int fragment_cnv_navigation = 0x7f0e006d;
    public static int fragment_cnv_page_error = 0x7f0e006e;
    public static int fragment_cnv_root = 0x7f0e006f;
    public static int fragment_dossier = 0x7f0e0070;
    public static int fragment_eom = 0x7f0e0071;
    public static int fragment_eom_container = 0x7f0e0072;
    public static int fragment_native_live_feed = 0x7f0e0076;
    public static int fragment_onboarding_push_settings = 0x7f0e0077;
    public static int fragment_privacy = 0x7f0e0078;
    public static int fragment_search_compose = 0x7f0e0079;
    public static int include_onboarding_button_container = 0x7f0e007f;
    public static int include_top_navigation_custom_header = 0x7f0e0080;
    public static int include_top_navigation_large = 0x7f0e0081;
    public static int include_top_navigation_regular = 0x7f0e0082;
    public static int list_item_cnv_navigation = 0x7f0e0083;
    public static int list_item_mobile_edition_section = 0x7f0e0084;
    public static int paywall_toast_view = 0x7f0e00ec;
    public static int subscription_webview_container_dpg = 0x7f0e0173;
    public static int temptation_fragment_paywall_layout = 0x7f0e017c;
    public static int temptation_fullscreen_layout = 0x7f0e017d;
    public static int temptation_overlay_layout = 0x7f0e017e;
    public static int temptation_paywall_layout = 0x7f0e017f;
    public static int temptation_popup_layout = 0x7f0e0180;
    public static int temptation_toast_layout = 0x7f0e0181;
}
