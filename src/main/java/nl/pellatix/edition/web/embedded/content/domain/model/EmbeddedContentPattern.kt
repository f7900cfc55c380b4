/*
 * Two lists of pattern strings; isBrandContentPattern entries are matched as regexes.
 */
package nl.pellatix.edition.web.embedded.content.domain.model

data class EmbeddedContentPattern(
    val embeddedWebContentPatterns: List<String>,
    val isBrandContentPattern: List<String>
)
