/*
 * Sealed type for header information, so a when over it covers exactly the two nested subtypes,
 * each with a non-null description.
 */
package nl.pellatix.edition.article.domain.model

sealed class Information {
    abstract val description: String

    data class DisclaimerInformation(
        override val description: String,
    ) : Information()

    /**
     * Only this subtype carries an action, and that action may be null.
     */
    data class HighlightInformation(
        override val description: String,
        val action: Action?,
    ) : Information()
}
