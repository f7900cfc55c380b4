/*
 * Converts an optional UX config into AdUx, filling each missing field with a fixed default, so a
 * null config still yields a complete object. Numeric fields are narrowed with toInt, and the open
 * behaviour comes from looking up an enum by name.
 */
package be.pellatix.advertising.banner.builder

import be.pellatix.advertising.banner.base.model.AdUx
import be.pellatix.advertising.banner.base.model.OpenAdBehavior
import be.pellatix.advertising.banner.model.UxConfig

class ConfigServiceAdUxBuilder : Builder<UxConfig?, AdUx> {

    /**
     * Container heights default to 250, lazyLoadingThreshold to 400 and lazyLoadingThresholdUp to
     * 50. The Android open behaviour string must match an OpenAdBehavior name exactly, including
     * case. An unknown or absent name falls back to AdUx.defaultOpenAdBehavior.
     */
    fun build(input: UxConfig?) =
        AdUx(
            defaultContainerHeight = input?.defaultContainerHeight?.toInt() ?: 250,
            minimumContainerHeight = input?.minimumContainerHeight?.toInt() ?: 250,
            shouldCollapse = input?.shouldCollapse ?: true,
            showAdvertisementLabel = input?.showAdvertisementLabel ?: false,
            showLoadingLabel = input?.showLoadingLabel ?: true,
            lazyLoadingEnabled = input?.lazyLoadingEnabled ?: false,
            lazyLoadingThreshold = input?.lazyLoadingThreshold?.toInt() ?: 400,
            lazyLoadingThresholdUp = input?.lazyLoadingThresholdUp?.toInt() ?: 50,
            showVideoTopBar = input?.showVideoTopBar ?: false,
            showVideoAdText = input?.showVideoAdText ?: true,
            videoAdText = input?.videoAdText ?: "Advertentie",
            showVideoFullScreenControl = input?.showVideoFullScreenControl ?: true,
            showVideoLearnMoreControl = input?.showVideoLearnMoreControl ?: true,
            videoLearnMoreText = input?.videoLearnMoreText ?: "Meer informatie",
            showVideoVolumeControl = input?.showVideoVolumeControl ?: true,
            openAdBehavior = input?.openAdBehaviorAndroid
                ?.let { configOpenAdBehavior ->
                    OpenAdBehavior.values().firstOrNull { it.name == configOpenAdBehavior }
                } ?: AdUx.defaultOpenAdBehavior,
            videoAutoPlays = input?.videoAutoPlays ?: true,
            videoStartsMuted = input?.videoStartsMuted ?: true
        )
}
