package nl.garnolin.mcdpg.amalia.podcast.bookmark;

/**
 * Resource IDs for the bookmark add and saved icons.
 */
public final class R$drawable {
    public static int mcdpg_ic_podcast_bookmark_add = 2131231221;
    public static int mcdpg_ic_podcast_bookmark_saved = 2131231222;
}
