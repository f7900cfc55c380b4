/*
 * Decides which kind of deeplink a Uri is, using one inner matcher class per kind, each with a
 * `matchesUri` predicate. Inner classes reach the injected host resolver, brand and extractor
 * through the outer instance. Some matchers inspect host or path directly. The article and game
 * matchers run the matching extractor and check its result type, so they accept exactly what that
 * extractor can parse. Nothing here picks an order among the matchers, and one Uri can satisfy
 * more than one of them.
 */
package nl.pellatix.edition.component.navigation

import android.net.Uri
import javax.inject.Inject
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.network.httpnetwork.ApiHostResolver

class DeeplinkMatcher @Inject constructor(
    val apiHostResolver: ApiHostResolver,
    val dpgBrand: DpgBrand,
    val deeplinkUrlExtractor: DeeplinkUrlExtractor
) {
    private interface Matcher

    inner class HomeDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            return when {
                // A null host gives `null == false`, which is false, so a host-less Uri is not
                // rejected here and falls through to the path checks.
                uri.host?.contains(apiHostResolver.homeBase().host) == false -> false
                uri.path?.endsWith(deeplink.route) == true -> true
                uri.path?.isEmpty() == true || uri.path == "/" -> true
                else -> false
            }
        }

        private val deeplink = Deeplink.StaticDeeplink.Home
    }

    inner class EditionDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            // A null path returns false from `matchesUri` through the elvis. Each regex must match
            // the whole path, because `Regex.matches` does not find partial matches.
            return uri.path?.let { path ->
                Deeplink.Edition.editionWebRegex.matches(path) ||
                        Deeplink.Edition.editionIdRegex.matches(path) ||
                        Deeplink.Edition.editionMobileEditionRegex.matches(path)
            } ?: return false
        }
    }

    inner class ArticleDetailDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            // A new extractor is built on each call, and the Uri matches only when extraction
            // yields `ArticleDetail` rather than `Undefined`.
            return deeplinkUrlExtractor.ArticleDetailDeeplinkExtractor().fromUri(uri) is Deeplink.ArticleDetail
        }
    }

    inner class GameDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            return deeplinkUrlExtractor.GameDeeplinkExtractor().fromUri(uri) is Deeplink.Game
        }
    }

    inner class SearchDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            // The raw path must equal a listed entry exactly, so a trailing slash or extra segment
            // does not match.
            return uri.path in Deeplink.Search.supportedSearchPaths
        }
    }

    inner class AstroOrakelDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            // Checks the full string form, including query and fragment, for a key that belongs to
            // the current brand. Brands other than these two never match.
            return uri.toString().let {
                (dpgBrand == DpgBrand.Margriet && it.contains(MARGRIET_ASTRO_DEEPLINK_KEY)) ||
                        (dpgBrand == DpgBrand.Libelle && it.contains(LIBELLE_ASTRO_DEEPLINK_KEY))
            }
        }
    }

    inner class DossierDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            return uri.path?.endsWith("-storystream") ?: false
        }
    }

    inner class AuthorDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            // The host must contain the home base host. The whole Uri string, scheme included,
            // must then match the author regex, so a null host fails.
            return uri.host?.contains(apiHostResolver.homeBase().host) == true &&
                    Deeplink.Author.authorUrlRegex.matches(uri.toString())
        }
    }

    inner class LoginDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            return uri.path?.endsWith(deeplink.route) ?: false
        }

        private val deeplink = Deeplink.StaticDeeplink.Login
    }

    inner class Login2DeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            // This matcher looks at the host, not the path, and matches when the host begins with
            // the Login2 route.
            return uri.host?.replace("wwww.", "")?.startsWith(deeplink.route) ?: false
        }

        private val deeplink = Deeplink.StaticDeeplink.Login2
    }

    inner class KijkVerderDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            // Brands other than Volkskrant never match, whatever the Uri looks like.
            val isSupportedBrand = dpgBrand == DpgBrand.Volkskrant
            val isOldKijkverderDeeplink = Deeplink.KijkVerder.kijkVerderUrlRegex.matches(uri.toString())
            // Any path containing "kijkverder" anywhere qualifies, even when the full-URL regex
            // fails.
            val isOtherKindKiljkverderDeeplink = uri.path?.contains("kijkverder") == true
            return isSupportedBrand && (isOldKijkverderDeeplink || isOtherKindKiljkverderDeeplink)
        }
    }

    inner class NetBinnenDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            return uri.path in Deeplink.NetBinnen.supportedNetBinnenPaths
        }
    }

    inner class PushDeeplinkMatcher : Matcher {
        fun matchesUri(uri: Uri): Boolean {
            return uri.path?.endsWith(deeplink.route) ?: false
        }

        private val deeplink = Deeplink.StaticDeeplink.PushSettings
    }

    companion object {

        private const val LIBELLE_ASTRO_DEEPLINK_KEY = "b776c9b2"
        private const val MARGRIET_ASTRO_DEEPLINK_KEY = "bca535a7"
    }
}
