/*
 * Body block holding an answer as HTML, with the color used for its links and a responsive text
 * style.
 */
package nl.pellatix.edition.article.model.body

import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataColor

data class AnswerViewData(
    override val blockId: String,
    val html: String,
    val linkTextColor: ViewDataColor,
    val style: ResponsiveTextStyle
) : BodyViewData()
