/*
 * Shows a branded section header by delegating to the header style that draws a line and a more
 * button.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.runtime.Composable
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.Section
import nl.pellatix.edition.feed.ui.view.teasers.sectionheader.styled.SectionHeaderComposeViewLineAndMoreButton

@Composable
fun BrandedSectionHeaderView(
    section: Section,
    onInteraction: (FeedInteraction) -> Unit,
    tileIndex: Int,
    sectionIndex: Int,
) {
    // Named arguments pass tileIndex and sectionIndex through untouched; neither is checked or
    // adjusted here.
    SectionHeaderComposeViewLineAndMoreButton(
        section = section,
        onInteraction = onInteraction,
        tileIndex = tileIndex,
        sectionIndex = sectionIndex,
    )
}
