/*
 * Serializable so the 410 body decodes straight into the dialog. All three texts are required, so
 * a body that lacks one fails to decode.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

/**
 * Body of a 410 answer for a publication that is no longer playable: the dialog to show instead.
 */
@Serializable
data class GamePublicationGoneErrorDto(
    val dialog: Dialog,
) {
    /**
     * title, message and cta have no defaults.
     */
    @Serializable
    data class Dialog(
        val title: String,
        val message: String,
        val cta: String,
    )
}
