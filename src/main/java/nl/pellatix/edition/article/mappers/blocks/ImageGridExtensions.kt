/*
 * Maps an image grid block by converting each image with the image-block mapper for the same type,
 * keeping their order.
 */
package nl.pellatix.edition.article.mappers.blocks

import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.ImageGridViewData
import nl.pellatix.edition.ui.components.system.ResponsiveGridColumns

/**
 * The column counts 1 and 2 are fixed, whatever the article type.
 */
fun Block.ImageGridBlock.toViewData(type: ArticleType): ImageGridViewData = ImageGridViewData(
    blockId = blockId,
    content = content.map { imageBlock -> imageBlock.toViewData(type) },
    responsiveGridColumns = ResponsiveGridColumns(1, 2),
)
