/*
 * Copies a video block's blockId, videoId and configId unchanged into video view data.
 */
package nl.pellatix.edition.article.mappers.blocks

import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.model.body.VideoViewData

internal fun Block.VideoBlock.toViewData() = VideoViewData(
    blockId = blockId,
    videoId = videoId,
    configId = configId,
)
