/*
 * Maps each DpgBrand to its fixed Dimensions set, one top-level value per brand file, so UI code
 * can ask a brand for its spacing and sizes.
 */
package nl.pellatix.edition.ui.components.system.dimensions

import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.system.dimensions.brands.deMorgenDimensions
import nl.pellatix.edition.ui.components.system.dimensions.brands.humoDimensions
import nl.pellatix.edition.ui.components.system.dimensions.brands.libelleDimensions
import nl.pellatix.edition.ui.components.system.dimensions.brands.margrietDimensions
import nl.pellatix.edition.ui.components.system.dimensions.brands.paroolDimensions
import nl.pellatix.edition.ui.components.system.dimensions.brands.trouwDimensions
import nl.pellatix.edition.ui.components.system.dimensions.brands.volkskrantDimensions

/**
 * The when has no else branch, so adding a DpgBrand value stops compilation until a branch is
 * added here; each call returns the same shared top-level instance.
 */
fun DpgBrand.getDimensions(): Dimensions {
    return when (this) {
        DpgBrand.Volkskrant -> volkskrantDimensions
        DpgBrand.Humo -> humoDimensions
        DpgBrand.Parool -> paroolDimensions
        DpgBrand.DeMorgen -> deMorgenDimensions
        DpgBrand.Libelle -> libelleDimensions
        DpgBrand.Margriet -> margrietDimensions
        DpgBrand.Trouw -> trouwDimensions
    }
}
