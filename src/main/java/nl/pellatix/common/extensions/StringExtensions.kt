/*
 * Wraps a string in a spannable that styles its leading words or the first match of a substring,
 * compares URL strings by non-empty path segments, and treats short markup as empty. The span
 * helpers return a new spannable and leave the receiver unchanged.
 */
package nl.pellatix.common.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun String.setStyleSpanOnFirstWords(styleSpan: StyleSpan, nrOfWords: Int) =
    SpannableString(this).apply {
        // The words are split and rejoined on single spaces, so the length of the rejoined text is
        // the end offset of those words: for "Hello big world" and 2, "Hello big" gives a span
        // from 0 to 9.
        val firstWords = this.split(" ").take(nrOfWords).joinToString(" ")
        this.setSpan(styleSpan, 0, firstWords.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

fun String.setFontOnFirstWords(font: Typeface, nrOfWords: Int) =
    SpannableString(this).apply {
        val firstWords = this.split(" ").take(nrOfWords).joinToString(" ")
        val typefaceSpan = CustomTypefaceSpan("", font)
        this.setSpan(typefaceSpan, 0, firstWords.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

fun String.setStyleSpanOnSubString(styleSpan: StyleSpan, subString: String) =
    SpannableStringBuilder(this).apply {
        // Only the first occurrence is styled. If there is no match, the builder is returned
        // without a span.
        val startIndexSubString = indexOf(subString)
        if (startIndexSubString == -1) return@apply
        setSpan(
            styleSpan,
            startIndexSubString,
            startIndexSubString + subString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

fun String.sameUrlPath(url2: String): Boolean {
    if (this != url2) {
        val segments1 = this.toHttpUrlOrNull()?.trimEmptyPathSegments()
        val segments2 = url2.toHttpUrlOrNull()?.trimEmptyPathSegments()
        if (segments1 != segments2) {
            return false
        }
    }
    return true
}

private fun HttpUrl.trimEmptyPathSegments() = pathSegments.filter { it.isNotEmpty() }

// Markup shorter than 100 characters is treated as having no real content.
fun String.isHtmlEmpty(): Boolean {
    return this.length < 100
}
