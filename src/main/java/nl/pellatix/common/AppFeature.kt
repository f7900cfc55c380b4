package nl.pellatix.common

/**
 * The two faces of the app: the phone app ([Live]) and the tablet edition app ([Edition]).
 */
enum class AppFeature {
    Live,
    Edition;

    /** [liveApp] for [Live], [editionsApp] for [Edition]. */
    fun <T> conditional(liveApp: T, editionsApp: T): T = when (this) {
        Live -> liveApp
        Edition -> editionsApp
    }
}
