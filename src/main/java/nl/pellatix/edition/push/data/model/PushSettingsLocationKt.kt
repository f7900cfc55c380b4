/*
 * Passes a PushSettingsLocation through an Intent or a Bundle as its ordinal under the key
 * "pushSettingsLocation", and maps each location to an analytics page type.
 */
@file:JvmName("PushSettingsLocationKt")

package nl.pellatix.edition.push.data.model

import android.content.Intent
import android.os.Bundle
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst

/**
 * A null location is stored as -1. On read, a missing key, -1 or any out-of-range ordinal gives
 * null through getOrNull, and a null Intent reads null and ignores writes.
 */
var Intent?.pushSettingsLocation: PushSettingsLocation?
    get() = this?.getIntExtra("pushSettingsLocation", -1)
        ?.let(PushSettingsLocation.values()::getOrNull)
    set(value) {
        this?.putExtra("pushSettingsLocation", value?.ordinal ?: -1)
    }

fun Bundle?.getPushSettingsLocation(): PushSettingsLocation? {
   return this?.getInt("pushSettingsLocation", -1)
    ?.let(PushSettingsLocation.values()::getOrNull)
}

fun Bundle?.setPushSettingsLocation(value: PushSettingsLocation?) {
    this?.putInt("pushSettingsLocation", value?.ordinal ?: -1)
}

/**
 * Deeplink and Temptation both report Other, so analytics cannot tell those two entry points
 * apart.
 */
fun PushSettingsLocation.toAnalyticParam(): AnalyticsEventConst.PageType =
    when (this) {
        PushSettingsLocation.OnBoarding -> AnalyticsEventConst.PageType.Onboarding
        PushSettingsLocation.Settings -> AnalyticsEventConst.PageType.Settings
        PushSettingsLocation.Deeplink -> AnalyticsEventConst.PageType.Other
        PushSettingsLocation.Temptation -> AnalyticsEventConst.PageType.Other
        PushSettingsLocation.Eom -> AnalyticsEventConst.PageType.Eom
    }
