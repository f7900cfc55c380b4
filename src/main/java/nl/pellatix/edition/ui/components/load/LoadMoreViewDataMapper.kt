/*
 * Builds LoadMoreButtonViewData by pairing the caller's state and label with a text style, chevron
 * flag and border shape chosen from the injected brand. The brand is fixed at construction, so
 * every call on one instance yields the same styling, and only the state and label vary.
 */
package nl.pellatix.edition.ui.components.load

import androidx.compose.ui.text.TextStyle
import javax.inject.Inject
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.load.style.LoadMoreButtonStyle
import nl.pellatix.edition.viewdata.ViewDataString

class LoadMoreViewDataMapper @Inject constructor(
    private val brand: DpgBrand
) {
    operator fun invoke(
        state: LoadMoreState,
        buttonLabel: ViewDataString
    ) = LoadMoreButtonViewData(
        state = state,
        buttonLabel = buttonLabel,
        buttonStyle = buttonLabelStyle(brand),
        showChevron = showChevron(brand),
        borderStyle = borderStyle(brand)
    )

    /**
     * Each when here has no else branch and is used as an expression, so it must cover every
     * DpgBrand value; a new brand fails compilation until all three mappings handle it.
     */
    private fun buttonLabelStyle(brand: DpgBrand): TextStyle = when (brand) {
        DpgBrand.DeMorgen -> LoadMoreButtonStyle.DeMorgen
        DpgBrand.Humo -> LoadMoreButtonStyle.Humo
        DpgBrand.Libelle -> LoadMoreButtonStyle.Libelle
        DpgBrand.Margriet -> LoadMoreButtonStyle.Margriet
        DpgBrand.Parool -> LoadMoreButtonStyle.Parool
        DpgBrand.Trouw -> LoadMoreButtonStyle.Trouw
        DpgBrand.Volkskrant -> LoadMoreButtonStyle.Volkskrant
    }

    /**
     * Only Parool shows the chevron.
     */
    private fun showChevron(brand: DpgBrand) = when (brand) {
        DpgBrand.DeMorgen, DpgBrand.Humo, DpgBrand.Libelle,
        DpgBrand.Margriet, DpgBrand.Trouw, DpgBrand.Volkskrant -> false

        DpgBrand.Parool -> true
    }

    /**
     * For example, Trouw maps to None and Libelle to Border.
     */
    private fun borderStyle(brand: DpgBrand) = when (brand) {
        DpgBrand.DeMorgen, DpgBrand.Humo, DpgBrand.Parool, DpgBrand.Volkskrant -> {
            LoadMoreButtonViewData.BorderStyle.Rounded
        }

        DpgBrand.Libelle, DpgBrand.Margriet -> LoadMoreButtonViewData.BorderStyle.Border
        DpgBrand.Trouw -> LoadMoreButtonViewData.BorderStyle.None
    }
}
