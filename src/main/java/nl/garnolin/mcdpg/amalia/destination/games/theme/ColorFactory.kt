/*
 * Turns a settings color into a Compose Color, using the held Context to resolve colors given as
 * resources.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme

import android.content.Context
import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.common.compose.color.ColorProvider
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor

class ColorFactory(private val context: Context) {

    /**
     * Because this when is an expression, it must be exhaustive, so these two branches cover every
     * kind of settings color.
     */
    fun create(color: AmaliaModuleSettingsColor): Color =
        when (color) {
            is AmaliaModuleSettingsColor.Literal -> ColorProvider.fromLiteral(color.value)
            is AmaliaModuleSettingsColor.Resource -> ColorProvider.fromRes(context, color.value)
        }
}
