package nl.pellatix.edition;

/**
 * Raw IDs use type 0x13. The files behind them are read as byte streams through openRawResource,
 * for example the lottie animations. Phone and tablet service menus are separate entries; picking
 * one is up to the caller.
 */
public final class R$raw {
    public static int balcony_teaser = 0x7f130002;
    public static int lottie_icon_edition = 0x7f130008;
    public static int lottie_icon_just_in = 0x7f130009;
    public static int lottie_icon_popular = 0x7f13000c;
    public static int lottie_icon_sections = 0x7f13000e;
    public static int lottie_icon_specials = 0x7f13000f;
    public static int lottie_icon_today = 0x7f130010;
    public static int lottie_icon_tv_guide = 0x7f130011;
    public static int servicemenu_phone = 0x7f130015;
    public static int servicemenu_tablet = 0x7f130016;
}
