/*
 * Renders the view model's feature toggles as a centred lazy list of rows. The switch is
 * controlled: it shows toggle.enabled, and a flip only calls setFeatureToggled. The switch
 * therefore moves only once features emits an updated list.
 */
package nl.pellatix.configuration.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth

/**
 * The toggles that can be overridden, each with its switch; a change is stored and the list is read
 * back from the config.
 */
@Composable
fun FeatureTogglesScreen(model: DebugViewModel = hiltViewModel()) {
    // Starts from an empty list until the LiveData delivers its first value.
    val features by model.features.observeAsState(emptyList())

    LazyColumn(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Items carry no key, so rows are tracked by position.
        items(features) { toggle ->
            Row(
                modifier = Modifier.restrictedContentWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the texts the leftover width and keeps the switch at the row's
                // end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = toggle.name, style = MaterialTheme.typography.body1)
                    // A null description shows no caption line.
                    toggle.description?.let { Text(text = it, style = MaterialTheme.typography.caption) }
                }
                Switch(checked = toggle.enabled, onCheckedChange = { model.setFeatureToggled(toggle, it) })
            }
        }
    }
}
