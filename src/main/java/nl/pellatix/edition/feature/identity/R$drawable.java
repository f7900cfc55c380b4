package nl.pellatix.edition.feature.identity;

/**
 * Drawable resource ID for the site logo shown by the identity feature.
 */
public final class R$drawable {
  public static int ic_site_logo = 2131231100;

  private R$drawable() {
  }
}
