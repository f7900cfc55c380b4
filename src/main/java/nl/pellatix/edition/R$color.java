package nl.pellatix.edition;

/**
 * Every color ID shares type byte 0x06, and the low 16 bits are the entry index, so 0x7f060477 is
 * entry 0x0477. Entries are not contiguous; gaps like 0x00d2 to 0x0335 are normal, so never
 * compute one ID from another. The field holds an ID, not an ARGB color: pass it to a lookup such
 * as ContextCompat.getColor, never straight to a paint or view setter.
 */
public final class R$color {
    public static int bottom_bar_background = 0x7f060039;
    public static int cnv_image_loading_color = 0x7f060057;
    public static int composite_title_override_color = 0x7f06006f;
    public static int default_background_color = 0x7f060071;
    public static int default_edition_color = 0x7f060072;
    public static int default_image_tint = 0x7f060073;
    public static int default_text_color = 0x7f060075;
    public static int divider_grey = 0x7f0600a1;
    public static int dossier_toolbar = 0x7f0600a4;
    public static int edition_diapositive_color = 0x7f0600a6;
    public static int eom_archive_button = 0x7f0600a7;
    public static int eom_archive_divider = 0x7f0600a8;
    public static int eom_archive_header = 0x7f0600a9;
    public static int eom_button_open_textcolor = 0x7f0600ac;
    public static int eom_toolbar = 0x7f0600b0;
    public static int home_toolbar = 0x7f0600c6;
    public static int justin_toolbar = 0x7f0600cf;
    public static int light_gray = 0x7f0600d2;
    public static int menu_background = 0x7f060335;
    public static int neutral_200 = 0x7f060372;
    public static int neutral_300 = 0x7f060373;
    public static int neutral_700 = 0x7f060377;
    public static int neutral_900 = 0x7f060379;
    public static int paywall_registration_skip = 0x7f060388;
    public static int photo_carousel_caption_text = 0x7f06038d;
    public static int photo_carousel_credit_text = 0x7f06038f;
    public static int pushsettings_toolbar2 = 0x7f060439;
    public static int radio_color = 0x7f06043a;
    public static int radio_selected_color = 0x7f06043b;
    public static int sections_toolbar = 0x7f060449;
    public static int service_toolbar = 0x7f06044b;
    public static int tabbar_item_icon_selected_color = 0x7f060457;
    public static int tabbar_item_text_selected_color = 0x7f060458;
    public static int tabbar_item_unselected_color = 0x7f060459;
    public static int white = 0x7f060477;
}
