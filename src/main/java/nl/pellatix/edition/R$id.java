package nl.pellatix.edition;

/**
 * View IDs share type 0x0b. findViewById matches only this exact int, so a view with another ID in
 * a layout is not found and null comes back. Names that differ only in style, such as progressBar,
 * progress_bar and progressBar_cnvActivity, are distinct IDs and cannot be swapped. Entries jump,
 * for example 0x02f5 to 0x0527, so adjacency in this list says nothing about numbering. Several
 * names here are shared across layouts, like toolbar, title and container. A lookup then finds
 * whichever matching view is first in the searched hierarchy, so search from the right parent
 * view.
 */
public final class R$id {
    /**
     * Each value below is type 0x0b with its own entry index; for example, 0x7f0b0070 is entry
     * 0x0070.
     */
    public static int all_brands = 0x7f0b0070;
    public static int article_detail_constaint_layout = 0x7f0b0079;
    public static int article_detail_fragment_container = 0x7f0b007a;
    public static int article_detail_rootview = 0x7f0b007b;
    public static int bookmark_onboarding = 0x7f0b009e;
    public static int bottom_bar = 0x7f0b00a2;
    public static int bottom_snack_bar = 0x7f0b00a4;
    public static int button_container = 0x7f0b00b4;
    public static int cnvArticleDetailsToolbar = 0x7f0b00e2;
    public static int cnv_darkmode_overlay = 0x7f0b00e3;
    public static int cnv_page_fragment_container = 0x7f0b00e4;
    public static int compose_view = 0x7f0b00eb;
    public static int container = 0x7f0b00f3;
    public static int copyBlur = 0x7f0b0105;
    public static int darkmode_compose_view = 0x7f0b0112;
    public static int darkmode_overlay = 0x7f0b0113;
    public static int design_bottom_sheet = 0x7f0b011f;
    public static int diamond_stick = 0x7f0b0125;
    public static int divider = 0x7f0b012f;
    public static int dpg_media_toolbar = 0x7f0b0131;
    public static int edition_viewer_fixed_aspect_ratio = 0x7f0b0145;
    public static int error_state_view = 0x7f0b0160;
    public static int error_view = 0x7f0b0162;
    public static int features = 0x7f0b0199;
    public static int fragment_container = 0x7f0b01b1;
    public static int fragment_edition_archive = 0x7f0b01b4;
    public static int fragment_edition_push_menu = 0x7f0b01b5;
    public static int fragment_pdf_loading_screen_btn = 0x7f0b01b9;
    public static int fragment_pdf_loading_screen_img = 0x7f0b01ba;
    public static int fragment_pdf_loading_screen_percentage_txt = 0x7f0b01bb;
    public static int fragment_pdf_loading_screen_progbar = 0x7f0b01bc;
    public static int fragment_pdf_loading_screen_txt = 0x7f0b01bd;
    public static int fragment_push_settings = 0x7f0b01bf;
    public static int frameLayout_cnvActivity_errorFragmentContainer = 0x7f0b01c0;
    public static int frm_sourcepoint_container = 0x7f0b01c2;
    public static int group = 0x7f0b01cf;
    public static int image = 0x7f0b01ea;
    public static int image_attribution = 0x7f0b01ee;
    public static int image_counter = 0x7f0b01f0;
    public static int include_button = 0x7f0b01f4;
    public static int intro_text = 0x7f0b01fe;
    public static int line = 0x7f0b0213;
    public static int linearLayout_cnvArticleDetailsFragment_body = 0x7f0b0217;
    public static int live_article_feed_container = 0x7f0b021a;
    public static int loading_content_container = 0x7f0b0221;
    public static int loading_logo = 0x7f0b0224;
    public static int loading_progress_bar = 0x7f0b0225;
    public static int loading_state_view = 0x7f0b0226;
    public static int loading_text = 0x7f0b0227;
    public static int login_information_toolbar = 0x7f0b0229;
    public static int login_webview_container = 0x7f0b022a;
    public static int logo = 0x7f0b022b;
    public static int main_header = 0x7f0b0230;
    public static int menu_compose_view = 0x7f0b0251;
    public static int menu_container = 0x7f0b0252;
    public static int menu_dialog_view = 0x7f0b0255;
    public static int menu_frame_layout = 0x7f0b0258;
    public static int menu_layout = 0x7f0b0259;
    public static int miniplayer_host = 0x7f0b0271;
    public static int onboarding_continue_button = 0x7f0b02b1;
    public static int overlay_compose_view = 0x7f0b02c6;
    public static int pager = 0x7f0b02cc;
    public static int payWallToolbar = 0x7f0b02d6;
    public static int paywall_container = 0x7f0b02d7;
    public static int paywall_content = 0x7f0b02d8;
    public static int percentage = 0x7f0b02db;
    public static int prg_loader = 0x7f0b02ee;
    public static int progress = 0x7f0b02f1;
    public static int progressBar = 0x7f0b02f2;
    public static int progressBar_cnvActivity = 0x7f0b02f3;
    public static int progressBar_cnvRootFragment_loader = 0x7f0b02f4;
    public static int progress_bar = 0x7f0b02f5;
    public static int read_more_button = 0x7f0b0527;
    public static int read_more_button_include = 0x7f0b0528;
    public static int recycler = 0x7f0b0530;
    public static int recyclerView_cnvNavigationItem_pages = 0x7f0b0531;
    public static int seekBar_componentTextSizeScaleControl_slider = 0x7f0b0577;
    public static int spacer = 0x7f0b0598;
    public static int sub_header = 0x7f0b05b2;
    public static int subscriptionToolbar = 0x7f0b05c2;
    public static int swipeRefreshLayout = 0x7f0b05c8;
    public static int teaser_recycler = 0x7f0b0607;
    public static int text = 0x7f0b0608;
    public static int textSizeScaleControl_cnvArticleDetails_textSizeSlider = 0x7f0b060c;
    public static int textView_componentTextSizeScaleControl_large = 0x7f0b0619;
    public static int textView_componentTextSizeScaleControl_small = 0x7f0b061a;
    public static int text_header = 0x7f0b061c;
    public static int title = 0x7f0b062c;
    public static int title_or_logo_container = 0x7f0b062e;
    public static int toolbar = 0x7f0b0638;
    public static int toolbar_cnvNavigationFragment_toolbar = 0x7f0b0639;
    public static int toolbar_editionArchiveFragment_toolbar = 0x7f0b063a;
    public static int unlimited_articles = 0x7f0b0673;
    public static int unlimited_my_account = 0x7f0b0674;
    public static int viewPager2_cnvActivity_pages = 0x7f0b067e;
    public static int view_selected = 0x7f0b0680;
    public static int webview = 0x7f0b068b;
}
