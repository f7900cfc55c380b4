package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

/**
 * What a share sheet offers for a piece of content: its link and title.
 */
@Serializable
data class ShareInfo(
    val url: String,
    val title: String,
) : java.io.Serializable
