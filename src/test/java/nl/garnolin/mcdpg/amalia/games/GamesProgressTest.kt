/*
 * Covers how game progress is stored and read back. `play` builds the player view model for a
 * publication, waits for its page to be ready, and then reports game events on it.
 * `publicationState` reads the game's details through the enriched-details use case until the
 * publication's player state meets a condition. Together they check that reports are stored on the
 * device and merged into the details that the backend serves. A separate test checks the DAO query
 * directly.
 */
package nl.garnolin.mcdpg.amalia.games

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressDao
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem.PlayerState
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaGetEnrichedGameDetailsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaGetRecentlyPlayedItemsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.GamesDestinationPlayerViewModel
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.GamePlayerConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaInGameStatusDataConverter
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A played game's state, result and progress are stored on the device, shown on the game's page, and
 * the game is listed as recently played.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamesProgressTest {
    private val koin = AmaliaTestSdk.install(RuntimeEnvironment.getApplication())

    private fun play(publicationId: String, block: GamesDestinationPlayerViewModel.() -> Unit) {
        // Every play uses the same session id, portrait orientation and no extra parameters; only
        // the publication id varies.
        val config = GamePlayerConfig(publicationId, "session", GamePlayerConfig.Orientation.Portrait, emptyMap())
        val viewModel = koin.get<GamesDestinationPlayerViewModel> { parametersOf(config) }
        // The reports in `block` are only made once the page is `Ready`, meaning the publication
        // has been fetched.
        waitUntil { viewModel.viewState.pageState is GamesDestinationPlayerViewModel.ViewState.PageState.Ready }
        viewModel.block()
    }

    /**
     * The details must hold exactly one variant and exactly one publication with this id, or
     * `single` throws. The method returns the last state it read, which is the one that met the
     * predicate.
     */
    private fun publicationState(gameId: String, publicationId: String, predicate: (PlayerState) -> Boolean): PlayerState {
        val usecase = koin.get<AmaliaGetEnrichedGameDetailsUsecase>()
        var state: PlayerState? = null
        waitUntil {
            // Each polling round takes a fresh first emission, so a report stored between rounds
            // shows up in the next read.
            state = runBlocking {
                val details = usecase.getFlow(gameId).first() as AmaliaResult.Success
                details.value.variants.items.single().publications.single { it.publicationId == publicationId }.playerState
            }
            // `state` was just assigned above, so the non-null assertion cannot fail here.
            predicate(state!!)
        }
        return state!!
    }

    @Test
    fun `a finished game shows its result on its page and is listed as recently played`() {
        AmaliaTestSdk.responses["/v1/publications/word-1"] = bff(gamePublication("word-1", "wordle"))
        AmaliaTestSdk.responses["/v1/destination/games/wordle"] = bff(gameDetails("wordle", "Wordle", listOf(publication("word-1", "Monday"))))
        AmaliaTestSdk.responses["/v1/destination/recently-played"] =
            bff("""{"options":[{"gameId":"wordle","title":"Wordle","subtitle":"Guess the word","icon":{"src":"","alt":""}}]}""")
        val status = koin.get<AmaliaInGameStatusDataConverter>()

        play("word-1") {
            onGameLoaded()
            // Each report is stored before the game sends the next, as a game played by a reader does.
            onInGameStarted()
            publicationState("wordle", "word-1") { it is PlayerState.Stateful.Started }
            onInGameCompleted()
            publicationState("wordle", "word-1") { it is PlayerState.Stateful.Completed }
            // The converter builds the result from a value, a label and null; only the digits of
            // the shown text are checked later.
            onInGameResult(status.from("3", "Attempts", null))
        }

        // `Completed.Result` is itself a kind of `Completed`, so this wait also needs the result
        // report to have been stored.
        val state = publicationState("wordle", "word-1") { it is PlayerState.Stateful.Completed.Result }
        // Filtering to digits leaves "3", however the label and the value are worded around it.
        assertEquals("3", (state as PlayerState.Stateful.Completed.Result).completionText.filter(Char::isDigit))
        // onGameLoaded marks the game as played in a coroutine of its own, which the waits above do not cover.
        var recentlyPlayed = emptyList<String>()
        waitUntil {
            recentlyPlayed = runBlocking {
                (koin.get<AmaliaGetRecentlyPlayedItemsUsecase>().getFlow().first() as AmaliaResult.Success).value.map { it.gameId }
            }
            // The wait ends as soon as the list has entries; the exact list is checked after the
            // wait.
            recentlyPlayed.isNotEmpty()
        }
        assertEquals(listOf("wordle"), recentlyPlayed)
    }

    @Test
    fun `a started game shows the progress it last reported`() {
        AmaliaTestSdk.responses["/v1/publications/cross-1"] = bff(gamePublication("cross-1", "cross"))
        AmaliaTestSdk.responses["/v1/destination/games/cross"] = bff(gameDetails("cross", "Cross", listOf(publication("cross-1", "Tuesday"))))
        val status = koin.get<AmaliaInGameStatusDataConverter>()

        play("cross-1") {
            onInGameStarted()
            // The first play reports a start and then 10 points.
            onInGameProgress(status.from("10", "Points", null))
        }
        // This wait makes sure the first play's progress is stored before the second play reports
        // more.
        publicationState("cross", "cross-1") { it is PlayerState.Stateful.Started.Progress && "10" in it.startedText }
        // A second play of the same publication reports only progress, at 25 points.
        play("cross-1") { onInGameProgress(status.from("25", "Points", null)) }

        // The state now reflects the later report of 25 rather than the earlier 10.
        publicationState("cross", "cross-1") { it is PlayerState.Stateful.Started.Progress && "25" in it.startedText }
    }

    @Test
    fun `of each publication only the latest progress is read`() = runBlocking {
        val dao = koin.get<GamePublicationProgressDao>()
        // The first argument is the creation time and the second the publication id, which are the
        // two fields that the assertion reads back.
        fun progress(id: String, at: Long) = GamePublicationProgressEntity(at, id, "g", "v", null, "$at", "points")
        dao.insert(progress("a", 5))
        dao.insert(progress("a", 9))
        // "a" gets two rows, at 5 and at 9; "b" gets one row, at 5.
        dao.insert(progress("b", 5))

        val latest = dao.getLatestByIds(listOf("a", "b")).first()

        // Comparing sets ignores row order. "a" yields only its later row at 9, and "b" yields its
        // only row.
        assertEquals(setOf("a" to 9L, "b" to 5L), latest.map { it.gamePublicationId to it.createdAt }.toSet())
    }
}
