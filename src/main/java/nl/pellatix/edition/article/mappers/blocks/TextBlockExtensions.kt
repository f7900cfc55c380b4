/*
 * Turns domain blocks into the view data the article body draws: text, embed, quote, podcast, ad
 * and read-more blocks. Each mapper copies the block's id and content, then picks the style and
 * link color from the ArticleType, mostly through its brand, so one article's blocks share one
 * look. Layout values such as spacings, alignment and illustrations are fixed here for every
 * brand. Embeds depend on the reader's social consent and ads on the article's advertisement
 * config, both passed in by the caller.
 */
package nl.pellatix.edition.article.mappers.blocks

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.model.Embed
import nl.pellatix.edition.article.mappers.editorialtips.toGroupViewData
import nl.pellatix.edition.article.mappers.toArticleLinkTextColor
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.AdvertisementViewData
import nl.pellatix.edition.article.model.body.AnswerViewData
import nl.pellatix.edition.article.model.body.ChapterHeaderBottomDivider
import nl.pellatix.edition.article.model.body.ChapterHeaderViewData
import nl.pellatix.edition.article.model.body.EditorialTipsViewData
import nl.pellatix.edition.article.model.body.EmbedViewData
import nl.pellatix.edition.article.model.body.ParagraphViewData
import nl.pellatix.edition.article.model.body.PodcastViewData
import nl.pellatix.edition.article.model.body.QuestionViewData
import nl.pellatix.edition.article.model.body.QuoteViewData
import nl.pellatix.edition.article.model.body.style.toAnswerStyle
import nl.pellatix.edition.article.model.body.style.toChapterHeaderStyle
import nl.pellatix.edition.article.model.body.style.toParagraphStyle
import nl.pellatix.edition.article.model.body.style.toQuestionStyle
import nl.pellatix.edition.article.model.body.style.toQuoteAuthorStyle
import nl.pellatix.edition.article.model.body.style.toQuoteOrganisationStyle
import nl.pellatix.edition.article.model.body.style.toQuoteStyle
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ThemeColor

/**
 * The paragraph style comes from the whole ArticleType, while the answer and question styles below
 * come from its brand only.
 */
internal fun Block.ParagraphBlock.toViewData(type: ArticleType) = ParagraphViewData(
    blockId = blockId,
    html = content,
    style = type.toParagraphStyle(),
    linkTextColor = type.toArticleLinkTextColor(),
)

/**
 * The content goes on as HTML unchanged, and only the brand picks the answer style.
 */
internal fun Block.AnswerBlock.toViewData(type: ArticleType) = AnswerViewData(
    blockId = blockId,
    html = content,
    linkTextColor = type.toArticleLinkTextColor(),
    style = type.brand.toAnswerStyle(),
)

/**
 * Same shape as the answer mapper, with the brand's question style.
 */
internal fun Block.QuestionBlock.toViewData(type: ArticleType) = QuestionViewData(
    blockId = blockId,
    html = content,
    style = type.brand.toQuestionStyle(),
    linkTextColor = type.toArticleLinkTextColor(),
)

/**
 * Unlike paragraphs, the content is wrapped in RawString. Top spacing x200, bottom spacing x100,
 * no divider and top-start alignment hold for every type.
 */
internal fun Block.ChapterHeaderBlock.toViewData(type: ArticleType) = ChapterHeaderViewData(
    blockId = blockId,
    html = RawString(content),
    linkTextColor = type.toArticleLinkTextColor(),
    style = type.brand.toChapterHeaderStyle(),
    topSpacing = ResponsiveSpacing(Spacing.x200),
    bottomSpacing = ResponsiveSpacing(Spacing.x100),
    divider = ChapterHeaderBottomDivider.None,
    alignment = Alignment.TopStart,
)

/**
 * Without the reader's consent for social media, an embed that needs it shows the consent
 * placeholder instead of its content.
 */
internal fun Block.EmbedBlock.toViewData(isSocialConsentGiven: Boolean): EmbedViewData =
    if (isSocialConsentNeeded && !isSocialConsentGiven) {
        // Only the id is kept, so no embed content or ids reach the view while consent is missing.
        EmbedViewData.ConsentRequired(blockId)
    } else {
        // The local val gives the when a stable subject, so each branch can read the fields of its
        // own subclass.
        when (val embed = embed) {
            is Embed.TwitterEmbed -> EmbedViewData.TwitterEmbedViewData(blockId, content, embed.tweetId, embed.hideConversation)
            is Embed.FacebookEmbed -> EmbedViewData.FacebookEmbedViewData(blockId, content, embed.type)
            is Embed.InstagramEmbed -> EmbedViewData.InstagramEmbedViewData(blockId, content, embed.postId, embed.snippetWithoutScript)
            is Embed.YoutubeEmbed -> EmbedViewData.YoutubeEmbedViewData(blockId, content, embed.sourceId)
            // An embed of unknown kind keeps its content but gets the default embed view.
            Embed.UnknownEmbed -> EmbedViewData.DefaultEmbedViewData(blockId, content)
        }
    }

/**
 * Author and organisation lines are built only when present, and all three lines use the primary
 * foreground color. Example: an author with a null organisation gives author content and
 * organisation null.
 */
internal fun Block.QuoteBlock.toViewData(type: ArticleType) = QuoteViewData(
    blockId = blockId,
    content = QuoteViewData.Content(RawString(content), type.toQuoteStyle(), ThemeColor.ForegroundPrimary),
    author = author?.let { QuoteViewData.Content(RawString(it), type.toQuoteAuthorStyle(), ThemeColor.ForegroundPrimary) },
    organisation = organisation?.let {
        QuoteViewData.Content(RawString(it), type.toQuoteOrganisationStyle(), ThemeColor.ForegroundPrimary)
    },
    textAlign = TextAlign.Start,
    subtextAlignment = QuoteViewData.SubTextAlignment.Vertical,
    startIllustration = QuoteViewData.Illustration.Line(Spacing.x050),
    topIllustration = QuoteViewData.Illustration.Quote,
    bottomIllustration = QuoteViewData.Illustration.None,
    spacings = QuoteViewData.Spacings(
        start = ResponsiveSpacing(Spacing.x000),
        end = ResponsiveSpacing(Spacing.x000),
        bottomQuote = ResponsiveSpacing(Spacing.x100),
        bottomOrganisation = ResponsiveSpacing(Spacing.x000),
    ),
)

/**
 * Exhaustive over the two podcast kinds, so a new PodcastBlock subclass must be added here before
 * this compiles.
 */
internal fun Block.PodcastBlock.toViewData(): PodcastViewData = when (this) {
    is Block.PodcastBlock.Episode -> PodcastViewData.Episode(blockId, podcastId)
    is Block.PodcastBlock.Playlist -> PodcastViewData.Playlist(blockId, podcastSlug, programSlug)
}

/**
 * An ad slot is shown only when the article carries an advertisement config.
 */
internal fun Block.AdBlock.toViewData(advertisementConfigJson: String?) = advertisementConfigJson?.let {
    // The non-null config string is passed on as it is. A null config makes this mapper return
    // null, so no ad view data exists for the block.
    AdvertisementViewData(blockId = blockId, slotName = ad.slotName, advertisementConfigJson = it)
}

/**
 * The tips become a group through toGroupViewData with the same ArticleType, so they are styled by
 * the article's type and brand.
 */
internal fun Block.ReadMore.toViewData(type: ArticleType) = EditorialTipsViewData(
    blockId = blockId,
    group = editorialTips.toGroupViewData(type),
)
