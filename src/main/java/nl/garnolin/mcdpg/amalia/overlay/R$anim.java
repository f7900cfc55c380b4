package nl.garnolin.mcdpg.amalia.overlay;

/**
 * Animation resource ids for the overlay package, assigned by the build.
 */
public final class R$anim {
    public static int still = 2130772045;
}
