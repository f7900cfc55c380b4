/*
 * Builds the intent that opens a game overlay behind the authentication gate activity. The gate
 * gets auth content keyed by the game id and a queue with one action, which starts the game
 * container activity. The container is the landscape fullscreen overlay activity when
 * config.isLandscape holds, or else the regular overlay activity with a tablet-aware style fetched
 * from Koin. Both variants host GameOverlayFragment and hand it the config as a fragment argument.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import nl.garnolin.mcdpg.amalia.auth.content.model.MCDPGGameAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthAction
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.game.overlay.ui.config.GameOverlayConfig
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayLandscapeFullscreenActivity
import nl.garnolin.mcdpg.amalia.overlay.ui.style.AmaliaOverlayStyleFactory
import nl.garnolin.mcdpg.amalia.overlay.ui.style.AmaliaOverlayTabletStyle

internal object AuthGameOverlayFactory {

    /**
     * The returned intent targets the gate activity. The container intent is not started here; it
     * only travels inside the queue.
     */
    fun createAuthGameOverlayIntent(
        context: Context,
        config: GameOverlayConfig
    ) = AmaliaAuthGateActivity.newIntent(
        context = context,
        authContent = MCDPGGameAuthContent(contentId = config.gameId),
        authActionQueue = createIntentStack(context, config)
    )

    /**
     * Wraps the container intent as the queue's single action, typed as an activity start.
     */
    private fun createIntentStack(
        context: Context,
        config: GameOverlayConfig
    ) = AmaliaAuthActionQueue(
        actionQueue = listOf(

            AmaliaAuthAction.StartIntent(
                type = AmaliaAuthAction.StartIntent.Type.Activity,
                intent = createGameContainerIntent(context, config)
            )
        )
    )

    private fun createGameContainerIntent(
        context: Context,
        config: GameOverlayConfig
    ): Intent {
        // Example: when isLandscape is true, the result is the landscape fullscreen intent and no
        // style lookup happens. When it is false, the result is the overlay activity intent with a
        // style taken from Koin.
        val intent = if (config.isLandscape) {
            createLandscapeFullscreenIntent(context, config)
        } else {
            createOverlayIntent(context, config)
        }
        // With SINGLE_TOP, an instance of the target activity already on top of its task receives
        // the intent, and no second instance is created.
        return intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    /**
     * The style is fullscreen on tablets and uses a non-draggable bottom sheet. The key
     * ARG_GAME_OVERLAY_CONFIG must match the name GameOverlayFragment passes to args, or reading
     * the config fails. bundleOf rejects value types a Bundle cannot hold.
     */
    private fun createOverlayIntent(
        context: Context,
        config: GameOverlayConfig
    ) = AmaliaOverlayActivity.createIntent(
        context = context,
        fragmentClass = GameOverlayFragment::class.java,
        fragmentArgs = bundleOf(
            "ARG_GAME_OVERLAY_CONFIG" to config
        ),
        fragmentStyle = AmaliaKoinContext.getInstance()
            .requireKoin("Inject koin instances")
            .get<AmaliaOverlayStyleFactory>()
            .getTabletAwareStyle(
                tabletStyle = AmaliaOverlayTabletStyle.Fullscreen,
                isBottomSheetDraggable = false
            )
    )

    /**
     * No style is passed on this path, so it needs no Koin lookup. It uses the same argument key
     * as the overlay path.
     */
    private fun createLandscapeFullscreenIntent(
        context: Context,
        config: GameOverlayConfig
    ) = AmaliaOverlayLandscapeFullscreenActivity.createIntent(
        context = context,
        fragmentClass = GameOverlayFragment::class.java,
        fragmentArgs = bundleOf(
            "ARG_GAME_OVERLAY_CONFIG" to config
        )
    )

}
