package nl.pellatix.edition;

/**
 * Integer IDs use type 0x0c. The numbers behind privacy_wall_account_id and the other entries come
 * from getInteger; the ID itself is not that number.
 */
public final class R$integer {
    public static int privacy_wall_account_id = 0x7f0c0047;
    public static int privacy_wall_property_id = 0x7f0c0048;
    public static int word_count_to_capitalize_in_date = 0x7f0c0054;
}
