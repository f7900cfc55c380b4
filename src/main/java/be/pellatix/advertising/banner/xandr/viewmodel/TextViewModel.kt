/*
 * Draws one native-ad text label in Compose, with style, padding, border and background taken from
 * the label model. If the model has a minimum text size, the layout callback shrinks the font step
 * by step until the text no longer overflows its height or reaches that minimum. The text stays
 * hidden until sizing is done. Three remembered states carry this: readyToDraw gates drawing,
 * textStyle holds the current font size, and textLayoutResultState keeps the last layout. For rich
 * labels the text is parsed as HTML, and a tap uses the last layout to find and open a URL
 * annotation.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import android.content.ActivityNotFoundException
import android.text.SpannableString
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import be.pellatix.advertising.banner.base.log
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.util.FontHelper
import be.pellatix.advertising.banner.xandr.util.toAnnotatedString
import kotlin.math.max

internal data class TextViewModel constructor(
    val nativeAdModel: NativeAdModel.AbstractLabel,
    private val text: String,
    val alignment: TextAlign = TextAlign.Unspecified,
    private val fontHelper: FontHelper = FontHelper,
) : NativeAdViewModel() {

    @Composable
    override fun ComposedView(modifier: Modifier) {
        // Stays false until onTextLayout accepts a layout; the drawWithContent modifier below
        // reads it to decide whether to draw the glyphs.
        val readyToDraw = remember { mutableStateOf(false) }
        val textColor = buildColor(nativeAdModel.textColor)
        val shadowColor = nativeAdModel.shadow?.color?.let { buildColor(it) } ?: Color.Black
        val fontWeight = nativeAdModel.textFontWeight ?: FontWeight.Normal.weight
        val customFontFamily = nativeAdModel.textFont?.let { fontHelper.buildFontFamily(LocalContext.current, it) }
        // The corner radius is cut to a whole dp before the px conversion, so 4.7 becomes 4dp.
        val radius = LocalDensity.current.run { nativeAdModel.cornerRadius.toInt().dp.toPx() }
        val initialTextStyle = TextStyle(
            color = textColor,
            fontSize = nativeAdModel.textSize.sp,
            fontWeight = FontWeight(fontWeight),
            fontFamily = customFontFamily,
            shadow = nativeAdModel.shadow?.let {
                Shadow(
                    color = shadowColor,
                    offset = it.offset?.let { offset -> Offset(offset.x, offset.y) } ?: Offset.Zero,
                    blurRadius = it.blur,
                )
            },
            textAlign = alignment,
            lineHeight = nativeAdModel.lineHeight?.em ?: TextUnit.Unspecified,
        )
        // Remembered so the shrunk size lasts across the recompositions that each shrink step
        // causes; initialTextStyle is only read on the first composition.
        val textStyle = remember { mutableStateOf(initialTextStyle) }
        val textLayoutResultState: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }
        val minimumTextSize: Float? = nativeAdModel.minimumTextSize?.toFloat()
        // Each overflowing layout before drawing lowers the size by 5% and recomposes, which lays
        // the text out again. For example, textSize 20 with minimum 12 goes 20, 19, 18.05 and so
        // on; at 12.3 the next value would be 11.685, so max clamps it to exactly 12 and the
        // following overflow stops the loop.
        val onTextLayout: (TextLayoutResult) -> Unit = if (minimumTextSize != null) {
            remember(readyToDraw, textStyle, minimumTextSize, textLayoutResultState) {
                { textLayoutResult: TextLayoutResult ->
                    // Not yet ready to draw
                    if (!readyToDraw.value && textLayoutResult.didOverflowHeight) {
                        // Compares the raw sp number of the font size with minimumTextSize as
                        // plain floats.
                        if (textStyle.value.fontSize.value > minimumTextSize) {
                            val newFontSize = max(minimumTextSize, textStyle.value.fontSize.value * 0.95f)
                            textStyle.value = textStyle.value.copy(fontSize = newFontSize.sp)
                        } else {
                            // Already at minimum size so stop trying to shrink
                            readyToDraw.value = true
                        }
                    } else {
                        // Once readyToDraw is true, this branch is taken on every later layout, so
                        // no further shrinking happens after the first draw.
                        readyToDraw.value = true
                    }

                    // Stored on every layout so a tap can map a position to a character offset.
                    textLayoutResultState.value = textLayoutResult
                }
            }
        } else {
            // With no minimum size, the first layout is accepted as it is and the text draws at
            // once.
            remember(readyToDraw, textLayoutResultState) {
                {
                    readyToDraw.value = true
                    textLayoutResultState.value = it
                }
            }
        }
        // Only rich labels get HTML parsing and colour; other labels are appended as literal text
        // with no annotations.
        val annotatedString = if (nativeAdModel is NativeAdModel.RichLabel) {
            parseHTMLString(text = text, color = textColor)
        } else {
            buildAnnotatedString { append(text) }
        }
        val uriHandler = LocalUriHandler.current
        // Uses only the first "URL" annotation covering the tapped character. Only
        // ActivityNotFoundException is caught and logged; any other exception from openUri
        // propagates.
        val onClick: (offset: Int) -> Unit = {
            annotatedString
                .getStringAnnotations("URL", start = it, end = it)
                .firstOrNull()?.let { urlAnnotation ->
                    try {
                        uriHandler.openUri(urlAnnotation.item)
                    } catch (e: ActivityNotFoundException) {
                        log("Couldn't open given url: ${urlAnnotation.item}")
                    }
                }
        }

        val pressModifier = if (nativeAdModel is NativeAdModel.RichLabel) {
            // A tap before the first layout finds a null layout and is ignored.
            Modifier.pointerInput(onClick) {
                detectTapGestures(
                    onTap = { position ->
                        textLayoutResultState.value?.let { layout ->
                            onClick(layout.getOffsetForPosition(position))
                        }
                    }
                )
            }
        } else {
            Modifier
        }

        val style = textStyle.value
        val maxLines = nativeAdModel.maxLines
        // The model height is cut to a whole dp. A fixed height bounds the text, so overflow can
        // trigger the shrink loop.
        val heightModifier = nativeAdModel.height?.let { Modifier.height(it.toInt().dp) } ?: Modifier
        // Modifier order matters here. The first padding sits outside the border as a margin.
        // Border, clip and background then share the same rounded shape, and the inner padding
        // spaces the text inside the background.
        Text(
            text = annotatedString,
            modifier = modifier
                .then(pressModifier)
                .then(heightModifier)
                .padding(
                    start = nativeAdModel.padding.left.dp,
                    top = nativeAdModel.padding.top.dp,
                    end = nativeAdModel.padding.right.dp,
                    bottom = nativeAdModel.padding.bottom.dp,
                )
                .border(nativeAdModel.borderWidth.dp, buildColor(nativeAdModel.borderColor), RoundedCornerShape(radius))
                .clip(RoundedCornerShape(radius))
                .background(color = buildColor(nativeAdModel.backgroundColor))
                .padding(
                    start = nativeAdModel.innerPadding.left.dp,
                    top = nativeAdModel.innerPadding.top.dp,
                    end = nativeAdModel.innerPadding.right.dp,
                    bottom = nativeAdModel.innerPadding.bottom.dp
                )
                .drawWithContent {
                    // Only draw contents once done dynamically adjusting size
                    if (readyToDraw.value) {
                        // This gate sits after border and background in the chain, so those still
                        // draw during shrink passes; only the text itself is hidden.
                        drawContent()
                    }
                },
            style = style,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = onTextLayout,
        )
    }

    /**
     * Compact mode puts less space between block elements. The Spanned result is wrapped as a
     * SpannableString before toAnnotatedString receives the label colour.
     */
    private fun parseHTMLString(text: String, color: Color): AnnotatedString {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            .let(SpannableString::valueOf)
            .toAnnotatedString(color)
    }
}
