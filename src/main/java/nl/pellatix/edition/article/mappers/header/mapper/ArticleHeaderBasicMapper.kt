/*
 * Builds the regular header for basic articles as an ordered list of content blocks, where list
 * order is display order. map picks a neutral or default layout from the article subtype, and each
 * of those branches on the brand to one of four builders: info banner, text first, image first or
 * image second. Every block wraps one row from a header extension mapper in listOfNotNull, so a
 * header field that yields no row gives a block with empty rows instead of an error. All builders
 * read the header, type and live blog flag given to the constructor.
 */
package nl.pellatix.edition.article.mappers.header.mapper

import nl.pellatix.edition.article.domain.model.Header
import nl.pellatix.edition.article.mappers.header.defaultHeaderSpacerViewData
import nl.pellatix.edition.article.mappers.header.toHeaderImageViewData
import nl.pellatix.edition.article.mappers.header.toHeaderInfoBannerViewData
import nl.pellatix.edition.article.mappers.header.toIntroLabelViewData
import nl.pellatix.edition.article.mappers.header.toLabelHeaderViewDataContent
import nl.pellatix.edition.article.mappers.header.toTitleLabelViewData
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleBrand.DeMorgen
import nl.pellatix.edition.article.model.ArticleBrand.Humo
import nl.pellatix.edition.article.model.ArticleBrand.Libelle
import nl.pellatix.edition.article.model.ArticleBrand.Margriet
import nl.pellatix.edition.article.model.ArticleBrand.Neutral
import nl.pellatix.edition.article.model.ArticleBrand.Parool
import nl.pellatix.edition.article.model.ArticleBrand.Trouw
import nl.pellatix.edition.article.model.ArticleBrand.Volkskrant
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment.Start
import nl.pellatix.edition.article.model.header.HeaderViewData
import nl.pellatix.edition.article.model.header.HeaderViewDataContent

internal class ArticleHeaderBasicMapper(
  override val header: Header,
  override val type: ArticleType.Basic,
  override val hasLiveBlog: Boolean,
) : ArticleHeaderMapper() {

  /**
   * Cached from type. defaultMapping switches on this field, while neutralMapping reads
   * type.brand, which is the same value.
   */
  private val brand: ArticleBrand = type.brand


  /**
   * The when is exhaustive over the Basic subtypes. Default goes to defaultMapping, and
   * Advertorial and Uam share neutralMapping.
   */
  override fun map(): HeaderViewData.Regular {
    return HeaderViewData.Regular(
      blockId = header.blockId,
      content = when (type) {
        is ArticleType.Basic.Default -> defaultMapping()
        is ArticleType.Basic.Advertorial,
        is ArticleType.Basic.Uam -> neutralMapping()
      }
    )
  }

  /**
   * For advertorial and Uam articles, most brands put an info banner on top. Libelle and Margriet
   * instead reuse their image-first layout without the byline.
   */
  private fun neutralMapping() = when (type.brand) {
    DeMorgen,
    Neutral,
    Humo,
    Parool,
    Trouw,
    Volkskrant -> toBasicInfoBanner()
    Libelle,
    Margriet -> defaultMapping(includeByline = false)
  }

  /**
   * brand.run only changes the receiver, and the when still switches on the brand field. For
   * example, Humo gets the image-second layout with a full-width image, while DeMorgen and Trouw
   * get the same layout with a centered image.
   */
  private fun defaultMapping(includeByline: Boolean = true) = brand.run {
    when (brand) {
      DeMorgen,
      Trouw -> toBasicImageSecond(
        imageAlignment = HeaderItemHorizontalAlignment.Center
      )
      Humo -> toBasicImageSecond(
        imageAlignment = HeaderItemHorizontalAlignment.FullWidth
      )
      Libelle,
      Margriet -> toBasicImageFirst(includeByline)
      Neutral,
      Parool,
      Volkskrant -> toBasicTextFirst()
    }
  }

  /**
   * The order is a full-width info banner, a spacer, then title, intro and byline, with the image
   * last. Because this uses listOf rather than listOfNotNull, all six entries are always present,
   * even when their rows are empty.
   */
  internal fun toBasicInfoBanner() = header.run {
    listOf(
      HeaderViewDataContent(
        rows = listOfNotNull(
          toHeaderInfoBannerViewData(
            type = type
          )
        ),
        alignment = HeaderItemHorizontalAlignment.FullWidth
      ),
      defaultHeaderSpacerViewData,
      HeaderViewDataContent(
        rows = listOfNotNull(
          toTitleLabelViewData(
            type = type,
          )
        ),
        alignment = HeaderItemHorizontalAlignment.Start
      ),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toIntroLabelViewData(
            articleType = type,
          )
        ),
        alignment = HeaderItemHorizontalAlignment.Start
      ),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toBylineViewData()
        ),
        alignment = HeaderItemHorizontalAlignment.Start
      ),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toHeaderImageViewData(
            type = type,
          )
        ),
        alignment = HeaderItemHorizontalAlignment.Start
      )
    )
  }

  // region mapping for basic article image and text first
  internal fun toBasicTextFirst() = header.run {
    // In the text-first layout, a spacer and the labels come before the title, intro and byline,
    // and the image sits at the bottom. Every block is start-aligned.
    listOf(
      defaultHeaderSpacerViewData,
      headerLabels(),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toTitleLabelViewData(type)
        ),
        alignment = Start
      ),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toIntroLabelViewData(type)
        ),
        alignment = Start,
      ),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toBylineViewData()
        ),
        alignment = Start,
      ),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toHeaderImageViewData(
            type = type,
          )
        ),
        alignment = Start,
      )
    )
  }

  internal fun toBasicImageFirst(
    includeByline: Boolean,
  ) = header.run {
    // The image leads at full width with no spacer above it. listOfNotNull lets the byline block
    // drop out when includeByline is false.
    listOfNotNull(
      HeaderViewDataContent(
        rows = listOfNotNull(
          toHeaderImageViewData(
            type = type
          )
        ),
        alignment = HeaderItemHorizontalAlignment.FullWidth
      ),
      headerLabels(),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toTitleLabelViewData(type)
        ),
        alignment = Start
      ),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toIntroLabelViewData(type)
        ),
        alignment = Start,
      ),
      if (includeByline) {
        // When the call comes through neutralMapping (Libelle or Margriet advertorial or Uam),
        // includeByline is false and this block is skipped.
        HeaderViewDataContent(
          rows = listOfNotNull(
            toBylineViewData()
          ),
          alignment = Start
        )
      } else null
    )
  }
  // endregion

  // region mapping for basic article image and header
  internal fun toBasicImageSecond(
    imageAlignment: HeaderItemHorizontalAlignment
  ) = header.run {
    // The image sits between the title and the intro, aligned by the caller's choice: Center for
    // DeMorgen and Trouw, FullWidth for Humo.
    listOfNotNull(
      defaultHeaderSpacerViewData,
      headerLabels(),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toTitleLabelViewData(type)
        ),
        alignment = Start
      ),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toHeaderImageViewData(
            type = type
          )
        ),
        alignment = imageAlignment
      ),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toIntroLabelViewData(type)
        ),
        alignment = Start,
      ),
      HeaderViewDataContent(
        rows = listOfNotNull(
          toBylineViewData()
        ),
        alignment = Start
      )
    )
  }
  // endregion

  private fun Header.headerLabels() = toLabelHeaderViewDataContent(
    alignment = Start,
    type = type,
    hasLiveBlog = hasLiveBlog
  )

}
