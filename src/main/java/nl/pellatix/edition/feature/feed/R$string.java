package nl.pellatix.edition.feature.feed;

/**
 * String resource IDs for feed buttons and the podcast and timeline teaser labels.
 */
public final class R$string {
  public static int Feed_More_Button = 2132017315;

  public static int PodcastTeaser_playButton_length_text = 2132017432;

  public static int PodcastTeaser_playButton_text_divider = 2132017433;

  public static int TimelineTeaser_publishedat_uur_postfix = 2132017469;

  private R$string() {
  }
}
