package nl.pellatix.edition.feature.article;

/**
 * String ids are generated; the templates with parameters need their format arguments supplied
 * when resolved.
 */
public final class R$string {
  public static int ArticleDetail_EditorialTips_title=0x7f14001b;

  /**
   * The name says it takes parameters, so it must be read with format arguments.
   */
  public static int ArticleDetail_LiveBlogBlock_ShowNewerMoments_WithParameters=0x7f14001d;

  public static int ArticleDetail_LiveBlogBlock_ShowOlderMoments=0x7f14001e;

  public static int ArticleDetail_LiveBlogBlock_title=0x7f14001f;

  public static int ArticleDetail_author_imageCredit=0x7f140021;

  public static int ArticleDetail_author_text=0x7f140022;

  public static int ArticleDetail_embeds_socialConsentNotGiven_text=0x7f140025;

  public static int ArticleDetail_embeds_socialConsentNotGiven_title=0x7f140026;

  public static int ArticleDetail_label_premium=0x7f140028;

  public static int ArticleDetail_liveBlog_moment_date_template_dayBeforeYesterday=0x7f140029;

  public static int ArticleDetail_liveBlog_moment_date_template_timeAndDate=0x7f14002a;

  public static int ArticleDetail_liveBlog_moment_date_template_timeOnly=0x7f14002b;

  public static int ArticleDetail_liveBlog_moment_date_template_yesterday=0x7f14002c;

  public static int ArticleDetail_uam_source_label=0x7f140030;

  public static int content_description_more_info=0x7f1401d8;
}
