/*
 * Content type whose type string, and so its emitted map, is "video".
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype

class Video : ContentType {
    override val type: String
        get() = "video"
}
