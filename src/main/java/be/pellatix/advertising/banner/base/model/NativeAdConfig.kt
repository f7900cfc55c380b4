/*
 * Holds optional settings for native ads; each field defaults to null, so callers may give any
 * subset.
 */
package be.pellatix.advertising.banner.base.model

data class NativeAdConfig(
    val callToActionCharacterFilter: String? = null,
    val callToActionDefaultText: String? = null,
    val rendererId: Int? = null,
    val fallbackTemplate: String? = null
)
