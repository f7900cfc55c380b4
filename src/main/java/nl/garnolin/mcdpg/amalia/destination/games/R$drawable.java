package nl.garnolin.mcdpg.amalia.destination.games;

/**
 * Each field holds a resource ID for a drawable in this module; the values are assigned at build
 * time.
 */
public final class R$drawable {
    public static int mcdpg_check_circle_icon = 2131231168;
    public static int mcdpg_ic_bell_outline = 2131231191;
    public static int mcdpg_ic_bell_solid = 2131231192;
    public static int mcdpg_ic_chevron_right = 2131231194;
    public static int mcdpg_ic_close = 2131231196;
    public static int mcdpg_ic_feedback = 2131231199;
    public static int mcdpg_paused_circle_icon = 2131231259;
}
