/*
 * Builds spanned text from a FlexTextStyle. applyStyling wraps the string in a
 * SpannableStringBuilder, lays spans for the base style over the whole text, then lays spans for
 * each override over that override's own range. The result is memoized per cache key in a
 * WeakHashMap until onDataSetChanged clears it. Each apply helper skips a null value and otherwise
 * adds one span, with bounds clamped by setSpanWithBoundsCheck. Fonts are resolved as font
 * resource ids through the optional FontsProvider, shadow values are multiplied by density, and
 * sizes are multiplied by scaleFactor only when the style is responsive.
 */
package nl.pellatix.edition.util.flexbox

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.facebook.react.views.text.ReactSpan
import com.facebook.react.views.text.ShadowStyleSpan
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import java.util.WeakHashMap
import nl.pellatix.data.datamodel.eom.FlexFontDefinitions
import nl.pellatix.data.datamodel.eom.FlexTextStyle
import nl.pellatix.data.datamodel.eom.TextOverride
import nl.pellatix.edition.FontProviderImpl
import nl.pellatix.edition.FontsProvider
import nl.pellatix.edition.ui.eom.flexbox.currentColor
import nl.pellatix.edition.ui.tabletedition.widget.CustomTypefaceSpan

class TextStyleParser(private val context: Context, override val density: Float, override val scaleFactor: Float, private val fontsProvider: FontsProvider?) : StyleParser {

    /**
     * Keys are held weakly, so an entry disappears once its key is no longer referenced elsewhere.
     * Lookup uses the key's equals and hashCode, and a repeated key returns the first result even
     * if the text or style passed later differ.
     */
    private val cacheMap = WeakHashMap<Any, CharSequence>()

    companion object {
        // Density defaults to the display density and scaleFactor defaults to 1, which leaves
        // responsive sizes unchanged unless a factor is passed.
        fun createTextStyleParser(
            context: Context,
            density: Float = context.resources.displayMetrics.density,
            scaleFactor: Float = 1f
        ): TextStyleParser {
            return TextStyleParser(
                context = context,
                density = density,
                scaleFactor = scaleFactor,
                fontsProvider = FontProviderImpl()
            )
        }
    }

    // Returns the cached value for the key, or computes and stores it
    private fun <K, V> WeakHashMap<K, V>.getItemOrInit(key: K, block: () -> V): V {
        // Lookup and store are two separate steps, and block runs only on a cache miss.
        return get(key) ?: block().also { put(key, it) }
    }

    override fun applyStyling(
        text: String,
        input: FlexTextStyle,
        cacheKey: Any
    ): CharSequence = cacheMap.getItemOrInit(cacheKey) {
        // The builder label lets code inside input.apply, where this is the style, still refer to
        // the builder being filled.
        SpannableStringBuilder(text).apply builder@{
            input.apply {
                applyAppearance(fontDefinition, this@builder, 0, this@builder.length)
                applyColor(color.currentColor, this@builder, 0, this@builder.length)
                applyBackgroundColor(backgroundColor?.currentColor, this@builder, 0, this@builder.length)
                applyShadowStyle(
                    shadowColor?.currentColor,
                    shadowColorOffsetX,
                    shadowColorOffsetY,
                    shadowRadius,
                    this@builder,
                    0,
                    this@builder.length
                )
                applyLetterSpacing(letterSpacing, this@builder, 0, this@builder.length)
                applySize(scaleIfNecessary(size, responsive), this@builder, 0, this@builder.length)

                // Overrides are added after the base spans, so within their ranges their spans are
                // applied on top of base spans of the same kind.
                overrides.forEach { textStyleOverride: TextOverride ->
                    val start = textStyleOverride.start
                    // Override bounds come straight from the data and are clamped later. For
                    // example, start -2 and end 50 on ten characters become 0 to 10.
                    val end = textStyleOverride.end
                    textStyleOverride.values.apply {
                        applyAppearance(fontDefinition, this@builder, start, end)
                        // An override color may be null, in which case no span is added and the
                        // base color shows through.
                        applyColor(color?.currentColor, this@builder, start, end)
                        applyBackgroundColor(backgroundColor?.currentColor, this@builder, start, end)
                        applyShadowStyle(
                            shadowColor?.currentColor,
                            shadowColorOffsetX,
                            shadowColorOffsetY,
                            shadowRadius,
                            this@builder,
                            start,
                            end
                        )
                        applyLetterSpacing(letterSpacing, this@builder, start, end)
                        // Responsiveness always comes from the base style, never from the
                        // override.
                        applySize(scaleIfNecessary(size, input.responsive), this@builder, start, end)
                    }
                }
            }
        }
    }

    /**
     * For example, size 16 with scaleFactor 1.25 gives 20 when responsive and 16 otherwise, and
     * null stays null so applySize adds nothing.
     */
    private fun scaleIfNecessary(valueToScale: Float?, isResponsive: Boolean): Float? {
        return valueToScale?.times(if (isResponsive) scaleFactor else 1f)
    }

