package nl.pellatix.edition;

/**
 * Each value packs three parts of an Android resource ID: package byte 0x7f for the app, type
 * byte, then a 16-bit entry index. For example, 0x7f010027 is package 0x7f, type 0x01 (shared by
 * every anim here), entry 0x0027.
 */
public final class R$anim {
    /**
     * These fields are not final, so Java rejects them as switch case labels; compare them with
     * if/else instead.
     */
    public static int fade_out_fast = 0x7f010027;
    public static int hold_position = 0x7f01002b;
    public static int slide_down = 0x7f010043;
    public static int slide_in_from_bottom = 0x7f010044;
    public static int slide_in_from_left = 0x7f010045;
    public static int slide_in_from_right = 0x7f010046;
    public static int slide_in_left = 0x7f010047;
    public static int slide_out_right = 0x7f010048;
    public static int slide_out_to_bottom = 0x7f010049;
    public static int slide_out_to_left = 0x7f01004a;
    public static int slide_out_to_right = 0x7f01004b;
}
