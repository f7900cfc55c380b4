/*
 * Gathers debug information and builds the restart intent used to switch the app between
 * acceptance and production backends. getKeys collects labelled identifiers for display, and
 * appEnvironment reports the current backend from ApiHostRepo. getNewEnvIntent looks up the
 * injected brand's URL group for the chosen environment. It then puts each URL into the app's own
 * launch intent as an extra, with flags that restart the task.
 */
package nl.pellatix.config.core.domain

import android.content.Intent
import android.content.pm.PackageManager
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import nl.pellatix.common.DpgBrand
import nl.pellatix.common.annotation.ApplicationId
import nl.pellatix.config.core.model.Environment
import nl.pellatix.config.core.model.PgUrlGroup
import nl.pellatix.config.core.model.WhiteLabelUrls
import nl.pellatix.edition.cloud.messaging.token.FirebaseInstanceIdRepository
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase
import nl.pellatix.network.AdvertisementIdProvider
import nl.pellatix.network.httpnetwork.ApiHostRepo

class DebugInteractor @Inject constructor(
    private val packageManager: PackageManager,
    private val apiHostRepo: ApiHostRepo,
    private val firebaseToken: FirebaseInstanceIdRepository,
    private val getUserIdBlockingUseCase: GetUserIdBlockingUseCase,
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val advertisementIdProvider: AdvertisementIdProvider,
    private val dpgBrand: DpgBrand,
    @ApplicationId private val applicationId: String,
) {


    /**
     * Returns four label/value pairs in a fixed order. An empty user id and a null access token
     * both show the not-logged-in text, while a null Firebase token shows as an empty string.
     */
    suspend fun getKeys(): List<Pair<String, String>> {
        val uid = getUserIdBlockingUseCase.invoke().takeIf { it.isNotEmpty() }
        // runBlocking inside this suspend function blocks the calling thread until the token call
        // returns.
        val accessToken = runBlocking { getAccessTokenUseCase.invoke() }
        return listOf(
            Pair("User ID (Gigya ID)", uid ?: "User is not login"),
            Pair("Advertisement ID", advertisementIdProvider.id.toString()),
            Pair("Firebase token (push)", firebaseToken.getFirebaseToken().orEmpty()),
            Pair("DPG account user access token", accessToken ?: "User is not login"),
        )
    }

    /**
     * Only builds the intent, and the caller must start it. Throws IllegalStateException if the
     * package manager resolves no launch intent.
     */
    fun getNewEnvIntent(environment: Environment): Intent =
        createIntentForNewEnvironment(
            getEnvironmentUrls(environment)
        )

    /**
     * Looked up from the injected brand on every call, so both endpoint groups come from the same
     * label.
     */
    private fun curLabel(): WhiteLabelUrls = WhiteLabelUrls.find(dpgBrand)

    /**
     * Computed on every read, so it follows changes to apiHostRepo.isAcceptance, and anything that
     * is not acceptance counts as production.
     */
    val appEnvironment: Environment
        get() = if (apiHostRepo.isAcceptance)
            Environment.Acceptance
        else Environment.Production

    fun isAcceptance(): Boolean = appEnvironment == Environment.Acceptance

    fun getEnvironmentUrls(environment: Environment): PgUrlGroup {
        // The when is exhaustive over Environment, so adding a new value fails to compile until it
        // is handled here. Example: Acceptance returns the current brand's accEndpoints.
        return when (environment) {
            Environment.Acceptance -> curLabel().accEndpoints
            Environment.Production -> curLabel().prodEndpoints
        }
    }

    private fun createIntentForNewEnvironment(pgUrlGroup: PgUrlGroup): Intent {
        // getLaunchIntentForPackage returns the app's launcher intent, or null when none is
        // visible to the current user or profile, and null becomes the exception below.
        return packageManager
            .getLaunchIntentForPackage(applicationId)
            ?.apply {
                putExtra("content_api_host", pgUrlGroup.editionContentUrl)
                putExtra("api_host", pgUrlGroup.editionMiscUrl)
                putExtra("live_feed_base_host", pgUrlGroup.liveFeedBaseUrl)
                putExtra("eom_base_host", pgUrlGroup.editionMobileUrl)
                putExtra("live_feed_native_base_host", pgUrlGroup.liveFeedNativeBaseUrl)
                putExtra("live_feed_article_host", pgUrlGroup.liveFeedArticleUrl)
                putExtra("edition_preflight_host", pgUrlGroup.preflightDownloadUrl)
                putExtra("redirect_url", pgUrlGroup.credentialsRedirectUrl)
                putExtra("dossier_url", pgUrlGroup.dossierBaseUrl)
                putExtra("user_info", pgUrlGroup.userInfoUrl)
                putExtra("validate_access_token", pgUrlGroup.validateAccessTokenUrl)
                putExtra("app_base_host", pgUrlGroup.appBaseUrl)
                putExtra("bff_base_host", pgUrlGroup.bffBaseUrl)
                putExtra("my_account_base_host", pgUrlGroup.myAccountBaseUrl)

                // NEW_TASK with CLEAR_TOP and RESET_TASK_IF_NEEDED relaunches at the entry
                // activity and clears the activities above it in the task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            } ?: throw IllegalStateException(
            "No intent could be resolved. " +
                    "Is the app installed, and is it under the same work profile?"
        )
    }
}
