/*
 * Turns a request for a game, or for the latest game of a genre, into a resolved game, starts the
 * authenticated overlay for it and then closes. The config arrives as a parcelable extra set by
 * newIntent, and onCreate passes its id to the resolver from Koin. On success it builds the
 * overlay config with a fresh session id and the caller's user id and deeplink parameters. On
 * failure it shows a toast instead.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.game.overlay.data.GameResolverUsecase
import nl.garnolin.mcdpg.amalia.game.overlay.ui.components.error.toast.ErrorToastFactory
import nl.garnolin.mcdpg.amalia.game.overlay.ui.config.GameOverlayConfig
import nl.garnolin.mcdpg.amalia.game.overlay.ui.config.InitGameOverlayConfig
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import org.koin.core.parameter.parametersOf

/**
 * Resolves the game the app asked for (a game, or the latest game of a genre), then opens it in the
 * game overlay through the app's gates (login, paywall). A game that can't be found is told in a
 * toast.
 */
internal class GameIdResolverActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = IntentCompat.getParcelableExtra(intent, EXTRA_CONFIG, InitGameOverlayConfig::class.java)
        // Without a readable config there is nothing to resolve, so the activity closes at once.
        if (config == null) {
            finish()
            return
        }
        val koin = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
        val usecase = koin.get<GameResolverUsecase> { parametersOf(config.id) }
        // Tied to the activity's lifecycle: if the activity is destroyed while resolving, the
        // coroutine is cancelled and neither the overlay nor the toast appears.
        lifecycleScope.launch {
            when (val result = usecase.getAvailableGame()) {
                is AmaliaResult.Success -> {
                    // Every successful resolution gets a new random session id, so opening the
                    // same game again starts a new session.
                    val overlayConfig = GameOverlayConfig(
                        gameId = result.value.id,
                        sessionId = UUID.randomUUID().toString(),
                        isLandscape = result.value.isLandscape,
                        gigyaUserId = config.gigyaUserId,
                        deeplinkParams = config.deeplinkParams,
                    )
                    startActivity(AuthGameOverlayFactory.createAuthGameOverlayIntent(this@GameIdResolverActivity, overlayConfig))
                }
                is AmaliaResult.Failure -> koin.get<ErrorToastFactory>().createFrom(result.e).show()
            }
            // Runs after either branch, so the resolver leaves the back stack once the overlay has
            // been started or the error shown.
            finish()
        }
    }

    companion object {
        /**
         * The same key is used to write the extra in newIntent and to read it in onCreate.
         */
        private const val EXTRA_CONFIG = "INIT_GAME_OVERLAY_CONFIG"

        fun newIntent(context: Context, config: InitGameOverlayConfig): Intent =
            Intent(context, GameIdResolverActivity::class.java).putExtra(EXTRA_CONFIG, config)
    }
}
