package net.pellatix.pipoidcsdk;

/**
 * Drawable IDs used by the login screens; the numbers come from the resource build and can change
 * between builds.
 */
public final class R$drawable {
  public static int button_close_dark = 2131230880;

  public static int button_close_light = 2131230881;

  public static int button_next_light = 2131230887;

  public static int dpg_account = 2131230928;

  public static int dpg_media_account_header_logo_dark = 2131230929;

  public static int dpg_media_account_header_logo_light = 2131230930;

  public static int dpg_media_account_logo = 2131230931;

  public static int dpg_media_account_logo_dark = 2131230932;

  public static int ic_baseline_person_outline_24 = 2131231034;
}
