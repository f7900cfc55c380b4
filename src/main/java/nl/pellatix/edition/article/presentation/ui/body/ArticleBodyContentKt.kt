/*
 * Renders an article body as lazy list items, one per BodyViewData block, choosing each block's
 * composable by its concrete type. articleElementContent adds the items to a LazyListScope and
 * gives each item its own remembered embed view pool and media source factory. BodyViewDataContent
 * receives these along with the interaction callback. Most renderers report raw link or image
 * values, which are wrapped into ArticleInteraction events and passed up through onInteraction.
 * Live blogs call BodyViewDataContent again for their nested blocks, reusing the same pool,
 * factory and callback.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.factory.MCDPGMediaSourceFactory
import nl.pellatix.edition.article.model.body.AdvertisementViewData
import nl.pellatix.edition.article.model.body.AnswerViewData
import nl.pellatix.edition.article.model.body.BodyViewData
import nl.pellatix.edition.article.model.body.ChapterHeaderViewData
import nl.pellatix.edition.article.model.body.EditorialTipsViewData
import nl.pellatix.edition.article.model.body.EmbedViewData
import nl.pellatix.edition.article.model.body.GroupViewData
import nl.pellatix.edition.article.model.body.ImageGridViewData
import nl.pellatix.edition.article.model.body.ImageViewData
import nl.pellatix.edition.article.model.body.ListViewData
import nl.pellatix.edition.article.model.body.LiveBlogViewData
import nl.pellatix.edition.article.model.body.ParagraphViewData
import nl.pellatix.edition.article.model.body.PodcastViewData
import nl.pellatix.edition.article.model.body.QuestionViewData
import nl.pellatix.edition.article.model.body.QuoteViewData
import nl.pellatix.edition.article.model.body.ReviewViewData
import nl.pellatix.edition.article.model.body.SubHeaderViewData
import nl.pellatix.edition.article.model.body.VideoViewData
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction.OnImageClicked
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction.OnLinkClicked
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction.OnLiveBlogGetOldMomentsButtonClicked
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth

@Composable
private fun BodyViewDataContent(
    data: BodyViewData,
    pool: MCDPGEmbedViewPool,
    factory: MCDPGMediaSourceFactory,
    onInteraction: (ArticleInteraction) -> Unit,
) {
    // Branch order matters because `when` takes the first type that matches. The ConsentRequired
    // branch must stay above the general EmbedViewData branch; swapped, it would never be reached.
    // Any other embed subtype is rebuilt as a DefaultEmbedViewData from its blockId and content.
    // Block types that no branch names fall through to else and render nothing.
    when (data) {
        is AnswerViewData -> ArticleAnswerContent(data, onLinkClicked = { onInteraction(OnLinkClicked(it)) })
        is ChapterHeaderViewData -> ChapterHeaderContent(data, onLinkClicked = { onInteraction(OnLinkClicked(it)) })
        is EmbedViewData.ConsentRequired -> ArticleEmbedNoConsentContent(Modifier.restrictedContentWidth())
        is EmbedViewData -> ArticleDefaultEmbedContent(
            modifier = Modifier.restrictedContentWidth(),
            embed = EmbedViewData.DefaultEmbedViewData(data.blockId, data.content),
        ) { onInteraction(OnLinkClicked(it)) }
        is GroupViewData -> ArticleGroupContent(data, onLinkClicked = { onInteraction(OnLinkClicked(it)) })
        is ImageGridViewData -> ArticleImageGridContent(data, onImageClicked = { onInteraction(OnImageClicked(it)) })
        is ImageViewData -> ArticleImageContent(Modifier.restrictedContentWidth(), data, onImageClicked = { onInteraction(OnImageClicked(it)) })
        is ListViewData -> ArticleListContent(data, onLinkClicked = { onInteraction(OnLinkClicked(it)) })
        is LiveBlogViewData -> ArticleLiveBlogContent(
            viewData = data,
            onLoadOldMomentsButtonClicked = { id, created, afterId -> onInteraction(OnLiveBlogGetOldMomentsButtonClicked(id, created, afterId)) },
            bodyViewDataContent = { BodyViewDataContent(it, pool, factory, onInteraction = onInteraction) },
        )
        is ParagraphViewData -> ArticleParagraphContent(Modifier.restrictedContentWidth(), data, onLinkClicked = { onInteraction(OnLinkClicked(it)) })
        is PodcastViewData -> ArticlePodcastContent(data, pool)
        is QuestionViewData -> ArticleQuestionContent(data, onLinkClicked = { onInteraction(OnLinkClicked(it)) })
        is QuoteViewData -> ArticleQuoteContent(Modifier.restrictedContentWidth(), data)
        is EditorialTipsViewData -> {
            // This block already yields an ArticleInteraction, so it is forwarded unchanged
            // instead of being wrapped like the link and image callbacks.
            ArticleEditorialTipsContent(data.group) {
                onInteraction(it)
            }
        }
        is ReviewViewData -> ArticleReviewContent(data)
        is SubHeaderViewData -> ArticleSubHeaderContent(data, onLinkClicked = { onInteraction(OnLinkClicked(it)) })
        is VideoViewData -> ArticleVideoContent(data, pool, factory)
        is AdvertisementViewData -> {
            ArticleAdvertisementContent(data)
        }
        else -> {}
    }
}

/**
 * Adds one lazy item per body block, in list order; an empty list adds no items.
 */
fun LazyListScope.articleElementContent(
    body: List<BodyViewData>,
    onInteraction: (ArticleInteraction) -> Unit,
) {

    // No key is supplied, so items are identified by their position in the list.
    items(body) { data ->
        val pool = remember { MCDPGEmbedViewPool() }
        // remember ties the pool and factory to this item's place in the composition. They survive
        // recomposition of the item, but new instances are made if the item leaves the composition
        // and is composed again.
        val factory = remember { MCDPGMediaSourceFactory() }

        // Every block gets the pool and factory, but only podcast, video and nested live blog
        // content pass them on.
        BodyViewDataContent(data = data, pool = pool, factory = factory, onInteraction = onInteraction)
    }
}
