package nl.pellatix.edition.component.navigation

import android.net.Uri
import javax.inject.Inject
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.navigation.model.Deeplink

/**
 * Converts incoming URIs into Deeplink models and those models into Router destinations; it sits
 * between raw intent data and navigation.
 */
internal class DeeplinkDestinationConverterImpl @Inject constructor(
    private val deeplinkMatcher: DeeplinkMatcher,
    private val deeplinkUrlExtractor: DeeplinkUrlExtractor,
    private val isLoggedInUseCase: IsLoggedInUseCase,
) : DeeplinkDestinationConverter {

    /**
     * Unrecognised URIs are never dropped; they come back as Deeplink.Undefined wrapping the
     * original uri, which toDestination later sends to Home.
     */
    override fun toDeeplink(uri: Uri): Deeplink {
        // Branches are tested top to bottom and the first matcher that accepts the uri decides the
        // extractor. If two patterns overlap, moving a line changes the result; for example, a uri
        // accepted by both the Edition and ArticleDetail matchers becomes an Edition deeplink.
        // Each check builds a fresh matcher and extractor pair from the injected instances.
        return when {
            deeplinkMatcher.HomeDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.HomeDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.LoginDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.LoginDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.Login2DeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.Login2DeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.PushDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.PushDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.KijkVerderDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.KijkVerderDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.AstroOrakelDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.AstroOrakelDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.DossierDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.DossierDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.AuthorDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.AuthorDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.EditionDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.EditionDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.ArticleDetailDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.ArticleDetailDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.GameDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.GameDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.NetBinnenDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.NetBinnenDeeplinkExtractor().fromUri(uri)
            deeplinkMatcher.SearchDeeplinkMatcher().matchesUri(uri) -> deeplinkUrlExtractor.SearchDeeplinkExtractor().fromUri(uri)
            else -> Deeplink.Undefined(uri)
        }
    }

    /**
     * Returns null only for Deeplink kinds not listed here, so callers skip navigation for them,
     * while Undefined still leads to Home.
     */
    override fun toDestination(deeplink: Deeplink): Router.Destination? {
        return when (deeplink) {
            is Deeplink.StaticDeeplink.Home -> Router.Destination.Home
            is Deeplink.ArticleDetail -> Router.Destination.Article(deeplink.articleId)
            is Deeplink.Dossier -> Router.Destination.Dossier(deeplink.dossierUrl)
            is Deeplink.Edition -> Router.Destination.Edition(deeplink.editionId)
            is Deeplink.Game -> Router.Destination.Game(deeplink.gameOverlay, deeplink.params)
            // Branches without is compare by equality against a single value instead of testing a
            // type.
            Deeplink.StaticDeeplink.PushSettings -> Router.Destination.PushSettings
            is Deeplink.AstroOrakel -> Router.Destination.Url(deeplink.url)
            is Deeplink.Author -> Router.Destination.Url(deeplink.url)
            // Both login variants share one destination. The second argument reads the login state
            // at call time, so the same deeplink can yield different destinations; the first
            // argument is always false.
            Deeplink.StaticDeeplink.Login, Deeplink.StaticDeeplink.Login2 -> Router.Destination.Login(false, isLoggedInUseCase())
            is Deeplink.KijkVerder -> Router.Destination.Url(deeplink.url)
            // Search is matched by equality and carries no query or parameters into the
            // destination.
            Deeplink.Search -> Router.Destination.Search
            is Deeplink.Undefined -> Router.Destination.Home
            else -> null
        }
    }
}
