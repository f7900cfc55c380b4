/*
 * Stacks a teaser's label above its sublabel, each kept to a single line. When the theme's notch
 * thickness is positive, a divider is drawn above the label and sized to the label's measured
 * width. That width travels through remembered state: the label Text reports its size and the
 * divider reads it on the next composition. With no label, a 10dp spacer takes its place. The
 * sublabel is emitted after the label's Column, directly in the caller's layout.
 */
package nl.pellatix.edition.feed.ui.view.teasers.columnteaser.styled

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.ui.view.toColumnTeaserLabelString
import nl.pellatix.edition.feed.ui.view.toColumnTeaserSublabelString
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.ui.compose.AppTheme as ComposeAppTheme

@Composable
fun ColumnTeaserLabelSublabelVertical(
    labelElement: TeaserLabelElement? = null,
    contentColor: Color? = null
) {
    // Measured label width, used to size the notch divider above it
    val teaserWidth = remember { mutableStateOf(0) }
    // A null labelElement emits nothing. Otherwise the label and the sublabel are each handled on
    // their own, so either one can appear without the other.
    labelElement?.let { teaserElement ->
        teaserElement.label?.let { labelString ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The notch dimension for the current screen size acts both as the on/off switch
                // and as the divider's thickness.
                if (AppTheme.dimensions.columnTeaserNotchDivider.get(AppTheme.size) > 0.dp) {
                    // The width starts at 0 px, so on the first frame the divider has zero width.
                    // Once the label reports its size, the state change recomposes and the divider
                    // matches it. For example, a 240 px label at density 2 gives 120dp.
                    Divider(
                        modifier = Modifier.width(LocalDensity.current.run { teaserWidth.value.toDp() }),
                        color = AppTheme.colors.textPrimary,
                        thickness = AppTheme.dimensions.columnTeaserNotchDivider.get(AppTheme.size)
                    )
                }
                // onSizeChanged comes before padding in the chain, so it sees the outer size. Only
                // the width is read, and the top-only padding leaves the width unchanged.
                Text(
                    modifier = Modifier
                        .onSizeChanged { teaserWidth.value = it.width }
                        .padding(
                            top = 10.dp
                        ),
                    text = labelString.toColumnTeaserLabelString(),
                    color = contentColor
                        ?: ComposeAppTheme.typography.columnTeaser.label.color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ComposeAppTheme.typography.columnTeaser.label
                )
            }
        } ?: run {
            // With no label there is also no divider, and this spacer reproduces the label's 10dp
            // top padding.
            Spacer(Modifier.height(10.dp))
        }
        // The sublabel sits outside the Column, so the caller's layout decides where it is placed
        // relative to the label block.
        teaserElement.subLabel?.let { sublabelString ->
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = sublabelString.toColumnTeaserSublabelString(),
                color = contentColor
                    ?: ComposeAppTheme.typography.columnTeaser.sublabel.color,
                maxLines = 1,
                style = ComposeAppTheme.typography.columnTeaser.sublabel
            )
        }
    }
}
