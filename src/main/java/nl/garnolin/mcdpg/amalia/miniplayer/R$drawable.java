package nl.garnolin.mcdpg.amalia.miniplayer;

/**
 * Drawable ids for the miniplayer's close, pause, play and stop icons. The numbers are set by the
 * build, so never store or hard-code them.
 */
public final class R$drawable {
    public static int mcdpg_ic_miniplayer_close = 2131231203;
    public static int mcdpg_ic_miniplayer_pause = 2131231204;
    public static int mcdpg_ic_miniplayer_play = 2131231205;
    public static int mcdpg_ic_miniplayer_stop = 2131231206;
}
