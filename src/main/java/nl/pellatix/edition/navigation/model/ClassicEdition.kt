/*
 * A classic newspaper link and date, with optional edition name and date.
 */
package nl.pellatix.edition.navigation.model

data class ClassicEdition(
    val editionName: String?,
    val editionDate: String?,
    val classicNewspaperUrl: String,
    val classicNewspaperDate: String
) {
}
