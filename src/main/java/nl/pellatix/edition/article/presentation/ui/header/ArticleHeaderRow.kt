/*
 * Renders one horizontal row of an article header from a HeaderViewDataContent, picking a
 * composable for each item by its runtime type. The row's gap, horizontal alignment and width
 * limit come from the view data, and label items can also line up on their first text baseline.
 * Clicks from info banners, images, intro links and bylines become ArticleInteraction values
 * passed to the single onInteraction callback, mostly through small private helpers.
 */
package nl.pellatix.edition.article.presentation.ui.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.FirstBaseline
import nl.pellatix.edition.article.model.header.HeaderBylineViewData
import nl.pellatix.edition.article.model.header.HeaderImageViewData
import nl.pellatix.edition.article.model.header.HeaderInfoBannerViewData
import nl.pellatix.edition.article.model.header.HeaderIntroViewData
import nl.pellatix.edition.article.model.header.HeaderLabelViewData
import nl.pellatix.edition.article.model.header.HeaderPremiumLabelViewData
import nl.pellatix.edition.article.model.header.HeaderSpacerViewData
import nl.pellatix.edition.article.model.header.HeaderSubLabelViewData
import nl.pellatix.edition.article.model.header.HeaderTitleViewData
import nl.pellatix.edition.article.model.header.HeaderViewDataContent
import nl.pellatix.edition.article.model.information.InformationViewData
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction
import nl.pellatix.edition.article.presentation.ui.header.items.ArticleHeaderBylineContent
import nl.pellatix.edition.article.presentation.ui.header.items.ArticleHeaderImageContent
import nl.pellatix.edition.article.presentation.ui.header.items.ArticleHeaderInfoBannerContent
import nl.pellatix.edition.article.presentation.ui.header.items.ArticleHeaderIntroContent
import nl.pellatix.edition.article.presentation.ui.header.items.ArticleHeaderLabelContent
import nl.pellatix.edition.article.presentation.ui.header.items.ArticleHeaderPremiumLabelContent
import nl.pellatix.edition.article.presentation.ui.header.items.ArticleHeaderSubLabelContent
import nl.pellatix.edition.article.presentation.ui.header.items.ArticleHeaderTitleContent
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
fun ArticleHeaderRow(
    viewData: HeaderViewDataContent,
    onInteraction: (ArticleInteraction) -> Unit,
) {
    // Items are spaced by horizontalSpacing and grouped by the mapped alignment, then centred
    // vertically unless a child sets its own baseline alignment.
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            space = viewData.horizontalSpacing,
            alignment = viewData.alignment.toAlignment(),
        ),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.articleHeaderRowModifier(viewData = viewData),
    ) {
        // Items are emitted in list order, so the order of rows in the view data is the
        // left-to-right order on screen.
        viewData.rows.forEach { headerItemViewData ->
            val modifier = Modifier.conditional(viewData.baselineItems) {
                // In a Row, alignBy overrides the CenterVertically default for that child, so
                // labels of different text sizes share one first baseline while other items stay
                // centred.
                alignBy(FirstBaseline)
            }

            // A type with no matching branch is never rendered here. The first matching branch
            // wins, so the order of the is checks matters if any of these types share a hierarchy.
            when (headerItemViewData) {
                is HeaderInfoBannerViewData -> ArticleHeaderInfoBannerContent(
                    infoBanner = headerItemViewData,
                    onInfoClicked = { onInfoClicked(onInteraction, it) },
                )
                is HeaderSpacerViewData -> Spacer(
                    modifier = Modifier.height(headerItemViewData.spacing.get(AppTheme.size)),
                )
                is HeaderPremiumLabelViewData -> ArticleHeaderPremiumLabelContent(
                    modifier = modifier,
                    viewData = headerItemViewData,
                )
                is HeaderLabelViewData -> ArticleHeaderLabelContent(
                    modifier = modifier,
                    viewData = headerItemViewData,
                )
                is HeaderSubLabelViewData -> ArticleHeaderSubLabelContent(
                    modifier = modifier,
                    viewData = headerItemViewData,
                )
                is HeaderImageViewData -> ArticleHeaderImageContent(
                    viewData = headerItemViewData,
                    alignment = viewData.alignment,
                    onImageClicked = { onInteraction(ArticleInteraction.OnImageClicked(it)) },
                )
                is HeaderIntroViewData -> ArticleHeaderIntroContent(
                    intro = headerItemViewData,
                    onLinkClicked = { onLinkClicked(onInteraction, it) },
                )
                is HeaderTitleViewData -> ArticleHeaderTitleContent(
                    title = headerItemViewData,
                    alignment = viewData.alignment,
                )
                is HeaderBylineViewData -> ArticleHeaderBylineContent(
                    viewData = headerItemViewData,
                    alignment = viewData.alignment,
                    onAuthorClick = { assetType, assetId ->
                        onAuthorClicked(onInteraction, assetType, assetId)
                    },
                )
            }
        }
    }
}

/**
 * Wraps a link tapped in the intro text into OnLinkClicked for the shared interaction handler.
 */
private fun onLinkClicked(
    onInteraction: (ArticleInteraction) -> Unit,
    link: String,
) {
    onInteraction(ArticleInteraction.OnLinkClicked(link = link))
}

/**
 * Passes the byline's two strings on positionally as the name and link of OnAuthorClicked.
 */
private fun onAuthorClicked(
    onInteraction: (ArticleInteraction) -> Unit,
    assetType: String,
    assetId: String,
) {
    onInteraction(ArticleInteraction.OnAuthorClicked(name = assetType, link = assetId))
}

// Rows that contain any kind of label are limited to the restricted content width.
private fun Modifier.articleHeaderRowModifier(viewData: HeaderViewDataContent): Modifier = composed {
    // Starts from the receiver so a row without labels gets back the incoming modifier unchanged,
    // for example a row holding only a title and a byline keeps full width.
    var modifier = this
    // any stops at the first label found, so one label anywhere in the row is enough to limit the
    // whole row.
    if (viewData.rows.any {
            it is HeaderPremiumLabelViewData || it is HeaderLabelViewData || it is HeaderSubLabelViewData
        }
    ) {
        modifier = modifier
            .restrictedContentWidth()
    }
    modifier
}

/**
 * Forwards the banner's InformationViewData as OnInfoClicked.
 */
private fun onInfoClicked(
    onInteraction: (ArticleInteraction) -> Unit,
    data: InformationViewData,
) {
    onInteraction(ArticleInteraction.OnInfoClicked(data))
}
