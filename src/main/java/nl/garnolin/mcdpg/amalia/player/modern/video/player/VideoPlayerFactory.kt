/*
 * Declares an internal class with no members, injected into the local video player coordinator.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.player

internal class VideoPlayerFactory
