package nl.pellatix.edition.feature.component.web;

/**
 * Animation resource IDs used by this module's web screens.
 */
public final class R$anim {
  public static int hold_position = 2130772011;

  public static int slide_in_from_right = 2130772038;

  public static int slide_out_right = 2130772040;

  private R$anim() {
  }
}