    private fun applyShadowStyle(
        shadowColor: Int?,
        shadowColorOffsetX: Float?,
        shadowColorOffsetY: Float?,
        shadowRadius: Float?,
        spannable: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        // A shadow needs both color and radius, while missing offsets default to 0. Offsets and
        // radius are multiplied by density to get pixels, so radius 2 at density 3 becomes 6.
        if (shadowColor != null && shadowRadius != null) {
            spannable.setSpanWithBoundsCheck(ShadowStyleSpan(
                (shadowColorOffsetX ?: 0f) * density,
                (shadowColorOffsetY ?: 0f) * density,
                shadowRadius * density,
                shadowColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Raises start to at least 0 and keeps end within 0 to length. Start is not capped at length,
     * so an override whose start lies beyond the clamped end makes setSpan throw.
     */
    private fun SpannableStringBuilder.setSpanWithBoundsCheck(what: Any, start: Int, end: Int, flags: Int) {
        setSpan(
            what,
            start.coerceAtLeast(0),
            end.coerceAtMost(length).coerceAtLeast(0),
            flags
        )
    }

    /**
     * The font is loaded by resource id, and if ResourcesCompat returns null no span is set.
     */
    private fun setCustomTypefaceSpan(@FontRes fontId: Int, builder: SpannableStringBuilder, start: Int, end: Int) {
        ResourcesCompat.getFont(context, fontId)?.let {
            builder.setSpanWithBoundsCheck(
                CustomTypefaceSpan(it),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun applyColor(color: Int?, builder: SpannableStringBuilder, start: Int, end: Int) {
        // The debug log is written only when a Tolbaaken logger is installed, and the span is
        // added either way.
        color?.let { col ->
            Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, "Adding color span $col, from $start - $end", null, TolbaakenLogLevel.Debug)
            }
            builder.setSpanWithBoundsCheck(
                ForegroundColorSpan(col),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The value is in ems, the same unit as TextPaint.letterSpacing, and is passed through
     * unchanged.
     */
    private fun applyLetterSpacing(sizeEm: Float?, builder: SpannableStringBuilder, start: Int, end: Int) {
        sizeEm?.let { v ->
            Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, "Adding size letterspacing ${v}em, from $start - $end", null, TolbaakenLogLevel.Debug)
            }
            builder.setSpanWithBoundsCheck(LetterSpacingSpan(v), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun applySize(sizeDp: Float?, builder: SpannableStringBuilder, start: Int, end: Int) {
        sizeDp?.let { dp ->
            Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, "Adding size span ${dp}dp, from $start - $end", null, TolbaakenLogLevel.Debug)
            }
            // The dp value is not converted here. AbsoluteSizeSpan with dip set to true scales it
            // to pixels itself, and toInt truncates, so 15.8 becomes 15.
            val pixelSize = dp
            builder.setSpanWithBoundsCheck(AbsoluteSizeSpan(pixelSize.toInt(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun applyBackgroundColor(color: Int?, builder: SpannableStringBuilder, start: Int, end: Int) {
        color?.let { col ->
            Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, "Adding color span $col, from $start - $end", null, TolbaakenLogLevel.Debug)
            }
            builder.setSpanWithBoundsCheck(
                BackgroundColorSpan(col),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun applyAppearance(fontDefinitions: FlexFontDefinitions?, builder: SpannableStringBuilder, start: Int, end: Int) {
        fontDefinitions?.let {
            applyFontDefinitions(it, builder, start, end)
        }
    }

    private fun applyFontDefinitions(fontDefinitions: FlexFontDefinitions, builder: SpannableStringBuilder, start: Int, end: Int) {
        // selectFont yields a font resource id or null. When the provider is absent or finds no
        // font, the debug log is written instead of adding a span.
        fontsProvider?.selectFont(
            id = fontDefinitions.fontFamilyId,
            weight = fontDefinitions.fontWeight,
            fontStyle = fontDefinitions.fontStyle
        )?.let {
            setCustomTypefaceSpan(it, builder, start, end)
        } ?: Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "unable to set font definition", null, TolbaakenLogLevel.Debug)
        }
    }

    override fun onDataSetChanged() {
        // Clears every cached result so the next applyStyling call for any key rebuilds it. This
        // matters when styles change while their keys stay equal.
        cacheMap.clear()
    }

    /**
     * Applies the same spacing when measuring and when drawing, so the measured width matches the
     * drawn text.
     */
    private class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan(), ReactSpan {
        override fun updateDrawState(paint: TextPaint) {
            apply(paint)
        }

        override fun updateMeasureState(paint: TextPaint) {
            apply(paint)
        }

        private fun apply(paint: TextPaint) {
            // A NaN spacing leaves the paint's current letter spacing unchanged.
            if (!letterSpacing.isNaN()) {
                paint.letterSpacing = letterSpacing
            }
        }
    }
}
