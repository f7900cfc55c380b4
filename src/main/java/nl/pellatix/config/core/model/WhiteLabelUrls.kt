package nl.pellatix.config.core.model

import nl.pellatix.common.DpgBrand

/**
 * Exhaustive over the brands, so adding a brand fails compilation until it gets a package id here.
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
