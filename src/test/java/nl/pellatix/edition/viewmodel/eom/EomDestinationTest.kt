/*
 * Checks toSupportedDestination: a game destination comes back unchanged, while an article
 * destination or a null one becomes a URL destination for the link passed in.
 */
package nl.pellatix.edition.viewmodel.eom

import nl.pellatix.edition.navigation.Router
import org.junit.Assert.assertEquals
import org.junit.Test

class EomDestinationTest {

    @Test
    fun `a teaser's link keeps a game, and anything else opens as a web page`() {
        val game = Router.Destination.Game(null, mapOf("id" to "sudoku"))

        assertEquals(game, game.toSupportedDestination("https://example.test/game"))
        assertEquals(
            Router.Destination.Url("https://example.test/a"),
            Router.Destination.Article("a").toSupportedDestination("https://example.test/a"),
        )
        // Calling it on a null receiver is allowed and gives the URL destination.
        assertEquals(Router.Destination.Url("https://example.test/x"), null.toSupportedDestination("https://example.test/x"))
    }
}
