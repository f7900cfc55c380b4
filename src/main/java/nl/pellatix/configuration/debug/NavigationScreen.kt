/*
 * Shows a debug form with two single-line text fields, each with a button that passes the typed
 * text to the view model. Navigation events from the view model's navigateEvent flow are collected
 * and handed to the caller's onNavigateEvent. A click therefore goes to the model, and the caller
 * acts on whatever event comes back.
 */
package nl.pellatix.configuration.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth

@Composable
fun NavigationScreen(
    model: DebugViewModel = hiltViewModel(),
    onNavigateEvent: (DebugNavigation) -> Unit,
) {
    // Keyed on Unit, this collection starts once when the screen enters composition and stops when
    // it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        model.navigateEvent.collect { event ->
            onNavigateEvent(event)
        }
    }

    // The typed text survives recomposition only, so each field starts empty again whenever the
    // screen re-enters composition.
    val articleIdInput = remember { mutableStateOf("") }
    val deeplinkInput = remember { mutableStateOf("") }

    // TopCenter centers the width-restricted column horizontally and pins it to the top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .restrictedContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "Navigation",
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(bottom = 8.dp),
            )
            OutlinedTextField(
                value = articleIdInput.value,
                onValueChange = { articleIdInput.value = it },
                label = { Text("Article ID") },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                singleLine = true,
            )
            // The current text is sent exactly as typed, so an empty or untrimmed value reaches
            // the model unchanged.
            Button(
                onClick = { model.onNavigateArticleId(articleIdInput.value) },
                modifier = Modifier.align(Alignment.End),
            ) {
                Text("Navigate to article")
            }

            OutlinedTextField(
                value = deeplinkInput.value,
                onValueChange = { deeplinkInput.value = it },
                label = { Text("Deeplink") },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                singleLine = true,
            )
            // The deeplink button follows the same pattern, sending the raw field text to the
            // model's deeplink handler.
            Button(
                onClick = { model.onNavigateDeeplink(deeplinkInput.value) },
                modifier = Modifier.align(Alignment.End),
            ) {
                Text("Navigate to deeplink")
            }
        }
    }
}
