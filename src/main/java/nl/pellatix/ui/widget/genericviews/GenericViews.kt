/*
 * The shimmering SkeletonBlock is the shared piece that the article skeleton here and the edition
 * skeletons are built from. Every view reads its texts from string resources and passes clicks
 * straight to its callback, keeping no state of its own. ErrorSnackBar draws nothing itself; it
 * only drives the host state passed in.
 */
package nl.pellatix.ui.widget.genericviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.common.ui.R
import nl.pellatix.ui.utils.customShimmer

/**
 * The loading, error and update states every screen shows the same way.
 */
object GenericViews {

    /**
     * Fills all the space the caller gives it and centres the brand-coloured spinner.
     */
    @Composable
    fun LoadingState() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colorResource(R.color.color_primary))
        }
    }

    /** The outline of an article (image and lines of text) while it loads. */
    @Composable
    fun LoadingStateArticle() {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SkeletonBlock(Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            SkeletonBlock(Modifier.fillMaxWidth().height(28.dp))
            // Six 16 dp lines; the last one (index 5) is 60% wide, so the paragraph looks as if it
            // ends.
            repeat(6) { SkeletonBlock(Modifier.fillMaxWidth(if (it == 5) 0.6f else 1f).height(16.dp)) }
        }
    }

    /**
     * A generic error with one retry button; its texts do not depend on which error occurred.
     */
    @Composable
    fun ErrorState(retryClicked: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.Default_error_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.Default_error_description), textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            Button(onClick = retryClicked) { Text(stringResource(R.string.Loader_error_retry)) }
        }
    }

    /** Shows the error snackbar once; its button runs [onClick]. */
    @Composable
    fun ErrorSnackBar(snackbarHostState: SnackbarHostState, onClick: () -> Unit) {
        val message = stringResource(R.string.Android_snackbar_error_generic)
        val retry = stringResource(R.string.Android_snackbar_error_retryButton)
        // Keyed on the host state, the effect shows the snackbar once per host and not again on
        // recomposition. It keeps the onClick of the composition that started it.
        LaunchedEffect(snackbarHostState) {
            // showSnackbar suspends until the snackbar is dismissed or its action is pressed.
            // Indefinite means it never times out, so onClick runs only when the retry button is
            // pressed.
            if (snackbarHostState.showSnackbar(message, retry, duration = SnackbarDuration.Indefinite) == SnackbarResult.ActionPerformed) {
                onClick()
            }
        }
    }

    /**
     * The same three texts as UpdateRequiredDialog, laid out as a full screen instead of a dialog.
     */
    @Composable
    fun AppUpdateRequiredState(onUpdateAppButtonClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.AppUpdateRequired_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.AppUpdateRequired_message), textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            Button(onClick = onUpdateAppButtonClick) { Text(stringResource(R.string.AppUpdateRequired_toPlayStore)) }
        }
    }

    @Composable
    internal fun SkeletonBlock(modifier: Modifier) {
        // The block has no content, so its size comes entirely from the caller's modifier; a
        // modifier without a size gives an empty box.
        Box(modifier = modifier.background(colorResource(R.color.neutral_400)).customShimmer())
    }
}
