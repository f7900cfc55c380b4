/*
 * Converts network game DTOs into domain AmaliaGame values and translates network errors into
 * not-found exceptions. mapToDomain delegates to private extension converters for social data,
 * type, status and end screen. The type and status converters throw AmaliaIllegalStateException
 * for Unknown values, so a DTO with either field unknown cannot be mapped. The two exception
 * mappers share one helper and differ only in which not-found exception they build from the given
 * id.
 */
package nl.garnolin.mcdpg.amalia.game.data.domain

import nl.garnolin.mcdpg.amalia.game.data.domain.model.AmaliaGame
import nl.garnolin.mcdpg.amalia.game.data.domain.model.exception.AmaliaGameNotFoundException
import nl.garnolin.mcdpg.amalia.game.data.domain.model.exception.AmaliaGenreNotFoundException
import nl.garnolin.mcdpg.amalia.game.data.network.dto.GameDto
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException

internal class GameMapper {

    /**
     * descriptionUrl repeats socialData.url, the same value placed in socialData. Only the genre's
     * slug and the thumbnail image's baseUrl are kept. completedSuccess stays null when the DTO
     * has no end screen.
     */
    fun mapToDomain(dto: GameDto) = AmaliaGame(
        id = dto.id,
        startParams = dto.startParams,
        url = dto.url,
        isAdsEnabled = dto.displayAd,
        socialData = dto.socialData.toDomain(),
        type = dto.type.toDomain(),
        status = dto.status.toDomain(),
        title = dto.title,
        genre = dto.genre.slug,
        descriptionUrl = dto.socialData.url,
        origin = dto.origin,
        thumbnailUrl = dto.thumbnailImage.baseUrl,
        isLandscape = dto.isLandscape,
        completedSuccess = dto.endScreen?.toDomain()
    )

    /**
     * An HttpError with code 404 for id "abc" yields AmaliaGameNotFoundException("abc"), while a
     * 500 is returned as it is. The not-found exception is built on every call and is dropped when
     * it is not used.
     */
    fun mapToGameException(
        gameId: String,
        e: Throwable
    ): Throwable = e.mapToNotFoundException(AmaliaGameNotFoundException(gameId))

    fun mapToGenreException(
        genreId: String,
        e: Throwable
    ): Throwable = e.mapToNotFoundException(AmaliaGenreNotFoundException(genreId))

    // An HTTP 404 is reported as the given not-found exception, anything else is passed on unchanged.
    private fun Throwable.mapToNotFoundException(notFoundException: Throwable): Throwable =
        when {
            this is AmaliaNetworkException.HttpError && this.errorCode == 404 -> notFoundException
            else -> this
        }

    private fun GameDto.SocialData.toDomain() =
        AmaliaGame.SocialData(
            title = title,
            url = url
        )

    @Suppress("ThrowsCount")
    private fun GameDto.Type.toDomain(): AmaliaGame.Type =
        when (this) {
            GameDto.Type.App -> AmaliaGame.Type.App
            GameDto.Type.Game -> AmaliaGame.Type.Game
            GameDto.Type.Puzzle -> AmaliaGame.Type.Puzzle
            GameDto.Type.Quiz -> AmaliaGame.Type.Quiz
            // An Unknown type aborts the whole mapping, and in the repository this ends as a
            // Failure.
            GameDto.Type.Unknown -> throw AmaliaIllegalStateException("Game type unknown.")
        }

    @Suppress("ThrowsCount")
    private fun GameDto.Status.toDomain(): AmaliaGame.Status =
        when (this) {
            GameDto.Status.Published -> AmaliaGame.Status.Published
            GameDto.Status.Unpublished -> AmaliaGame.Status.Unpublished
            GameDto.Status.Expired -> AmaliaGame.Status.Expired
            // An Unknown status aborts mapping the same way, before the repository's published
            // check is reached.
            GameDto.Status.Unknown -> throw AmaliaIllegalStateException("Game status unknown.")
        }

    /**
     * The when has only the Congratulations branch. Its message becomes the subtitle and image.src
     * becomes the icon URL.
     */
    @Suppress("ThrowsCount")
    private fun GameDto.EndScreen.toDomain(): AmaliaGame.CompletedSuccess =
        when (this) {
            is GameDto.EndScreen.Congratulations -> AmaliaGame.CompletedSuccess(
                title = title,
                subtitle = message,
                iconImageUrl = image.src
            )
        }
}
