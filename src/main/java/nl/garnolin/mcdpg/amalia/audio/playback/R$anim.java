package nl.garnolin.mcdpg.amalia.audio.playback;

/**
 * Animation IDs for the slide transitions; values are generated and only meaningful to this app's
 * Resources.
 */
public final class R$anim {
  public static int mcdpg_slide_in_down = 2130772025;

  public static int mcdpg_slide_in_up = 2130772026;

  public static int mcdpg_slide_out_down = 2130772027;

  public static int mcdpg_slide_out_up = 2130772028;
}
