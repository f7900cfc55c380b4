/*
 * Debug screen for viewing and editing locally stored onboarding values: the bookmark onboarding
 * flag, the article page visit counter and the edition toggle coach mark flag. LocalStorageScreen
 * collects three streams from the view model into Compose state and shows each value in a card
 * built by ItemContainer. Changes go back through the model: the bookmark flag and the visit count
 * are written by update calls launched in the screen's coroutine scope, while the coach mark
 * switch calls a model method directly. BooleanValueContent places a label, a description and a
 * Switch in the same card layout.
 */
package nl.pellatix.configuration.debug.storage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import kotlinx.coroutines.launch
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.ui.widget.number.picker.NumberPicker
import nl.pellatix.ui.widget.number.picker.rememberPickerState

@Composable
fun LocalStorageScreen(
    model: DebugStorageViewModel = hiltViewModel()
) {
    // This scope is tied to the composition, so writes launched from it are cancelled if the
    // screen leaves composition before they finish.
    val coroutineScope = rememberCoroutineScope()
    // Until the stored counter emits, the screen shows 0 visits, so a real count appears only
    // after the first emission.
    val articlePageVisits by model.articlePageVisitCounter.flow.collectAsState(initial = 0)
    val isBookmarkOnboardingWasHandled by model.bookmarkOnboardingWasHandled.flow.collectAsState(initial = false)
    // Unlike the two values above, this is collected directly rather than through a flow property,
    // and it also defaults to false before its first emission.
    val isEditionToggleCoachMarkHidden by model.editionToggleCoachMarkHidden.collectAsState(initial = false)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        item {
            Text(
                "Tap on value to change\n" +
                        "Restore/reset requires app force kill\n" +
                        "After that restart the app\n" +
                        "Changes will be applied immediately",
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        item {
            BooleanValueContent(
                text = "Bookmarking onboarding was dsmissed",
                description = "Bookmarking onboarding will be shows if value is false",
                checked = isBookmarkOnboardingWasHandled,
                onToggle = { check ->
                    coroutineScope.launch {
                        // The switch's checked state comes from the collected flow, so it only
                        // moves once the stored value emits the new boolean.
                        model.bookmarkOnboardingWasHandled.update(check)
                    }
                },
            )
        }

        item {
            // This threshold is fixed in the screen and only displayed; it is not read from
            // storage or passed to the model.
            val articlePageVisitsRequired = 10
            // The picker starts from the current count as a string, for example 3 becomes "3", so
            // it matches one of the picker's entries.
            val pickerState = rememberPickerState(articlePageVisits.toString())
            ItemContainer {
                Column {
                    Row {

                        Column {
                            Text(
                                text = "Page visits to trigger onboarding needed: $articlePageVisitsRequired",
                                style = MaterialTheme.typography.labelLarge,
                            )
                            Text(
                                text = "Currently tracked visits: $articlePageVisits",
                            )
                        }

                        // This logs on every recomposition of this row, but only while a logger is
                        // installed. It compares the stored count with the picker's current
                        // selection.
                        Tolbaaken.logger?.let { logger ->
                            Tolbaaken.log(
                                logger,
                                null,
                                "articlePageVisits:$articlePageVisits pickerState.selectedItem:${pickerState.selectedItem}",
                                null,
                                TolbaakenLogLevel.Debug,
                            )
                        }
                        // The entries are the strings "0" through "15", so any selected item can
                        // be parsed as an Int when the button is pressed.
                        NumberPicker(
                            items = (0..15).map { it.toString() },
                            state = pickerState,
                        )
                    }
                    OutlinedButton(
                        onClick = {
                            coroutineScope.launch {
                                // The selected string is parsed and stored, for example choosing
                                // "7" writes 7. The text above updates only after the counter flow
                                // emits.
                                model.articlePageVisitCounter.update(pickerState.selectedItem.toInt())
                            }
                        },
                    ) {
                        Text(text = "Set current visits")
                    }
                }
            }
        }

        item {
            Text(
                "Tap on value to change\n" +
                        "Restore/reset requires app force kill\n" +
                        "After that restart the app\n" +
                        "Changes will be applied immediately",
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        item {
            // This toggle calls a plain model method without launching a coroutine, unlike the
            // bookmark toggle above.
            BooleanValueContent(
                text = "Edition toggle coach mark was dsmissed",
                description = "Edition toggle coach mark will be show if value is false",
                checked = isEditionToggleCoachMarkHidden,
                onToggle = { check ->
                    model.editionToggleCoachMarkShown(check)
                },
            )
        }
    }
}

@Composable
private fun ItemContainer(content: @Composable RowScope.() -> Unit) {
    // Modifier order matters here: outer padding spaces the cards apart, the shadow and background
    // share the same 15dp rounded shape, and the inner padding insets the content from the card
    // edge.
    Row(
        modifier = Modifier
            .restrictedContentWidth()
            .padding(vertical = 4.dp)
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(15.dp)
            )
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(15.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        content()
    }
}

@Composable
private fun BooleanValueContent(
    text: String,
    description: String,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    ItemContainer {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.labelLarge,
            )
            Text(
                text = description,
            )
            // The Switch is controlled: it shows the caller's value, and onToggle only reports the
            // requested new state.
            Switch(
                checked = checked,
                onCheckedChange = onToggle,
            )
        }
    }
}
