/*
 * Groups the bundled font resources into Compose FontFamily objects, one per typeface, for text
 * styles to reference by name. Each Font entry pairs a resource from the imported R class with a
 * weight and a style. When a TextStyle asks for a weight and style, Compose matches against these
 * pairs, not the file names. So a family answers only the combinations listed here, and it falls
 * back to the closest listed entry for any other request.
 */
package nl.pellatix.edition.ui.components.system.resources

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.foundation.ui.components.R

/**
 * As a Kotlin object, all these vals are built together the first time any one of them is read,
 * and are then shared by every caller; building a family only records the resource ids with their
 * weight and style.
 */
public object DpgFonts {

    /**
     * Entries without a weight or style take Compose's defaults, FontWeight.Normal (400) and
     * FontStyle.Normal, so the first entry serves plain upright text. There is no medium italic,
     * so an italic Medium request gets one of the other italic entries.
     */
    public val neue: FontFamily = FontFamily(
        Font(R.font.neue_haas_grotesk_text_pro_regular),
        Font(R.font.neue_haas_grotesk_text_pro_italic, style = FontStyle.Italic),
        Font(R.font.neue_haas_grotesk_text_pro_medium, weight = FontWeight.Medium),
        Font(R.font.neue_haas_grotesk_text_pro_bold, weight = FontWeight.Bold),
        Font(R.font.neue_haas_grotesk_text_pro_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )

    /**
     * The FontWeight argument, not the file name, decides which file a request receives:
     * FontWeight.Normal (400) gets nexa_book, FontWeight.Medium (500) gets nexa_regular and
     * FontWeight.Black (900) gets nexa_heavy.
     */
    public val nexa: FontFamily = FontFamily(
        Font(R.font.nexa_light, weight = FontWeight.Light),
        Font(R.font.nexa_light_italic, weight = FontWeight.Light, style = FontStyle.Italic),
        Font(R.font.nexa_book, weight = FontWeight.Normal),
        Font(R.font.nexa_book_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
        Font(R.font.nexa_regular, weight = FontWeight.Medium),
        Font(R.font.nexa_regular_italic, weight = FontWeight.Medium, style = FontStyle.Italic),
        Font(R.font.nexa_heavy, weight = FontWeight.Black),
        Font(R.font.nexa_heavy_italic, weight = FontWeight.Black, style = FontStyle.Italic),
    )
    /**
     * SemiBold (600) is the heaviest weight listed, so a Bold (700) request resolves to the
     * closest lighter entry, the semibold files.
     */
    public val graphik: FontFamily = FontFamily(
        Font(R.font.graphik_extralight, weight = FontWeight.ExtraLight),
        Font(R.font.graphik_extralightitalic, weight = FontWeight.ExtraLight, style = FontStyle.Italic),
        Font(R.font.graphik_light, weight = FontWeight.Light),
        Font(R.font.graphik_lightitalic, weight = FontWeight.Light, style = FontStyle.Italic),
        Font(R.font.graphik_regular, weight = FontWeight.Normal),
        Font(R.font.graphik_regularitalic, weight = FontWeight.Normal, style = FontStyle.Italic),
        Font(R.font.graphik_semibold, weight = FontWeight.SemiBold),
        Font(R.font.graphik_semibolditalic, weight = FontWeight.SemiBold, style = FontStyle.Italic),
    )
    /**
     * The numeric suffixes line up with FontWeight values: Thin is 100, Light 300, Medium 500,
     * Bold 700 and Black 900. A Normal (400) request, which has no entry, resolves to a
     * neighbouring weight.
     */
    public val museo: FontFamily = FontFamily(
        Font(R.font.museo_sans_100, weight = FontWeight.Thin),
        Font(R.font.museo_sans_italic_100, weight = FontWeight.Thin, style = FontStyle.Italic),
        Font(R.font.museo_sans_300, weight = FontWeight.Light),
        Font(R.font.museo_sans_italic_300, weight = FontWeight.Light, style = FontStyle.Italic),
        Font(R.font.museo_sans_500, weight = FontWeight.Medium),
        Font(R.font.museo_sans_italic_500, weight = FontWeight.Medium, style = FontStyle.Italic),
        Font(R.font.museo_sans_700, weight = FontWeight.Bold),
        Font(R.font.museo_sans_italic_700, weight = FontWeight.Bold, style = FontStyle.Italic),
        Font(R.font.museo_sans_900, weight = FontWeight.Black),
        Font(R.font.museo_sans_italic_900, weight = FontWeight.Black, style = FontStyle.Italic),
    )
    /**
     * Only upright faces are listed, so an italic request is matched against these three weights.
     */
    public val balto: FontFamily = FontFamily(
        Font(R.font.balto_light, weight = FontWeight.Light),
        Font(R.font.balto_book, weight = FontWeight.Normal),
        Font(R.font.balto_bold, weight = FontWeight.Bold),
    )

    /**
     * No Normal (400) face is listed, and Light is the only one below ExtraBold (800). A
     * default-weight request therefore resolves to one of the listed weights, and ExtraBold is the
     * only weight with an italic.
     */
    public val publicoHead: FontFamily = FontFamily(
        Font(R.font.publico_headline_light, weight = FontWeight.Light),
        Font(R.font.publico_headline_extra_bold, weight = FontWeight.ExtraBold),
        Font(R.font.publico_headline_extra_bold_italic, weight = FontWeight.ExtraBold, style = FontStyle.Italic),
        Font(R.font.publico_headline_black, weight = FontWeight.Black),
    )

    public val enigma: FontFamily = FontFamily(
        Font(R.font.enigmatextapp_regular),
        Font(R.font.enigmatextapp_italic, style = FontStyle.Italic),
        Font(R.font.enigmatextapp_bold, weight = FontWeight.Bold),
        Font(R.font.enigmatextapp_bolditalic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )
    /**
     * The roman file is registered at Medium (500), not Normal, so a default-weight request is
     * served by the nearest listed weight.
     */
    public val publicoText: FontFamily = FontFamily(
        Font(R.font.publico_text_roman, weight = FontWeight.Medium),
        Font(R.font.publico_text_italic, weight = FontWeight.Medium, style = FontStyle.Italic),
        Font(R.font.publico_text_bold, weight = FontWeight.Bold),
        Font(R.font.publico_text_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )

    /**
     * The roboto_bold and roboto_bold_italic resources are each listed twice, at SemiBold (600)
     * and at Bold (700). Requests at either weight get the same files.
     */
    public val roboto: FontFamily = FontFamily(
        Font(R.font.roboto_thin, weight = FontWeight.Thin),
        Font(R.font.roboto_thin_italic, weight = FontWeight.Thin, style = FontStyle.Italic),
        Font(R.font.roboto_light, weight = FontWeight.Light),
        Font(R.font.roboto_light_italic, weight = FontWeight.Light, style = FontStyle.Italic),
        Font(R.font.roboto_regular, weight = FontWeight.Normal),
        Font(R.font.roboto_regular_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
        Font(R.font.roboto_medium, weight = FontWeight.Medium),
        Font(R.font.roboto_medium_italic, weight = FontWeight.Medium, style = FontStyle.Italic),
        Font(R.font.roboto_bold, weight = FontWeight.SemiBold),
        Font(R.font.roboto_bold_italic, weight = FontWeight.SemiBold, style = FontStyle.Italic),
        Font(R.font.roboto_bold, weight = FontWeight.Bold),
        Font(R.font.roboto_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
        Font(R.font.roboto_black, weight = FontWeight.Black),
        Font(R.font.roboto_black_italic, weight = FontWeight.Black, style = FontStyle.Italic),
    )

    /**
     * With a single Normal upright entry, every weight and style request in this family resolves
     * to this one file.
     */
    public val microbrew: FontFamily = FontFamily(
        Font(R.font.microbrew_one, weight = FontWeight.Normal),
    )

    /**
     * The plain entry takes the default Normal weight and upright style, sitting between Light and
     * Bold. The italic entry gives the Normal italic slot.
     */
    public val essonnes: FontFamily = FontFamily(
        Font(R.font.essonnesdisplay_light, weight = FontWeight.Light),
        Font(R.font.essonnesdisplay_lightitalic, weight = FontWeight.Light, style = FontStyle.Italic),
        Font(R.font.essonnesdisplay_regular),
        Font(R.font.essonnesdisplay_italic, style = FontStyle.Italic),
        Font(R.font.essonnesdisplay_bold, weight = FontWeight.Bold),
        Font(R.font.essonnesdisplay_bolditalic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )

    public val tiempos: FontFamily = FontFamily(
        Font(R.font.tiempos_text_regular),
        Font(R.font.tiempos_text_regular_italic, style = FontStyle.Italic),
        Font(R.font.tiempos_text_semi_bold, weight = FontWeight.SemiBold),
        Font(R.font.tiempos_text_semi_bold_italic, weight = FontWeight.SemiBold, style = FontStyle.Italic),
    )

    public val leituraNews: FontFamily = FontFamily(
        Font(R.font.leitura_news_roman2),
        Font(R.font.leitura_news_roman2_italic, style = FontStyle.Italic),
        Font(R.font.leitura_news_roman2_bold, weight = FontWeight.Bold),
        Font(R.font.leitura_news_roman2_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )

    public val capitoliumNews: FontFamily = FontFamily(
        Font(R.font.capitoliumnews_regular),
        Font(R.font.capitoliumnews_italic, style = FontStyle.Italic),
        Font(R.font.capitoliumnews_bold, weight = FontWeight.Bold),
        Font(R.font.capitoliumnews_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )

    /**
     * The named resId argument is the same parameter the other families pass by position.
     */
    public val brioni: FontFamily = FontFamily(
        Font(resId = R.font.brioni_standard_light, weight = FontWeight.Light),
        Font(resId = R.font.brioni_standard_light_italic, weight = FontWeight.Light, style = FontStyle.Italic),
        Font(resId = R.font.brioni_standard_bold, weight = FontWeight.Bold),
        Font(resId = R.font.brioni_standard_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )

    /**
     * Entries are not in weight order here, since matching goes by the declared weight and style.
     * Light italic is listed after Normal italic, but it still serves Light italic requests.
     */
    public val capitoliumHead: FontFamily = FontFamily(
        Font(resId = R.font.capitoliumhead_light, weight = FontWeight.Light),
        Font(resId = R.font.capitoliumhead_regular, weight = FontWeight.Normal),
        Font(resId = R.font.capitoliumhead_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
        Font(resId = R.font.capitoliumhead_lightitalic, weight = FontWeight.Light, style = FontStyle.Italic),
        Font(R.font.capitoliumhead_bold, weight = FontWeight.Bold),
        Font(R.font.capitoliumhead_bolditalic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )

    /**
     * Each of the four weights (Light 300, Normal 400, Bold 700, ExtraBold 800) has an upright and
     * an italic entry.
     */
    public val eckhartDisplay: FontFamily = FontFamily(
        Font(resId = R.font.eckhart_display_light, weight = FontWeight.Light),
        Font(resId = R.font.eckhart_display_lightitalic, weight = FontWeight.Light, style = FontStyle.Italic),
        Font(resId = R.font.eckhart_display_regular),
        Font(resId = R.font.eckhart_display_regularitalic, style = FontStyle.Italic),
        Font(resId = R.font.eckhart_display_bold, weight = FontWeight.Bold),
        Font(resId = R.font.eckhart_display_bolditalic, weight = FontWeight.Bold, style = FontStyle.Italic),
        Font(resId = R.font.eckhart_display_extrabold, weight = FontWeight.ExtraBold),
        Font(resId = R.font.eckhart_display_extrabolditalic, weight = FontWeight.ExtraBold, style = FontStyle.Italic),
    )

    public val eckhartText: FontFamily = FontFamily(
        Font(resId = R.font.eckhart_text_regular),
        Font(resId = R.font.eckhart_text_regularitalic, style = FontStyle.Italic),
        Font(resId = R.font.eckhart_text_bold, weight = FontWeight.Bold),
        Font(resId = R.font.eckhart_text_bolditalic, weight = FontWeight.Bold, style = FontStyle.Italic),
        Font(resId = R.font.eckhart_text_extrabold, weight = FontWeight.ExtraBold),
        Font(resId = R.font.eckhart_text_extrabolditalic, weight = FontWeight.ExtraBold, style = FontStyle.Italic),
    )

    /**
     * The upright Normal entry points at the resource with no weight suffix, cocogothic.
     */
    public val cocoGothic: FontFamily = FontFamily(
        Font(resId = R.font.cocogothic_light, weight = FontWeight.Light),
        Font(resId = R.font.cocogothic_lightitalic, weight = FontWeight.Light, style = FontStyle.Italic),
        Font(resId = R.font.cocogothic, weight = FontWeight.Normal),
        Font(resId = R.font.cocogothic_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
        Font(R.font.cocogothic_bold, weight = FontWeight.Bold),
        Font(R.font.cocogothic_bolditalic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )

    /**
     * Light has no italic entry, so an italic Light request is matched against the other italic
     * faces.
     */
    public val swiss: FontFamily = FontFamily(
        Font(resId = R.font.swiss721_condensed_light, weight = FontWeight.Light),
        Font(resId = R.font.swiss721_condensed),
        Font(resId = R.font.swiss721_condensed_italic, style = FontStyle.Italic),
        Font(resId = R.font.swiss721_condensed_bold, weight = FontWeight.Bold),
        Font(resId = R.font.swiss721_condensed_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )

    /**
     * Only Light (300) and Black (900) are listed. Requests in between, such as Normal or Bold,
     * resolve to one of these two.
     */
    public val quarto: FontFamily = FontFamily(
        Font(resId = R.font.quarto_light, weight = FontWeight.Light),
        Font(resId = R.font.quarto_black, weight = FontWeight.Black),
        Font(resId = R.font.quarto_black_italic, weight = FontWeight.Black, style = FontStyle.Italic),
    )

    /**
     * A single entry with default weight and style, so every request in this family returns this
     * file.
     */
    public val beyond: FontFamily = FontFamily(
        Font(R.font.beyond_infinity),
    )

    /**
     * The only italic entry uses the benton_sans_bolditalic resource but is registered at
     * FontWeight.Light. An italic request is therefore matched to this one Light italic face,
     * whatever weight it asks for.
     */
    public val benton: FontFamily = FontFamily(
        Font(R.font.benton_sans_light, weight = FontWeight.Light),
        Font(R.font.benton_sans_book, weight = FontWeight.Normal),
        Font(R.font.benton_sans_bold, weight = FontWeight.Bold),
        Font(R.font.benton_sans_bolditalic, weight = FontWeight.Light, style = FontStyle.Italic),
    )
}
