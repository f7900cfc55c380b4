/*
 * Holds one FlexView's type, text, paddings, optional styles and constraints, parsed by a
 * Moshi-generated adapter. Paddings fall back to 0 when absent from JSON.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlimView(
    override val type: String,
    override val text: String?,
    override val paddingLeft: Int = 0,
    override val paddingRight: Int = 0,
    override val paddingTop: Int = 0,
    override val paddingBottom: Int = 0,
    override val textStyle: SlimTextStyle?,
    override val imageStyle: SlimImageStyle?,
    override val spacerStyle: SlimSpacerStyle?,
    override val constraints: SlimViewConstraints,
    override val boxStyle: nl.pellatix.data.datamodel.eom.SlimTeaser? = null,
    val src: SlimSource? = null,
) : FlexView {

    /**
     * Both storagePath and url return null whenever imageStyle is absent.
     */
    override fun storagePath(): String? = imageStyle?.storagePath

    override fun url(): String? = imageStyle?.source
}
