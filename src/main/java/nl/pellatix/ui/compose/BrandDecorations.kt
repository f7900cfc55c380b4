/*
 * Holds this brand's decoration settings on top of BaseBrandDecoration, shared as one object.
 */
package nl.pellatix.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import nl.pellatix.ui.compose.decoration.BaseBrandDecoration

object BrandDecorations : BaseBrandDecoration() {
    override val paidBadgeAlign = PlaceholderVerticalAlign.Bottom

    /**
     * This is a member extension, so it is callable only with BrandDecorations in scope, for
     * example inside with(BrandDecorations).
     */
    fun Modifier.toolbarImageContentModifier(): Modifier =
	  width(71.dp).height(31.dp)

    val pushBoxTitleDividerEnd = true
}
