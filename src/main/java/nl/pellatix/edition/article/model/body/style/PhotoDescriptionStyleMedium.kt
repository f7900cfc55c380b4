/*
 * Exposes the medium photo description styles by aliasing each entry of
 * PhotoDescriptionStyleCompact, so both layouts share one TextStyle per brand; to make one
 * diverge, replace its alias with its own TextStyle.
 */
package nl.pellatix.edition.article.model.body.style

/**
 * Medium textstyle for photo description per brand.
 */
internal object PhotoDescriptionStyleMedium {

    val DeMorgen = PhotoDescriptionStyleCompact.DeMorgen

    val Humo = PhotoDescriptionStyleCompact.Humo

    val Margriet = PhotoDescriptionStyleCompact.Margriet

    val Libelle = PhotoDescriptionStyleCompact.Libelle

    val Parool = PhotoDescriptionStyleCompact.Parool

    val Trouw = PhotoDescriptionStyleCompact.Trouw

    val Volkskrant = PhotoDescriptionStyleCompact.Volkskrant

    val Neutral = PhotoDescriptionStyleCompact.Neutral
}
