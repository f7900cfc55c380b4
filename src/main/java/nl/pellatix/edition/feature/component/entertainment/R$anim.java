package nl.pellatix.edition.feature.component.entertainment;

/**
 * Animation resource ids. The two slide_out ids are not consecutive with the two slide_in ids.
 */
public final class R$anim {
    public static int slide_in_from_left = 2130772037;
    public static int slide_in_from_right = 2130772038;
    public static int slide_out_to_left = 2130772042;
    public static int slide_out_to_right = 2130772043;
}
