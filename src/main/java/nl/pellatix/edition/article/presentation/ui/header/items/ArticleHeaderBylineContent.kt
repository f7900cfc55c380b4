/*
 * Renders the byline block of an article header in Compose. ArticleHeaderBylineContent picks one
 * of three layouts by the subtype of HeaderBylineViewData and then adds a bottom spacer. The
 * Detailed and Simple layouts both draw their author list through ArticleHeaderAuthorContent, and
 * the SourceBrand layout shows a logo, a label and a date in one row. Simple passes its date into
 * the author flow row so the date wraps with the names. Detailed instead stacks an optional image
 * credit, the date and a bottom divider on lines of their own. All text is resolved through
 * resources() and styled for AppTheme.size, and author taps go up through onAuthorClick with the
 * displayed name and its urlPath.
 */
package nl.pellatix.edition.article.presentation.ui.header.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.header.HeaderBylineViewData
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.resources
import nl.pellatix.ui.icon.dpg

/**
 * Entry point for the byline. The alignment is applied twice: to the Column for its children, and
 * passed down so flow rows and author text follow the same side.
 */
@Composable
internal fun ArticleHeaderBylineContent(
    viewData: HeaderBylineViewData,
    alignment: HeaderItemHorizontalAlignment,
    onAuthorClick: (name: String, urlPath: String) -> Unit,
) {
    // Every child drawn by the chosen layout becomes a separate line of this Column, spaced by
    // Spacing.x050, so in the Detailed layout the credit, date and divider each stand on their own
    // line.
    Column(
        modifier = Modifier.restrictedContentWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.x050),
        horizontalAlignment = alignment.toAlignment(),
    ) {
        // Each layout composable emits its children straight into this Column rather than wrapping
        // them in a container of its own.
        when (viewData) {
            is HeaderBylineViewData.Detailed -> ArticleBylineDetailedContent(
                viewData,
                alignment,
                onAuthorClick,
            )

            is HeaderBylineViewData.Simple -> ArticleBylineSimpleContent(
                viewData,
                alignment,
                onAuthorClick,
            )

            is HeaderBylineViewData.SourceBrand -> ArticleBylineSourceBrandContent(
                viewData,
            )

            null -> {}
        }
        // The spacer comes after whichever layout was chosen, and its height is resolved for the
        // current screen size through AppTheme.size.
        Spacer(modifier = Modifier.height(viewData.bottomSpacing.get(AppTheme.size)))
    }
}

/**
 * Lays out an optional label, the author names with separators, and an optional trailing date in a
 * single wrapping row. For authors "A", "B" and "C" the output reads label, A, separator, B, end
 * separator, C, then the date.
 */
@Composable
private fun ArticleHeaderAuthorContent(
    authors: HeaderBylineViewData.Authors?,
    alignment: HeaderItemHorizontalAlignment,
    dateContent: (@Composable () -> Unit)? = null,
    onAuthorClick: (name: String, urlPath: String) -> Unit,
) {
    // With Int.MAX_VALUE items per row, line breaks depend only on the available width and never
    // on how many items a row holds.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = alignment.toHorizontalArrangement(),
        verticalArrangement = Arrangement.spacedBy(Spacing.x050),
        maxItemsInEachRow = Int.MAX_VALUE,
    ) {
        // When authors is null, or it has no label, no label is drawn, and a null author list also
        // skips the loop below.
        authors?.label?.let { label ->
            Text(
                label.text(resources()),
                modifier = Modifier.padding(end = Spacing.x050),
                color = AppTheme.colors.foregroundPrimary,
                style = label.style.get(AppTheme.size),
            )
        }
        // Drives the last-item check below; it is 0 when there is no list, and then the loop does
        // not run.
        val totalAuthorCount = authors?.authors?.size ?: 0

        authors?.authors?.forEachIndexed { index, content ->
            val isFirstItem = index == 0
            // For a single author, index 0 is both first and last, and the first branch wins. That
            // author gets no separator but still takes the last-item end padding.
            val isLastItem = index + 1 == totalAuthorCount
            when {
                // The first author has no leading separator.
                isFirstItem -> {
                }

                // The end separator goes before the final name, so with two authors the output is
                // "A", end separator, "B" and the regular separator is never used.
                isLastItem -> Text(
                    content.authorEndSeparator.text(resources()),
                    modifier = Modifier.padding(horizontal = Spacing.x050),
                    color = AppTheme.colors.foregroundPrimary,
                    style = content.authorEndSeparator.style.get(AppTheme.size),
                )

                else -> Text(
                    content.authorSeparator.text(resources()),
                    modifier = Modifier.padding(end = 4.dp),
                    color = AppTheme.colors.foregroundPrimary,
                    style = content.authorSeparator.style.get(AppTheme.size),
                )
            }
            // The name is resolved once, so the text shown and the name passed to onAuthorClick
            // are the same string.
            val authorName = content.author.text(resources())
            Text(
                authorName,
                modifier = Modifier
                    .clickableWithBounce {
                        onAuthorClick(authorName, content.urlPath)
                    }
                    .conditional(isLastItem) {
                        // Only the last name gets end padding, which spaces it from the date that
                        // may follow it in the same flow row.
                        padding(end = Spacing.x050)
                    },
                color = authors.authorColor(),
                textAlign = alignment.toTextAlign(),
                style = content.author.style.get(AppTheme.size),
            )
        }

        // The date is appended only when a caller supplies it. Simple does; Detailed does not and
        // draws the date outside this row.
        when (dateContent) {
            null -> {}
            else -> dateContent()
        }
    }
}


