/*
 * Renders a basic feed teaser as a column: a divider strip above the teaser body, which gets the
 * item, section type and interaction callback unchanged.
 */
package nl.pellatix.edition.feature.component.teaser.basic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.model.TeaserViewData
import nl.pellatix.edition.feature.component.teaser.generic.BrandedBasicTeaserView
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.edition.ui.components.system.AppTheme as SystemAppTheme

@Composable
fun BasicTeaserComposeView(
    item: TeaserViewData.Basic,
    onInteraction: (FeedInteraction) -> Unit,
    sectionType: SectionType,
    hasDivider: Boolean,
) {
    Column {
        // The divider is always composed and shown or hidden through visible, so the column keeps
        // the same structure either way. Its horizontal padding is picked for the current screen
        // size from the system theme's dimensions, while its colour comes from the branded theme.
        BrandedDivider(
            modifier = Modifier
                .padding(
                    horizontal = SystemAppTheme.dimensions.teaserDividerHorizontalPadding.get(SystemAppTheme.size),
                ),
            color = AppTheme.colors.dividerColor,
            visible = hasDivider,
        )
        BrandedBasicTeaserView(
            teaser = item,
            sectionType = sectionType,
            onInteraction = onInteraction,
        )
    }
}
