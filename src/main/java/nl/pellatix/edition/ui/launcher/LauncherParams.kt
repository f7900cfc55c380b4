/*
 * Reads overrides carried as extras on the launch Intent and applies them to an ApiHostRepo and to
 * FeatureToggle. A caller first asks shouldChangeHost whether any compared host differs from the
 * repo, then writes every host at once with updateNewHosts. Push-token and feature-toggle extras
 * are handled by their own methods, which can run in any order. The Intent is only read.
 */
package nl.pellatix.edition.ui.launcher

import android.content.Intent
import nl.pellatix.edition.featuretoggle.FeatureToggle
import nl.pellatix.network.httpnetwork.ApiHostRepo
import kotlin.reflect.KProperty1

class LauncherParams(
    private val paramsIntent: Intent,
    private val featureToggle: FeatureToggle,
) : UrlParams {
    /**
     * Extra names for each override. user_info and validate_access_token are written by
     * updateNewHosts but not compared in shouldChangeHost.
     */
    companion object {
        private const val API_HOST_KEY = "api_host"
        private const val CONTENT_API_HOST_KEY = "content_api_host"
        private const val DOSSIER_HOST_KEY_KEY = "dossier_url"
        private const val LIVE_FEED_BASE_HOST_KEY_KEY = "live_feed_base_host"
        private const val LIVE_FEED_NATIVE_BASE_HOST_KEY_KEY = "live_feed_native_base_host"
        private const val LIVE_FEED_ARTICLE_HOST_KEY_KEY = "live_feed_article_host"
        private const val EDITION_PREFLIGHT_HOST_KEY_KEY = "edition_preflight_host"
        private const val CREDENTIALS_REDIRECT_URL_KEY_KEY = "redirect_url"
        private const val EOM_BASE_HOST_KEY_KEY = "eom_base_host"
        private const val APP_BASE_HOST_KEY_KEY = "app_base_host"
        private const val USER_INFO_KEY_KEY = "user_info"
        private const val VALIDATE_ACCESS_TOKEN = "validate_access_token"
        private const val BFF_BASE_HOST = "bff_base_host"
        private const val MY_ACCOUNT_BASE_HOST = "my_account_base_host"

        private const val EXTRA_PUSH_TOKEN = "extra_push_token"
    }

    /**
     * Returns true only when the push-token extra is present, after passing its value to block;
     * otherwise block is not called.
     */
    fun handlePushTokenChange(block: (String) -> Unit): Boolean {
        if (paramsIntent.hasExtra(EXTRA_PUSH_TOKEN)) {
            // hasExtra is true even for a stored null, so the extra must hold a non-null String or
            // the !! throws.
            val launchParamPushToken = paramsIntent.getStringExtra(EXTRA_PUSH_TOKEN)!!
            block(launchParamPushToken)
            return true
        }
        return false
    }

    /**
     * An absent key never counts as a change. A present key counts when its value differs from the
     * repo property, e.g. an api_host of "b" against an editionMiscHost of "a" gives true.
     */
    private fun shouldChange(
        apiHostRepo: ApiHostRepo,
        key: String,
        property: KProperty1<ApiHostRepo, String?>,
    ): Boolean {
        return paramsIntent.hasExtra(key) && paramsIntent.getStringExtra(key) != property(apiHostRepo)
    }

    /**
     * The || chain stops at the first key that differs, so later properties are not read.
     */
    fun shouldChangeHost(apiHostRepo: ApiHostRepo): Boolean {
        return shouldChange(apiHostRepo, API_HOST_KEY, ApiHostRepo::editionMiscHost) ||
            shouldChange(apiHostRepo, CONTENT_API_HOST_KEY, ApiHostRepo::editionContentHost) ||
            shouldChange(apiHostRepo, LIVE_FEED_BASE_HOST_KEY_KEY, ApiHostRepo::liveFeedBaseHost) ||
            shouldChange(apiHostRepo, EOM_BASE_HOST_KEY_KEY, ApiHostRepo::eomBaseHostName) ||
            shouldChange(apiHostRepo, LIVE_FEED_NATIVE_BASE_HOST_KEY_KEY, ApiHostRepo::liveFeedNativeBaseHost) ||
            shouldChange(apiHostRepo, LIVE_FEED_ARTICLE_HOST_KEY_KEY, ApiHostRepo::liveFeedArticleHost) ||
            shouldChange(apiHostRepo, EDITION_PREFLIGHT_HOST_KEY_KEY, ApiHostRepo::editionPreflightHost) ||
            shouldChange(apiHostRepo, CREDENTIALS_REDIRECT_URL_KEY_KEY, ApiHostRepo::credentialsRedirectUrl) ||
            shouldChange(apiHostRepo, DOSSIER_HOST_KEY_KEY, ApiHostRepo::dossierFeedHost) ||
            shouldChange(apiHostRepo, APP_BASE_HOST_KEY_KEY, ApiHostRepo::appBaseHost) ||
            shouldChange(apiHostRepo, BFF_BASE_HOST, ApiHostRepo::bffBaseHost) ||
            shouldChange(apiHostRepo, MY_ACCOUNT_BASE_HOST, ApiHostRepo::myAccountBaseHost)
    }

    /**
     * Assigns every host unconditionally: an extra missing from the Intent sets its property to
     * null rather than keeping the old value.
     */
    fun updateNewHosts(apiHostRepo: ApiHostRepo) {
        apiHostRepo.editionMiscHost = paramsIntent.getStringExtra(API_HOST_KEY)
        apiHostRepo.editionContentHost = paramsIntent.getStringExtra(CONTENT_API_HOST_KEY)
        apiHostRepo.liveFeedBaseHost = paramsIntent.getStringExtra(LIVE_FEED_BASE_HOST_KEY_KEY)
        apiHostRepo.liveFeedNativeBaseHost = paramsIntent.getStringExtra(LIVE_FEED_NATIVE_BASE_HOST_KEY_KEY)
        apiHostRepo.liveFeedArticleHost = paramsIntent.getStringExtra(LIVE_FEED_ARTICLE_HOST_KEY_KEY)
        apiHostRepo.editionPreflightHost = paramsIntent.getStringExtra(EDITION_PREFLIGHT_HOST_KEY_KEY)
        apiHostRepo.credentialsRedirectUrl = paramsIntent.getStringExtra(CREDENTIALS_REDIRECT_URL_KEY_KEY)
        apiHostRepo.dossierFeedHost = paramsIntent.getStringExtra(DOSSIER_HOST_KEY_KEY)
        apiHostRepo.eomBaseHostName = paramsIntent.getStringExtra(EOM_BASE_HOST_KEY_KEY)
        apiHostRepo.appBaseHost = paramsIntent.getStringExtra(APP_BASE_HOST_KEY_KEY)
        apiHostRepo.userInfoHostName = paramsIntent.getStringExtra(USER_INFO_KEY_KEY)
        apiHostRepo.validateAccessTokenHostName = paramsIntent.getStringExtra(VALIDATE_ACCESS_TOKEN)
        apiHostRepo.bffBaseHost = paramsIntent.getStringExtra(BFF_BASE_HOST)
        apiHostRepo.myAccountBaseHost = paramsIntent.getStringExtra(MY_ACCOUNT_BASE_HOST)
    }

    /**
     * Every key in toggleList is either set or cleared on each call. A present key takes its
     * boolean extra, with false if the extra holds no boolean. An absent key is cleared, so a
     * toggle set by an earlier launch does not carry over.
     */
    fun updateLaunchFeatureToggles() {
        featureToggle.toggleList.forEach { (key, _) ->
            if (paramsIntent.hasExtra(key)) {
                featureToggle.setFeatureEnabled(key, paramsIntent.getBooleanExtra(key, false))
            } else {
                featureToggle.clearFeatureToggle(key)
            }
        }
    }
}
