package nl.pellatix.edition.feature.article;

/**
 * Drawable ids are generated per build; refer to these fields, never to the numbers.
 */
public final class R$drawable {
  public static int article_group_top_icon=0x7f08007a;

  public static int article_info_icon=0x7f08007b;

  public static int article_liveblog_moments_button_refresh_icon=0x7f08007c;

  public static int article_rating_empty_star=0x7f08007d;

  public static int article_rating_star=0x7f08007e;

  public static int byline_bottom_divider_luxury=0x7f0800aa;

  public static int byline_bottom_divider_slashes=0x7f0800ab;

  public static int photo_description_lead_icon=0x7f0802a0;

  public static int quotation_icon=0x7f080366;

  /**
   * Present in the shipped resource table, so the name alone does not keep it out of release
   * builds.
   */
  public static int test_article_image=0x7f080397;
}
