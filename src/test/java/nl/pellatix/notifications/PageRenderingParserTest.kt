/*
 * Parses page rendering JSON with the app's Moshi instance and checks how colours, enums,
 * polymorphic decorations and title effects come out. Colours are objects with alpha, red, green
 * and blue given as fractions of 1, and they parse to packed ARGB ints. A decoration or effect
 * type the parser doesn't know is kept as Unknown with its type string instead of failing the
 * parse.
 */
package nl.pellatix.notifications

import android.app.Application
import nl.pellatix.data.datamodel.CompositeProduction
import nl.pellatix.data.datamodel.PageRenderingDefinition
import nl.pellatix.data.datamodel.TopBarHeight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageRenderingParserTest {

    /**
     * Writes a colour object in the fraction form the parser expects.
     */
    private fun color(alpha: Double, red: Double, green: Double, blue: Double) =
        """{"alpha":$alpha,"red":$red,"green":$green,"blue":$blue}"""

    private val white = color(1.0, 1.0, 1.0, 1.0)
    /**
     * Full alpha with zero colour, which parses to 0xFF000000.
     */
    private val black = color(1.0, 0.0, 0.0, 0.0)

    @Test
    fun readsAPagesRenderingDefinitionAndFallsBackForUnknownDecorationsAndEffects() {
        val json = """
            {"fullscreen":false,"grid":{"columns":3},
             "header":{"showLogo":true,"height":"large","backgroundColor":$white,
               "decorations":[{"type":"line","color":$black},{"type":"sparkles"}],
               "menu":{"itemColor":$black,"itemTextColor":$black},
               "title":{"section":{"text":"Wonen","color":$black,"visible":true},
                        "composite":{"text":"Wonen & Koken","color":$black,"visible":false},
                        "effects":[{"type":"ampersand","color":${color(1.0, 1.0, 0.0, 0.0)}},{"type":"glow"}],
                        "visible":true,"logoTint":$black},
               "divider":{"visible":true,"color":$black},
               "editionDate":{"color":$black,"text":"maandag 8 januari","visible":true}},
             "navigation":{"indicatorColor":$black,"textColor":$black,"borderColor":${color(0.5, 0.0, 0.0, 0.0)},
                           "sectionDividerColor":$black,"backgroundColor":$white}}
        """
        val definition = PageRenderingParser.moshiParserInstance().adapter(PageRenderingDefinition::class.java).fromJson(json)!!

        // The "large" string maps to the enum constant of the same name.
        assertEquals(TopBarHeight.large, definition.header.height)
        // The unknown "sparkles" type survives as Unknown, so one unknown entry does not cost the
        // known line decoration.
        assertEquals(
            listOf(
                PageRenderingDefinition.HeaderDecoration.LineDecoration("line", 0xFF000000.toInt()),
                PageRenderingDefinition.HeaderDecoration.Unknown("sparkles"),
            ),
            definition.header.decorations,
        )
        // Alpha 1 and red 1 with no green or blue give 0xFFFF0000.
        assertEquals(
            listOf(
                PageRenderingDefinition.TitleEffect.AmpersandEffect("ampersand", 0xFFFF0000.toInt()),
                PageRenderingDefinition.TitleEffect.Unknown("glow"),
            ),
            definition.header.title.effects,
        )
        assertEquals(0xFFFFFFFF.toInt(), definition.header.backgroundColor)
        // The navigation borderColor lands in topDividerColor. Its alpha of 0.5 gives 0.5 × 255 =
        // 127.5, which comes out as 0x7F, so the result is 0x7F000000.
        assertEquals(0x7F000000, definition.navigation.topDividerColor)
        // The grid is read as a plain map, where JSON numbers come back as Double, hence 3.0.
        assertEquals(mapOf("columns" to 3.0), definition.grid)
    }

    @Test
    fun keepsANullColourOfACompositeProduction() {
        // A null backgroundColor stays null rather than being parsed as a colour.
        val json = """{"_id":"p1","title":"Wonen & Koken","backgroundColor":null,"textColor":$black}"""
        val production = PageRenderingParser.moshiParserInstance().adapter(CompositeProduction::class.java).fromJson(json)!!

        assertEquals(null, production.backgroundColor)
        assertEquals(0xFF000000.toInt(), production.textColor)
    }
}
