/*
 * The intent extras written by createIntent are read back by toRoute into a standalone details
 * route, whose fragment fills the content root. onDestinationFinish is the host callback that ends
 * the activity.
 */
package nl.pellatix.edition.entertainment.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.garnolin.mcdpg.amalia.destination.common.ui.MCDPGDestinationHost
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationFactory
import nl.garnolin.mcdpg.amalia.destination.games.navigation.MCDPGGamesDestinationRoute
import nl.garnolin.mcdpg.amalia.destination.games.navigation.MCDPGGamesDestinationRoute.Details
import nl.pellatix.common.DpgBrand

/**
 * Opens one game's details page of the media SDK's games destination; with a publication id the
 * game starts on that publication with the given start parameters. The screen closes when the
 * destination's flow ends.
 */
@AndroidEntryPoint
class GameDetailsActivity : Hilt_GameDetailsActivity(), MCDPGDestinationHost {

    /** Injected by Hilt (GameDetailsActivity_MembersInjector). */
    @Inject
    lateinit var dpgBrand: DpgBrand

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the destination fragment itself.
        if (savedInstanceState == null) {
            val fragment = MCDPGGamesDestinationFactory().createDestinationFragment(intent.toRoute())
            // android.R.id.content is the window's content root, so no layout of its own is set.
            supportFragmentManager.commit { replace(android.R.id.content, fragment) }
        }
    }

    override fun onDestinationFinish() = finish()

    private fun Intent.toRoute(): MCDPGGamesDestinationRoute {
        // A missing game id throws IllegalStateException, so the intent should come from
        // createIntent.
        val gameId = checkNotNull(getStringExtra(EXTRA_GAME_ID)) { "Required game id not found" }
        // The cast checks only that the extra is a HashMap; a missing extra or one of another type
        // gives an empty map.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val params = getSerializableExtra(EXTRA_PARAMS) as? HashMap<String, String> ?: hashMapOf()
        // Params travel only with a publication. For example, with publicationId null and params
        // {"a" to "b"}, the route is Id(gameId, null) and the params are dropped.
        val publication = getStringExtra(EXTRA_PUBLICATION_ID)?.let { Details.Id.Publication(it, params) }
        return Details.Standalone(Details.Id(gameId = gameId, publication = publication))
    }

    companion object {
        private const val EXTRA_GAME_ID = "GAME_ID"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_PARAMS = "PARAMS"

        /**
         * A null publicationId is stored as a null extra, which getStringExtra reads back as null.
         */
        fun createIntent(
            activity: Activity,
            gameId: String,
            publicationId: String?,
            params: HashMap<String, String>,
        ): Intent = Intent(activity, GameDetailsActivity::class.java)
            .putExtra(EXTRA_GAME_ID, gameId)
            .putExtra(EXTRA_PUBLICATION_ID, publicationId)
            .putExtra(EXTRA_PARAMS, params)
    }
}
