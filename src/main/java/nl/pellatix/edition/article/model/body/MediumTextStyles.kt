/*
 * Points each brand's medium editorial tips title style at the compact one.
 */
package nl.pellatix.edition.article.model.body

/**
 * The medium (tablet) text styles. They equal the compact ones: the article text keeps one size
 * on every width.
 */
internal object EditorialTipsTitleStyleMedium {
    /**
     * Each member reads its compact value when the object first initialises, so the two widths
     * cannot differ.
     */
    val DeMorgen = EditorialTipsTitleStyleCompact.DeMorgen
    val Humo = EditorialTipsTitleStyleCompact.Humo
    val Libelle = EditorialTipsTitleStyleCompact.Libelle
    val Margriet = EditorialTipsTitleStyleCompact.Margriet
    val Parool = EditorialTipsTitleStyleCompact.Parool
    val Trouw = EditorialTipsTitleStyleCompact.Trouw
    val Volkskrant = EditorialTipsTitleStyleCompact.Volkskrant
    val Neutral = EditorialTipsTitleStyleCompact.Neutral
}
