package nl.pellatix.edition.foundation.ui.components;

/**
 * Drawable resource IDs shared by the UI components; chevron_right has the same ID as the feed
 * module's.
 */
public final class R$drawable {
  public static int arrow_down = 2131230841;

  public static int chevron_right = 2131230892;

  public static int error_generic_icon = 2131230937;

  public static int grey_image = 2131231028;

  private R$drawable() {
  }
}
