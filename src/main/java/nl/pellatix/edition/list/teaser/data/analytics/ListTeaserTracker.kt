/*
 * Turns list interactions into analytics events sent through the injected dispatcher. The public
 * entry point branches on the interaction type. Item clicks build a string map from the teaser's
 * position, list, section and content details. Load-more clicks send a fixed button payload that
 * carries the list title.
 */
package nl.pellatix.edition.list.teaser.data.analytics

import javax.inject.Inject
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.list.teaser.ui.ListInteraction
import nl.pellatix.edition.list.teaser.ui.ListInteraction.ItemClick
import nl.pellatix.edition.list.teaser.ui.ListInteraction.LoadMoreList
import unnamed.newLoadMoreButtonClickEvent
import unnamed.newTeaserClickEvent

class ListTeaserTracker @Inject constructor(
    private val analyticsDispatcher: AnalyticsDispatcher,
) {

    fun trackListInteraction(interaction: ListInteraction) {
        when (interaction) {
            is ItemClick -> trackItemClick(interaction)
            is LoadMoreList -> trackLoadMore(interaction)
        }
    }

    private fun trackLoadMore(interaction: LoadMoreList) {
        // The text field puts "meer" before the list title, so the title "Sport" gives "meer
        // Sport".
        newLoadMoreButtonClickEvent(
            analyticsDispatcher,
            mapOf(
                "type" to "button",
                "list_name" to interaction.listTitle,
                "text" to "meer ${interaction.listTitle}",
            ),
        )
    }

    private fun trackItemClick(interaction: ItemClick) {
        newTeaserClickEvent(
            analyticsDispatcher,
            createTrackingInfoTeaser(
                teaserPosition = interaction.teaserPosition,
                sectionPosition = interaction.sectionPosition,
                shortId = interaction.itemViewData.shortId,
                externalUrl = interaction.itemViewData.externalUrl,
                sectionName = interaction.itemViewData.title,
                listTitle = interaction.listTitle,
            ),
        )
    }

    /**
     * Optional values are added only when they are non-null. teaser_position and list are always
     * present, and list becomes "none" when there is no title.
     */
    private fun createTrackingInfoTeaser(
        teaserPosition: Int,
        sectionPosition: Int?,
        shortId: String?,
        externalUrl: String?,
        sectionName: String?,
        listTitle: String?
    ): Map<String, String> {
        val trackingInfo = mutableMapOf<String, String>()
            .apply {
                put("teaser_position", teaserPosition.toString())
                put("list", listTitle ?: "none")
            }

        sectionPosition?.let { trackingInfo["section_position"] = it.toString() }
        sectionName?.let { trackingInfo["section_name"] = it }
        // A short id marks an article and takes priority over any external URL. Without a short
        // id, a URL ending in "-storystream" is typed dossier and any other URL is typed url. With
        // neither, no teaser_type is set.
        shortId?.let {
            trackingInfo["content_id"] = it
            trackingInfo["teaser_type"] = "article"
        } ?: externalUrl?.let {
            if (externalUrl.endsWith("-storystream")) {
                trackingInfo["teaser_type"] = "dossier"
            } else {
                trackingInfo["teaser_type"] = "url"
            }
        }

        return trackingInfo
    }
}
