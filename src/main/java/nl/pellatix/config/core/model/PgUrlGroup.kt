/*
 * Resolves the set of service URLs that one brand needs in one environment. Each nested UrlGroup
 * object pairs a brand name with two EnvironmentBaseGroup instances that hold hard-coded root
 * strings, one for production and one for acceptance. getPgUrlGroup picks one of those groups by
 * Environment. It then appends version and brand path segments to the roots to fill every field of
 * a PgUrlGroup. Everything here is a read-only val, so there is no mutable state to share, and
 * groups can be built at any time and in any order.
 */
package nl.pellatix.config.core.model

data class PgUrlGroup internal constructor(
    @field:Link.Companion.LinkTitle("Edition Content") val editionContentUrl: String,
    @field:Link.Companion.LinkTitle("Edition Misc") val editionMiscUrl: String,
    @field:Link.Companion.LinkTitle("Edition Mobile") val editionMobileUrl: String,
    @field:Link.Companion.LinkTitle("Live Feed Base") val liveFeedBaseUrl: String,
    @field:Link.Companion.LinkTitle("Live Feed NativeBase") val liveFeedNativeBaseUrl: String,
    @field:Link.Companion.LinkTitle("Live Feed Article") val liveFeedArticleUrl: String,
    @field:Link.Companion.LinkTitle("Preflight Download") val preflightDownloadUrl: String,
    @field:Link.Companion.LinkTitle("Credentials Redirect") val credentialsRedirectUrl: String,
    @field:Link.Companion.LinkTitle("Dossier Base") val dossierBaseUrl: String,
    @field:Link.Companion.LinkTitle("App Base") val appBaseUrl: String,
    @field:Link.Companion.LinkTitle("User Info") val userInfoUrl: String,
    @field:Link.Companion.LinkTitle("Validate Access Token") val validateAccessTokenUrl: String,
    @field:Link.Companion.LinkTitle("Bff Base") val bffBaseUrl: String,
    @field:Link.Companion.LinkTitle("My Account Base") val myAccountBaseUrl: String
) {
    /**
     * Raw roots for one environment, each stored without a trailing slash. getPgUrlGroup always
     * inserts the "/" separator itself, so a root that ended in "/" would produce a doubled slash
     * in every URL built from it.
     */
    internal interface EnvironmentBaseGroup {
        /**
         * Feeds seven of the fourteen URLs: live feed base, native base, article, dossier, app
         * base, user info and token validation. Changing this one root moves all seven together.
         */
        val vkGoWebBase: String
        /**
         * In all seven real-brand objects this root is identical within an environment. Brands are
         * told apart only by the brandName segment that getPgUrlGroup appends after it.
         */
        val editionContentBase: String
        /**
         * Also shared by every real brand within an environment. It is the root of both
         * editionMiscUrl and preflightDownloadUrl, and both of those embed brandName.
         */
        val editionBase: String
        /**
         * Used for nothing but credentialsRedirectUrl, which is this root plus a trailing "/".
         */
        val credentialedContentBase: String
        /**
         * Stored as its own string rather than derived. In every real brand it happens to equal
         * vkGoWebBase without the final "/mobile" segment, so a host change has to be made in both
         * values.
         */
        val eomBase: String
        /**
         * Becomes bffBaseUrl once a "/" is appended.
         */
        val bffBase: String
        /**
         * Passed through to myAccountBaseUrl unchanged, with no trailing slash added.
         */
        val myAccountBase: String
    }

    /**
     * Describes one brand. brandName becomes a path segment in three URLs (edition content,
     * edition misc and preflight download), and the two groups are the only choices getPgUrlGroup
     * selects between.
     */
    internal interface UrlGroup {
        val brandName: String
        val production: EnvironmentBaseGroup
        val acceptance: EnvironmentBaseGroup
    }

    /**
     * Each brand is a singleton object. Its environment groups are anonymous objects created once,
     * when the object is first initialised, so every call to getPgUrlGroup reads the same
     * instances.
     */
    internal object Parool : UrlGroup {
        override val brandName: String = "parool"
        /**
         * Production roots for this brand; the edition roots are the shared ones, while the others
         * use the brand's own hosts.
         */
        override val production: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile2.news-one.example/rest/mobile"
            override val editionContentBase = "https://edition-content.media-group.example"
            override val editionBase = "https://edition.media-group.example"
            override val credentialedContentBase = "https://www.news-one.example/credentialed-content"
            override val eomBase = "https://mobile2.news-one.example/rest"
            override val bffBase = "https://mobile2.news-one.example"
            override val myAccountBase = "https://news-one.example/my-account"
        }

        /**
         * Acceptance roots follow the production ones with an acceptance-specific host for each
         * value.
         */
        override val acceptance: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile-acc.news-one.example/rest/mobile"
            override val editionContentBase = "https://edition-content.acc.media-group.example"
            override val editionBase = "https://edition.acc.media-group.example"
            override val credentialedContentBase = "https://acc.news-one.example/credentialed-content"
            override val eomBase = "https://mobile-acc.news-one.example/rest"
            override val bffBase = "https://mobile-acc.news-one.example"
            override val myAccountBase = "https://acc.news-one.example/my-account"
        }
    }

    /**
     * Same layout as the previous brand, differing only in brandName and in the brand-specific
     * hosts.
     */
    internal object DeMorgen : UrlGroup {
        override val brandName: String = "demorgen"
        override val production: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile2.news-two.example/rest/mobile"
            override val editionContentBase = "https://edition-content.media-group.example"
            override val editionBase = "https://edition.media-group.example"
            override val credentialedContentBase = "https://www.news-two.example/credentialed-content"
            override val eomBase = "https://mobile2.news-two.example/rest"
            override val bffBase = "https://mobile2.news-two.example"
            override val myAccountBase = "https://news-two.example/my-account"
        }

        override val acceptance: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile-acc.news-two.example/rest/mobile"
            override val editionContentBase = "https://edition-content.acc.media-group.example"
            override val editionBase = "https://edition.acc.media-group.example"
            override val credentialedContentBase = "https://acc.news-two.example/credentialed-content"
            override val eomBase = "https://mobile-acc.news-two.example/rest"
            override val bffBase = "https://mobile-acc.news-two.example"
            override val myAccountBase = "https://acc.news-two.example/my-account"
        }
    }

    /**
     * Same layout as the other brands, with its own hosts.
     */
    internal object Volkskrant : UrlGroup {
        override val brandName: String = "volkskrant"
        override val production: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile.news-three.example/rest/mobile"
            override val editionContentBase = "https://edition-content.media-group.example"
            override val editionBase = "https://edition.media-group.example"
            override val credentialedContentBase = "https://www.news-three.example/credentialed-content"
            override val eomBase = "https://mobile.news-three.example/rest"
            override val bffBase = "https://mobile.news-three.example"
            override val myAccountBase = "https://news-three.example/my-account"
        }

        /**
         * Here the acceptance hosts use a different naming pattern from the other brands'
         * acceptance hosts. They cannot be produced by swapping a prefix on the production values,
         * so each must be edited individually.
         */
        override val acceptance: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile-go-acc.news-three.example/rest/mobile"
            override val editionContentBase = "https://edition-content.acc.media-group.example"
            override val editionBase = "https://edition.acc.media-group.example"
            override val credentialedContentBase = "https://www.acceptance.news-three.example/credentialed-content"
            override val eomBase = "https://mobile-go-acc.news-three.example/rest"
            override val bffBase = "https://mobile-go-acc.news-three.example"
            override val myAccountBase = "https://www.acceptance.news-three.example/my-account"
        }
    }

    /**
     * Same layout as the other brands; these overrides merely spell out the String type, which has
     * no effect on the values.
     */
    internal object Trouw : UrlGroup {
        override val brandName: String = "trouw"
        override val production: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase: String = "https://mobile2.news-four.example/rest/mobile"
            override val editionContentBase: String = "https://edition-content.media-group.example"
            override val editionBase: String = "https://edition.media-group.example"
            override val credentialedContentBase: String = "https://www.news-four.example/credentialed-content"
            override val eomBase: String = "https://mobile2.news-four.example/rest"
            override val bffBase: String = "https://mobile2.news-four.example"
            override val myAccountBase: String = "https://news-four.example/my-account"
        }

        /**
         * Each acceptance root here is listed explicitly and should be checked one by one when
         * hosts move, because they do not all share one host.
         */
        override val acceptance: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase: String = "https://mobile-acc.news-four.example/rest/mobile"
            override val editionContentBase: String = "https://edition-content.acc.media-group.example"
            override val editionBase: String = "https://edition.acc.media-group.example"
            override val credentialedContentBase: String = "https://mobile-acc.news-four.example/credentialed-content"
            override val eomBase: String = "https://mobile-acc.news-four.example/rest"
            override val bffBase: String = "https://mobile-acc.news-four.example"
            override val myAccountBase: String = "https://acc.news-four.example/my-account"
        }
    }

    /**
     * Same layout as the other brands, with its own hosts.
     */
    internal object Libelle : UrlGroup {
        override val brandName: String = "libelle"
        override val production: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile.magazine-one.example/rest/mobile"
            override val editionContentBase = "https://edition-content.media-group.example"
            override val editionBase = "https://edition.media-group.example"
            override val credentialedContentBase = "https://www.magazine-one.example/credentialed-content"
            override val eomBase = "https://mobile.magazine-one.example/rest"
            override val bffBase = "https://mobile.magazine-one.example"
            override val myAccountBase = "https://magazine-one.example/my-account"
        }

        override val acceptance: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile-acc.magazine-one.example/rest/mobile"
            override val editionContentBase = "https://edition-content.acc.media-group.example"
            override val editionBase = "https://edition.acc.media-group.example"
            override val credentialedContentBase = "https://acc.magazine-one.example/credentialed-content"
            override val eomBase = "https://mobile-acc.magazine-one.example/rest"
            override val bffBase = "https://mobile-acc.magazine-one.example"
            override val myAccountBase = "https://acc.magazine-one.example/my-account"
        }
    }

    /**
     * Same layout as the other brands, with its own hosts.
     */
    internal object Margriet : UrlGroup {
        override val brandName: String = "margriet"
        override val production: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile.magazine-two.example/rest/mobile"
            override val editionContentBase = "https://edition-content.media-group.example"
            override val editionBase = "https://edition.media-group.example"
            override val credentialedContentBase = "https://www.magazine-two.example/credentialed-content"
            override val eomBase = "https://mobile.magazine-two.example/rest"
            override val bffBase = "https://mobile.magazine-two.example"
            override val myAccountBase = "https://magazine-two.example/my-account"
        }

        override val acceptance: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile-acc.magazine-two.example/rest/mobile"
            override val editionContentBase = "https://edition-content.acc.media-group.example"
            override val editionBase = "https://edition.acc.media-group.example"
            override val credentialedContentBase = "https://acc.magazine-two.example/credentialed-content"
            override val eomBase = "https://mobile-acc.magazine-two.example/rest"
            override val bffBase = "https://mobile-acc.magazine-two.example"
            override val myAccountBase = "https://acc.magazine-two.example/my-account"
        }
    }

    /**
     * Same layout as the other brands, with its own hosts.
     */
    internal object Humo : UrlGroup {
        override val brandName: String = "humo"
        override val production: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile2.magazine-three.example/rest/mobile"
            override val editionContentBase = "https://edition-content.media-group.example"
            override val editionBase = "https://edition.media-group.example"
            override val credentialedContentBase = "https://www.magazine-three.example/credentialed-content"
            override val eomBase = "https://mobile2.magazine-three.example/rest"
            override val bffBase = "https://mobile2.magazine-three.example"
            override val myAccountBase = "https://magazine-three.example/my-account"
        }

        override val acceptance: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "https://mobile-acc.magazine-three.example/rest/mobile"
            override val editionContentBase = "https://edition-content.acc.media-group.example"
            override val editionBase = "https://edition.acc.media-group.example"
            override val credentialedContentBase = "https://acc.magazine-three.example/credentialed-content"
            override val eomBase = "https://mobile-acc.magazine-three.example/rest"
            override val bffBase = "https://mobile-acc.magazine-three.example"
            override val myAccountBase = "https://acc.magazine-three.example/my-account"
        }
    }

    // Local test setup; acceptance reuses the production bases
    internal object PaywallTest : UrlGroup {
        /**
         * Goes into the edition content, edition misc and preflight paths exactly as a real brand
         * name would.
         */
        override val brandName: String = "fabeltjeskrant"
        /**
         * All roots are plain-HTTP localhost values. The edition roots are not shared with the
         * real brands, so builds for this group never reach their hosts.
         */
        override val production: EnvironmentBaseGroup = object : EnvironmentBaseGroup {
            override val vkGoWebBase = "http://localhost:10800/rest/mobile"
            override val editionContentBase = "http://localhost:10800"
            override val editionBase = "http://localhost:10800"
                override val credentialedContentBase = "http://localhost:10800/credentialed-content"
            override val eomBase = "http://localhost:10800/rest"
                // bffBase and myAccountBase use a different local port from the other roots. A
                // local run therefore needs something listening on both ports.
                override val bffBase = "http://localhost:9999"
            override val myAccountBase = "http://localhost:9999/my-account"
        }

        /**
         * This is the same instance as production, so Acceptance and Production yield equal
         * PgUrlGroup values for this group under data-class equality.
         */
        override val acceptance: EnvironmentBaseGroup = production
    }

    internal companion object {
        /**
         * Performs no validation: any UrlGroup implementation is accepted, and the output is only
         * as correct as its roots and brandName. The method is pure string assembly with no
         * caching, so repeated calls build new but equal instances.
         */
        fun getPgUrlGroup(targetGroup: UrlGroup, targetEnvironment: Environment): PgUrlGroup {
            // The when has no else branch. Adding a value to Environment therefore stops this from
            // compiling until a branch picks a group for it.
            val environmentGroup = when (targetEnvironment) {
                Environment.Production -> targetGroup.production
                Environment.Acceptance -> targetGroup.acceptance
            }

            // Named arguments make the order irrelevant to the constructor. Every value except
            // liveFeedArticleUrl and myAccountBaseUrl ends with "/". For example, with brandName
            // "x" and editionBase "B", editionMiscUrl is "B/v1/x/" and preflightDownloadUrl is
            // "B/preview/x/archive/". With vkGoWebBase "G", dossierBaseUrl is
            // "G/v8/dossier/teasers/" and liveFeedArticleUrl is "G/article".
            return PgUrlGroup(
                editionContentUrl = "${environmentGroup.editionContentBase}/${targetGroup.brandName}/",
                editionMiscUrl = "${environmentGroup.editionBase}/v1/${targetGroup.brandName}/",
                liveFeedBaseUrl = "${environmentGroup.vkGoWebBase}/v5_5/",
                liveFeedNativeBaseUrl = "${environmentGroup.vkGoWebBase}/v8/",
                editionMobileUrl = "${environmentGroup.eomBase}/v3/mobile-editions/",
                liveFeedArticleUrl = "${environmentGroup.vkGoWebBase}/article",
                preflightDownloadUrl = "${environmentGroup.editionBase}/preview/${targetGroup.brandName}/archive/",
                credentialsRedirectUrl = "${environmentGroup.credentialedContentBase}/",
                dossierBaseUrl = "${environmentGroup.vkGoWebBase}/v8/dossier/teasers/",
                appBaseUrl = "${environmentGroup.vkGoWebBase}/v5/",
                userInfoUrl = "${environmentGroup.vkGoWebBase}/v6/",
                validateAccessTokenUrl = "${environmentGroup.vkGoWebBase}/v6/",
                bffBaseUrl = "${environmentGroup.bffBase}/",
                myAccountBaseUrl = environmentGroup.myAccountBase
            )
        }
    }
}
