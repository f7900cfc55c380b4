/*
 * Carries a question block of an article body as HTML, with a responsive text style and a link
 * color. It has the same fields as ParagraphViewData, but equals checks for the QuestionViewData
 * type, so a question never equals a paragraph with identical values.
 */
package nl.pellatix.edition.article.model.body

import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataColor

class QuestionViewData(
    override val blockId: String,
    val html: String,
    val style: ResponsiveTextStyle,
    val linkTextColor: ViewDataColor
) : BodyViewData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionViewData) return false

        if (blockId != other.blockId) return false
        if (html != other.html) return false
        if (style != other.style) return false
        if (linkTextColor != other.linkTextColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same four fields that equals compares, in the same order, so equal
        // questions always share a hash.
        var result = blockId.hashCode()
        result = 31 * result + html.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + linkTextColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionViewData(blockId=$blockId, html=$html, style=$style, linkTextColor=$linkTextColor)"
    }
}
