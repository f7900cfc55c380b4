/*
 * Turns list-API teaser items into timeline teaser UI models, yielding null when the item lacks an
 * id, title or publish time. Only images given by URL are converted; an image given by id is
 * logged as an error and left out.
 */
@file:JvmName("TimelinesTeaserItemUiModelKt")

package nl.pellatix.edition.feed.ui.view.teasers.timelines.model

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImage
import nl.pellatix.edition.list.teaser.domain.ListTeaserImage
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem

private fun ListTeaserImage.toTeaserImage(): TeaserImage? = when (this) {
    is ListTeaserImage.Url -> {
        TeaserImage(
            imageSource = imageSource,
            width = width,
            height = height
        )
    }
    is ListTeaserImage.Id -> {
        // We're not supporting Akamai images in the feeds for now
        Tolbaaken.logger?.let { logger ->
            Tolbaaken.log(logger, null, "TeaserImage by Akamai ID not supported yet for feed!", null, TolbaakenLogLevel.Error)
        }
        // Null here only leaves the model without an image; the teaser itself is still built.
        null
    }
}

/**
 * A title of "  Budget vote " becomes "Budget vote"; subLabel and externalUrl pass through even
 * when null.
 */
internal fun ListTeaserItem.mapToTimelineFromListResponse(): TimelinesTeaserItemUiModel? {
    // Trim is required to prevent unnecessary leading and trailing spacing
    return shortId?.let { contentId ->
        title?.let { teaserTitle ->
            publishedAt?.let { publishedAtValue ->
                TimelinesTeaserItemUiModel(
                    id = contentId,
                    title = teaserTitle.trim(),
                    subLabel = subLabel,
                    paidContent = paidContent,
                    image = image?.toTeaserImage(),
                    externalUrl = externalUrl,
                    publishedAt = publishedAtValue,
                    excludeFromReadState = excludeFromReadState
                )
            }
        }
    }
}
