/*
 * Formats search text: labels and sections upper-case, dates pass unchanged.
 */
package nl.pellatix.edition.search.ui.view

fun String.toLabelString(): String {
    return uppercase()
}

fun String.toSectionString(): String {
    return uppercase()
}

fun String.toSearchDateString(): String {
    return this
}
