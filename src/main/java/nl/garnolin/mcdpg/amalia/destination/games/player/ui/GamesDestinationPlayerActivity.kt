/*
 * Runs in two passes, chosen by which extra the starting intent carries. The resolve pass, started
 * by createResolveIntent, fetches the publication and turns it into a GamePlayerConfig with a
 * fresh session id. It then starts the intent the auth factory builds for that config, sets a
 * result and finishes. The show pass, started by createIntent with a config, locks the orientation
 * and shows the Compose player root, and it finishes when the root closes.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.exception.AmaliaGamePublicationGoneException
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublication
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationRepository
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.GameDestinationPlayerRoot
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.AmaliaGamesDestinationPlayerConfig
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.GamePlayerConfig
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory.AmaliaGamesDestinationPlayerResultContract
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Plays a publication of the games destination. Started for a publication, it first fetches it to
 * learn how the game is played, then starts itself again through the app's gates (login,
 * paywall) to show the game; a publication that is gone ends it with the dialog to show instead.
 */
public class GamesDestinationPlayerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = IntentCompat.getParcelableExtra(intent, EXTRA_CONFIG, GamePlayerConfig::class.java)
        val request = IntentCompat.getParcelableExtra(intent, EXTRA_REQUEST, AmaliaGamesDestinationPlayerConfig::class.java)
        // A ready config takes precedence over a request. An intent with neither extra finishes at
        // once without setting a result, so the caller sees the default cancelled result.
        when {
            config != null -> show(config)
            request != null -> resolve(request)
            else -> finish()
        }
    }

    private fun show(config: GamePlayerConfig) {
        // The orientation is fixed before the content is set. Landscape uses the sensor variant,
        // which allows either landscape side, while portrait is a single fixed orientation.
        requestedOrientation = when (config.orientation) {
            GamePlayerConfig.Orientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            GamePlayerConfig.Orientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        setContent {
            GameDestinationPlayerRoot(config = config, onClose = ::finish)
        }
    }

    private fun resolve(request: AmaliaGamesDestinationPlayerConfig) {
        // The repository and the auth factory are looked up in the module's Koin context at the
        // moment of resolving, not held as fields.
        val koin = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
        val repository = koin.get<AmaliaGamesPublicationRepository>()
        val authFactory = koin.get<GamesDestinationPlayerAuthFactory>()
        // The fetch runs in lifecycleScope. If the activity is destroyed before the fetch returns,
        // the coroutine is cancelled and neither a next activity nor a result follows.
        lifecycleScope.launch {
            when (val result = repository.getPublication(request.publicationId)) {
                is AmaliaResult.Success -> {
                    // The next activity is started before this one finishes. RESULT_OK here means
                    // only that the publication was found and the player was launched, not that
                    // the game was played.
                    startActivity(authFactory.create(this@GamesDestinationPlayerActivity, result.value.toConfig(request)))
                    setResult(Activity.RESULT_OK)
                }
                is AmaliaResult.Failure -> setResult(Activity.RESULT_CANCELED, result.e.toResultData())
            }
            // finish runs after both branches, so the resolve pass never stays on screen.
            finish()
        }
    }

    /**
     * Every conversion gets a new random UUID as its session id, so each launch of the same
     * publication is a separate session. Missing start parameters become an empty map.
     */
    private fun GamePublication.toConfig(request: AmaliaGamesDestinationPlayerConfig) =
        GamePlayerConfig(
            publicationId = publicationId,
            sessionId = UUID.randomUUID().toString(),
            orientation = when (orientation) {
                GamePublication.Orientation.Portrait -> GamePlayerConfig.Orientation.Portrait
                GamePublication.Orientation.Landscape -> GamePlayerConfig.Orientation.Landscape
            },
            startParams = request.startParams.orEmpty(),
        )

    /**
     * Only a gone exception that carries dialog data yields an intent with title, message and cta
     * extras. Any other failure returns null, and the result contract then reads the outcome as
     * Unknown.
     */
    private fun Throwable.toResultData(): Intent? =
        (this as? AmaliaGamePublicationGoneException)?.dialogData?.let { dialog ->
            Intent()
                .putExtra(AmaliaGamesDestinationPlayerResultContract.EXTRA_GONE_TITLE, dialog.title)
                .putExtra(AmaliaGamesDestinationPlayerResultContract.EXTRA_GONE_MESSAGE, dialog.message)
                .putExtra(AmaliaGamesDestinationPlayerResultContract.EXTRA_GONE_CTA, dialog.cta)
        }

    /**
     * The two keys decide which pass onCreate takes. They are private, so outside this class these
     * intents come only from the two functions below.
     */
    internal companion object {
        private const val EXTRA_CONFIG = "GAME_PLAYER_CONFIG"
        private const val EXTRA_REQUEST = "GAME_PLAYER_REQUEST"

        /**
         * Builds the show-pass intent, which carries a config that is ready to play.
         */
        fun createIntent(context: Context, config: GamePlayerConfig): Intent =
            Intent(context, GamesDestinationPlayerActivity::class.java).putExtra(EXTRA_CONFIG, config)

        /**
         * Builds the resolve-pass intent; this is the intent AmaliaGamesDestinationPlayerFactory
         * hands out.
         */
        fun createResolveIntent(context: Context, config: AmaliaGamesDestinationPlayerConfig): Intent =
            Intent(context, GamesDestinationPlayerActivity::class.java).putExtra(EXTRA_REQUEST, config)
    }
}
