/*
 * Renders an article pull-quote described by QuoteViewData with Jetpack Compose. The public entry
 * pads a column by start and end spacings resolved against AppTheme.size, and places a row holding
 * an optional vertical line beside the quote container, followed by a bottom spacer. The container
 * stacks a top illustration, the quote text, the author and organisation lines, and a bottom
 * illustration, separated by spacings from the view data. The author and organisation lines are
 * either stacked at full width or wrapped in a baseline-aligned FlowRow, depending on the
 * SubTextAlignment variant. Every text goes through QuoteText, which resolves the string from
 * resources and never truncates it.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import nl.pellatix.edition.article.model.body.QuoteViewData
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.screensize.isLarge
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.ViewDataString
import nl.pellatix.edition.viewdata.resources

@Composable
fun ArticleQuoteContent(
    modifier: Modifier,
    quote: QuoteViewData
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.padding(
                start = quote.spacings.start.get(AppTheme.size),
                end = quote.spacings.end.get(AppTheme.size)
            )
        ) {
            // IntrinsicSize.Max gives the row the height of its tallest child, so the vertical
            // line's fillMaxHeight stretches to match the quote container.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(
                    if (AppTheme.size.isLarge()) Spacing.x150 else Spacing.x100
                ),
                verticalAlignment = Alignment.Top,
            ) {
                QuoteVerticalIllustration(quote.startIllustration)
                ArticleQuoteContainer(quote)
            }
            // The trailing gap is x500 on large screens and x400 otherwise.
            Spacer(modifier = Modifier.height(
                height = if (AppTheme.size.isLarge()) Spacing.x500 else Spacing.x400
            ))
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun QuoteSubTextContainer(
    author: QuoteViewData.Content?,
    organisation: QuoteViewData.Content?,
    textAlign: TextAlign,
    alignment: QuoteViewData.SubTextAlignment
) {
    when (alignment) {
        is QuoteViewData.SubTextAlignment.Vertical -> {
            // The two texts are emitted straight into the parent Column of ArticleQuoteContainer,
            // so they stack one under the other at full width.
            QuoteSubText(
                modifier = Modifier.fillMaxWidth(),
                author = author,
                textAlign = textAlign,
                organisation = organisation
            )
        }
        is QuoteViewData.SubTextAlignment.Horizontal -> {
            // FlowRow puts author and organisation on one line when they fit and wraps them
            // otherwise; horizontalAlignment from the variant decides where each run sits.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    space = Spacing.x050,
                    alignment = alignment.horizontalAlignment
                )
            ) {
                // QuoteSubText hands the same modifier to both texts, so each one is aligned by
                // its first baseline even when their styles differ in size.
                QuoteSubText(
                    modifier = Modifier.alignBy(FirstBaseline),
                    author = author,
                    textAlign = textAlign,
                    organisation = organisation
                )
            }
        }
    }
}

@Composable
private fun ArticleQuoteContainer(
    quote: QuoteViewData
) {
    Column(
        modifier = Modifier
    ) {
        QuoteHorizontalIllustration(quote.topIllustration)
        QuoteText(
            Modifier.fillMaxWidth(),
            quote.content.text,
            quote.content.style,
            quote.textAlign,
            quote.content.color()
        )
        // These spacers are always laid out, even when both author and organisation are null and
        // nothing is drawn between them.
        Spacer(modifier = Modifier.height(quote.spacings.bottomQuote.get(AppTheme.size)))
        QuoteSubTextContainer(quote.author, quote.organisation, quote.textAlign, quote.subtextAlignment)
        Spacer(modifier = Modifier.height(quote.spacings.bottomOrganisation.get(AppTheme.size)))
        QuoteHorizontalIllustration(quote.bottomIllustration)
    }
}

@Composable
private fun QuoteHorizontalIllustration(illustration: QuoteViewData.Illustration) {
    when (illustration) {
        is QuoteViewData.Illustration.Line -> {
            // A horizontal line has a fixed Size.x900 width and the data's thickness as its
            // height. The bottom padding separates it from the text below.
            Divider(
                modifier = Modifier
                    .width(Size.x900)
                    .padding(bottom = Spacing.x150),
                thickness = illustration.thickness,
                color = AppTheme.colors.foregroundPrimary,
            )
        }
        // The quotation icon is only drawn in the horizontal slots. The vertical slot ignores it.
        QuoteViewData.Illustration.Quote -> {
            Icon(
                painter = painterResource(R.drawable.quotation_icon),
                contentDescription = null,
                modifier = Modifier.padding(bottom = Spacing.x050),
            )
        }
        QuoteViewData.Illustration.None -> Unit
    }
}

@Composable
private fun QuoteVerticalIllustration(illustration: QuoteViewData.Illustration) {
    when (illustration) {
        is QuoteViewData.Illustration.Line -> {
            // Width equals thickness, and the height comes from the row's intrinsic height, so the
            // line spans the whole quote container.
            Divider(
                modifier = Modifier
                    .width(illustration.thickness)
                    .fillMaxHeight(),
                thickness = illustration.thickness,
                color = AppTheme.colors.foregroundPrimary,
            )
        }
        QuoteViewData.Illustration.Quote -> Unit
        QuoteViewData.Illustration.None -> Unit
    }
}

@Composable
private fun QuoteSubText(
    modifier: Modifier = Modifier,
    author: QuoteViewData.Content?,
    textAlign: TextAlign,
    organisation: QuoteViewData.Content?
) {
    // A null author or organisation is skipped. With both null, nothing is emitted.
    author?.let {
        QuoteText(
            modifier = modifier,
            text = it.text,
            style = it.style,
            textAlign = textAlign,
            color = it.color()
        )
    }
    organisation?.let {
        QuoteText(
            modifier = modifier,
            text = it.text,
            style = it.style,
            textAlign = textAlign,
            color = it.color()
        )
    }
}

@Composable
private fun QuoteText(
    modifier: Modifier = Modifier,
    text: ViewDataString,
    style: ResponsiveTextStyle,
    textAlign: TextAlign,
    color: Color
) {
    // ViewDataString is invoked with the current resources to get the display string, and the
    // responsive style is picked for the current screen size.
    val string = text(resources())
    val textStyle = style.get(AppTheme.size)

    Text(
        modifier = modifier,
        text = string,
        style = textStyle,
        color = color,
        textAlign = textAlign,
        overflow = TextOverflow.Visible,
        maxLines = Int.MAX_VALUE
    )
}
