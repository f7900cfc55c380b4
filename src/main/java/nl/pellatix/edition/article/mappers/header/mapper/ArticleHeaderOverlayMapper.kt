/*
 * Builds the overlay-style article header view data from a domain Header, for one overlay article
 * type. map() reads the header's optional image overlay style to get the text color, gradient
 * opacity and vertical text placement. It then picks a horizontal alignment per brand for two
 * groups of content. The first group, labels plus title, sits over the image; the second, intro
 * plus byline, is placed separately. toOverlayItems and toOtherItems build those groups from the
 * same constructor values, so the callers only choose the alignment.
 */
package nl.pellatix.edition.article.mappers.header.mapper

import androidx.compose.ui.graphics.Color
import nl.pellatix.edition.article.domain.model.ImageOverlayStyleTextColor
import nl.pellatix.edition.article.domain.model.ImageOverlayTextPositionVertical
import nl.pellatix.edition.article.mappers.header.toOverlayHeaderItemHorizontalAlignment
import nl.pellatix.edition.article.mappers.header.toHeaderImageViewData
import nl.pellatix.edition.article.mappers.header.toIntroLabelViewData
import nl.pellatix.edition.article.mappers.header.toLabelHeaderViewDataContent
import nl.pellatix.edition.article.mappers.header.toTitleLabelViewData
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.article.model.header.HeaderItemVerticalAlignment
import nl.pellatix.edition.article.model.header.HeaderViewData
import nl.pellatix.edition.article.model.header.HeaderViewDataContent

/**
 * The header, type and hasLiveBlog values are fixed at construction, so each map() call on one
 * instance gives equal results for the parts built here.
 */
