package nl.pellatix.edition;

/**
 * Font IDs share type 0x09. Family aliases such as fontPrimary are their own entries next to the
 * concrete faces, so code should refer to the alias to follow brand fonts. None of these ints is a
 * typeface; load one with ResourcesCompat.getFont.
 */
public final class R$font {
    public static int essonnesdisplay_bold = 0x7f09002f;
    public static int essonnesdisplay_bolditalic = 0x7f090030;
    public static int essonnesdisplay_italic = 0x7f090031;
    public static int essonnesdisplay_light = 0x7f090032;
    public static int essonnesdisplay_lightitalic = 0x7f090033;
    public static int essonnesdisplay_regular = 0x7f090034;
    public static int fontCompositeTitle = 0x7f090035;
    public static int fontPrimary = 0x7f090037;
    public static int fontSecondary = 0x7f090038;
    public static int fontSpecialTitle = 0x7f090039;
    public static int fontSpecialTitleEffect = 0x7f09003a;
    public static int nexa_book = 0x7f09005b;
    public static int nexa_book_italic = 0x7f09005d;
    public static int nexa_heavy = 0x7f09005f;
    public static int nexa_heavy_italic = 0x7f090060;
    public static int nexa_light = 0x7f090061;
    public static int nexa_light_italic = 0x7f090062;
    public static int nexa_regular = 0x7f090063;
    public static int nexa_regular_italic = 0x7f090064;
}
