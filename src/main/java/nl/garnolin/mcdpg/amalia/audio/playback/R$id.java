package nl.garnolin.mcdpg.amalia.audio.playback;

/**
 * View IDs that bind() looks up in the audio player layout; renaming or removing one here without
 * the layout makes bind() fail at run time.
 */
public final class R$id {
  public static int background_image = 2131427466;

  public static int control_duration_left = 2131427577;

  public static int control_forward = 2131427578;

  public static int control_play_pause = 2131427579;

  public static int control_position = 2131427581;

  public static int control_rewind = 2131427583;

  public static int control_seekbar = 2131427584;

  public static int control_speed = 2131427585;

  public static int controls_container = 2131427587;

  public static int description = 2131427612;

  public static int description_header = 2131427613;

  public static int live_indicator = 2131427868;

  public static int live_indicator_text = 2131427869;

  public static int loading_indicator = 2131427875;

  public static int minimize_icon = 2131427950;

  public static int player_description_view_switcher = 2131428065;

  public static int progress = 2131428081;

  public static int progress_container = 2131428087;

  public static int share_icon = 2131428738;

  public static int subtitle = 2131428803;

  public static int thumbnail_container = 2131428905;

  public static int thumbnail_image = 2131428906;

  public static int title = 2131428908;

  public static int to_description_button = 2131428913;

  public static int to_player_button = 2131428914;

  public static int to_player_button_wrapper = 2131428915;
}
