@file:JvmName("ReadHistoryInfoKt")

package nl.pellatix.edition.domaindata.readhistory.model

/**
 * Generate a unique key for ReadHistoryInfo, so that it can deduct & retrieve the ReadHistoryInfo from the db
 * Guess it might be a good idea to implement this as domain model?
 */
fun generateReadHistoryKey(shortId: String?, externalUrl: String?, gameIdAndType: Pair<String, ReadHistoryType>?): String? =
    gameIdAndType?.first ?: shortId ?: externalUrl
