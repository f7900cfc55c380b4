/*
 * Shows editorial tips as a grouped teaser list at restricted content width, turning item clicks
 * into OnTeaserClick interactions.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction
import nl.pellatix.edition.list.teaser.ui.group.GroupListTeaserViewContent
import nl.pellatix.edition.list.teaser.ui.model.GroupListTeaserViewData
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth

@Composable
fun ArticleEditorialTipsContent(
    viewData: GroupListTeaserViewData,
    onInteraction: (ArticleInteraction) -> Unit
) {
    // indexOf returns the first equal item, so duplicates all report the first one's position, and
    // an item missing from viewData.items would report 0.
    GroupListTeaserViewContent(
        modifier = Modifier.restrictedContentWidth(),
        viewData = viewData,
        // Position is reported 1-based
        onItemClickListener = { item -> onInteraction(ArticleInteraction.OnTeaserClick(item, viewData.items.indexOf(item) + 1)) }
    )
}
