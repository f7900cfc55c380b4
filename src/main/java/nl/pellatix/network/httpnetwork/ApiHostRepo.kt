/*
 * Holds one optional host override per backend API, plus an acceptance flag and a per-brand image
 * host. Resolvers read these values to build their base URLs.
 */
package nl.pellatix.network.httpnetwork

import nl.pellatix.common.DpgBrand

/**
 * Hosts that override the ones the build ships, one per API, set at launch (debug and QA builds
 * start the app with them, see `LauncherParams`). Null means: use the shipped host.
 */
interface ApiHostRepo {
    /**
     * Each override is read and written independently; assigning null brings back the shipped host
     * for that API alone.
     */
    var editionMiscHost: String?
    var editionContentHost: String?
    var liveFeedBaseHost: String?
    var liveFeedNativeBaseHost: String?
    var liveFeedArticleHost: String?
    var editionPreflightHost: String?
    var credentialsRedirectUrl: String?
    var dossierFeedHost: String?
    var eomBaseHostName: String?
    var appBaseHost: String?
    var userInfoHostName: String?
    var validateAccessTokenHostName: String?
    var bffBaseHost: String?
    var myAccountBaseHost: String?

    /** The media SDK's servers (its media, games and ads backends) all at this one host. */
    var amaliaBaseHost: String?

    /** True while the hosts point at the acceptance environment. */
    val isAcceptance: Boolean

    /** The image server of [brand], without a trailing slash. */
    fun getAkamaiBaseHost(brand: DpgBrand): String

    /**
     * Empty, so other code can hang extension members on ApiHostRepo.Companion.
     */
    companion object
}
