/*
 * Signals that a game publication is gone and carries the title, message and call-to-action text
 * for a dialog.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.exception

data class AmaliaGamePublicationGoneException(
    private val id: String,
    val dialogData: DialogData
) : IllegalStateException("Game publication '$id' gone") {

    data class DialogData(
        val title: String,
        val message: String,
        val cta: String
    )
}
