package nl.garnolin.mcdpg.amalia.auth.content.model

import kotlinx.parcelize.Parcelize

import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent

/**
 * Defines the different types of Audio Content.
 */
@Parcelize
public sealed class MCDPGAudioAuthContent : MCDPGAuthContent {
    /**
     * Defines the Content as being an Audio Podcast.
     *
     * @property contentId The content ID of the Podcast
     */
    public data class Podcast(override val contentId: String) : MCDPGAudioAuthContent()

    /**
     * Defines the Content as being an Audio Article.
     *
     * @property contentId The content ID of the Article
     */
    public data class Article(override val contentId: String) : MCDPGAudioAuthContent()

    /**
     * Defines the Content as being an Audio Radio show.
     *
     * @property contentId The content ID of the Radio show
     */
    public data class Radio(override val contentId: String) : MCDPGAudioAuthContent()
}
