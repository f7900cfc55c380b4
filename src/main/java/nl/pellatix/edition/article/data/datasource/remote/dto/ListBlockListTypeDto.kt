/*
 * Enumerates list kinds, with lookup by exact entry name.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

@Suppress("EnumEntryName")
enum class ListBlockListTypeDto {
    UNORDERED, ORDERED;

    companion object {
        private val mapping = entries.associateBy { it.name }

        /**
         * The lookup is case-sensitive, so unknown names such as "ordered" give null.
         */
        fun fromValue(value: String) = mapping[value]
    }
}
