package nl.pellatix.bffsharedmobile

import kotlinx.serialization.Serializable

/** The font of a feed text, by the name the feed gives it. */
@Serializable
data class FeedFontDefinition(val fontName: String)
