/*
 * Describes a video size and derives its aspect ratios in both directions.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import nl.garnolin.mcdpg.amalia.model.Emittable

@Suppress("MagicNumber")
data class VideoFormat(
    private var width: Int = 1280, private var height: Int = 720,
) : Emittable {

  companion object

  /**
   * The leading 1f forces float division, so the 1280x720 default gives about 1.78 here and 0.5625
   * for heightAspectRatio. A zero side gives infinity or NaN rather than an exception.
   */
  val widthAspectRatio: Float
    get() = 1f * width / height * 1f

  val heightAspectRatio: Float
    get() = 1f * height / width * 1f

  @Suppress("DEPRECATION")
  override fun toMap(): HashMap<String, Any?> =
    hashMapOf(
      "width" to width,
      "height" to height,
      "heightAspectRatio" to heightAspectRatio,
      "widthAspectRatio" to widthAspectRatio
    )
}
