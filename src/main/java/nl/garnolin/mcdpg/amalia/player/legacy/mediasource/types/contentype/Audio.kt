/*
 * Content type whose type string, and so its emitted map, is "audio".
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype

class Audio : ContentType {
    override val type: String
        get() = "audio"
}
