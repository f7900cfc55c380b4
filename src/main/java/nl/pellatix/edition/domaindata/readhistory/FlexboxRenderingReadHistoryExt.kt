/*
 * Turns a SlimTeaser into a ReadHistoryInfo row. The key and type come from its article id and
 * external URL. The title and image are pulled from the text and image views across its layers.
 */
package nl.pellatix.edition.domaindata.readhistory

import nl.pellatix.data.datamodel.eom.SlimTeaser
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryType
import nl.pellatix.edition.domaindata.readhistory.model.generateReadHistoryKey
import nl.pellatix.edition.domaindata.readhistory.model.getReadHistoryType

/**
 * Walks every layer's views in order and returns the URL of the first image view whose URL is not
 * null, or null if there is none.
 */
fun SlimTeaser.extractImage() =
    layers.flatMap { box -> box.contents.mapNotNull { view -> view.url().takeIf { view.type == "image" } } }
        .firstOrNull()

/**
 * Unlike the image, the last non-null text wins.
 */
fun SlimTeaser.extractTitle() =
    layers.flatMap { box -> box.contents.mapNotNull { view -> view.text.takeIf { view.type == "text" } } }
        .lastOrNull()

internal fun SlimTeaser.getReadHistoryKey() =
    generateReadHistoryKey(
        shortId = articleId,
        externalUrl = externalUrl,
        gameIdAndType = null,
    )

internal fun SlimTeaser.getReadHistoryType() =
    getReadHistoryType(
        shortId = articleId,
        externalUrl = externalUrl,
        gameIdAndType = null,
    )

internal fun SlimTeaser.toReadHistoryInfo(): ReadHistoryInfo? {
    val key = getReadHistoryKey()
    val type = getReadHistoryType()

    // No row is made unless both key and type resolve, and a missing title becomes "Unknown".
    return if (key != null && type != null) {
        ReadHistoryInfo(
            key = key,
            title = extractTitle() ?: "Unknown",
            imageUrl = extractImage(),
            historyType = type,
            publishedAt = null
        )
    } else {
        null
    }
}
