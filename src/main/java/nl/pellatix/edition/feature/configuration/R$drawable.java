package nl.pellatix.edition.feature.configuration;

/**
 * Drawable resource IDs for this module's configuration screens.
 */
public final class R$drawable {
  public static int baseline_checklist_rtl_24 = 2131230850;

  public static int baseline_content_copy_24 = 2131230851;

  public static int baseline_done_24 = 2131230852;

  public static int baseline_key_24 = 2131230853;

  public static int baseline_link_24 = 2131230854;

  public static int ic_setting_link = 2131231099;

  private R$drawable() {
  }
}
