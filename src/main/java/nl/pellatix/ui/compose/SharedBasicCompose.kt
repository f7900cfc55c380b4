/*
 * Shared placeholder views for list and search states. NoResults and Empty centre a label slot in
 * a padded, full-width column, and Error shows any value as text. simpleLabel turns a plain string
 * into the composable lambda that both label parameters take by default.
 */
package nl.pellatix.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun NoResults(
	label : @Composable () -> Unit = simpleLabel("No results")
) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(16.dp),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		label()
	}
}

/**
 * Not composable itself; it only returns a lambda that shows the text, so it can serve as a
 * default argument.
 */
fun simpleLabel(text: String): @Composable () -> Unit = { Text(text) }


@Composable
fun Empty(
	label : @Composable () -> Unit = simpleLabel("Type a query to search")
) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(16.dp),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		label()
	}
}


@Composable
fun <T> Error(e: T) {
	// Unlike the two placeholders above, this also fills the height, so the message is centred in
	// the whole available area.
	Column(
		modifier = Modifier
			.fillMaxHeight()
			.fillMaxWidth()
			.padding(16.dp),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// T is unbounded, so a null prints as "null" and a Throwable prints its class name and
		// message.
		Text(e.toString())
	}
}
