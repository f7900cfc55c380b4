/*
 * Wraps one body image so it can serve as header content.
 */
package nl.pellatix.edition.article.model.header

import nl.pellatix.edition.article.model.body.ImageViewData

data class HeaderImageViewData(val image: ImageViewData) : HeaderItemContentViewData()
