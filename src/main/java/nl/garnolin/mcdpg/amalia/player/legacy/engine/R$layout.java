package nl.garnolin.mcdpg.amalia.player.legacy.engine;

/**
 * Layout ids for the ad renderer container and the embedded ad skin.
 */
public final class R$layout {
    public static int mcdpg_ad_renderer_container = 2131624095;
    public static int mcdpg_ad_skin_embed = 2131624096;
}
