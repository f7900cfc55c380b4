/*
 * Exposes font families from DpgFonts, grouped into nested objects, and picks one per DpgBrand as
 * the primary font. ProvideAppTheme passes that choice into the TextStyle it provides as
 * LocalTextStyle, so it becomes the default font for text inside AppTheme.
 */
package nl.pellatix.edition.ui.components.system

import androidx.compose.ui.text.font.FontFamily
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.system.resources.DpgFonts

/**
 * Default FontFamily objects
 */
object AppFontFamily {

    /**
     * primary never returns this font, because every brand case maps to one of the other objects.
     */
    object Unbranded {
        val roboto = DpgFonts.roboto
    }

    object DM {
        val museo = DpgFonts.museo
        val publicoHead = DpgFonts.publicoHead
        val publicoText = DpgFonts.publicoText
    }

    object HM {
        val brioni = DpgFonts.brioni
        val swiss = DpgFonts.swiss
        val neue = DpgFonts.neue
    }

    object LI {
        val nexa = DpgFonts.nexa
        val enigma = DpgFonts.enigma
        val essonnes = DpgFonts.essonnes
        private val beyond = DpgFonts.beyond
    }

    object MA {
        val cocoGothic = DpgFonts.cocoGothic
        val eckhartText = DpgFonts.eckhartText
        val eckhartDisplay = DpgFonts.eckhartDisplay
        val microbrew = DpgFonts.microbrew
        val leituraNews = DpgFonts.leituraNews
    }

    object PR {
        val balto = DpgFonts.balto
        val quarto = DpgFonts.quarto
        val tiempos = DpgFonts.tiempos
    }

    object TR {
        val graphik = DpgFonts.graphik
        /**
         * These are the same DpgFonts values that DM and HM expose, not separate copies.
         */
        val publicoHead = DpgFonts.publicoHead
        val brioni = DpgFonts.brioni
    }

    object VK {
        val benton = DpgFonts.benton
        val capitoliumHead = DpgFonts.capitoliumHead
        val capitoliumNews = DpgFonts.capitoliumNews
    }

    /**
     * The when has no else branch, so a new DpgBrand value breaks compilation until it gets a case
     * here. Each case returns the first font listed in its object.
     */
    fun primary(brand: DpgBrand): FontFamily {
        return when (brand) {
            DpgBrand.DeMorgen -> DM.museo
            DpgBrand.Humo -> HM.brioni
            DpgBrand.Libelle -> LI.nexa
            DpgBrand.Margriet -> MA.cocoGothic
            DpgBrand.Parool -> PR.balto
            DpgBrand.Trouw -> TR.graphik
            DpgBrand.Volkskrant -> VK.benton
        }
    }

}
