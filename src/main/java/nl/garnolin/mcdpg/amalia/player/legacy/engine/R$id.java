package nl.garnolin.mcdpg.amalia.player.legacy.engine;

/**
 * View ids looked up by the ad renderer and ad skin bindings; renaming one in a layout breaks the
 * matching bind call.
 */
public final class R$id {
    public static int ad_overlay_container = 2131427424;
    public static int ad_playback_controls_container = 2131427425;
    public static int ad_skin_container = 2131427426;
    public static int ad_skin_fullscreen = 2131427427;
    public static int ad_skin_mute = 2131427428;
    public static int ad_skin_play_pause = 2131427429;
    public static int video_layer = 2131428988;
}
