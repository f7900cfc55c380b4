package nl.pellatix.edition;

/**
 * Dimen IDs use type 0x07. They name a dimension, not a pixel count, so resolve them with
 * getDimension or getDimensionPixelSize to get density-scaled pixels. Using the raw int as a size
 * would give values near two billion.
 */
public final class R$dimen {
    public static int author_default_text_size = 0x7f070056;
    public static int bodytext_default_text_size = 0x7f07005a;
    public static int edition_status_bar_height = 0x7f0700b3;
    public static int eom_margin_left = 0x7f0700be;
    public static int eom_margin_top = 0x7f0700bf;
    public static int intro_default_text_size = 0x7f0700fa;
    public static int live_feed_toolbar_height = 0x7f070100;
    public static int live_menu_toolbar_height = 0x7f070101;
    public static int locationDate_default_text_size = 0x7f070106;
    public static int menu_edition_margin = 0x7f0702b4;
    public static int podcast_miniplayer_width = 0x7f0703a0;
    public static int section_header_height = 0x7f07044b;
    public static int section_header_height_large = 0x7f07044c;
    public static int section_navigation_height = 0x7f07044e;
    public static int section_navigation_indicator_height = 0x7f07044f;
    public static int section_navigation_top_divider_height = 0x7f070450;
    public static int section_navigation_vertical_offset = 0x7f070451;
    public static int subtitle_default_text_size = 0x7f070471;
    public static int title_default_text_size = 0x7f070477;
    public static int top_title_default_text_size = 0x7f070489;
}
