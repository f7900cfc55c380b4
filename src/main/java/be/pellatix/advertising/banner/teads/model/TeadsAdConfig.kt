package be.pellatix.advertising.banner.teads.model

import android.graphics.Color

import be.pellatix.advertising.banner.base.AdConfigModel
import be.pellatix.advertising.banner.base.model.AdPerformance
import be.pellatix.advertising.banner.base.model.AdType
import be.pellatix.advertising.banner.base.model.AdUx

import tv.teads.sdk.AdPlacementSettings
import tv.teads.sdk.AdRequestSettings

/**
 * Configuration settings for an Teads ad.
 *
 * @param pageUrl The URL of the page for the ad unit.
 * @param validationMode Enables validation mode for the in-read ad.
 * @param hideBrowserUrl Specifies whether to hide the browser URL in the full-screen opened landing page.
 * @param useLightEndScreen Determines whether to use the light or dark default endscreen layout.
 * @param enableDebug Enables debug mode for the SDK.
 * @param toolbarBackgroundColor Sets the background color for the toolbar displayed in fullscreen mode.
 */
data class TeadsAdConfig(
    val pageUrl: String,
    val validationMode: Boolean,
    val hideBrowserUrl: Boolean = false,
    val useLightEndScreen: Boolean = false,
    val enableDebug: Boolean = false,
    val toolbarBackgroundColor: Int = Color.WHITE,
    override val adUx: AdUx,
    override val adPerformance: AdPerformance,
    override val adType: AdType
) : AdConfigModel
{
    companion object

    /**
     * Converts the configuration model to [AdRequestSettings].
     */
    val toAdRequestSettings: AdRequestSettings
        get() {
            // The page URL is always set; validation mode is only added when requested.
            val adRequestSettingsBuilder = AdRequestSettings.Builder()
                .pageSlotUrl(pageUrl)

            if (validationMode) {
                adRequestSettingsBuilder.enableValidationMode()
            }

            return adRequestSettingsBuilder
                .build()
        }

    /**
     * Converts the configuration model to [AdPlacementSettings].
     */
    val toAdPlacementSettings: AdPlacementSettings
        get() {
            // Each optional feature is enabled only when its flag is true, so the defaults leave
            // the builder's own behaviour unchanged.
            val adPlacementSettingsBuilder = AdPlacementSettings.Builder()
            if (enableDebug) {
                adPlacementSettingsBuilder.enableDebug()
            }

            if (hideBrowserUrl) {
                adPlacementSettingsBuilder.hideBrowserUrl()
            }

            if (useLightEndScreen) {
                adPlacementSettingsBuilder.useLightEndScreen()
            }

            // Always applied, so white is sent when no colour is configured.
            adPlacementSettingsBuilder.toolBarBackgroundColor(toolbarBackgroundColor)

            return adPlacementSettingsBuilder.build()
        }
}
