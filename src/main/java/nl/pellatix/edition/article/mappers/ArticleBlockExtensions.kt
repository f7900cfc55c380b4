package nl.pellatix.edition.article.mappers

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.warn
import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.mappers.blocks.toViewData
import nl.pellatix.edition.article.mappers.blocks.toViewDataList
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.BodyViewData

/**
 * Map a list of Blocks to a list of BodyViewData
 *
 * @param type The type of article
 * @param isSocialConsentGiven Whether the user has given consent for social media content
 * @param advertisementConfigJson The advertisement configuration as a JSON string
 * @return The list of BodyViewData, with null for unsupported blocks
 *
 * Live blog blocks are expanded into multiple items, so the resulting list may be larger than the input list.
 */
internal fun List<Block>.toViewData(
    type: ArticleType,
    isSocialConsentGiven: Boolean,
    advertisementConfigJson: String?,
): List<BodyViewData?> = buildList {
    // Input order is kept; each block contributes its items in place, so positions stay aligned
    // with the source blocks.
    this@toViewData.forEach { block ->
        when (block) {
            is Block.LiveBlogBlock -> {
                // A live blog block expands to many items and ignores advertisementConfigJson,
                // unlike single blocks.
                addAll(
                    block.toViewDataList(
                        type = type,
                        isSocialConsentGiven = isSocialConsentGiven,
                    ),
                )
            }

            else -> {
                // Wrapped in a one-element list so an unsupported block still takes a null slot
                // instead of being dropped.
                addAll(
                    elements = listOf(
                        block.toViewData(
                            type = type,
                            isSocialConsentGiven = isSocialConsentGiven,
                            advertisementConfigJson = advertisementConfigJson,
                        ),
                    ),
                )
            }
        }
    }
}

/**
 * Map a Block to a BodyViewData
 */
@Suppress("CyclomaticComplexMethod")
internal fun Block.toViewData(
    type: ArticleType,
    isSocialConsentGiven: Boolean,
    advertisementConfigJson: String?,
): BodyViewData? = when (this) {
    is Block.AdBlock -> {
        // Ads depend only on the ad configuration; a null configuration is passed through
        // unchanged.
        this.toViewData(
            advertisementConfigJson = advertisementConfigJson,
        )
    }

    is Block.AnswerBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.ChapterHeaderBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.EmbedBlock -> {
        // Embeds ignore the article type; only social consent affects how they render.
        this.toViewData(
            isSocialConsentGiven = isSocialConsentGiven,
        )
    }

    is Block.GroupBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.ImageBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.ImageGridBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.ListBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.ParagraphBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.PodcastBlock -> {
        // Podcast and video mapping take no article type or consent, so they look the same in
        // every article style.
        this.toViewData()
    }

    is Block.QuestionBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.QuoteBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.ReviewBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.SubHeaderBlock -> {
        this.toViewData(
            type = type,
        )
    }

    is Block.VideoBlock -> {
        this.toViewData()
    }

    is Block.ReadMore -> {
        this.toViewData(
            type = type,
        )
    }

    else -> {
        // Unknown block types are logged and yield null rather than failing the whole article.
        Tolbaaken.warn { "Block type $blockType not supported yet" }
        null
    }
}
