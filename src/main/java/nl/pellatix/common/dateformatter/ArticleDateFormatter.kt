/*
 * Contract for turning epoch milliseconds into an article date text.
 */
package nl.pellatix.common.dateformatter

/** The publication date of an article as readers see it. */
interface ArticleDateFormatter {
    fun formatDateFromTimeInMilliSec(timeInMillis: Long): String
}
