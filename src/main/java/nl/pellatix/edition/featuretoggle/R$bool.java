package nl.pellatix.edition.featuretoggle;

/**
 * Boolean resource IDs used as build-time feature switches, for example dark mode, native feed and
 * developer values.
 */
public final class R$bool {
  public static int allow_dark_mode = 2131034116;

  public static int debug_enable_show_authid = 2131034120;

  public static int enable_cnv = 2131034121;

  public static int enable_developer_values = 2131034122;

  public static int enable_edition_marketing_position = 2131034124;

  public static int enable_feed_marketing_position = 2131034125;

  public static int enable_iam_messaging = 2131034126;

  public static int force_enable_native_homefeed = 2131034133;

  public static int force_fake_review_manager = 2131034134;

  /**
   * Each value is a resource ID, not the flag itself; read it through Resources to get the
   * boolean.
   */
  public static int my_environment_force_enable = 2131034141;

  public static int native_article = 2131034142;

  public static int native_feed_v2 = 2131034143;

  public static int simulate_force_update = 2131034146;

  private R$bool() {
  }
}
