/*
 * Serializable form of one inner paragraph block, pairing its block type with its text; both
 * fields have no default, so decoding fails if either is missing.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ParagraphBlockInnerDto(
    val blockType: ParagraphBlockInnerBlockTypeDto,
    val content: String,
)
