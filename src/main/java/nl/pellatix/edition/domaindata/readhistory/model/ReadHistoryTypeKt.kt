@file:JvmName("ReadHistoryTypeKt")

package nl.pellatix.edition.domaindata.readhistory.model

/**
 * Generate a ReadHistoryType, so that it can deduct & retrieve the ReadHistoryInfo from the db
 */
fun getReadHistoryType(
    shortId: String?,
    externalUrl: String?,
    gameIdAndType: Pair<String, ReadHistoryType>?,
): ReadHistoryType? =
    when {
        // A game pair wins over the article identifiers, the same order generateReadHistoryKey
        // uses.
        gameIdAndType != null -> gameIdAndType.second
        shortId != null -> ReadHistoryType.ARTICLE
        // Checked before the plain URL case, because a storystream URL would otherwise become
        // URL_ARTICLE.
        externalUrl?.endsWith("-storystream") == true -> ReadHistoryType.DOSSIER_ARTICLE
        externalUrl != null -> ReadHistoryType.URL_ARTICLE
        else -> null
    }
