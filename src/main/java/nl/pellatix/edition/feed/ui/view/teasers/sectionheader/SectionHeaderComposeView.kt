/*
 * Renders a feed section header by passing the section, the interaction callback and both indices
 * unchanged to BrandedSectionHeaderView, which decides the header's look.
 */
package nl.pellatix.edition.feed.ui.view.teasers.sectionheader

import androidx.compose.runtime.Composable
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.Section
import nl.pellatix.edition.feed.ui.view.BrandedSectionHeaderView

@Composable
fun SectionHeaderComposeView(
    section: Section,
    onInteraction: (FeedInteraction) -> Unit,
    tileIndex: Int,
    sectionIndex: Int
) {
    BrandedSectionHeaderView(section, onInteraction, tileIndex, sectionIndex)
}
