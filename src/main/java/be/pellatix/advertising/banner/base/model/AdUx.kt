package be.pellatix.advertising.banner.base.model

/**
 * The AdUx is the user experience of the ad.
 *
 * @param defaultContainerHeight The default height of the container.
 * @param minimumContainerHeight The minimum height of the container.
 * @param shouldCollapse True if the ad should collapse on failure. By default it's true.
 * @param showAdvertisementLabel True if showing an advertisement label. By default it's disabled.
 * @param lazyLoadingEnabled True if lazy loading is enabled. By default it's disabled.
 * @param lazyLoadingThreshold The lazy loading threshold. By default it's 400.
 * @param videoAutoPlays True if the video auto plays. By default it's enabled.
 */
data class AdUx(
    val defaultContainerHeight: Int = 250,
    val minimumContainerHeight: Int = 250,
    val shouldCollapse: Boolean = true,
    val showAdvertisementLabel: Boolean = false,
    val showLoadingLabel: Boolean = true,
    val lazyLoadingEnabled: Boolean = false,
    val lazyLoadingThreshold: Int = 400,
    val lazyLoadingThresholdUp: Int = 50,
    val showVideoTopBar: Boolean = false,
    val showVideoAdText: Boolean = true,
    val videoAdText: String = "Advertentie",
    val showVideoFullScreenControl: Boolean = true,
    val showVideoLearnMoreControl: Boolean = true,
    val videoLearnMoreText: String = "Meer informatie",
    val showVideoVolumeControl: Boolean = true,
    val openAdBehavior: OpenAdBehavior = defaultOpenAdBehavior,
    val videoAutoPlays: Boolean = true,
    val videoStartsMuted: Boolean = true,
) {
    companion object {
        /**
         * Default open ad behavior
         */
        val defaultOpenAdBehavior = OpenAdBehavior.openExternalBrowser
    }
}
