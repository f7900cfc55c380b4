/*
 * Holds a list block of an article body: items as HTML with their own text style and link and
 * prefix colours, an ordered or unordered type, and a vertical spacing.
 */
package nl.pellatix.edition.article.model.body

import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ViewDataColor

data class ListViewData(
    override val blockId: String,
    val content: List<Content>,
    val type: Type,
    val verticalSpacing: Dp,
) : BodyViewData() {

    data class Content(
        val html: String,
        val style: ResponsiveTextStyle,
        val linkTextColor: ViewDataColor,
        val prefixColor: ViewDataColor,
    )

    /**
     * Each variant carries its own prefix text style; only Unordered also holds an icon string.
     */
    sealed class Type {
        data class Unordered(val icon: String, val style: ResponsiveTextStyle) : Type()

        data class Ordered(val style: ResponsiveTextStyle) : Type()
    }

    companion object {
        /**
         * Shared prefix colour built from neutral_1000 in both the light and dark palettes.
         */
        val defaultListItemPrefixColor = RawColor(AppLightColors.neutral_1000, AppDarkColors.neutral_1000)
    }
}
