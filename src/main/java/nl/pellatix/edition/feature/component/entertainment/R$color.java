package nl.pellatix.edition.feature.component.entertainment;

/**
 * Color resource ids used by this module, including a translucent white variant.
 */
public final class R$color {
    public static int accent_color = 2131099678;
    public static int black = 2131099694;
    public static int colorBackground = 2131099744;
    public static int toolbar_background = 2131100770;
    public static int toolbar_control_color = 2131100771;
    public static int white = 2131100791;
    public static int white_30p = 2131100793;
}
