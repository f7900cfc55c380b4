/*
 * Decodes a page of live blog moments and the count of newer ones. Missing lists default to empty
 * and hasMoreMoments to false, so a bare liveBlogId decodes to an empty page with nothing more to
 * load.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

/**
 * A page of a live blog's moments, newest first.
 */
@Serializable
data class LiveBlogMomentsDto(
    val liveBlogId: String,
    val hasMoreMoments: Boolean = false,
    val moments: List<LiveBlogMomentDto> = emptyList(),
)

@Serializable
data class LiveBlogMomentDto(
    val dateTime: String,
    val id: String,
    val content: List<BlockDto> = emptyList(),
    val title: String? = null,
)

/**
 * How many moments appeared after the asked date and time.
 */
@Serializable
data class LiveBlogNewMomentsCountDTO(
    val amount: Int,
)
