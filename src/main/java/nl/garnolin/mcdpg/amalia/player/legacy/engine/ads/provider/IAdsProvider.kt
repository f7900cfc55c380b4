/*
 * Declares what an ads playback provider must offer: position and length, lifecycle, playback
 * controls and foreground/background hooks.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.provider

interface IAdsProvider {

  val position: Long
  val length: Long

  fun bind()
  fun release(fromPlayerManager: Boolean)
  fun play()
  fun pause()
  fun setVolume(volume: Float)
  fun onEnteredForeground()
  fun onEnteredBackground()

  interface AdsListener
}
