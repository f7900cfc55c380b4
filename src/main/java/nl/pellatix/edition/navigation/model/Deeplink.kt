/*
 * Models every link the app can open as one subtype of a sealed, parcelable class, carrying
 * nothing, an id, a url or parameters. The companions and objects hold the regexes and path lists
 * that links are matched against, and a when over Deeplink must cover every subtype.
 */
package nl.pellatix.edition.navigation.model

import android.net.Uri
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.edition.domain.eom.EditionDeeplink

/**
 * A link into the app, parsed from a URL. Parcelable, so a screen can receive it in its intent
 * extras or saved state.
 */
sealed class Deeplink : Parcelable {

    /** Links that carry no data; each is recognised by its [route]. */
    sealed class StaticDeeplink(val route: String) : Deeplink() {
        /** Matched when a path ends with the route. */
        @Parcelize
        data object Home : StaticDeeplink("/home")

        /** Matched when a path ends with the route. */
        @Parcelize
        data object Login : StaticDeeplink("/login")

        /** Matched when the host starts with the route, as on the login site. */
        @Parcelize
        data object Login2 : StaticDeeplink("login.")

        /** Matched when a path ends with the route. */
        @Parcelize
        data object PushSettings : StaticDeeplink("/push-settings")
    }

    /** An edition; without an id the latest one is meant. */
    @Parcelize
    data class Edition(
        val editionId: String?,
        val editionArchiveItem: EditionArchiveItem? = null,
    ) : Deeplink() {
        companion object {
            /** The edition page of the website, which names no edition. */
            val editionWebRegex = """/editie/?""".toRegex()
            /**
             * Taken from EditionDeeplink, not copied, so the patterns for edition ids and mobile
             * editions change along with it.
             */
            val editionIdRegex = EditionDeeplink.EditionIdDeeplink.regex
            val editionMobileEditionRegex = EditionDeeplink.EditionMobileDeeplink.regex
        }
    }

    @Parcelize
    data class ArticleDetail(val articleId: String) : Deeplink() {
        /**
         * The multi-segment pattern matches every prefix the single-segment one does, plus "~b",
         * so it splits at least as often.
         */
        companion object {
            /** The id prefix of an article segment: "a-1234" splits into "" and the id "1234". */
            val articleUrlSingleSegmentPathSplitRegex = """^(?:fs|ts|ls|es|a|cs)-""".toRegex()

            /** The same prefixes, or a "~b" after the title: "title~b1234" splits into "title" and "1234". */
            val articleUrlMultiSegmentsPathSplitRegex = """^(?:fs|ts|ls|es|a|cs)-|~b""".toRegex()
        }
    }

    @Parcelize
    data class Dossier(val dossierId: String, val dossierUrl: String) : Deeplink()

    @Parcelize
    data class Game(val gameOverlay: GameOverlay, val params: Map<String, String>) : Deeplink() {
        /**
         * A publication link starts with a full game details path and adds two more segments after
         * it.
         */
        companion object {
            /** First path segments of the older game links, e.g. "/puzzels/sudoku~g7" or "/puzzels/alle~genre3". */
            val gameDeeplinkV1supportedSegments = listOf("puzzels", "spellen")
            /**
             * Requires "~g" directly followed by digits, so "~genre3" does not fit here and only
             * the genre pattern below takes it; one trailing slash is allowed.
             */
            val gameDeeplinkV1GameIdRegex = """/[^/]+/(?:.*/)?[^/]*~g\d+/?""".toRegex()
            val gameDeeplinkV1GenreIdRegex = """/[^/]+/(?:.*/)?[^/]*~genre\d+/?""".toRegex()

            /** "/puzzels/{category}/spel/{slug}/publicatie/{publication}/{legacy id}" */
            val gameDeeplinkV2PublicationIdRegex = """/puzzels/[^/]+/spel/[^/]+/publicatie/[^/]+/[^/]+/?""".toRegex()

            /** "/puzzels/{category}/spel/{slug}" */
            val gameDeeplinkV2GameDetailsIdRegex = """/puzzels/[^/]+/spel/[^/]+/?""".toRegex()
        }
    }

    @Parcelize
    data object Search : Deeplink() {
        /**
         * Two paths lead to one search screen; the list lives on the object itself, as Search is a
         * singleton.
         */
        val supportedSearchPaths = listOf("/zoeken", "/search")
    }

    @Parcelize
    data object NetBinnen : Deeplink() {
        val supportedNetBinnenPaths = listOf("/net-binnen", "/netbinnen")
    }

    @Parcelize
    data class Author(val url: String) : Deeplink() {
        companion object {
            /**
             * Matches a whole http or https url whose path is "/auteur/" plus one segment, with an
             * optional trailing slash and an optional query or fragment.
             */
            val authorUrlRegex = """https?://[^/]+/auteur/[^/?#]+/?(?:[?#].*)?""".toRegex()
        }
    }

    @Parcelize
    data class KijkVerder(val url: String) : Deeplink() {
        /**
         * The last segment must contain "~v" and at least one more character; any segments may
         * come before it, and a query or fragment may follow.
         */
        companion object {
            /** Video pages of the older site, whose id follows "~v". */
            val kijkVerderUrlRegex = """https?://[^/]+/(?:.*/)?[^/]*~v[^/?#]+/?(?:[?#].*)?""".toRegex()
        }
    }

    @Parcelize
    data class AstroOrakel(val url: String) : Deeplink()

    /** A link the app has no screen for. */
    @Parcelize
    data class Undefined(val uri: Uri) : Deeplink()
}
