/*
 * Resolves every API base URL the app uses. Each public method takes the host override held in
 * ApiHostRepo if one is set, and otherwise falls back to a URL built from string resources. It
 * then parses the result into an OkHttp HttpUrl and throws IllegalStateException when parsing
 * fails. The social media redirection list is read from remote config once, at construction, and
 * is later merged into the web domain whitelist.
 */
package nl.pellatix.edition.util.hostresolver

import androidx.annotation.StringRes
import javax.inject.Inject
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.R
import nl.pellatix.network.httpnetwork.ApiHostRepo
import nl.pellatix.network.httpnetwork.ApiHostResolver
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ContentApiHostResolver @Inject constructor(
    private val resources: AndroidResourceProvider,
    private val apiHostRepo: ApiHostRepo,
    configProvider: ConfigProvider
) : ApiHostResolver {
    /**
     * Snapshot taken in init; later remote config updates are not seen by this instance.
     */
    private var socialMediaUrlRedirectionCache: List<String>

    init {
        this.socialMediaUrlRedirectionCache =
            configProvider.webContentIntegration.socialMediaRedirection
    }

    /**
     * The fallback is base plus version with no path, so buildUrlFrom takes its version-only
     * branch.
     */
    override fun liveFeedBaseHostName(): HttpUrl {
        return launcherParamsOrConfig(
            apiHostRepo.liveFeedBaseHost, buildUrlFrom(
                R.string.vk_go_web_base_url,
                R.string.live_feed_version
            )
        ).toHttpUrlOrNull()
            ?: error("baseApiHttpUrl could not be parsed from R.string.live_feed_base_url")
    }

    override fun liveFeedArticleBaseHostName(): HttpUrl {
        // Only base and path are passed here, so buildUrlFrom takes its path-only branch.
        return launcherParamsOrConfig(
            apiHostRepo.liveFeedArticleHost,
            buildUrlFrom(R.string.vk_go_web_base_url, path = R.string.article_path)
        ).toHttpUrlOrNull()
            ?: error("baseApiHttpUrl could not be parsed from R.string.live_feed_article_url")
    }

    override fun eomBaseHostName(): HttpUrl {
        return launcherParamsOrConfig(
            apiHostRepo.eomBaseHostName,
            buildUrlFrom(R.string.eom_base_url, R.string.eom_version, R.string.eom_path)
        ).toHttpUrlOrNull()
            ?: error("baseApiHttpUrl could not be parsed from R.string.eom_base_url")
    }

    override fun appBaseHostName(): HttpUrl {
        return launcherParamsOrConfig(
            apiHostRepo.appBaseHost,
            buildUrlFrom(R.string.vk_go_web_base_url, R.string.base_version)
        ).toHttpUrlOrNull()
            ?: error("appBaseHttpUrl could not be parsed from R.string.app_base_url")
    }

    override fun dossierFeedHostName(): HttpUrl {
        return launcherParamsOrConfig(
            apiHostRepo.dossierFeedHost,
            buildUrlFrom(
                R.string.vk_go_web_base_url,
                R.string.dossiers_version,
                R.string.dossiers_path
            )
        ).toHttpUrlOrNull()
            ?: error("dossierFeedHostName could not be parsed from R.string.dossier_feed_base_url")
    }

    /**
     * This fallback and the ones below use a single resource as is, so no trailing slash is added
     * for them.
     */
    override fun editionContentHostName(): HttpUrl {
        return launcherParamsOrConfig(
            apiHostRepo.editionContentHost, resources.getString(
                R.string.edition_content_url
            )
        ).toHttpUrlOrNull()
            ?: error("contentHttpUrl could not be parsed from R.string.edition_content_url")
    }

    override fun preflightDownloadUrl(): HttpUrl {
        return launcherParamsOrConfig(
            apiHostRepo.editionPreflightHost, resources.getString(
                R.string.preflight_download_url
            )
        ).toHttpUrlOrNull()
            ?: error("editionPreflightUrl could not be parsed from R.string.preflight_download_url")
    }

    override fun bffBase(): HttpUrl {
        return launcherParamsOrConfig(
            apiHostRepo.bffBaseHost, resources.getString(R.string.bff_base_url)
        ).toHttpUrlOrNull() ?: error("editionPreflightUrl could not be parsed from R.string.bff_base_url")
    }

    override fun myAccountBaseHost(): HttpUrl {
        return launcherParamsOrConfig(
            apiHostRepo.myAccountBaseHost, resources.getString(R.string.my_account_base_url)
        ).toHttpUrlOrNull() ?: error("editionPreflightUrl could not be parsed from R.string.my_account_base_url")
    }

    override fun credentialsRedirectUrl(): HttpUrl {
        return launcherParamsOrConfig(
            apiHostRepo.credentialsRedirectUrl, resources.getString(
                R.string.redirect_base_url
            )
        ).toHttpUrlOrNull() ?: error("RedirectBaseUrl could not be parsed from R.string.redirect_base_url")
    }

    /**
     * Appends the cached redirection domains to the default whitelist and drops empty entries;
     * duplicates are kept.
     */
    override fun whitelistedWebDomains() =
        (super.whitelistedWebDomains() + socialMediaUrlRedirectionCache)
            .filter { it.isNotEmpty() }

    private fun buildUrlFrom(
        @StringRes baseUrl: Int,
        @StringRes version: Int? = null,
        @StringRes path: Int? = null
    ): String {
        val url = if (version != null && path != null) {
            resources.getString(baseUrl) + resources.getString(version) + resources.getString(path)
        } else if (version != null) {
            resources.getString(baseUrl) + resources.getString(version)
        } else if (path != null) {
            resources.getString(baseUrl) + resources.getString(path)
        } else {
            resources.getString(baseUrl)
        }

        // A trailing slash matters to HttpUrl resolution: without it, relative paths replace the
        // last segment instead of being appended to it.
        return if (url.last() != '/') {
            "$url/"
        } else {
            url
        }
    }

    /**
     * Any non-null override wins, even an empty string. An empty override fails toHttpUrlOrNull,
     * and the caller's error() then fires rather than falling back to the config URL.
     */
    private fun launcherParamsOrConfig(overrideValue: String?, configUrl: String): String =
        overrideValue ?: configUrl
}
