package nl.pellatix.edition;

/**
 * Drawable IDs use type 0x08. The night variant is a separate ID, so choosing between
 * logo_dpg_account and its night twin is up to the caller.
 */
public final class R$drawable {
    public static int error_generic_icon = 0x7f0800d9;
    public static int error_no_connection_icon = 0x7f0800db;
    public static int ic_back_arrow_left_gravity_24dp = 0x7f080138;
    public static int ic_chevron_right_black = 0x7f08014a;
    public static int ic_close_24dp = 0x7f08014d;
    public static int ic_notification_icon = 0x7f080165;
    public static int ic_open_external_white = 0x7f080166;
    public static int ic_search_large = 0x7f080173;
    public static int ic_text_size_scale = 0x7f08017f;
    public static int logo_dpg_account = 0x7f080190;
    public static int logo_dpg_account_night = 0x7f080191;
}
