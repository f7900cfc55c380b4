/*
 * Describes an image by an optional source and storagePath, a required width and height, and a
 * circleCrop flag that defaults to false. Because it is a plain class, it defines equality,
 * hashing and toString by hand over all five fields.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EditionImageStyle(
    val source: String? = null,
    val storagePath: String? = null,
    override val width: Int,
    override val height: Int,
    override val circleCrop: Boolean = false
) : FlexImageStyle {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditionImageStyle) return false

    if (source != other.source) return false
    if (storagePath != other.storagePath) return false
    if (width != other.width) return false
    if (height != other.height) return false
    if (circleCrop != other.circleCrop) return false

    return true
  }

  /**
   * Combines the fields with multiplier 31, starting from the hash of source. A null source or
   * storagePath adds 0, so styles that are equal under equals hash alike.
   */
  override fun hashCode(): Int {
    var result = source?.hashCode() ?: 0
    result = 31 * result + (storagePath?.hashCode() ?: 0)
    result = 31 * result + width.hashCode()
    result = 31 * result + height.hashCode()
    result = 31 * result + circleCrop.hashCode()
    return result
  }

  override fun toString(): String {
    return "EditionImageStyle(source=$source, storagePath=$storagePath, width=$width, height=$height, circleCrop=$circleCrop)"
  }
}
