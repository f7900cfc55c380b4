package nl.pellatix.edition.feature.component.entertainment;

/**
 * Drawable resource ids. ic_close_24dp has the same value as the field in the gallery module.
 */
public final class R$drawable {
    public static int ic_close_24dp = 2131231053;
    public static int ic_close_always_light_24dp = 2131231054;
    public static int ic_game_paid_content_toolbar = 2131231058;
    public static int ic_paid_content_badge = 2131231079;
    public static int ic_social_share = 2131231102;
    public static int mcdpg_ic_feedback = 2131231199;
    public static int podcast_miniplayer_close = 2131231394;
    public static int podcast_miniplayer_pause = 2131231395;
    public static int podcast_miniplayer_play = 2131231396;
}
