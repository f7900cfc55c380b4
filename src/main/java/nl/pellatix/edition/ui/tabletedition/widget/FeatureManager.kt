package nl.pellatix.edition.ui.tabletedition.widget

import android.graphics.Typeface

import java.util.ArrayList
import java.util.Locale

import nl.pellatix.edition.ui.tabletedition.EditionBindingModel

/**
 * Supplies locale, fonts, density and decoration settings used to render the tablet edition.
 */
interface FeatureManager {

    /**
     * The default locale for tablet language
     */
    val locale: Locale

    /**
     * Create a set of visual effects to render over a Relative grid block.
     */
    fun createEffectDecorators(model: EditionBindingModel): ArrayList<RelativeSwipeEffectDecorator>

    /**
     * Get an optional typeface definition for composite title labels
     */
    val compositeTitleFont: Typeface?

    /**
     * Density of the display
     */
    val density: Float

    /**
     * Offset used for line decorations
     */
    val lineDecorationOffset: Float

    /**
     * Optional typeface used for special titles
     */
    val fontSpecialTitle: Typeface?

    val fontSpecialTitleEffect: Typeface?

    val primaryFont: Typeface?

    val secondaryFont: Typeface?

    val capitalizeFirstLetterInDate: Boolean

    /**
     * Number of words in the date text that are made bold.
     */
    val wordCountToMakeBoldInDate: Int
}
