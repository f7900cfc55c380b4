/*
 * Always reports the same scene, a constant fixed when the object is built.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

/**
 * The scene reported with player tracking events.
 */
class AmaliaPlayerTrackingSceneProvider {
    val scene: String = DEFAULT_SCENE

    private companion object {
        const val DEFAULT_SCENE = "default"
    }
}
