/*
 * Adapts a domain ListTeaserItem for the content-layer image composable, which receives the item's
 * title and converted image, while the modifier and both flags pass through unchanged.
 */
package nl.pellatix.edition.feed.ui.view.teasers.listteaser

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.list.teaser.ui.content.ListTeaserItemViewImage
import nl.pellatix.edition.list.teaser.ui.model.extensions.toViewData

@Composable
fun ListTeaserItemViewImage(
    item: ListTeaserItem,
    modifier: Modifier,
    isRound: Boolean = false,
    withLogoErrorResource: Boolean = false,
) {
    // The image argument is null when the item has no image, because the safe call then skips
    // toViewData.
    ListTeaserItemViewImage(
        title = item.title,
        imageViewData = item.image?.toViewData(),
        modifier = modifier,
        isRound = isRound,
        withLogoErrorResource = withLogoErrorResource
    )
}
