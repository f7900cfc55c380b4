/*
 * Type tag of an inner paragraph block. PARAGRAPH is the only value fromValue can return.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

@Serializable
enum class ParagraphBlockInnerBlockTypeDto {
    PARAGRAPH;

    companion object {
        /**
         * Built once, so only the exact string "PARAGRAPH" finds an entry.
         */
        private val mapping = entries.associateBy { it.name }

        /**
         * Returns null for any unknown or differently cased value instead of throwing.
         */
        fun fromValue(value: String) = mapping[value]
    }
}