internal class ArticleHeaderOverlayMapper(
    override val header: nl.pellatix.edition.article.domain.model.Header,
    override val type: ArticleType.Overlay,
    override val hasLiveBlog: Boolean
) : ArticleHeaderMapper() {

    /**
     * Brand comes from the overlay type, so both brand switches in map() follow the type passed
     * in.
     */
    private val brand = type.brand

    override fun map(): HeaderViewData.Overlay {
        val blockId = header.blockId
        val imageData = header.toHeaderImageViewData(type)
        val overlayStyle = header.imageOverlayStyle
        // Only an explicit WHITE gives white text. A missing style, a missing color or any other
        // enum value falls back to black.
        val textColor = when (overlayStyle?.textColor) {
            ImageOverlayStyleTextColor.WHITE -> Color.White
            else -> Color.Black
        }
        // A missing style or opacity gives 0.0f. A present value is converted with toFloat, so 1
        // becomes 1.0f, unclamped.
        val gradientOpacity = overlayStyle?.gradientOpacity?.toFloat() ?: 0.0f
        // A null style, null position, null vertical value or UNKNOWN all resolve to Bottom
        // through the private extension below.
        val verticalAlignment = overlayStyle?.textPosition?.vertical.toHeaderItemVerticalAlignment(
            default = HeaderItemVerticalAlignment.Bottom
        )
        // The when is used as a value, so adding a brand forces a new branch here. Every brand
        // except Trouw reads the style's horizontal position and falls back to Center when it is
        // absent.
        val overlayItems = when (brand) {
            ArticleBrand.Humo -> {
                val textPosition = header.imageOverlayStyle?.textPosition?.horizontal
                val overlayAlignment = textPosition.toOverlayHeaderItemHorizontalAlignment(
                    defaultAlignment = HeaderItemHorizontalAlignment.Center
                )
                toOverlayItems(overlayAlignment = overlayAlignment)
            }
            ArticleBrand.Libelle -> {
                val textPosition = header.imageOverlayStyle?.textPosition?.horizontal
                val overlayAlignment = textPosition.toOverlayHeaderItemHorizontalAlignment(
                    defaultAlignment = HeaderItemHorizontalAlignment.Center
                )
                toOverlayItems(overlayAlignment = overlayAlignment)
            }
            ArticleBrand.Margriet -> {
                val textPosition = header.imageOverlayStyle?.textPosition?.horizontal
                val overlayAlignment = textPosition.toOverlayHeaderItemHorizontalAlignment(
                    defaultAlignment = HeaderItemHorizontalAlignment.Center
                )
                toOverlayItems(overlayAlignment = overlayAlignment)
            }
            ArticleBrand.DeMorgen -> {
                val textPosition = header.imageOverlayStyle?.textPosition?.horizontal
                val overlayAlignment = textPosition.toOverlayHeaderItemHorizontalAlignment(
                    defaultAlignment = HeaderItemHorizontalAlignment.Center
                )
                toOverlayItems(overlayAlignment = overlayAlignment)
            }
            ArticleBrand.Parool -> {
                val textPosition = header.imageOverlayStyle?.textPosition?.horizontal
                val overlayAlignment = textPosition.toOverlayHeaderItemHorizontalAlignment(
                    defaultAlignment = HeaderItemHorizontalAlignment.Center
                )
                toOverlayItems(overlayAlignment = overlayAlignment)
            }
            ArticleBrand.Trouw -> {
                // For Trouw, the overlay subtype decides the alignment. Default still honours the
                // style's horizontal position but falls back to Start instead of Center.
                when (type) {
                    is ArticleType.Overlay.Default -> {
                        val textPosition = header.imageOverlayStyle?.textPosition?.horizontal
                        val overlayAlignment = textPosition.toOverlayHeaderItemHorizontalAlignment(
                            defaultAlignment = HeaderItemHorizontalAlignment.Start
                        )
                        toOverlayItems(overlayAlignment = overlayAlignment)
                    }
                    is ArticleType.Overlay.Opinion -> {
                        // Opinion ignores the style's horizontal position entirely, so its overlay
                        // text is always Start-aligned.
                        toOverlayItems(overlayAlignment = HeaderItemHorizontalAlignment.Start)
                    }
                }
            }
            ArticleBrand.Volkskrant -> {
                val textPosition = header.imageOverlayStyle?.textPosition?.horizontal
                val overlayAlignment = textPosition.toOverlayHeaderItemHorizontalAlignment(
                    defaultAlignment = HeaderItemHorizontalAlignment.Center
                )
                toOverlayItems(overlayAlignment = overlayAlignment)
            }
            ArticleBrand.Neutral -> {
                val textPosition = header.imageOverlayStyle?.textPosition?.horizontal
                val overlayAlignment = textPosition.toOverlayHeaderItemHorizontalAlignment(
                    defaultAlignment = HeaderItemHorizontalAlignment.Center
                )
                toOverlayItems(overlayAlignment = overlayAlignment)
            }
        }
        // The intro and byline alignment depends only on the brand, never on the overlay style.
        // Trouw and Volkskrant center them, and every other brand starts them at the leading edge.
        val otherItems = when (brand) {
            ArticleBrand.DeMorgen -> {
                toOtherItems(textAlignment = HeaderItemHorizontalAlignment.Start)
            }
            ArticleBrand.Humo -> {
                toOtherItems(textAlignment = HeaderItemHorizontalAlignment.Start)
            }
            ArticleBrand.Libelle -> {
                toOtherItems(textAlignment = HeaderItemHorizontalAlignment.Start)
            }
            ArticleBrand.Margriet -> {
                toOtherItems(textAlignment = HeaderItemHorizontalAlignment.Start)
            }
            ArticleBrand.Parool -> {
                toOtherItems(textAlignment = HeaderItemHorizontalAlignment.Start)
            }
            ArticleBrand.Trouw -> {
                toOtherItems(textAlignment = HeaderItemHorizontalAlignment.Center)
            }
            ArticleBrand.Volkskrant -> {
                toOtherItems(textAlignment = HeaderItemHorizontalAlignment.Center)
            }
            ArticleBrand.Neutral -> {
                toOtherItems(textAlignment = HeaderItemHorizontalAlignment.Start)
            }
        }
        // Text color, opacity, vertical alignment and both item groups are taken from the values
        // computed above.
        return HeaderViewData.Overlay(
            blockId = blockId,
            image = imageData,
            overlayColor = textColor,
            overlayOpacity = gradientOpacity,
            overlayItemsVerticalAlignment = verticalAlignment,
            overlayItems = overlayItems,
            otherItems = otherItems
        )
    }

    /**
     * Always returns exactly two groups in order: the header labels, then the title, both sharing
     * one alignment. textBold defaults to false when no style exists and is passed as
     * forceTitleBold. If the title mapper returns null, listOfNotNull leaves that group with empty
     * rows rather than dropping it, so the list size stays two.
     */
    internal fun toOverlayItems(overlayAlignment: HeaderItemHorizontalAlignment): List<HeaderViewDataContent> {
        val textBold = header.imageOverlayStyle?.textBold ?: false
        return listOf(
            headerLabels(header, overlayAlignment),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toTitleLabelViewData(
                        type = type,
                        forceTitleBold = textBold
                    )
                ),
                alignment = overlayAlignment
            )
        )
    }

    /**
     * Always returns two groups in order, intro then byline, with the same alignment. A null intro
     * or byline yields a group with empty rows instead of removing the group.
     */
    internal fun toOtherItems(textAlignment: HeaderItemHorizontalAlignment): List<HeaderViewDataContent> {
        return listOf(
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toIntroLabelViewData(
                        articleType = type
                    )
                ),
                alignment = textAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    toBylineViewData()
                ),
                alignment = textAlignment
            )
        )
    }

    /**
     * Delegates label building with the current type and hasLiveBlog. The header is passed
     * explicitly, though map() only ever supplies the constructor's header through toOverlayItems.
     */
    private fun headerLabels(
        header: nl.pellatix.edition.article.domain.model.Header,
        alignment: HeaderItemHorizontalAlignment
    ): HeaderViewDataContent {
        return header.toLabelHeaderViewDataContent(alignment, type, hasLiveBlog)
    }

    /**
     * Converts the domain's vertical text position to the view's alignment. The caller supplies
     * the fallback, which covers both null and UNKNOWN.
     */
    private fun nl.pellatix.edition.article.domain.model.ImageOverlayTextPositionVertical?.toHeaderItemVerticalAlignment(
        default: HeaderItemVerticalAlignment
    ): HeaderItemVerticalAlignment {
        return when (this) {
            ImageOverlayTextPositionVertical.UNKNOWN,
            null -> default
            ImageOverlayTextPositionVertical.TOP -> HeaderItemVerticalAlignment.Top
            // The domain value MIDDLE maps to the view's Center, the one case where the names
            // differ.
            ImageOverlayTextPositionVertical.MIDDLE -> HeaderItemVerticalAlignment.Center
            ImageOverlayTextPositionVertical.BOTTOM -> HeaderItemVerticalAlignment.Bottom
        }
    }
}
