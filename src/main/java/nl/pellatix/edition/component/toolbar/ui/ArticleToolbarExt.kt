/*
 * Derives sharing behaviour from an ArticleToolbar: whether it can be shared, and the ShareEvent
 * that carries its share text.
 */
package nl.pellatix.edition.component.toolbar.ui

import nl.pellatix.edition.domain.analytics.utils.ShareEvent
import nl.pellatix.edition.feature.component.toolbar.R
import nl.pellatix.edition.viewdata.MultiString
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * A null or blank share URL means not sharable.
 */
internal val ToolbarState.ArticleToolbar.isSharable: Boolean get() =
    articleShareUrl?.isNotBlank() ?: false

internal fun ToolbarState.ArticleToolbar?.toShareEvent(): ShareEvent {
    // A null receiver or a null URL returns ShareEvent.Unavailable early.
    val articleShareUrl = this?.articleShareUrl
        ?: return ShareEvent.Unavailable
    // Falls back to the default share message resource when the article has no share title.
    val shareTitle: ViewDataString = this.articleShareTitle
        ?.let { RawString(it) } ?: ResourceString(R.string.Article_share_default_message)

    return ShareEvent.ViewData(
        shareTitle = ResourceString(R.string.ArticleDetail_share_title),
        shareMessage = MultiString(
            separator = "\n",
            values = listOf(
                shareTitle,
                RawString(articleShareUrl),
            )
        )
    )
}
