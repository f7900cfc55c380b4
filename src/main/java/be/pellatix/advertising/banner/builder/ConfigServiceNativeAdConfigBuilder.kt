/*
 * Copies an optional native ad config into the banner model of the same name, which is imported
 * under an alias.
 */
package be.pellatix.advertising.banner.builder

import be.pellatix.advertising.banner.model.NativeAdConfig
import be.pellatix.advertising.banner.base.model.NativeAdConfig as BannerNativeAdConfig

class ConfigServiceNativeAdConfigBuilder : Builder<NativeAdConfig?, BannerNativeAdConfig> {

    /**
     * Every field stays null when it is absent; only rendererId is converted, using toInt.
     */
    fun build(input: NativeAdConfig?) =
        BannerNativeAdConfig(
            callToActionCharacterFilter = input?.callToActionCharacterFilter,
            callToActionDefaultText = input?.callToActionDefaultText,
            rendererId = input?.rendererId?.toInt(),
            fallbackTemplate = input?.fallbackTemplate
        )
}
