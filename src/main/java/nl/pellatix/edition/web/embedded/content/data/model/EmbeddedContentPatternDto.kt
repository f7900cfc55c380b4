package nl.pellatix.edition.web.embedded.content.data.model

import kotlinx.serialization.Serializable

/**
 * EmbeddedContentPatternDto is a data transfer object holding the patterns
 * (embedded web content & brand content).
 */
@Serializable
internal data class EmbeddedContentPatternDto(
    val embeddedWebContentPatterns: List<String>?,
    val isBrandContentPattern: List<String>?,
)
