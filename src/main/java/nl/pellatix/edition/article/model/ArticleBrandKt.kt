@file:JvmName("ArticleBrandKt")

package nl.pellatix.edition.article.model

import nl.pellatix.common.DpgBrand

/**
 * Extension function for converting an [ArticleBrand] to a [DpgBrand].
 *
 * @return a corresponding [DpgBrand] for the given [ArticleBrand]
 */
public fun ArticleBrand.toDpgBrand(): DpgBrand =
    when (this) {
        // Neutral has no brand of its own and borrows the "libelle" flavour. Changing that string
        // changes how every neutral article is styled.
        ArticleBrand.Neutral -> DpgBrand.fromFlavour("libelle")
        // Every named brand maps one to one onto the DpgBrand of the same name.
        ArticleBrand.Volkskrant -> DpgBrand.Volkskrant
        ArticleBrand.Parool -> DpgBrand.Parool
        ArticleBrand.Trouw -> DpgBrand.Trouw
        ArticleBrand.DeMorgen -> DpgBrand.DeMorgen
        ArticleBrand.Humo -> DpgBrand.Humo
        ArticleBrand.Libelle -> DpgBrand.Libelle
        ArticleBrand.Margriet -> DpgBrand.Margriet
    }
