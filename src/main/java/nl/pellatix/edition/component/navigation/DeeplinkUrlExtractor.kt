/*
 * Turns a Uri into a `Deeplink` model, with one inner extractor per deeplink kind. Static kinds
 * ignore the Uri and return a fixed object, and URL-carrying kinds wrap `uri.toString()`. Parsing
 * kinds pull IDs out of path segments and fall back to `Deeplink.Undefined` holding the Uri when
 * no ID can be found. The matcher builds the article and game extractors to decide whether a Uri
 * matches, so a change in parsing here also changes what those matchers accept.
 */
package nl.pellatix.edition.component.navigation

import android.net.Uri
import javax.inject.Inject
import nl.pellatix.common.network.getQueryParams
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.navigation.model.GameOverlay

class DeeplinkUrlExtractor @Inject constructor() {

    private interface Extractor

    inner class HomeDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri): Deeplink.StaticDeeplink.Home = Deeplink.StaticDeeplink.Home
    }

    inner class NetBinnenDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri): Deeplink.NetBinnen = Deeplink.NetBinnen
    }

    inner class SearchDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri): Deeplink.Search = Deeplink.Search
    }

    inner class EditionDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri): Deeplink {
            // A null path goes straight to `Undefined` without trying any regex.
            return uri.path?.let { getMatchingEditionDeeplink(it, uri) } ?: Deeplink.Undefined(uri = uri)
        }

        private fun getMatchingEditionDeeplink(deeplinkPath: String, uri: Uri): Deeplink =
            when {
                // The regexes are tried in this order and the first match wins. The ID is the
                // third path segment, so for "/a/b/123" the segments are [a, b, 123] and the ID is
                // "123". `getOrNull` yields a null ID instead of throwing when there are fewer
                // segments.
                Deeplink.Edition.editionIdRegex.matches(deeplinkPath) -> Deeplink.Edition(uri.pathSegments.getOrNull(2), null)
                // Mobile edition links keep their ID in the sixth path segment, index 5.
                Deeplink.Edition.editionMobileEditionRegex.matches(deeplinkPath) -> Deeplink.Edition(
                    uri.pathSegments.getOrNull(
                        5
                    ),
                    null
                )
                // Web edition links carry no ID, so both fields are null.
                Deeplink.Edition.editionWebRegex.matches(deeplinkPath) -> Deeplink.Edition(null, null)
                else -> Deeplink.Undefined(uri = uri)
            }
    }

    inner class ArticleDetailDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri): Deeplink {
            return extractArticleId(uri)
                ?.let { Deeplink.ArticleDetail(articleId = it) }
                ?: Deeplink.Undefined(uri = uri)
        }

        /**
         * The path of an article can have different forms; the ID is taken from the only
         * segment or, with more segments, from the last one.
         */
        private fun extractArticleId(deeplink: Uri): String? {
            // An empty segment list, for example from the path "/" or no path, falls to the else
            // branch and gives null, which `fromUri` turns into `Undefined`.
            val pathSegments = deeplink.pathSegments
            return when {
                pathSegments.size == 1 -> articleDetailExtractLinkFromSingleSegmentPath(
                    pathSegments[0]
                )
                pathSegments.size >= 2 -> articleDetailExtractLinkFromMultiSegmentsPath(
                    pathSegments[pathSegments.size - 1]
                )
                else -> null
            }
        }

        /**
         * Splits the segment with the single segment regex; the ID is the second of exactly two parts.
         */
        private fun articleDetailExtractLinkFromSingleSegmentPath(singleSegmentPath: String): String? {
            val singlePathSegmentsAfterDeletion = singleSegmentPath
                .split(Deeplink.ArticleDetail.articleUrlSingleSegmentPathSplitRegex)

            return when {
                // Any split that does not give exactly two parts yields null. That covers a
                // segment where the regex never matched (one part) and one where it matched twice
                // (three parts).
                singlePathSegmentsAfterDeletion.size == 2 -> singlePathSegmentsAfterDeletion.last()
                else -> null
            }
        }

        /**
         * Splits the last segment with the multi segments regex; the ID is the second of exactly two parts.
         */
        private fun articleDetailExtractLinkFromMultiSegmentsPath(multiSegmentsLastElement: String): String? {
            val multiSegmentsPathsAfterDeletion = multiSegmentsLastElement
                .split(Deeplink.ArticleDetail.articleUrlMultiSegmentsPathSplitRegex)

            return when {
                multiSegmentsPathsAfterDeletion.size == 2 -> multiSegmentsPathsAfterDeletion.last()
                else -> null
            }
        }
    }

    inner class AstroOrakelDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri): Deeplink.AstroOrakel {
            return Deeplink.AstroOrakel(
                url = uri.toString()
            )
        }
    }

    inner class DossierDeeplinkExtractor : Extractor {

        fun fromUri(uri: Uri): Deeplink {
            return uri.extractDossierId()?.let {
                Deeplink.Dossier(
                    dossierId = it,
                    dossierUrl = uri.toString()
                )
            } ?: Deeplink.Undefined(uri = uri)
        }

        /**
         * The path is parsed as its own Uri to take its last segment, then "-storystream" is
         * removed. For "/x/abc-storystream" the ID is "abc". A segment that was only the suffix
         * becomes empty, turns into null, and so gives `Undefined`.
         */
        private fun Uri.extractDossierId(): String? = Uri.parse(path)
            ?.lastPathSegment
            ?.removeSuffix("-storystream")
            ?.ifEmpty { null }
    }

    inner class AuthorDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri): Deeplink.Author {
            return Deeplink.Author(url = uri.toString())
        }
    }

    inner class LoginDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri) = Deeplink.StaticDeeplink.Login
    }

    inner class Login2DeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri) = Deeplink.StaticDeeplink.Login2
    }

    inner class KijkVerderDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri) = Deeplink.KijkVerder(url = uri.toString())
    }

    inner class PushDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri) = Deeplink.StaticDeeplink.PushSettings
    }

    inner class GameDeeplinkExtractor : Extractor {
        fun fromUri(uri: Uri): Deeplink {
            return when {
                // V2 is tried before V1. `extractGameV2Deeplink` may return null, and the trailing
                // elvis turns that into `Undefined`.
                uri.isGameTeaserV2Url() -> uri.extractGameV2Deeplink()
                uri.isGameTeaserV1Url() -> uri.extractGameV1Deeplink()
                else -> Deeplink.Undefined(uri = uri)
            } ?: Deeplink.Undefined(uri = uri)
        }

        private fun Uri.isGameTeaserV1Url(): Boolean {
            val segments = pathSegments
            // With no segments there is no first segment to test, so the Uri is not V1.
            if (segments.isNullOrEmpty()) return false

            // V1 needs both a supported first segment and a whole-path match on the game-ID or
            // genre-ID regex.
            val isGenreGameType: Boolean = segments[0] in Deeplink.Game.gameDeeplinkV1supportedSegments
            return isGenreGameType && path?.let {
                it.matches(Deeplink.Game.gameDeeplinkV1GameIdRegex) ||
                        it.matches(Deeplink.Game.gameDeeplinkV1GenreIdRegex)
            } ?: false
        }

        private fun Uri.isGameTeaserV2Url(): Boolean {
            return path?.let { it.matches(Deeplink.Game.gameDeeplinkV2PublicationIdRegex) || it.matches(Deeplink.Game.gameDeeplinkV2GameDetailsIdRegex) } == true
        }

        private fun Uri.extractGameV1Deeplink(): Deeplink {
            return lastPathSegment
                ?.getIdFromSlug()
                ?.let {
                    // The query parameters are copied into a new `HashMap`, which becomes the
                    // game's params.
                    Deeplink.Game(gameOverlay = it, params = HashMap(getQueryParams()))
                } ?: Deeplink.Undefined(uri = this)
        }

        /**
         * Takes the part after the last '~' of a slug and maps a "genre" or "g" prefix
         * to the matching legacy overlay.
         */
        private fun String.getIdFromSlug(): GameOverlay? = split("~").lastOrNull()?.let {
            when {
                // "genre" must be tested before "g", because "genre" also starts with "g". With
                // the order swapped, "genre12" would become a game with ID "enre12".
                it.startsWith("genre") -> GameOverlay.LegacyGenre(it.removePrefix("genre"))
                it.startsWith("g") -> GameOverlay.LegacyGame(it.removePrefix("g"))
                else -> null
            }
        }

        private fun Uri.extractGameV2Deeplink(): Deeplink? {
            val path = this.path ?: return null
            val pathSegments = this.pathSegments
            // The slug is the fourth path segment. If it is missing, the function returns null and
            // the caller falls back to `Undefined`.
            val slug = pathSegments.getOrNull(3) ?: return null
            val details = when {
                // The publication regex is checked first. Its legacy ID comes from the seventh
                // segment, index 6, and if that is missing the result is null.
                path.matches(Deeplink.Game.gameDeeplinkV2PublicationIdRegex) -> {
                    val publicationLegacyId = pathSegments.getOrNull(6) ?: return null
                    GameOverlay.GamePublication(slug, publicationLegacyId)
                }

                // A game-details link carries only the slug.
                path.matches(Deeplink.Game.gameDeeplinkV2GameDetailsIdRegex) -> GameOverlay.GameDetails(
                    slug
                )

                else -> return null
            }
            return Deeplink.Game(
                gameOverlay = details,
                params = HashMap(getQueryParams())
            )
        }
    }
}
