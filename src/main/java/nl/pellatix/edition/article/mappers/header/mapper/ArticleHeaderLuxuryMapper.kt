/*
 * Builds the header view data for luxury articles, mapping each brand to one of two section orders
 * with brand-specific alignments. map() wraps the chosen list in a HeaderViewData.Regular with the
 * header's blockId. toLuxuryImageSecond places a full-width image after the title, while
 * toLuxuryImageFirst puts it at the top with no spacer. Labels come from headerLabels, which
 * forwards type and hasLiveBlog. The byline comes from the inherited toBylineViewData, which is
 * null for live-blog articles and then leaves its section with no rows.
 */
package nl.pellatix.edition.article.mappers.header.mapper

import androidx.compose.runtime.internal.StabilityInferred
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.edition.article.domain.model.Header
import nl.pellatix.edition.article.mappers.header.defaultHeaderSpacerViewData
import nl.pellatix.edition.article.mappers.header.toHeaderImageViewData
import nl.pellatix.edition.article.mappers.header.toIntroLabelViewData
import nl.pellatix.edition.article.mappers.header.toLabelHeaderViewDataContent
import nl.pellatix.edition.article.mappers.header.toTitleLabelViewData
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.article.model.header.HeaderViewData
import nl.pellatix.edition.article.model.header.HeaderViewDataContent

/**
 * Mapper for ArticleType.Luxury; the constructor values fill ArticleHeaderMapper's abstract
 * members.
 */
@StabilityInferred(parameters = 0)
class ArticleHeaderLuxuryMapper(
    override val header: Header,
    override val type: ArticleType.Luxury,
    override val hasLiveBlog: Boolean
) : ArticleHeaderMapper() {

    /**
     * Captured once at construction and used only to pick the layout in map().
     */
    private val brand = type.brand

    /**
     * The when has no else branch, so each ArticleBrand must be matched and a new value needs a
     * branch here. Brands sharing a method differ only in alignments: DeMorgen gets Start for
     * labels, title, intro and byline through the defaults, while Humo and Volkskrant get Center
     * for all four.
     */
    override fun map(): HeaderViewData.Regular {
        return HeaderViewData.Regular(
            blockId = header.blockId,
            content = when (brand) {
                ArticleBrand.DeMorgen -> toLuxuryImageSecond(
                    titleAlignment = HeaderItemHorizontalAlignment.Start,
                )

                ArticleBrand.Humo, ArticleBrand.Volkskrant -> toLuxuryImageSecond(
                    titleAlignment = HeaderItemHorizontalAlignment.Center,
                )

                // The byline alignment is not passed, so it falls back to the intro's: labels and
                // title are Center, and intro and byline are Start.
                ArticleBrand.Parool -> toLuxuryImageSecond(
                    titleAlignment = HeaderItemHorizontalAlignment.Center,
                    introAlignment = HeaderItemHorizontalAlignment.Start,
                )

                // Like Parool, except the byline is set back to Center while the intro stays
                // Start.
                ArticleBrand.Libelle -> toLuxuryImageSecond(
                    titleAlignment = HeaderItemHorizontalAlignment.Center,
                    introAlignment = HeaderItemHorizontalAlignment.Start,
                    bylineAlignment = HeaderItemHorizontalAlignment.Center,
                )

                // Trouw and Margriet differ only in byline alignment: Center here, Start below.
                ArticleBrand.Trouw -> toLuxuryImageFirst(
                    bylineAlignment = HeaderItemHorizontalAlignment.Center,
                )

                ArticleBrand.Margriet -> toLuxuryImageFirst(
                    bylineAlignment = HeaderItemHorizontalAlignment.Start,
                )

                // Neutral has no luxury layout; the error is logged only if a Tolbaaken logger is
                // set, and the content list is empty.
                ArticleBrand.Neutral -> {
                    Tolbaaken.logger?.let { logger ->
                        Tolbaaken.log(
                            logger,
                            null,
                            "ArticleHeaderLuxuryMapper for brand $brand is not implemented",
                            null,
                            TolbaakenLogLevel.Error
                        )
                    }
                    emptyList()
                }
            }
        )
    }

    /**
     * {@link LuxuryVariant.Second} {@link ArticleBrand.DeMorgen}
     * {@link LuxuryVariant.Second} {@link ArticleBrand.Humo}, {@link ArticleBrand.Volkskrant}
     */
    internal fun toLuxuryImageSecond(
        titleAlignment: HeaderItemHorizontalAlignment,
        introAlignment: HeaderItemHorizontalAlignment = titleAlignment,
        bylineAlignment: HeaderItemHorizontalAlignment = introAlignment
    ): List<HeaderViewDataContent> {
        // Defaults resolve left to right: introAlignment falls back to titleAlignment, then
        // bylineAlignment falls back to the resolved introAlignment, so passing only a title
        // alignment makes all three equal. Labels follow titleAlignment. Order is spacer, labels,
        // title, full-width image, intro, byline.
        return listOf(
            defaultHeaderSpacerViewData,
            headerLabels(
                header = header,
                labelRowAlignment = titleAlignment,
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toTitleLabelViewData(type)
                ),
                alignment = titleAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toHeaderImageViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.FullWidth
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toIntroLabelViewData(type)
                ),
                alignment = introAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(toBylineViewData()),
                alignment = bylineAlignment
            )
        )
    }

    /**
     * {@link LuxuryVariant.First} {@link ArticleBrand.Trouw}
     * {@link LuxuryVariant.First} {@link ArticleBrand.Margriet}
     */
    internal fun toLuxuryImageFirst(
        bylineAlignment: HeaderItemHorizontalAlignment,
    ): List<HeaderViewDataContent> {
        // Labels, title and intro are centred in every call; only the byline alignment comes from
        // the caller.
        val alignment = HeaderItemHorizontalAlignment.Center
        // Order is full-width image with no spacer above, then labels, title, intro, byline.
        return listOf(
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toHeaderImageViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.FullWidth
            ),
            headerLabels(
                header = header,
                labelRowAlignment = alignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toTitleLabelViewData(type)
                ),
                alignment = alignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toIntroLabelViewData(type)
                ),
                alignment = alignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(toBylineViewData()),
                alignment = bylineAlignment
            )
        )
    }

    /**
     * Forwards this mapper's type and hasLiveBlog so callers pass only header and alignment; both
     * callers pass the header property.
     */
    private fun headerLabels(
        header: Header,
        labelRowAlignment: HeaderItemHorizontalAlignment,
    ): HeaderViewDataContent {
        return header.toLabelHeaderViewDataContent(
            alignment = labelRowAlignment,
            type = type,
            hasLiveBlog = hasLiveBlog,
        )
    }
}
