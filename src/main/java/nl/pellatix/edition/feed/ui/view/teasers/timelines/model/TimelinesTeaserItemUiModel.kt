package nl.pellatix.edition.feed.ui.view.teasers.timelines.model

import nl.pellatix.edition.domaindata.readhistory.model.generateReadHistoryKey
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImage
import nl.pellatix.readhistory.data.model.IReadHistoryItem

data class TimelinesTeaserItemUiModel(
    val id: String,
    val title: String,
    private val subLabel: String?,
    val paidContent: Boolean,
    val image: TeaserImage?,
    private val externalUrl: String?,
    val publishedAt: String,
    override var excludeFromReadState: Boolean
) : IReadHistoryItem {

    /**
     * The key is built from the content id and external URL only, with no game id.
     */
    override val readHistoryKey: String?
        get() = generateReadHistoryKey(
            shortId = id,
            externalUrl = externalUrl,
            gameIdAndType = null
        )
}
