/*
 * Builds the bottom navigation tabs for the app's brand. The list is computed once, on the first
 * read of items. Each brand gets Today and Edition first, then one brand-specific third tab, then
 * Specials when the config enables it, then Sections.
 */
package nl.pellatix.edition.data.bottombar

import javax.inject.Inject
import nl.pellatix.common.DpgBrand
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem.Edition
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem.JustIn
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem.Popular
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem.Sections
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem.Today
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem.TvGuide

class BottomBarItemDataSource @Inject constructor(
    brand: DpgBrand,
    configProvider: ConfigProvider,
) {
    /**
     * This is null when specials are disabled, so listOfNotNull drops it. Because it is lazy, the
     * config is read only once.
     */
    private val conditionalSpecials by lazy {
        BottomBarItem.Specials.takeIf { configProvider.specials.enabled }
    }

    val items: List<BottomBarItem> by lazy {
        toBottomBarItems(brand = brand)
    }

    private fun toBottomBarItems(
        brand: DpgBrand,
    ) = when (brand) {
        DpgBrand.Humo -> listOfNotNull(
            Today,
            Edition,
            TvGuide,
            conditionalSpecials,
            Sections,
        )

        DpgBrand.Margriet, DpgBrand.Trouw -> listOfNotNull(
            Today,
            Edition,
            Popular,
            conditionalSpecials,
            Sections,
        )

        // For example, Parool with specials disabled gives four items: Today, Edition, JustIn and
        // Sections.
        DpgBrand.Volkskrant, DpgBrand.Parool, DpgBrand.Libelle, DpgBrand.DeMorgen -> listOfNotNull(
            Today,
            Edition,
            JustIn,
            conditionalSpecials,
            Sections,
        )
    }
}
