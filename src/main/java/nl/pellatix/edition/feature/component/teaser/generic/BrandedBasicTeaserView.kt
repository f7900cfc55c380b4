/*
 * Picks the basic-teaser layout for the brand in AppTheme.brand and passes the teaser, section
 * type and interaction callback unchanged to one of three style composables. Libelle adds a second
 * choice based on the teaser's overlay icon. A brand or icon with no branch here draws nothing.
 */
package nl.pellatix.edition.feature.component.teaser.generic

import androidx.compose.runtime.Composable
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.model.OverlayIcon
import nl.pellatix.edition.feature.component.model.TeaserViewData
import nl.pellatix.edition.feature.component.teaser.basic.variations.BasicTeaserItemViewStyleDefault
import nl.pellatix.edition.feature.component.teaser.basic.variations.BasicTeaserItemViewStyleLabelSublabelAtTheBottomOfImage
import nl.pellatix.edition.feature.component.teaser.basic.variations.BasicTeaserItemViewStyleSpecial
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
fun BrandedBasicTeaserView(
    teaser: TeaserViewData.Basic,
    sectionType: SectionType,
    onInteraction: (FeedInteraction) -> Unit
) {
    // The choice is re-read on every recomposition, so a brand change in AppTheme switches the
    // layout.
    when (AppTheme.brand) {
        DpgBrand.Volkskrant,
        DpgBrand.Parool -> BasicTeaserItemViewStyleDefault(teaser, sectionType, onInteraction)
        DpgBrand.Trouw,
        DpgBrand.Margriet,
        DpgBrand.DeMorgen -> BasicTeaserItemViewStyleSpecial(teaser, sectionType, onInteraction)
        DpgBrand.Humo -> BasicTeaserItemViewStyleLabelSublabelAtTheBottomOfImage(teaser, sectionType, onInteraction)
        DpgBrand.Libelle -> BrandedBasicTeaserViewLi(teaser, sectionType, onInteraction)
        else -> {/* Brand not found */}
    }
}

@Composable
fun BrandedBasicTeaserViewLi(
    teaser: TeaserViewData.Basic,
    sectionType: SectionType,
    onInteraction: (FeedInteraction) -> Unit
) {
    // A video overlay gets the special style and no overlay puts the label and sublabel under the
    // image. Any other icon value draws nothing, so a new icon type needs its own branch here.
    when (teaser.overlayIcon) {
        OverlayIcon.Video -> BasicTeaserItemViewStyleSpecial(teaser, sectionType, onInteraction)
        OverlayIcon.None -> BasicTeaserItemViewStyleLabelSublabelAtTheBottomOfImage(teaser, sectionType, onInteraction)
        else -> {/* OverlayIcon type not found*/}
    }
}
