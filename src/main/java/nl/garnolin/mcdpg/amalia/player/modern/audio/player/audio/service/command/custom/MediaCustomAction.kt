/*
 * Custom media actions, each keyed by the string id that becomes a session command's custom action
 * name.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom

public enum class MediaCustomAction(
    public val id: String,
) {
    Forward("forward"),
    Rewind("rewind"),
    Speed("speed"),
    ;

    public companion object {
        public val all: Array<MediaCustomAction> = MediaCustomAction.values()

        /**
         * A linear search over three values that returns null for any unrecognised id.
         */
        public fun fromId(id: String): MediaCustomAction? = all.find { it.id == id }
    }
}
