/*
 * Builds the header view data for column articles by picking one of five section orders from the
 * brand carried on the column type. map() is the entry point. It wraps the chosen list of
 * HeaderViewDataContent sections, each holding rows plus a horizontal alignment, in a
 * HeaderViewData.Regular keyed by the header's blockId. Every layout method feeds the same header
 * and type to shared Header extensions. Labels mostly go through headerLabels, which also forwards
 * hasLiveBlog, and the byline comes from the inherited toBylineViewData, which yields null for
 * live-blog articles. Nothing is cached, so each map() call rebuilds the list.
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
import nl.pellatix.edition.article.mappers.header.toLabelViewData
import nl.pellatix.edition.article.mappers.header.toPremiumLabelViewData
import nl.pellatix.edition.article.mappers.header.toSubLabelViewData
import nl.pellatix.edition.article.mappers.header.toTitleLabelViewData
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.article.model.header.HeaderViewData
import nl.pellatix.edition.article.model.header.HeaderViewDataContent

/**
 * Mapper for ArticleType.Column. The constructor values fill ArticleHeaderMapper's abstract
 * members, so the inherited toBylineViewData reads the same header, type and hasLiveBlog as the
 * layout methods here.
 */
@StabilityInferred(parameters = 0)
class ArticleHeaderColumnMapper(
    override val header: Header,
    override val type: ArticleType.Column,
    override val hasLiveBlog: Boolean
) : ArticleHeaderMapper() {

    /**
     * Read once at construction; it selects the layout in map() and, in the Volkskrant layout,
     * builds the premium label.
     */
    private val brand = type.brand

    /**
     * The when is an expression with no else branch, so the compiler requires every ArticleBrand
     * to be matched and a new brand value needs a branch here. DeMorgen and Parool share one
     * layout, as do Libelle and Trouw, so editing either method changes both brands.
     */
    override fun map(): HeaderViewData.Regular {
        return HeaderViewData.Regular(
            blockId = header.blockId,
            content = when (brand) {
                ArticleBrand.DeMorgen, ArticleBrand.Parool -> toColumnSpacerImageFirst()
                ArticleBrand.Humo -> toColumnTextFirst()
                ArticleBrand.Libelle, ArticleBrand.Trouw -> toColumnImageFirst()
                ArticleBrand.Margriet -> toColumnBylineLast()
                ArticleBrand.Volkskrant -> toColumnLabelsSeparatedFirst()
                // Neutral has no column layout. The error is logged only when a Tolbaaken logger
                // is set, and the header gets an empty content list with no sections.
                ArticleBrand.Neutral -> {
                    Tolbaaken.logger?.let { logger ->
                        Tolbaaken.log(
                            logger,
                            null,
                            "Header column neutral for brand $brand is not implemented",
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
     * {@link LayoutType.Column} {@link ArticleBrand.Humo}
     */
    internal fun toColumnTextFirst(): List<HeaderViewDataContent> {
        // Order is spacer, labels, title, image, byline, intro; labels, title and image are
        // centred, while byline and intro start-aligned. Each inner listOfNotNull drops a null row
        // but keeps the section, so with hasLiveBlog true the byline section is still present with
        // rows = [].
        return listOfNotNull(
            defaultHeaderSpacerViewData,
            headerLabels(
                header = header,
                labelRowAlignment = HeaderItemHorizontalAlignment.Center
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toTitleLabelViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.Center
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toHeaderImageViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.Center
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(toBylineViewData()),
                alignment = HeaderItemHorizontalAlignment.Start
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toIntroLabelViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.Start
            )
        )
    }

    /**
     * {@link LayoutType.Column} {@link ArticleBrand.Volkskrant}
     */
    internal fun toColumnLabelsSeparatedFirst(): List<HeaderViewDataContent> {
        // One value keeps the first seven sections centred together; only the intro overrides it
        // with Start.
        val contentAlignment = HeaderItemHorizontalAlignment.Center
        // Labels here are not built through headerLabels: premium, label and sublabel each get
        // their own section, and none of them receives hasLiveBlog. The premium label comes from
        // the brand with header.isPremium. Order is spacer, premium, label, sublabel, title,
        // byline, image, intro, so the image sits below the byline.
        return listOf(
            defaultHeaderSpacerViewData,
            HeaderViewDataContent(
                rows = listOfNotNull(
                    brand.toPremiumLabelViewData(isPremium = header.isPremium)
                ),
                alignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toLabelViewData(type)
                ),
                alignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toSubLabelViewData(type)
                ),
                alignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toTitleLabelViewData(type)
                ),
                alignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(toBylineViewData()),
                alignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toHeaderImageViewData(type)
                ),
                alignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toIntroLabelViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.Start
            )
        )
    }

    /**
     * {@link LayoutType.Column} {@link ArticleBrand.DeMorgen} and {@link ArticleBrand.Parool}
     */
    internal fun toColumnSpacerImageFirst(): List<HeaderViewDataContent> {
        // Image, labels, title and byline share this centred alignment; the intro alone is
        // start-aligned.
        val contentAlignment = HeaderItemHorizontalAlignment.Center
        // Order is spacer, image, labels, title, byline, intro; the image comes right after the
        // spacer, above the labels.
        return listOf(
            defaultHeaderSpacerViewData,
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toHeaderImageViewData(type)
                ),
                alignment = contentAlignment
            ),
            headerLabels(
                header = header,
                labelRowAlignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toTitleLabelViewData(type)
                ),
                alignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(toBylineViewData()),
                alignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toIntroLabelViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.Start
            )
        )
    }

    /**
     * {@link LayoutType.Column} {@link ArticleBrand.Libelle} and {@link ArticleBrand.Trouw}
     */
    internal fun toColumnImageFirst(): List<HeaderViewDataContent> {
        // No leading spacer: the image is the first section and spans the full width. It is
        // followed by centred labels, title and byline, then a start-aligned intro.
        return listOf(
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toHeaderImageViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.FullWidth
            ),
            headerLabels(
                header = header,
                labelRowAlignment = HeaderItemHorizontalAlignment.Center
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toTitleLabelViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.Center
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(toBylineViewData()),
                alignment = HeaderItemHorizontalAlignment.Center
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toIntroLabelViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.Start
            )
        )
    }

    /**
     * {@link LayoutType.Column} {@link ArticleBrand.Margriet}
     */
    internal fun toColumnBylineLast(): List<HeaderViewDataContent> {
        // Labels, title, intro and byline all start-aligned; only the image uses FullWidth.
        val contentAlignment = HeaderItemHorizontalAlignment.Start
        // Order is full-width image, labels, title, intro, byline, the only column layout with the
        // intro before the byline. With hasLiveBlog true, the last section therefore has empty
        // rows.
        return listOf(
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toHeaderImageViewData(type)
                ),
                alignment = HeaderItemHorizontalAlignment.FullWidth
            ),
            headerLabels(
                header = header,
                labelRowAlignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toTitleLabelViewData(type)
                ),
                alignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(
                    header.toIntroLabelViewData(type)
                ),
                alignment = contentAlignment
            ),
            HeaderViewDataContent(
                rows = listOfNotNull(toBylineViewData()),
                alignment = contentAlignment
            )
        )
    }

    /**
     * Forwards this mapper's type and hasLiveBlog to the labels extension, so callers choose only
     * the alignment. The header parameter shadows the property; every caller in this class passes
     * the property itself.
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
