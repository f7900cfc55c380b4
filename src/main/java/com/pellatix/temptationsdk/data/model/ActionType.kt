/*
 * Closed set of action kinds; Moshi's default enum handling matches JSON strings against these
 * constant names exactly.
 */
package com.pellatix.temptationsdk.data.model

enum class ActionType {
    register,
    inAppPurchase,
    inAppRecoverSubscription,
    inAppLinkSubscription,
    inAppTermsOfUse,
    inAppPrivacy,
    login,
    logout,
    startSubscription,
    linkSubscription,
    startSubscriptionWithParams,
    dismiss,
    openURL,
    navigate
}
