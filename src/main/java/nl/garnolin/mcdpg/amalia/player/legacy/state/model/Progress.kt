/*
 * Holds one snapshot of playback timing for either an ad or content, and flattens it into a map
 * through toMap. The map also carries the derived remaining time and progress fraction.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import nl.garnolin.mcdpg.amalia.model.Emittable

data class Progress(
  private val type: Type,
  val position: Long = 0,
  val duration: Long = 0,
  private val bufferedPosition: Long = 0,
  val bufferedProgress: Float = 0F,
  val isLive: Boolean = false,
) : Emittable {

  enum class Type {
    Ad, Content
  }

  val remaining: Long
    get() = duration - position

  /**
   * Duration is floored at 1 before dividing, so a zero duration never divides by zero. For
   * example, position 30000 with duration 60000 gives 0.5.
   */
  val progress: Float
    get() = position / duration.toFloat().coerceAtLeast(1F)

  /**
   * Integer division truncates, so 1999 ms gives 1.
   */
  val positionInSeconds: Int
    get() = (position / 1_000).toInt()

  @Suppress("DEPRECATION")
  override fun toMap(): HashMap<String, Any?> =
    hashMapOf(
      "type" to type.name,
      "position" to position,
      "duration" to duration,
      "progress" to progress,
      "bufferedPosition" to bufferedPosition,
      "isLive" to isLive,
      "remaining" to remaining
    )
}
