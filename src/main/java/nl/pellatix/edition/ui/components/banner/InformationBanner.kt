/*
 * Draws a full-width banner from an InformationBannerViewData, resolving its message and both
 * colors with invoke while composing and placing the text at the top start.
 */
package nl.pellatix.edition.ui.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun InformationBanner(informationBannerViewData: InformationBannerViewData) {
    // Padding comes before background, so the colored box is inset from the parent by
    // Spacing.x200, and the Text adds the same spacing again inside the color.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.x200)
            .background(color = informationBannerViewData.messageBoxColor.invoke()),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = informationBannerViewData.message.invoke(),
            modifier = Modifier.padding(Spacing.x200),
            color = informationBannerViewData.notificationTextColor.invoke(),
        )
    }
}
