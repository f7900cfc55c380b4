/*
 * Parses a dash-separated year-month-day string into a PublicationDate, falling back to zeros on
 * bad input.
 */
package nl.pellatix.pdfviewer.lib.domain.util

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import nl.pellatix.domain.cnv.pdf.data.enity.PublicationDate

class PublicationDateHelper {
    companion object {
        fun createPublicationDate(stringDate: String): PublicationDate {
            return try {
                // Year is the text before the first dash, month the text between the first and
                // second dash, and day the text after the last dash; "5-6-7" gives 5, 6, 7, while
                // "5-6" gives 5, 6, 6, and "7" with no dash gives 7, 7, 7.
                val year = stringDate.substringBefore("-").toInt()
                val month = stringDate.substringAfter("-").substringBefore("-").toInt()
                val day = stringDate.substringAfterLast("-").toInt()
                PublicationDate(year, month, day)
            } catch (e: NumberFormatException) {
                Tolbaaken.log(e.message, null, TolbaakenLogLevel.Error)
                PublicationDate(0, 0, 0)
            } catch (e: IllegalArgumentException) {
                Tolbaaken.log(e.message, null, TolbaakenLogLevel.Error)
                PublicationDate(0, 0, 0)
            }
        }
    }
}
