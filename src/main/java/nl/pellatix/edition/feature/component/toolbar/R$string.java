package nl.pellatix.edition.feature.component.toolbar;

/**
 * Resource IDs for this module's strings; the fields are non-final ints, so the values are read at
 * run time rather than folded in at compile time.
 */
public final class R$string {
  public static int Article_share_default_message = 2132017178;

  public static int ArticleDetail_share_title = 2132017199;

  private R$string() {
  }
}
