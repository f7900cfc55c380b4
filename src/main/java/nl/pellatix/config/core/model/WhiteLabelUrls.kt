/*
 * Maps each DpgBrand to its URL group and gives each brand's Android package id. The endpoint
 * properties resolve through PgUrlGroup.getPgUrlGroup with the group and an Environment on every
 * read, and find scans the entries for a brand.
 */
package nl.pellatix.config.core.model

import nl.pellatix.common.DpgBrand

/**
 * The endpoints of each brand's app, for both environments.
 */
enum class WhiteLabelUrls(private val brand: DpgBrand, private val urlGroup: PgUrlGroup.UrlGroup) {
    DeMorgen(DpgBrand.DeMorgen, PgUrlGroup.DeMorgen),
    Humo(DpgBrand.Humo, PgUrlGroup.Humo),
    Libelle(DpgBrand.Libelle, PgUrlGroup.Libelle),
    Margriet(DpgBrand.Margriet, PgUrlGroup.Margriet),
    Parool(DpgBrand.Parool, PgUrlGroup.Parool),
    Trouw(DpgBrand.Trouw, PgUrlGroup.Trouw),
    Volkskrant(DpgBrand.Volkskrant, PgUrlGroup.Volkskrant);

    val accEndpoints: PgUrlGroup
        get() = PgUrlGroup.getPgUrlGroup(urlGroup, Environment.Acceptance)

    val prodEndpoints: PgUrlGroup
        get() = PgUrlGroup.getPgUrlGroup(urlGroup, Environment.Production)

    /**
     * find throws NoSuchElementException if no entry has the given brand, since first is used
     * without a fallback.
     */
    companion object {
        /** The endpoints of the app of [brand]. */
        fun find(brand: DpgBrand): WhiteLabelUrls = entries.first { it.brand == brand }
    }
}


/**
 * An exhaustive when with no else branch means adding a DpgBrand value stops compilation until it
 * gets a package id here.
 */
internal fun DpgBrand.appPackageId(): String =
    when (this) {
        DpgBrand.DeMorgen -> "be.pellatix.android.news.mobiledm"
        DpgBrand.Humo -> "be.humo.tvgids"
        DpgBrand.Libelle -> "be.pellatix.android.news.mobileli"
        DpgBrand.Margriet -> "be.pellatix.android.news.mobilema"
        DpgBrand.Parool -> "be.pellatix.android.news.mobilepa"
        DpgBrand.Trouw -> "be.pellatix.android.news.mobiletr"
        DpgBrand.Volkskrant -> "be.pellatix.android.news.mobilevk"
    }
