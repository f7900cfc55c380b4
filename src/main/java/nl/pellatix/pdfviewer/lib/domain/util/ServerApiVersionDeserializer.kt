/*
 * Turns a "major.minor" version string into a ServerApiVersion, returning 0.0 for null or
 * unparseable input. Only NumberFormatException is caught, and its message and exception are
 * logged before the zero version is returned.
 */
package nl.pellatix.pdfviewer.lib.domain.util

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import nl.pellatix.domain.cnv.pdf.data.enity.ServerApiVersion

class ServerApiVersionDeserializer {
    companion object {
        fun deserialize(json: String?): ServerApiVersion {
            if (json == null) {
                return ServerApiVersion(0, 0)
            }

            return deserializeFromString(json) ?: ServerApiVersion(0, 0)
        }

        private fun deserializeFromString(jsonString: String): ServerApiVersion? {
            return try {
                // Major is the text before the first dot and minor the text after the last dot:
                // "3.12" gives 3 and 12, "1.2.5" gives 1 and 5, and "4" with no dot gives 4 and 4.
                val major = jsonString.substringBefore(".").toInt()
                val minor = jsonString.substringAfterLast(".").let {
                    if (it.length > 1) it.removePrefix(".") else it
                }.toInt()
                ServerApiVersion(major, minor)
            } catch (e: NumberFormatException) {
                Tolbaaken.log(e.message, e, TolbaakenLogLevel.Error)
                ServerApiVersion(0, 0)
            }
        }
    }
}
