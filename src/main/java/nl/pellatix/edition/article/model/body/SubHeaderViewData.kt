/*
 * Carries a sub-header body block as raw HTML with its responsive text style and a color for
 * links. Equality, hashing and toString are written by hand over all four properties, matching
 * field-wise data class behavior.
 */
package nl.pellatix.edition.article.model.body

import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ViewDataColor

public class SubHeaderViewData(
    override val blockId: String,
    public val html: RawString,
    public val style: ResponsiveTextStyle,
    public val linkTextColor: ViewDataColor,
) : BodyViewData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubHeaderViewData) return false

        if (blockId != other.blockId) return false
        if (html != other.html) return false
        if (style != other.style) return false
        if (linkTextColor != other.linkTextColor) return false

        return true
    }

    /**
     * With field hashes a, b, c and d, this expands to 29791*a + 961*b + 31*c + d in wrapping Int
     * arithmetic, following the order used in equals.
     */
    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + html.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + linkTextColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubHeaderViewData(blockId=$blockId, html=$html, style=$style, linkTextColor=$linkTextColor)"
    }
}
