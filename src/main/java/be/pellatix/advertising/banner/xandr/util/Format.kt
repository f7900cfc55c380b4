/*
 * Builds a label's shown text from one value. A format without a placeholder does not throw,
 * because the extra argument is ignored, so "Meer" with "x" gives "Meer". Upper casing uses the
 * default locale.
 */
package be.pellatix.advertising.banner.xandr.util

import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import java.util.IllegalFormatException
import java.util.Locale

/**
 * Puts [value] into the label's Android format (for example "%s" or "Lees meer: %s") and upper
 * cases the result when the label asks for it. A format that does not fit the value leaves the
 * value as it is.
 */
fun format(label: NativeAdModel.AbstractLabel, value: String): String {
    val text = try {
        String.format(label.textFormatAndroid, value)
    } catch (e: IllegalFormatException) {
        value
    }
    return if (label.uppercase) text.uppercase(Locale.getDefault()) else text
}
