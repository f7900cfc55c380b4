package nl.garnolin.mcdpg.amalia.player.legacy.engine;

/**
 * Drawable ids for the ad skin controls: fullscreen enter/exit, play/pause and volume on/off
 * pairs.
 */
public final class R$drawable {
    public static int mcdpg_ic_ad_fullscreen_enter = 2131231183;
    public static int mcdpg_ic_ad_fullscreen_exit = 2131231184;
    public static int mcdpg_ic_ad_pause = 2131231185;
    public static int mcdpg_ic_ad_play = 2131231186;
    public static int mcdpg_ic_ad_volume_off = 2131231187;
    public static int mcdpg_ic_ad_volume_on = 2131231188;
}
