/*
 * Holds one paragraph of an article body as an HTML string, together with its responsive text
 * style and the color for links inside it. Instances compare and hash by value over all four
 * fields, so two paragraphs built from the same block data are interchangeable in sets, maps and
 * diffing.
 */
package nl.pellatix.edition.article.model.body

import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataColor

class ParagraphViewData(
    override val blockId: String,
    val html: String,
    val style: ResponsiveTextStyle,
    val linkTextColor: ViewDataColor
) : BodyViewData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphViewData) return false

        // Fields are checked one by one and the first mismatch returns false, so the order only
        // affects speed, never the result.
        if (blockId != other.blockId) return false
        if (html != other.html) return false
        if (style != other.style) return false
        if (linkTextColor != other.linkTextColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same four fields that equals compares, multiplying by 31 at each step, so
        // equal paragraphs always produce equal hashes.
        var result = blockId.hashCode()
        result = 31 * result + html.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + linkTextColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParagraphViewData(blockId=$blockId, html=$html, style=$style, linkTextColor=$linkTextColor)"
    }
}
