package nl.pellatix.edition.article.model.header

import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * One group of rows sharing a horizontal alignment; spacing defaults to `Spacing.x050` and
 * baseline alignment is off unless requested.
 */
data class HeaderViewDataContent(
    val rows: List<HeaderItemContentViewData>,
    val alignment: HeaderItemHorizontalAlignment,
    val baselineItems: Boolean = false,
    val horizontalSpacing: Dp = Spacing.x050,
)
