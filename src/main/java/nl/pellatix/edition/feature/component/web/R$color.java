package nl.pellatix.edition.feature.component.web;

/**
 * Color resource ID for the toolbar background in this module.
 */
public final class R$color {
  public static int toolbar_background = 2131100770;

  private R$color() {
  }
}
