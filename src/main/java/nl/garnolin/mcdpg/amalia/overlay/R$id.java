package nl.garnolin.mcdpg.amalia.overlay;

/**
 * View ids for the overlay layouts, assigned by the build.
 */
public final class R$id {
    public static int fragment_container_view = 2131427762;
}
