/*
 * Lists where push settings were opened from. PushSettingsLocationKt stores these constants by
 * ordinal, so reordering them changes what stored values read back as.
 */
package nl.pellatix.edition.push.data.model

enum class PushSettingsLocation(val contextName: String) {
    OnBoarding("onboarding"), Settings("settings"), Deeplink("deeplink"), Temptation("temptation"), Eom("editionOnMobile"),
}
