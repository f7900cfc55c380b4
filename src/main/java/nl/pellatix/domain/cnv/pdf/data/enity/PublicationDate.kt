/*
 * Holds an edition day as three numbers.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

/**
 * The calendar day an edition is published. [toString] gives "yyyy-MM-dd", so dates sort by their
 * text.
 */
data class PublicationDate(val year: Int, val month: Int, val day: Int) {
    /**
     * Zero-padded: month 3 and day 5 print as 03 and 05.
     */
    override fun toString(): String = "%04d-%02d-%02d".format(year, month, day)
}
