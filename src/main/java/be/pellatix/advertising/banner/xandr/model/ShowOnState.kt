/*
 * Enumerates six playback states; each constant's name is its exact lowercase text.
 */
package be.pellatix.advertising.banner.xandr.model

enum class ShowOnState {
    playing,
    interacted,
    paused,
    completed,
    initial,
    failed,
}
