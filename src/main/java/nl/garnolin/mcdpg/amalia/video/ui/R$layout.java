package nl.garnolin.mcdpg.amalia.video.ui;

/**
 * Layout resource ids; each binding class inflates exactly one of these and expects its root type
 * and child ids to match.
 */
public final class R$layout {
  public static int mcdpg_activity_amalia_fullscreen_rework = 2131624088;

  public static int mcdpg_ad_videoview_container = 2131624098;

  public static int mcdpg_clickout_view = 2131624099;

  public static int mcdpg_content_controls_skin_default = 2131624100;

  public static int mcdpg_content_controls_skin_ziggo = 2131624101;

  public static int mcdpg_controlled_videoview_container = 2131624102;

  public static int mcdpg_controls_container_amalia = 2131624103;

  public static int mcdpg_controls_preview_amalia = 2131624104;

  public static int mcdpg_error_view = 2131624105;

  public static int mcdpg_idle_view = 2131624111;

  public static int mcdpg_preview_videoview_container = 2131624113;

  public static int mcdpg_reco_overlay_view = 2131624114;

  public static int mcdpg_reco_tile = 2131624115;

  public static int mcdpg_track_picker = 2131624116;

  public static int mcdpg_track_picker_entry = 2131624117;

  public static int mcdpg_videoview_container = 2131624118;
}
