/*
 * Two app faces, each carrying a screen-size text and a conditional helper that picks a per-face
 * value.
 */
package nl.pellatix.common

/**
 * The two faces of the app: the phone app ([Live]) and the tablet edition app ([Edition]).
 */
enum class AppFeature(
    /** The kind of screen the face is made for, as the React Native screens read it. */
    val screenSize: String
) {
    Live("phone"),
    Edition("tablet");

    /** [liveApp] for [Live], [editionsApp] for [Edition]. */
    fun <T> conditional(liveApp: T, editionsApp: T): T = when (this) {
        // Exhaustive over both entries, so a new entry will not compile until it is added here.
        Live -> liveApp
        Edition -> editionsApp
    }
}
