/*
 * Draws an article-header info banner from HeaderInfoBannerViewData: a full-width coloured strip
 * holding an optional square image, a styled label and sub-label shown as one text, and an
 * optional tappable icon, followed by a vertical gap. Each optional piece is skipped when its
 * field is null, so the banner can show text alone. Tapping the icon hands that icon's
 * InformationViewData to the caller's onInfoClicked; the composables keep no state of their own.
 * Text styles and the bottom gap are resolved against AppTheme.size on each composition.
 */
package nl.pellatix.edition.article.presentation.ui.header.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.withStyle
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.article.model.header.HeaderInfoBannerViewData
import nl.pellatix.edition.article.model.information.InformationViewData
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.resources
import nl.pellatix.ui.icon.dpg

@Composable
fun ArticleHeaderInfoBannerContent(
    infoBanner: HeaderInfoBannerViewData,
    onInfoClicked: (InformationViewData) -> Unit,
) {
    // The Box fills the width so the background spans edge to edge, while the inner Row is centred
    // and width-restricted.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(infoBanner.backgroundColor()),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .restrictedContentWidth()
                .padding(vertical = Spacing.x200),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null imageUrl drops both the image and its end padding.
            infoBanner.imageUrl?.let {
                BannerImage(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = Spacing.x100),
                    imageUrl = it,
                )
            }
            // Label and sub-label are joined into one AnnotatedString so they wrap as a single
            // paragraph while each keeps its own span style; the added space separates them, e.g.
            // "Live" and "Updates" give "Live Updates". If both are null, the text is empty.
            val stringBuilder = AnnotatedString.Builder().apply {
                infoBanner.label?.let { label ->
                    withStyle(
                        style = label.style
                            .get(AppTheme.size)
                            .toSpanStyle(),
                    ) {
                        append(label.text().plus(" "))
                    }
                }
                infoBanner.subLabel?.let { subLabel ->
                    withStyle(
                        style = subLabel.style
                            .get(AppTheme.size)
                            .toSpanStyle(),
                    ) {
                        append(subLabel.text())
                    }
                }
            }
            // Leftover row width is split 1 : 0.1 between this text and the Spacer below, e.g.
            // 220dp gives the text 200dp and the Spacer 20dp, which keeps a gap before the icon at
            // the row's end.
            Text(
                modifier = Modifier
                    .wrapContentWidth(Alignment.Start)
                    .padding(end = Spacing.x050)
                    .weight(1f),
                text = stringBuilder.toAnnotatedString(),
                color = AppTheme.colors.foregroundPrimary,
            )
            Spacer(
                modifier = Modifier
                    .weight(0.1f),
            )
            infoBanner.clickableIcon?.let { icon ->
                InformationIcon(icon = icon, onInfoClicked = onInfoClicked)
            }
        }
    }
    // This Spacer is emitted after the Box, so the gap is not covered by the banner background;
    // its height comes from bottomSpacing for the current size.
    Spacer(
        modifier = Modifier
            .height(infoBanner.bottomSpacing.get(AppTheme.size)),
    )
}

/**
 * The caller's modifier goes on the wrapping Box, so its alignment and padding sit around a fixed
 * Size.x400 square image.
 */
@Composable
private fun BannerImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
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
 * contentDescription is a string resource id resolved through resources(), and the tint matches
 * the banner text colour.
 */
@Composable
private fun InformationIcon(
    icon: HeaderInfoBannerViewData.ClickableIcon,
    onInfoClicked: (InformationViewData) -> Unit,
) {
    Icon(
        painter = painterResource(id = icon.resource),
        contentDescription = resources().getString(icon.contentDescription),
        modifier = Modifier
            .clickableWithBounce { onInfoClicked(icon.informationViewData) }
            .wrapContentSize(),
        tint = AppTheme.colors.foregroundPrimary,
    )
}
