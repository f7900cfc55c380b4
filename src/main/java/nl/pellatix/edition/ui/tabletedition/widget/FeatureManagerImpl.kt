/*
 * Reads the edition's display settings (fonts, colors, fractions, dimensions, flags and density)
 * from resources once, at construction, and exposes them through FeatureManager. For each binding
 * model it also builds two decorators that paint the section navigation indicator bar on a canvas.
 * One bar spans between the model's left and right indicator positions. The other grows in from
 * the right edge only while a swipe is in progress. Both decorators are inner classes and read the
 * outer instance's indicatorOffset, indicatorHeight and density on every draw.
 */
package nl.pellatix.edition.ui.tabletedition.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import nl.pellatix.edition.R
import nl.pellatix.edition.ui.tabletedition.EditionBindingModel

class FeatureManagerImpl(context: Context, override val locale: Locale) : FeatureManager {

    /**
     * Read from the integer resource word_count_to_capitalize_in_date.
     */
    override val wordCountToMakeBoldInDate = context.resources.getInteger(R.integer.word_count_to_capitalize_in_date)

    /**
     * Each font property is null when its font resource cannot be found, so callers must handle a
     * missing typeface.
     */
    override val primaryFont: Typeface? = context.getFontSafely(R.font.fontPrimary)

    override val secondaryFont: Typeface? = context.getFontSafely(R.font.fontSecondary)

    override val compositeTitleFont: Typeface? = context.getFontSafely(R.font.fontCompositeTitle)

    override val fontSpecialTitle: Typeface? = context.getFontSafely(R.font.fontSpecialTitle)

    override val fontSpecialTitleEffect: Typeface? = context.getFontSafely(R.font.fontSpecialTitleEffect)

    /**
     * A base and pbase of 1 return the stored fraction without scaling.
     */
    val compositeProductionBackgroundOpacity = context.resources.getFraction(R.fraction.composite_production_background_opacity, 1, 1)

    override val lineDecorationOffset = context.resources.getFraction(R.fraction.line_decoration_offset, 1, 1)

    val indicatorHeight = context.resources.getDimension(R.dimen.section_navigation_indicator_height)
    val indicatorOffset = context.resources.getDimension(R.dimen.section_navigation_vertical_offset)

    /**
     * Pixels per dp; the decorators subtract it so the bar starts one dp further left.
     */
    override val density = context.resources.displayMetrics.density

    val defaultColor = ResourcesCompat.getColor(context.resources, R.color.default_edition_color, null)

    val diapositiveColor = ResourcesCompat.getColor(context.resources, R.color.edition_diapositive_color, null)

    override val capitalizeFirstLetterInDate = context.resources.getBoolean(R.bool.capitalize_first_letter_in_date)

    val overrideColorForCompositeTitle = context.resources.getBoolean(R.bool.has_override_color_for_composite_title)

    val compositeTitleOverrideColor: Int? = ResourcesCompat.getColor(context.resources, R.color.composite_title_override_color, null)

    /**
     * Returns a new list with the left decorator before the right one, both bound to the same
     * model.
     */
    override fun createEffectDecorators(model: EditionBindingModel): ArrayList<RelativeSwipeEffectDecorator> {
        return arrayListOf(
                LeftDecorator(model),
                RightDecorator(model)
        )
    }

    /**
     * Draws the bar from one dp left of leftIndicatorPosition to rightIndicatorPosition, both
     * fractions of the canvas width; for example, width 1000 with positions 0.2 and 0.5 gives x
     * from 200 minus density to 500.
     */
    private inner class LeftDecorator(private val model: EditionBindingModel) : RelativeSwipeEffectDecorator() {

        /**
         * Reused across draws; its color is reset on every call.
         */
        private val paint = Paint()

        override fun drawViewDecorations(canvas: Canvas) {
            val swipeWidth = canvas.width
            val startX = model.leftIndicatorPosition * swipeWidth - density
            val stopX = model.rightIndicatorPosition * swipeWidth
            val stopY = indicatorOffset + indicatorHeight

            // Falls back to black when the model has no left entry.
            paint.color = model.left?.indicatorColor ?: Color.BLACK
            canvas.drawRect(startX, indicatorOffset, stopX, stopY, paint)
        }
    }

    private inner class RightDecorator(private val model: EditionBindingModel) : RelativeSwipeEffectDecorator() {

        private val paint = Paint()

        override fun drawViewDecorations(canvas: Canvas) {
            // Nothing is drawn without a right entry, or when scroll progress is at or beyond
            // either end.
            val rightColor = model.right ?: return
            if (model.scrollProgress <= 0f || model.scrollProgress >= 1f) {
                return
            }
            val fullWidth = canvas.width
            // The leading edge moves from the right edge toward x 0 as progress rises, but never
            // starts before the left indicator start, and clampedX keeps the rectangle from
            // inverting. With width 1000, positions 0.2 and 0.5 and density 2, progress 0.3 gives
            // previousStart 700, clamped to 500, an empty bar; progress 0.8 gives 200, so the bar
            // covers 200 to 500.
            val previousStart = fullWidth * (1 - model.scrollProgress)
            val minStartX = model.leftIndicatorPosition * fullWidth - density
            val startX = max(minStartX, previousStart)
            val stopX = model.rightIndicatorPosition * fullWidth
            val clampedX = min(stopX, startX)
            val stopY = indicatorOffset + indicatorHeight

            paint.color = rightColor.indicatorColor
            canvas.drawRect(clampedX, indicatorOffset, stopX, stopY, paint)
        }
    }

    override fun toString(): String {
        return "FeatureManager(" +
                "locale=$locale, " +
                "wordCountToMakeBoldInDate=$wordCountToMakeBoldInDate, " +
                "capitalizeFirstLetterInDate=$capitalizeFirstLetterInDate, " +
                "indicatorHeight=$indicatorHeight, " +
                "indicatorOffset=$indicatorOffset, " +
                "compositeProductionBackgroundOpacity=$compositeProductionBackgroundOpacity, " +
                "primaryFont=$primaryFont, " +
                "secondaryFont=$secondaryFont, " +
                "fontSpecialTitle=$fontSpecialTitle, " +
                "fontSpecialTitleEffect=$fontSpecialTitleEffect, " +
                "density=$density, " +
                "defaultColor=$defaultColor, " +
                "diapositiveColor=$diapositiveColor, " +
                "overrideColorForCompositeTitle=$overrideColorForCompositeTitle, " +
                "compositeTitleOverrideColor=$compositeTitleOverrideColor" +
                ")"
    }

    /**
     * Catches only Resources.NotFoundException and returns null; other exceptions propagate.
     */
    private fun Context.getFontSafely(@FontRes id: Int): Typeface? {
        return try {
            ResourcesCompat.getFont(this, id)
        } catch (ex: Resources.NotFoundException) {
            return null
        }
    }
}
