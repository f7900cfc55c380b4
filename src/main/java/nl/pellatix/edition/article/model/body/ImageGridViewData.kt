package nl.pellatix.edition.article.model.body

import nl.pellatix.edition.ui.components.system.ResponsiveGridColumns

/**
 * Images laid out in a grid with a column count per window size.
 */
data class ImageGridViewData(
    override val blockId: String,
    val content: List<ImageViewData>,
    val responsiveGridColumns: ResponsiveGridColumns,
) : BodyViewData()
