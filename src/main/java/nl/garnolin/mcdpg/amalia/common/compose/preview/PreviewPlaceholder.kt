/*
 * Gives placeholder painters that show only inside Compose tooling previews and return null at
 * runtime. The blur variant passes a different default drawable to the same inspection-mode check.
 */
package nl.garnolin.mcdpg.amalia.common.compose.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import nl.garnolin.mcdpg.amalia.assets.R

@Composable
fun previewPlaceholder(
    placeholder: @Composable () -> Painter = { painterResource(R.drawable.img_placeholder) }
): Painter? {
    // LocalInspectionMode is true only in previews and tooling, so the placeholder lambda is never
    // invoked at runtime.
    return if (LocalInspectionMode.current) placeholder() else null
}

@Composable
fun previewPlaceholderBlur(
    placeholder: @Composable () -> Painter = { painterResource(R.drawable.img_placeholder_blur) }
): Painter? {
    return previewPlaceholder(placeholder)
}
