package nl.garnolin.mcdpg.amalia.video.ui;

/**
 * Drawable ids come in pairs per toggle state (enter/exit, play/pause, on/off), with a separate
 * set for the ziggo skin; swapping one of a pair means updating its partner too.
 */
public final class R$drawable {
  public static int mcdpg_drawable_null = 2131231174;

  public static int mcdpg_ic_fullscreen_enter = 2131231200;

  public static int mcdpg_ic_fullscreen_exit = 2131231201;

  public static int mcdpg_ic_pause = 2131231216;

  public static int mcdpg_ic_play = 2131231219;

  public static int mcdpg_ic_stop = 2131231244;

  public static int mcdpg_ic_subtitles_off = 2131231246;

  public static int mcdpg_ic_subtitles_on = 2131231247;

  public static int mcdpg_ic_volume_off = 2131231248;

  public static int mcdpg_ic_volume_on = 2131231249;

  public static int mcdpg_ic_ziggo_fullscreen_enter = 2131231251;

  public static int mcdpg_ic_ziggo_fullscreen_exit = 2131231252;

  public static int mcdpg_ic_ziggo_pause_orange = 2131231254;

  public static int mcdpg_ic_ziggo_play_orange = 2131231256;

  public static int mcdpg_ic_ziggo_volume_off = 2131231257;

  public static int mcdpg_ic_ziggo_volume_on = 2131231258;
}
