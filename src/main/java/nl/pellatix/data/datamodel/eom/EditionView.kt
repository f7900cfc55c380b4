/*
 * A JSON-mapped flex layout item with text, paddings, optional styles and constraints; paddings
 * default to 0, and storagePath and url both read through the optional src.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditionView(
    override val type: String,
    override val text: String?,
    override val paddingLeft: Int = 0,
    override val paddingRight: Int = 0,
    override val paddingTop: Int = 0,
    override val paddingBottom: Int = 0,
    override val textStyle: EditionTextStyle?,
    override val imageStyle: EditionImageStyle?,
    override val spacerStyle: EditionSpacerStyle?,
    override val constraints: EditionViewConstraints,
    override val boxStyle: EditionTeaser? = null,
    val src: EditionSource? = null,
) : FlexView {
    /**
     * Returns null when src is absent.
     */
    override fun storagePath(): String? {
        return src?.storagePath
    }

    override fun url(): String? {
        return src?.url
    }
}
