package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data

/**
 * Data class representing PgsdkEvents debug data
 */
data class AmaliaPgsdkEventsDebugData(
    val sentEvents: List<String> = emptyList(),
    val receivedEvents: List<String> = emptyList()
)
