/*
 * Moshi-mapped publication reference whose date and API version strings are parsed into structured
 * values when the object is constructed. Both parsers log failures through Tolbaaken, but only
 * when a logger is set. On failure they fall back to all-zero values instead of throwing. The two
 * File fields are not part of the JSON mapping.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.File

@JsonClass(generateAdapter = true)
data class PdfReference(
  @Json(name = "publicationDate") val publicationDateString: String,
  @Json(name = "publicationCode") val publicationCode: String,
  @Transient val fileLocation: File? = null,
  @Transient val articleBundleFile: File? = null,
  @Json(name = "id") val publicationId: String,
  @Json(name = "s3Reference") val s3Reference: String,
  @Json(name = "apiVersion") val apiVersionString: String
) {

  /**
   * Computed once at construction by splitting on dashes: the text before the first dash is the
   * year, the text between the first and second dash is the month, and the text after the last
   * dash is the day.
   */
  val publicationDate = createPublicationDate(publicationDateString)
  /**
   * For example, "2.1" gives major 2 and subMinor 1.
   */
  val apiVersion = deserializeFromString(apiVersionString)

  /**
   * Either caught exception yields the same logged error and the same zero date, so callers never
   * see the exception.
   */
  private fun createPublicationDate(stringDate: String): PublicationDate =
    try {
      PublicationDate(
        year = Integer.parseInt(stringDate.substringBefore("-")),
        month =
        Integer.parseInt(
          stringDate
            .substringAfter("-")
            .substringBefore("-")
        ),
        day = Integer.parseInt(stringDate.substringAfterLast("-"))
      )
    } catch (exception: NumberFormatException) {
      Tolbaaken.logger?.let {
        Tolbaaken.log(it, null, exception.message, exception, TolbaakenLogLevel.Error)
      }
      PublicationDate(year = 0, month = 0, day = 0)
    } catch (exception: IllegalArgumentException) {
      Tolbaaken.logger?.let {
        Tolbaaken.log(it, null, exception.message, exception, TolbaakenLogLevel.Error)
      }
      PublicationDate(year = 0, month = 0, day = 0)
    }

  private fun deserializeFromString(jsonString: String): ServerApiVersion {
    return try {
      val wholePart = Integer.parseInt(jsonString.substringBefore("."))
      // The minor part is taken after the last dot, so "1.2.3" gives 1 and 3. A string with no dot
      // uses the whole text for both parts, so "3" gives 3 and 3.
      val subPart = jsonString.substringAfterLast(".").let {
        if (it.length > 1) {
          it.removePrefix(".")
        }
        Integer.parseInt(it)
      }
      ServerApiVersion(wholePart, subPart)
    } catch (exception: NumberFormatException) {
      Tolbaaken.logger?.let {
        Tolbaaken.log(it, null, exception.message, exception, TolbaakenLogLevel.Error)
      }
      // Any non-numeric part replaces the whole version with 0.0 rather than keeping the part that
      // did parse.
      ServerApiVersion(major = 0, subMinor = 0)
    }
  }
}
