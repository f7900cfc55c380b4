package nl.pellatix.edition.feature.component.temptation;

/**
 * slide_out_to_right has the same value as the field in the entertainment module.
 */
public final class R$anim {
    public static int slide_out_to_right = 2130772043;
}
