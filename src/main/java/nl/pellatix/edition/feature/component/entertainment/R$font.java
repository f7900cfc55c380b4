package nl.pellatix.edition.feature.component.entertainment;

/**
 * Font resource ids. Several typefaces are listed here in bold/light and regular/semibold pairs.
 */
public final class R$font {
    public static int balto_bold = 2131296256;
    public static int balto_light = 2131296258;
    public static int benton_sans_bold = 2131296259;
    public static int benton_sans_light = 2131296262;
    public static int cocogothic = 2131296279;
    public static int cocogothic_bold = 2131296280;
    public static int graphik_regular = 2131296320;
    public static int graphik_semibold = 2131296322;
    public static int museo_sans_300 = 2131296330;
    public static int museo_sans_700 = 2131296332;
    public static int neue_haas_grotesk_text_pro_bold = 2131296342;
    public static int neue_haas_grotesk_text_pro_medium = 2131296345;
    public static int nexa_heavy = 2131296351;
    public static int nexa_regular = 2131296355;
}
