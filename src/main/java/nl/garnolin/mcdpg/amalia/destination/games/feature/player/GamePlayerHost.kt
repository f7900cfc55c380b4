/*
 * Launches the game player activity for the given data and shows a dialog when the player reports
 * that the publication is gone. Results from the launcher go to the view model, whose view state
 * error drives the dialog, and closing the dialog clears that error. A saveable flag blocks a
 * second launch until this screen resumes again; each resume also calls onResume.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.player

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.common.compose.lifecycle.OnLifecycleEvent
import nl.garnolin.mcdpg.amalia.destination.games.common.ActionDialog
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.AmaliaGamesDestinationPlayerConfig
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory.AmaliaGamesDestinationPlayerResult
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory.AmaliaGamesDestinationPlayerResultContract
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import org.koin.androidx.compose.koinViewModel

/**
 * This host acts as a wrapper for the game player
 */
@Composable
internal fun GamePlayerHost(
    data: GamePlayerHostData?,
    onResume: () -> Unit,
    resultContract: AmaliaGamesDestinationPlayerResultContract = AmaliaKoinContext.getInstance()
        .requireKoin("Inject koin instances").scopeRegistry.rootScope.get(),
    viewModel: GamePlayerHostViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()),
) {
    // Remembered per view model so the launcher receives a stable callback across recompositions;
    // every result is passed to onResultReceived.
    val playerLauncher = remember(viewModel) {
        { result: AmaliaGamesDestinationPlayerResult -> viewModel.onResultReceived(result) }
    }
    // The default contract comes from the Koin root scope and turns a player config into an
    // activity launch and its outcome back into a result.
    val gameLauncher = rememberLauncherForActivityResult(resultContract, playerLauncher)

    // rememberSaveable keeps the flag across activity recreation, so a rerun of the effect after a
    // restore does not open the player twice.
    val activityStarted = rememberSaveable { mutableStateOf(false) }
    // Coming back from the player resumes this screen, which re-arms launching; the effect below
    // still only reruns when data changes.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        onResume()
        activityStarted.setActivityStarted(false)
    }

    // Navigate to whatever game is associated with the given [data]
    LaunchedEffect(data) {
        // Null data means there is nothing to open, so no launch happens.
        data?.also {
            gameLauncher.navigateToGamePlayer(
                activityStarted = activityStarted,
                publicationId = it.publicationId,
                startParams = it.startParams,
            )
        }
    }

    val error = viewModel.viewState.error
    // Only GamePublicationGone shows a dialog; other errors are stored in the state but not shown
    // here.
    if (error is AmaliaGamesDestinationPlayerResult.Error.GamePublicationGone) {
        // Dismiss and CTA both just clear the error, passing it along so the view model can ignore
        // it if a newer error has replaced it.
        ActionDialog(
            title = error.title,
            message = error.message,
            ctaText = error.cta,
            onDismiss = { viewModel.onErrorConsumed(error) },
            onCtaClick = { viewModel.onErrorConsumed(error) },

            modifier = Modifier.testTag("GamePublicationGoneDialog"),
        )
    }
}

private fun MutableState<Boolean>.setActivityStarted(started: Boolean) {
    value = started
}

private fun ManagedActivityResultLauncher<AmaliaGamesDestinationPlayerConfig, AmaliaGamesDestinationPlayerResult>.navigateToGamePlayer(
    activityStarted: MutableState<Boolean>,
    publicationId: String,
    startParams: Map<String, String>?,
) {
    // Skip if a launch is already in flight, meaning the flag was set and no resume has cleared it
    // yet.
    if (activityStarted.isActivityStarted) return

    launch(
        AmaliaGamesDestinationPlayerConfig(
            publicationId = publicationId,
            startParams = startParams,
        ),
    )
    // Set only after launch is called; the ON_RESUME handler resets it.
    activityStarted.setActivityStarted(true)
}

private val MutableState<Boolean>.isActivityStarted: Boolean get() = value
