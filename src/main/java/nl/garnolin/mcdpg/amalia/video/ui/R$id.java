package nl.garnolin.mcdpg.amalia.video.ui;

/**
 * View ids looked up by the binding classes; renaming one here without renaming it in the layout
 * makes bind() throw for every layout that requires it.
 */
public final class R$id {
  public static int ad_video_view_container = 2131427430;

  public static int big_play_button = 2131427481;

  public static int center = 2131427520;

  public static int clickout = 2131427543;

  public static int clickout_button = 2131427544;

  public static int clickout_icon = 2131427545;

  public static int clickout_text = 2131427546;

  public static int controls = 2131427586;

  public static int controls_container = 2131427587;

  public static int dummy_video_layer = 2131427643;

  public static int duration = 2131427644;

  public static int durationLabel = 2131427645;

  public static int error_message = 2131427671;

  public static int error_ref = 2131427679;

  public static int fullscreen = 2131427780;

  public static int fullscreen_video_view = 2131427783;

  public static int hotspot = 2131427807;

  public static int idle_view = 2131427814;

  public static int live_container = 2131427867;

  public static int live_indicator_text = 2131427869;

  public static int loader_container = 2131427871;

  public static int loader_progress_bar = 2131427872;

  public static int mcdpg_error_view = 2131427914;

  public static int play_pause = 2131428062;

  public static int play_pause_icon = 2131428063;

  public static int progress = 2131428081;

  public static int progress_container = 2131428087;

  public static int progression_seperator = 2131428089;

  public static int reco_tile_1 = 2131428649;

  public static int reco_tile_2 = 2131428650;

  public static int reco_tile_3 = 2131428651;

  public static int reco_tile_4 = 2131428652;

  public static int recos = 2131428653;

  public static int replay = 2131428659;

  public static int replay_container = 2131428660;

  public static int replay_shader = 2131428661;

  public static int replay_text = 2131428662;

  public static int rewind = 2131428669;

  public static int seekbar = 2131428728;

  public static int shader = 2131428737;

  public static int skin_container = 2131428746;

  public static int subtitles = 2131428805;

  public static int switch_view = 2131428810;

  public static int thumbnail = 2131428904;

  public static int title = 2131428908;

  public static int toggle_mute = 2131428917;

  public static int toggle_quality = 2131428918;

  public static int toggle_subtitles = 2131428919;

  public static int tracks_container = 2131428935;

  public static int unmute_alt = 2131428981;

  public static int unmute_text = 2131428982;

  public static int video_layer = 2131428988;

  public static int videoview = 2131428989;
}
