/*
 * Renders the empty-bookmarks message as a horizontally centred column: an icon, then a title,
 * then a subtitle, stacked top to bottom. The text comes from the bookmark feature's string
 * resources and the typography from BookmarkOnboardingStyles, so wording and fonts are changed
 * there rather than here.
 */
package nl.pellatix.edition.bookmark.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.bookmark.onboarding.styles.BookmarkOnboardingStyles
import nl.pellatix.edition.feature.bookmark.R as bookmarkR

@Composable
internal fun BoxScope.BookmarkEmptyStateBoxContent() {
    // Column lays out its children top to bottom in call order, so moving a call reorders the
    // screen, and CenterHorizontally centres each child across the column's width.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BookmarkingIcon()

        // The 16 dp bottom padding is the only gap between the title and the subtitle, and the
        // explicit TextAlign.Center takes precedence over any alignment in the passed style.
        Text(
            modifier = Modifier
                .padding(bottom = 16.dp),
            text = stringResource(id = bookmarkR.string.Bookmarks_emptyList_title),
            textAlign = TextAlign.Center,
            style = BookmarkOnboardingStyles.titleTextStyle
        )

        Text(
            text = stringResource(id = bookmarkR.string.Bookmarks_emptyList_subtitle),
            textAlign = TextAlign.Center,
            style = BookmarkOnboardingStyles.descriptionTextStyle
        )
    }
}
