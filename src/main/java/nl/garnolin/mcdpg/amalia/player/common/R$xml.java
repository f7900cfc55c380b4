package nl.garnolin.mcdpg.amalia.player.common;

/**
 * XML resource id for the list of allowed media browser callers, assigned by the build.
 */
public final class R$xml {
    public static int allowed_media_browser_callers = 2132279296;
}
