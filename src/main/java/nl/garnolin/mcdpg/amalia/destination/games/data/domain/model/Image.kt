package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

/**
 * Describes the source and information about an image.
 */
public data class Image(
    /**
     * Describes the image source. Usually an url.
     */
    public val src: String,

    /**
     * Alternate / accessibility text for image.
     */
    public val alt: String
)
