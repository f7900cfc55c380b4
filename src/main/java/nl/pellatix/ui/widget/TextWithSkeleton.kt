/*
 * While ShimmerConfig reports loading, the placeholder is still a Text laying out the real string,
 * only in a transparent colour. It therefore takes the size the loaded text will have, under a
 * grey shimmering background.
 */
package nl.pellatix.ui.widget

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import nl.pellatix.edition.common.ui.R
import nl.pellatix.ui.compose.ShimmerConfig
import nl.pellatix.ui.utils.customShimmer

/**
 * A text, or inside `WithShimmer` (content still loading) a shimmering block of the text's size.
 */
@Composable
fun TextWithSkeleton(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    if (ShimmerConfig.isShimmer()) {
        // The placeholder ignores textAlign and overflow; maxLines still caps its height so it
        // matches the loaded text.
        Text(
            text = text,
            style = textStyle.copy(color = Color.Transparent),
            modifier = modifier.background(colorResource(R.color.neutral_400)).customShimmer(),
            maxLines = maxLines,
        )
    } else {
        Text(text = text, style = textStyle, modifier = modifier, textAlign = textAlign, overflow = overflow, maxLines = maxLines)
    }
}
