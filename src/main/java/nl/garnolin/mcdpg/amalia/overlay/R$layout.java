package nl.garnolin.mcdpg.amalia.overlay;

/**
 * Layout ids for the overlay activity, its landscape fullscreen variant and the host fragment.
 */
public final class R$layout {
    public static int mcdpg_activity_overlay = 2131624092;
    public static int mcdpg_activity_overlay_landscape_fullscreen = 2131624093;
    public static int mcdpg_overlay_host_fragment = 2131624112;
}
