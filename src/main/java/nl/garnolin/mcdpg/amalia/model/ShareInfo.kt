package nl.garnolin.mcdpg.amalia.model

/**
 * What a share sheet offers for a piece of content: its link and title.
 */
data class ShareInfo(
    val url: String,
    val title: String,
) : java.io.Serializable
