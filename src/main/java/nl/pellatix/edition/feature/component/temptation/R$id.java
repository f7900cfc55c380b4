package nl.pellatix.edition.feature.component.temptation;

/**
 * View ids read by the bindings in this module. The subscribe_info ids are consecutive from
 * 2131428789 to 2131428800, and subscriptionInfoToolbar follows at 2131428801.
 */
public final class R$id {
    public static int scrollView = 2131428710;
    public static int subscribe_info_guideline_left = 2131428789;
    public static int subscribe_info_guideline_right = 2131428790;
    public static int subscribe_info_guideline_title_left = 2131428791;
    public static int subscribe_info_guideline_title_right = 2131428792;
    public static int subscribe_info_header = 2131428793;
    public static int subscribe_info_intro_text = 2131428794;
    public static int subscribe_info_itunes_steps = 2131428795;
    public static int subscribe_info_itunes_subtitle = 2131428796;
    public static int subscribe_info_itunes_text = 2131428797;
    public static int subscribe_info_newspaper_connect = 2131428798;
    public static int subscribe_info_newspaper_contact_details = 2131428799;
    public static int subscribe_info_newspaper_subtitle = 2131428800;
    public static int subscriptionInfoToolbar = 2131428801;
}