/**
 * Shows a brand logo at a fixed square size, pinned to the top-start of its box.
 */
@Composable
private fun BrandLogo(
    modifier: Modifier = Modifier,
    imageUrl: String?,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Width and height are both Size.x400, so the image area stays square. A square
        // placeholder drawable is given for the logo.
        ImagePresenter(
            image = imageUrl,
            modifier = Modifier
                .height(Size.x400)
                .width(Size.x400),
            placeholderImageResource = Icons.dpg.logo.logoPlaceholderSquareDrawable,
        )
    }
}

/**
 * Draws the authors without a date, then the optional image credit, the date and the bottom
 * divider, in that order, as separate Column lines.
 */
@Composable
private fun ArticleBylineDetailedContent(
    detailed: HeaderBylineViewData.Detailed,
    alignment: HeaderItemHorizontalAlignment,
    onAuthorClick: (name: String, urlPath: String) -> Unit,
) {
    ArticleHeaderAuthorContent(
        authors = detailed.authors,
        alignment = alignment,
        onAuthorClick = onAuthorClick,
    )
    // The credit row is left out entirely when imageCredit is null.
    detailed.imageCredit?.let { credit ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both texts align on their first baseline, so the label and the credit line up even
            // when their styles differ in size.
            Text(
                credit.label.text(resources()),
                modifier = Modifier
                    .alignBy(FirstBaseline),
                color = AppTheme.colors.foregroundPrimary,
                style = credit.label.style.get(AppTheme.size),
            )
            // The credit keeps its style but has its text decoration removed.
            Text(
                credit.credit.text(resources()),
                modifier = Modifier
                    .alignBy(FirstBaseline),
                color = AppTheme.colors.foregroundPrimary,
                style = credit.credit.style.get(AppTheme.size).copy(
                    textDecoration = TextDecoration.None,
                ),
            )
        }
    }
    // Renders nothing when detailed.date is null.
    ArticleHeaderDateContent(
        content = detailed.date,
    )

    // Always called; the BottomDivider value decides whether anything is drawn.
    ArticleBottomDividerContent(detailed.bottomDivider)
}

/**
 * The logo, brand label and date sit in one vertically centred row, and this layout has no author
 * list or click handling.
 */
@Composable
private fun ArticleBylineSourceBrandContent(
    brand: HeaderBylineViewData.SourceBrand,
) {
    // Besides this spacing, the logo adds its own end padding, so the gap after the logo is wider
    // than the gap before the date.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Size.x050),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BrandLogo(
            modifier = Modifier.padding(end = Spacing.x050),
            imageUrl = brand.brandLogoUrl,
        )
        Text(
            text = brand.brandLabel.text(resources()),
            color = AppTheme.colors.foregroundPrimary,
            style = brand.brandLabel.style.get(AppTheme.size),
        )
        ArticleHeaderDateContent(content = brand.date)
    }
}

/**
 * Hands the date to the author row as its trailing item, so the date flows on the same line as the
 * names when there is room.
 */
@Composable
private fun ArticleBylineSimpleContent(
    simple: HeaderBylineViewData.Simple,
    alignment: HeaderItemHorizontalAlignment,
    onAuthorClick: (name: String, urlPath: String) -> Unit,
) {
    ArticleHeaderAuthorContent(
        authors = simple.authors,
        alignment = alignment,
        dateContent = {
            ArticleHeaderDateContent(
                content = simple.date,
            )
        },
        onAuthorClick = onAuthorClick,
    )
}

/**
 * Shared by all three layouts to draw a date. Its colour comes from the content itself instead of
 * the theme foreground.
 */
@Composable
private fun ArticleHeaderDateContent(
    content: HeaderBylineViewData.DateContent?,
) {
    // A missing date produces no composable, so no empty text is laid out.
    if (content == null) return

    Text(
        text = content.text(resources()),
        color = content.color(),
        style = content.style.get(AppTheme.size),
    )
}

/**
 * Maps each BottomDivider variant to a full-width line, a decorative image, or nothing.
 */
@Composable
private fun ArticleBottomDividerContent(
    divider: HeaderBylineViewData.Detailed.BottomDivider,
) {
    when (divider) {
        // A RawColor holding the light and dark neutral_500 values is invoked to resolve the line
        // colour. Top padding of Spacing.x300 separates it from the date above.
        HeaderBylineViewData.Detailed.BottomDivider.Line -> {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.x300),
                color = RawColor(
                    AppLightColors.neutral_500,
                    AppDarkColors.neutral_500,
                )(),
            )
        }

        HeaderBylineViewData.Detailed.BottomDivider.None -> {}
        is HeaderBylineViewData.Detailed.BottomDivider.Decorator -> {
            // Only a crop value of true gives Crop; anything else falls back to Fit.
            val scale = when (divider.crop) {
                true -> ContentScale.Crop
                else -> ContentScale.Fit
            }
            // With contentDescription set to null, accessibility services skip the image, which
            // matches its purely decorative role.
            Image(
                painter = painterResource(divider.resource),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.x300),
                contentScale = scale,
            )
        }
    }
}
