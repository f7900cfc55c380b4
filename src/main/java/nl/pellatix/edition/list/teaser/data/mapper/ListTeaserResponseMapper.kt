/*
 * Converts list teaser DTOs into domain models. It maps each item along with its optional image
 * and game id, and resolves the style name into a style entry.
 */
package nl.pellatix.edition.list.teaser.data.mapper

import nl.pellatix.edition.game.data.toModel
import nl.pellatix.edition.list.teaser.domain.ListTeaserImage
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.list.teaser.domain.ListTeaserModel
import nl.pellatix.edition.teasers.teasers.ListTeaserDto
import nl.pellatix.edition.teasers.teasers.ListTeaserImageDto
import nl.pellatix.edition.teasers.teasers.ListTeaserItemDto

internal fun ListTeaserDto.toModel(): ListTeaserModel {
    return ListTeaserModel(
        listTeasers.map { it.toModel() },
        hasMoreTeasers,
        lastTeaserNumber,
        style.toModel(),
    )
}

internal fun ListTeaserItemDto.toModel(): ListTeaserItem {
    return ListTeaserItem(
        shortId,
        externalUrl,
        title,
        label,
        subLabel,
        paidContent,
        image?.toModel(),
        publishedAt,
        gameId = gameId?.toModel(),
    )
}

private fun ListTeaserImageDto.toModel(): ListTeaserImage {
    // Every image DTO becomes the Url variant, so the Id variant is never produced here.
    return ListTeaserImage.Url(imageSource, width, height)
}

/**
 * Matches the name case-insensitively against each entry's listStyleName. A null name, or one that
 * matches no entry, falls back to Thumbnail.
 */
private fun String?.toModel(): ListTeaserModel.Style {
    return this?.let { styleName ->
        ListTeaserModel.Style.entries.firstOrNull { it.listStyleName.equals(styleName, ignoreCase = true) }
    } ?: ListTeaserModel.Style.Thumbnail
}
