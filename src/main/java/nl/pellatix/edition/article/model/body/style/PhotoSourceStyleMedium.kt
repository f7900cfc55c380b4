/*
 * Gives the medium photo source styles as aliases of PhotoSourceStyleCompact, so both layouts
 * share each brand's TextStyle; editing a compact entry changes medium as well.
 */
package nl.pellatix.edition.article.model.body.style

/**
 * Medium textstyle for photo's source per brand.
 */
internal object PhotoSourceStyleMedium {

    val DeMorgen = PhotoSourceStyleCompact.DeMorgen

    val Humo = PhotoSourceStyleCompact.Humo

    val Margriet = PhotoSourceStyleCompact.Margriet

    val Libelle = PhotoSourceStyleCompact.Libelle

    val Parool = PhotoSourceStyleCompact.Parool

    val Trouw = PhotoSourceStyleCompact.Trouw

    val Volkskrant = PhotoSourceStyleCompact.Volkskrant

    val Neutral = PhotoSourceStyleCompact.Neutral
}
