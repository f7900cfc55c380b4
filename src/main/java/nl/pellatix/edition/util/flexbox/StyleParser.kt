/*
 * Contract for turning text plus a FlexTextStyle into styled text, with results cached per key
 * until onDataSetChanged is called.
 */
package nl.pellatix.edition.util.flexbox

import nl.pellatix.data.datamodel.eom.FlexTextStyle

interface StyleParser {
    val density: Float
    val scaleFactor: Float
    fun applyStyling(
        text: String,
        input: FlexTextStyle,
        cacheKey: Any): CharSequence
    fun onDataSetChanged()
}
