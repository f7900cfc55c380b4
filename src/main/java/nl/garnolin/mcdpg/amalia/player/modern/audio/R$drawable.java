package nl.garnolin.mcdpg.amalia.player.modern.audio;

/**
 * Drawable ids for car and notification icons: skip forward 30, replay 10, and one icon per
 * playback speed from 0.5 to 2.0.
 */
public final class R$drawable {
    public static int mcdpg_car_ic_forward_30 = 2131231154;
    public static int mcdpg_car_ic_playback_0_5 = 2131231157;
    public static int mcdpg_car_ic_playback_0_8 = 2131231158;
    public static int mcdpg_car_ic_playback_1_0 = 2131231159;
    public static int mcdpg_car_ic_playback_1_2 = 2131231160;
    public static int mcdpg_car_ic_playback_1_5 = 2131231161;
    public static int mcdpg_car_ic_playback_1_8 = 2131231162;
    public static int mcdpg_car_ic_playback_2_0 = 2131231163;
    public static int mcdpg_car_ic_replay_10 = 2131231167;
    public static int mcdpg_ic_notification_dismiss = 2131231207;
    public static int mcdpg_ic_notification_icon = 2131231209;
}
