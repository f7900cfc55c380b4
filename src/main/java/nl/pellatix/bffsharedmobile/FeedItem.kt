/*
 * Declares a serializable sealed root for feed items, holding a nested text style data class and
 * three empty sealed marker interfaces.
 */
package nl.pellatix.bffsharedmobile

import kotlinx.serialization.Serializable

@Serializable
sealed class FeedItem {
    /**
     * Only textColor and fontDefinition are required; each numeric setting defaults to null, so
     * serialized input may leave it out.
     */
    @Serializable
    data class TextStyle(
        @get:KeepIOS
        val textColor: FeedItemModifier.NightModeAwareColor,
        @get:KeepIOS
        val fontDefinition: FeedFontDefinition,
        val letterSpacing: Float? = null,
        val maxLines: Int? = null,
        val lineHeight: Float? = null,
        val lineSpacing: Float? = null,
        val size: Float? = null,
    )

    @KeepIOS
    sealed interface BaseColumn

    @KeepIOS
    sealed interface BaseRow

    @KeepIOS
    sealed interface BaseText
}
