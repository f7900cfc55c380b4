package nl.garnolin.mcdpg.amalia.miniplayer;

/**
 * Resource ids for colours, read by the library code at run time; the values are assigned by the
 * build and can change between builds.
 */
public final class R$color {
    public static int black = 2131099694;
    public static int white = 2131100791;
}
