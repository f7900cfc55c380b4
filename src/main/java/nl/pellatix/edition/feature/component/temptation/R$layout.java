package nl.pellatix.edition.feature.component.temptation;

/**
 * Holds the layout that ActivitySubscriptionInfoDpgBinding inflates.
 */
public final class R$layout {
    public static int activity_subscription_info_dpg = 2131623992;
}
