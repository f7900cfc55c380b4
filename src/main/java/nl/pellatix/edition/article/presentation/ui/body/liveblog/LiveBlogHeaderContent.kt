/*
 * Two composables draw the header rows of a live blog: one for the blog as a whole and one for
 * each of its moments. Both take their colours, sizes, shapes and text styles from the view data,
 * resolve text through resources(), and pick a style per screen size by indexing with
 * AppTheme.size. The app theme supplies only the text colour, and Spacing supplies the gaps.
 */
package nl.pellatix.edition.article.presentation.ui.body.liveblog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.body.LiveBlogViewData
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.resources

/**
 * The live blog's title with its coloured "live" dot.
 */
@Composable
fun LiveBlogHeaderContent(viewData: LiveBlogViewData.LiveBlogHeaderViewData) {
    // Centring the row vertically keeps the dot level with the title, whatever title style the
    // screen size picks.
    Row(
        modifier = Modifier
            .restrictedContentWidth()
            .padding(vertical = Spacing.x200),
        horizontalArrangement = Arrangement.spacedBy(Spacing.x100),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty box with a circle background is the dot; both its size and its colour come from
        // the view data.
        Box(
            modifier = Modifier
                .size(viewData.liveBlogBlockTitleCircleSize)
                .background(viewData.typeCircleColor(), CircleShape),
        )
        Text(
            text = viewData.liveBlogBlockTitle(resources()),
            style = viewData.liveBlogBlockTitleStyle[AppTheme.size],
            color = AppTheme.colors.foregroundPrimary,
        )
    }
}

/**
 * A moment's marker, time and title; a line under it separates the header from the moment's body.
 */
@Composable
fun LiveBlockMomentHeaderContent(viewData: LiveBlogViewData.LiveBlogMomentHeaderViewData) {
    // The column stacks the marker row, the optional title and the divider, in that order.
    Column(modifier = Modifier.restrictedContentWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.x100),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The marker's size is fixed here, while its colour and shape come from the view data.
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .background(viewData.lineColor(), viewData.momentMarkerShape),
            )
            Text(
                text = viewData.dateTime(resources()),
                style = viewData.dateTimeStyle[AppTheme.size],
                color = AppTheme.colors.foregroundPrimary,
            )
        }
        // When the moment has no title, the column goes straight from the time row to the divider;
        // otherwise the start padding indents the title.
        viewData.title?.let { title ->
            Text(
                modifier = Modifier.padding(start = Spacing.x200, top = Spacing.x050),
                text = title(resources()),
                style = viewData.titleStyle[AppTheme.size],
                color = AppTheme.colors.foregroundPrimary,
            )
        }
        // The vertical padding leaves space on both sides of the line, above it and below it.
        Divider(
            modifier = Modifier.padding(vertical = Spacing.x100),
            color = viewData.bottomDividerColor(),
        )
    }
}
