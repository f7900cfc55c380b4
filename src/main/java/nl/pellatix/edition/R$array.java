package nl.pellatix.edition;

/**
 * Array IDs use type byte 0x03. An ID only resolves if it equals the entry in the packaged
 * resource table, so never change it by hand.
 */
public final class R$array {
    public static int onboarding_flow_edition = 0x7f030006;
    public static int onboarding_flow_live = 0x7f030007;
    public static int subscription_sdk_subscribe_base_url_whitelist = 0x7f030008;
}
