package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

/**
 * Reference to a Flex file.
 * @property url String Edition Flex reference to an article.
 * @property storagePath String The storage path to the Flex file. Optional.
 */
@JsonClass(generateAdapter = true)
data class EditionArticleRef(
  override val url: String,
  override val storagePath: String?
): FlexArticleRef
