package nl.pellatix.edition.article.mappers

import nl.pellatix.edition.article.model.ArticleViewData

/**
 * Returns the block id at the specified position.
 */
fun ArticleViewData.getBlockIdAtIndex(index: Int): String {
    // Negative positions are rejected with IllegalArgumentException.
    require(index >= 0)
    // Position 0 is the header and body items follow it, so body[index - 1] is the item at that
    // position.
    return when (index) {
        0 -> header.blockId // Header
        in 1 until body.size -> body[index - 1].blockId
        else -> {
            // Beyond the body: use the last blockId, or the header when there is no body
            body.lastOrNull()?.blockId ?: header.blockId
        }
    }
}
