/*
 * Adapts the player to the Activity Result API. createIntent hands the request to the factory's
 * resolve intent, and parseResult turns the code and extras set by the activity back into a
 * result.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.AmaliaGamesDestinationPlayerConfig

/**
 * Starts the player for a publication and reads back how it ended.
 */
public class AmaliaGamesDestinationPlayerResultContract(
    private val gamesDestinationPlayerFactory: AmaliaGamesDestinationPlayerFactory,
) : ActivityResultContract<AmaliaGamesDestinationPlayerConfig, AmaliaGamesDestinationPlayerResult>() {

    override fun createIntent(context: Context, input: AmaliaGamesDestinationPlayerConfig): Intent =
        gamesDestinationPlayerFactory.create(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): AmaliaGamesDestinationPlayerResult {
        // The title alone decides the gone case; a missing message or cta falls back to an empty
        // string.
        val title = intent?.getStringExtra(EXTRA_GONE_TITLE)
        return when {
            // RESULT_OK is checked first and wins regardless of any extras. A non-OK result with
            // no intent, as after a back press, ends in Unknown.
            resultCode == Activity.RESULT_OK -> AmaliaGamesDestinationPlayerResult.Success
            title != null -> AmaliaGamesDestinationPlayerResult.Error.GamePublicationGone(
                title = title,
                message = intent.getStringExtra(EXTRA_GONE_MESSAGE).orEmpty(),
                cta = intent.getStringExtra(EXTRA_GONE_CTA).orEmpty(),
            )
            else -> AmaliaGamesDestinationPlayerResult.Error.Unknown
        }
    }

    /**
     * The activity writes its extras under these same keys, so both sides must keep the strings
     * identical.
     */
    internal companion object {
        const val EXTRA_GONE_TITLE = "GAME_PUBLICATION_GONE_TITLE"
        const val EXTRA_GONE_MESSAGE = "GAME_PUBLICATION_GONE_MESSAGE"
        const val EXTRA_GONE_CTA = "GAME_PUBLICATION_GONE_CTA"
    }
}
