/*
 * Shows the debug view model's key values as a full-screen, horizontally centred list of link
 * items, which redraws whenever the LiveData emits.
 */
package nl.pellatix.configuration.debug

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun KeysScreen(model: DebugViewModel = hiltViewModel()) {
    val keys by model.keysValues.observeAsState()

    LazyColumn(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Until the LiveData holds a value, keys is null, so orEmpty shows an empty list instead.
        items(keys.orEmpty()) {
            // Each pair supplies its first element as the name and its second as the URL.
            LinkItem(name = it.first, url = it.second)
        }
    }
}
