/*
 * Describes which piece of content a paywall request is for. Each nested subtype fixes a content
 * id, a TemptationContentType and an edition, game or podcast flag. Because the constructor is
 * private, only these subtypes can be created. None of them passes pageType, so it always stays
 * Unset.
 */
package nl.pellatix.edition.temptation.domain.model

import nl.pellatix.edition.temptation.domain.model.params.PageTypeExtraParams

sealed class PayWallConfiguration private constructor(
    val contentId: String,
    val isEdition: Boolean = false,
    val isGame: Boolean = false,
    val isPodcast: Boolean = false,
    val contentType: TemptationContentType,
    val pageType: PageTypeExtraParams = PageTypeExtraParams.Unset
) {

    data object Home : PayWallConfiguration(
        contentId = "home",
        contentType = TemptationContentType.Section("home")
    )

    /**
     * As a data class, two Edition values with the same id are equal; the other class subtypes
     * compare by identity.
     */
    data class Edition(private val editionId: String) : PayWallConfiguration(
        contentId = editionId,
        isEdition = true,
        contentType = TemptationContentType.Edition(editionId)
    )

    class Article(articleId: String) : PayWallConfiguration(
        contentId = articleId,
        contentType = TemptationContentType.Article(articleId),
    )

    /**
     * GameV1 keys a Section content type by the game id, while GameV2 uses GamePublication; both
     * set isGame.
     */
    class GameV1(gameId: String) : PayWallConfiguration(
        contentId = gameId,
        isGame = true,
        contentType = TemptationContentType.Section(gameId),
    )

    class GameV2(publicationId: String) : PayWallConfiguration(
        contentId = publicationId,
        isGame = true,
        contentType = TemptationContentType.GamePublication(publicationId),
    )

    class Podcast(podcastId: String) : PayWallConfiguration(
        contentId = podcastId,
        isPodcast = true,
        contentType = TemptationContentType.Podcast(podcastId),
    )
}
