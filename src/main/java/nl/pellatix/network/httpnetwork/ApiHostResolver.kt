/*
 * Declares the base URL of every backend as an HttpUrl. The home base and the browsable-domain
 * list are derived from the credentials redirect URL by default.
 */
package nl.pellatix.network.httpnetwork

import okhttp3.HttpUrl

/**
 * The base URL of each API the app talks to.
 */
interface ApiHostResolver {
    fun liveFeedBaseHostName(): HttpUrl
    fun liveFeedArticleBaseHostName(): HttpUrl
    fun eomBaseHostName(): HttpUrl
    fun appBaseHostName(): HttpUrl
    fun dossierFeedHostName(): HttpUrl
    fun editionContentHostName(): HttpUrl
    fun preflightDownloadUrl(): HttpUrl
    fun bffBase(): HttpUrl
    fun myAccountBaseHost(): HttpUrl
    fun credentialsRedirectUrl(): HttpUrl

    /** The brand's website (root path); links on its host are the app's deep links. */
    fun homeBase(): HttpUrl = credentialsRedirectUrl().newBuilder().encodedPath("/").build()

    /** Hosts whose pages may be opened in the browser from within the app. */
    fun whitelistedWebDomains(): List<String> = listOf(homeBase().host)

    /**
     * Empty, so other code can hang extension members on ApiHostResolver.Companion.
     */
    companion object
}
