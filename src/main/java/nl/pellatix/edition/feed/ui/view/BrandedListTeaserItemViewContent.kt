/*
 * Shows a list teaser item with the default content layout, and applies numbering or urgent
 * styling only when the caller sets those flags.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.pellatix.edition.feed.ui.view.teasers.listteaser.content.ListTeaserItemViewContentDefault
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem

@Composable
fun BrandedListTeaserItemViewContent(
    item: ListTeaserItem,
    modifier: Modifier,
    isNumbered: Boolean = false,
    isUrgent: Boolean = false
) {
    ListTeaserItemViewContentDefault(item, modifier, isNumbered, isUrgent)
}
