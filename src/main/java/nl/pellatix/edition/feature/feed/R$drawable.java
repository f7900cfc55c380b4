package nl.pellatix.edition.feature.feed;

/**
 * Drawable resource IDs for feed teasers; the chevron ID matches the one in the UI components
 * module.
 */
public final class R$drawable {
  public static int chevron_right = 2131230892;

  public static int divider_center_icon_squares = 2131230924;

  public static int ic_video_teaser_play = 2131231108;

  public static int podcast_play_button = 2131231397;

  private R$drawable() {
  }
}
