/*
 * Shows the game details screen by feeding a DetailsViewModel's view state into the page content,
 * an error snackbar and two dialogs, and sending user actions back to the model. Koin resolves the
 * model in the Amalia scope, with the game id and variant as parameters, and resolves the settings
 * from the shared Koin context. Each part reads one field of model.viewState and reports back
 * through a model callback, so errors and dialogs stay up until the model changes its state.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.games.AmaliaDestinationGamesSettings
import nl.garnolin.mcdpg.amalia.destination.games.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.games.feature.details.feedback.FeedbackRequestDialog
import nl.garnolin.mcdpg.amalia.destination.games.feature.details.push.PushSubscribedDialog
import nl.garnolin.mcdpg.amalia.destination.games.navigation.NavigationDestination
import nl.garnolin.mcdpg.amalia.destination.games.tracking.composable.TrackPage
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun DetailsPage(
    gameId: String,
    variant: NavigationDestination.Details.Variant,
    onBack: () -> Unit,
    onPublicationClick: (publicationId: String) -> Unit,
    model: DetailsViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()) { parametersOf(gameId, variant) },
    settings: AmaliaDestinationGamesSettings = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
) {
    val context = LocalContext.current

    // A retry reloads through refresh, and onConsumed hands the error back so the model can clear
    // it from its state.
    ErrorSnackbarLauncher(
        e = model.viewState.error,
        onBack = onBack,
        onRetry = model::refresh,
        onConsumed = model::onErrorConsumed,
    )

    // onFeedback is null when the settings hold no feedbackLauncher, and otherwise a lambda that
    // launches feedback with the current context.
    DetailsPageContent(
        details = model.viewState.details,
        onPushSubscribe = model::subscribePush,
        onPushUnsubscribe = model::unsubscribePush,
        onBack = onBack,
        onGenericGameClicked = { publicationId ->
            onPublicationClick(publicationId)
            model.trackPublicationClick(publicationId)
        },
        onFeedback = settings.feedbackLauncher?.let { { it.launchFeedback(context) } },
    )

    // Both sending and dismissing mark the request as seen, so the dialog closes even when no
    // launcher is configured and nothing is launched.
    FeedbackRequestDialog(
        visible = model.viewState.isFeedbackRequestVisible,
        onSendFeedback = {
            settings.feedbackLauncher?.launchFeedback(context)
            model.onFeedbackRequestSeen()
        },
        onFeedbackDismissed = model::onFeedbackRequestSeen,
    )

    PushSubscribedDialog(
        showDialog = model.viewState.isPushSubscribedDialogVisible,
        onClose = model::onPushSubscribedDialogSeen,

    )

    // The tracking call goes through TrackPage, not straight into the composition body, so it does
    // not run on every recomposition.
    TrackPage {
        model.trackGameDetail(gameId)
    }
}
