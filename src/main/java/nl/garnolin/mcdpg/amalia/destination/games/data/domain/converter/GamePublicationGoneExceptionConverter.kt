/*
 * Builds the gone exception for a publication from the decoded 410 error body, copying the dialog
 * title, message and call to action into the exception's dialog data together with the publication
 * id.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.exception.AmaliaGamePublicationGoneException
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GamePublicationGoneErrorDto

internal class GamePublicationGoneExceptionConverter {
    fun from(
        publicationId: String,
        dto: GamePublicationGoneErrorDto,
    ): AmaliaGamePublicationGoneException =
        AmaliaGamePublicationGoneException(
            id = publicationId,
            dialogData =
                AmaliaGamePublicationGoneException.DialogData(
                    title = dto.dialog.title,
                    message = dto.dialog.message,
                    cta = dto.dialog.cta,
                ),
        )
}
