/*
 * Extension readers on ConfigManager for tablet blur, the onboarding skip button and push category
 * ids, each reading its key anew on every call; JvmName exposes them to Java as ConfigProviderKt.
 */
@file:JvmName("ConfigProviderKt")

package nl.pellatix.config.core.data.provider

import nl.pellatix.common.annotation.TabletUsage

@TabletUsage
fun ConfigManager.isTabletHomeBlurEnabled(): Boolean =
    this.getBoolean("isTabletHomePageBlurEnabled")

val ConfigManager.tabletHomePageBlurRelativeRadius: Float
    get() = this.getDouble("tabletHomePageBlurRelativeRadius").toFloat()

fun ConfigManager.isDisabledOnboardingSkipButton(): Boolean =
    this.getBoolean("isDisabledOnboardingSkipButton")

fun ConfigManager.calculateEomPushCategoryIds(): List<String> {
    val editionOnMobileCategoryIdsString = getString("editionOnMobilePushCategoryUUID")
    // Splits on newlines or commas, trims and drops blank pieces: " a,\n b,, " gives [a, b].
    return Regex("[\n,]")
        .split(editionOnMobileCategoryIdsString)
        .map { it.trim() }
        .filter { it.isNotBlank() }
}
