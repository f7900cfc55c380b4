/*
 * Draws a native ad button whose look comes entirely from its button model, with the label text, a
 * suspend click handler, an optional carousel index and a test tag supplied alongside.
 * ComposedView applies the model's padding, optional size, corner radius, background and border to
 * a Material3 Button, then draws the label with TextViewModel. Clicks run the handler in a
 * coroutine tied to the composition.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import kotlinx.coroutines.launch

data class ButtonViewModel(
    val nativeAdModel: NativeAdModel.AbstractButton,
    val text: String,
    val clickHandler: suspend (index: Int?) -> Unit,
    val indexInCarousel: Int? = null,
    val testTag: String = "",
) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {

        // The model's radius is cut to an Int, read as dp and turned into pixels for the current
        // density. For example, 8.7 becomes 8dp, which is 16px at density 2.
        val cornerRadius = with(LocalDensity.current) {
            nativeAdModel.cornerRadius.toInt().dp.toPx()
        }
        // This scope is bound to the composition, so a running click handler is cancelled when the
        // button leaves the screen.
        val scope = rememberCoroutineScope()

        MaterialTheme {
            // Padding comes before width and height, so it sits outside the given size. Each size
            // modifier is added only when that dimension exists; otherwise the empty Modifier lets
            // the button wrap its content.
            Button(
                modifier = modifier
                    .padding(
                        start = nativeAdModel.padding.left.toFloat().dp,
                        top = nativeAdModel.padding.top.toFloat().dp,
                        end = nativeAdModel.padding.right.toFloat().dp,
                        bottom = nativeAdModel.padding.bottom.toFloat().dp,
                    )
                    .then(nativeAdModel.size?.width?.toDouble()?.toFloat()?.dp?.let { Modifier.width(it) } ?: Modifier)
                    .then(nativeAdModel.size?.height?.toDouble()?.toFloat()?.dp?.let { Modifier.height(it) } ?: Modifier)
                    .testTag(testTag),
                onClick = {
                    scope.launch {
                        // The index stays null when the button is not inside a carousel.
                        clickHandler(indexInCarousel)
                    }
                },
                shape = RoundedCornerShape(cornerRadius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = nativeAdModel.backgroundColor.buildColor(),
                ),
                contentPadding = PaddingValues(0.dp),
                border = BorderStroke(
                    width = nativeAdModel.borderWidth.dp,
                    color = nativeAdModel.borderColor.buildColor()
                ),
            ) {
                // Button label is centered within the button.
                TextViewModel(
                    nativeAdModel = nativeAdModel.label,
                    text = text,
                    alignment = TextAlign.Center
                ).ComposedView(Modifier)
            }
        }
    }
}
