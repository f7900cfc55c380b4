/*
 * Holds a mutable fullscreen flag that can be emitted as a map and compared by value.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import nl.garnolin.mcdpg.amalia.model.Emittable

class UIState : Emittable {

  var isFullscreen: Boolean = false

  /**
   * Updates this instance in place instead of creating a new one.
   */
  fun copy(from: UIState) {
    isFullscreen = from.isFullscreen
  }

  override fun toMap(): HashMap<String, Any?> =
    hashMapOf(
      "isFullscreen" to isFullscreen
    )

  /**
   * Equality and hashCode depend only on isFullscreen, so any two instances with the same flag are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as UIState

    return isFullscreen == other.isFullscreen
  }

  override fun hashCode(): Int = isFullscreen.hashCode() * 31

  override fun toString(): String = "UIState(isFullscreen=$isFullscreen)"
}
