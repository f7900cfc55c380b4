/*
 * Sealed errors: internal webview failures that wrap a cause, and public game-reported cases such
 * as a rejected ad reward.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.data

public sealed class AmaliaGameException : Exception() {

    internal data class GameWebViewError internal constructor(private val throwable: Throwable) : AmaliaGameException()

    public sealed class GameException : AmaliaGameException() {
        public object AdRewardRejected : GameException()
    }
}
