/*
 * Draws the edition header strip: a full-width, padded box with a background that shows either the
 * archive dropdown alone or that dropdown next to a toggle wrapped in a coach mark.
 * EditionPageControl picks between the two layouts based on whether toggle view data is present.
 * EditionArchiveAndToggle reuses EditionArchive inside a weighted row slot. Date picker clicks,
 * toggle selection changes and coach mark closes are all passed up through callbacks, so these
 * composables hold no state of their own.
 */
package nl.pellatix.edition.edition.header

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.edition.edition.coachmark.EditionToggleCoachMark
import nl.pellatix.edition.edition.coachmark.ToggleCoachMarkViewData
import nl.pellatix.edition.edition.model.EditionArchiveViewData
import nl.pellatix.edition.edition.model.EditionPageControlViewData
import nl.pellatix.edition.edition.stringValueOf
import nl.pellatix.edition.ui.components.button.dropdown.DropDownMenuButton
import nl.pellatix.edition.ui.components.button.dropdown.getDefaultDropDownMenuButtonViewData
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.ui.components.toggle.Toggle
import nl.pellatix.edition.ui.components.toggle.ToggleSelection
import nl.pellatix.edition.ui.components.toggle.ToggleViewData
import nl.pellatix.edition.viewdata.ViewDataString.StylingOptions

@Composable
internal fun EditionPageControl(
    editionPageControlViewData: EditionPageControlViewData,
    onToggleSelectionChange: (ToggleSelection) -> Unit,
    onToggleCoachMarkCloseClick: () -> Unit,
    onDatePickerClick: () -> Unit
) {
    // The background uses the view data colour, or AppTheme backgroundPrimary when that colour is
    // null. Because it comes before the padding modifiers, it also fills the padded area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = editionPageControlViewData.backgroundColor?.invoke() ?: AppTheme.colors.backgroundPrimary)
            .padding(horizontal = Spacing.x200)
            .padding(top = Spacing.x100),
        contentAlignment = Alignment.Center
    ) {
        // When toggleViewData is null, the run branch shows only the archive dropdown and the
        // coach mark data is not used. Otherwise the toggle layout is shown.
        editionPageControlViewData.toggleViewData?.let { toggleViewData ->
            EditionArchiveAndToggle(
                modifier = Modifier,
                editionArchiveViewData = editionPageControlViewData.editionArchiveViewData,
                toggleViewData = toggleViewData,
                toggleCoachMarkViewData = editionPageControlViewData.toggleCoachMarkViewData,
                onToggleSelectionChange = onToggleSelectionChange,
                onToggleCoachCloseClick = onToggleCoachMarkCloseClick,
                onDatePickerClick = onDatePickerClick
            )
        } ?: run {
            EditionArchive(
                archiveViewData = editionPageControlViewData.editionArchiveViewData,
                onDatePickerClick = onDatePickerClick
            )
        }
    }
}

@Composable
fun EditionArchive(
    modifier: Modifier = Modifier,
    archiveViewData: EditionArchiveViewData?,
    onDatePickerClick: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        // The content crossfades each time targetState changes to an unequal value. A null
        // archiveViewData draws nothing, so going from data to null fades the dropdown out.
        AnimatedContent(
            targetState = archiveViewData,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
            label = "archive name + select archive"
        ) { archiveViewData ->
            archiveViewData?.let {
                // The archive name is always shown uppercase and becomes the dropdown's primary
                // text.
                val archiveTitle = stringValueOf(
                    it.editionArchiveName(), StylingOptions.Uppercase
                )
                // The secondary text is null when editionArchiveDate is null or when invoking it
                // returns null. Otherwise the date is uppercased like the title.
                val archiveDate = it.editionArchiveDate?.invoke()?.let { date -> stringValueOf(date, StylingOptions.Uppercase) }
                DropDownMenuButton(
                    viewData = getDefaultDropDownMenuButtonViewData(
                        primaryText = archiveTitle,
                        secondaryText = archiveDate,
                    ),
                    onClick = onDatePickerClick
                )
            }
        }
    }
}

@Composable
fun EditionArchiveAndToggle(
    modifier: Modifier,
    editionArchiveViewData: EditionArchiveViewData?,
    toggleViewData: ToggleViewData,
    onToggleSelectionChange: (ToggleSelection) -> Unit,
    toggleCoachMarkViewData: ToggleCoachMarkViewData,
    onToggleCoachCloseClick: () -> Unit,
    onDatePickerClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The Row measures unweighted children first, so weight(1f) gives the archive whatever
        // width is left after the spacer and the wrap-content toggle.
        EditionArchive(
            Modifier.weight(1f),
            editionArchiveViewData,
            onDatePickerClick
        )
        // This keeps a small fixed gap so a long archive title never touches the toggle.
        Spacer(Modifier.width(Spacing.x050))
        EditionToggleCoachMark(
            toggleCoachMarkViewData = toggleCoachMarkViewData,
            onClose = onToggleCoachCloseClick) {
            // The second argument of onSelectionChange is ignored. A debug line is logged only
            // when a Tolbaaken logger is set, and the selection is then forwarded upward on every
            // change.
            Toggle(
                modifier = Modifier.wrapContentWidth(),
                viewData = toggleViewData,
                onSelectionChange = { toggleSelection, _ ->
                    Tolbaaken.logger?.let { logger ->
                        Tolbaaken.log(logger, null, "toggleSelection:$toggleSelection", null, TolbaakenLogLevel.Debug)
                    }

                    onToggleSelectionChange(toggleSelection)
                }
            )
        }
    }
}
