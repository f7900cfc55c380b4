package nl.pellatix.edition;

/**
 * Bool IDs use type 0x05. Read them through Resources.getBoolean, so each configuration, such as
 * isTablet, can give its own value.
 */
public final class R$bool {
    public static int capitalize_first_letter_in_date = 0x7f050005;
    public static int colorized_toolbars = 0x7f050006;
    public static int has_override_color_for_composite_title = 0x7f050017;
    public static int isTablet = 0x7f050018;
    public static int toolbar_title_word_capitalized = 0x7f050024;
}
