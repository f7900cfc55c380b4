package nl.garnolin.mcdpg.amalia.util.platform;

/**
 * Resource id for a boolean that differs by device configuration; read it through Resources, never
 * compare the number itself, as it can change between builds.
 */
public final class R$bool {
    public static int is_tablet = 2131034138;
}
