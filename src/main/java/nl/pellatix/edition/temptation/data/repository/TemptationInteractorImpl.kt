/*
 * Builds a resolve request for the Temptation SDK from a paywall configuration and turns the SDK's
 * callback-based result into a suspending call. getTemptationPositions picks the zone and API key
 * for the content kind, then adds the free params and the current appearance. It then suspends
 * until the delegate from getResolveDelegate resumes it with success or error. Errors are reduced
 * to TemptationPositionsState.None, so callers never see the error detail.
 */
package nl.pellatix.edition.temptation.data.repository

import com.pellatix.temptationsdk.Temptation
import com.pellatix.temptationsdk.data.model.Appearance
import com.pellatix.temptationsdk.data.model.ResolveRequest
import com.pellatix.temptationsdk.data.model.ResolveResponse
import com.pellatix.temptationsdk.data.model.SdkErrorType
import com.pellatix.temptationsdk.domain.ResolveDelegate
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.TemptationContentType
import nl.pellatix.edition.temptation.domain.model.TemptationError
import nl.pellatix.edition.temptation.domain.model.TemptationPositionsState
import nl.pellatix.edition.temptation.domain.model.TemptationResponse
import nl.pellatix.edition.temptation.domain.model.params.EnvironmentExtraParams
import nl.pellatix.edition.temptation.domain.model.params.PageTypeExtraParams
import nl.pellatix.edition.temptation.domain.repository.TemptationInteractor

class TemptationInteractorImpl @Inject constructor(
    private var temptationSdk: Temptation,
    private var editionApiKey: String,
    private var articleApiKey: String,
    private var gameApiKey: String,
    private var podcastApiKey: String,
    private var editionZoneId: String,
    private var articleZoneId: String,
    private var gameZoneId: String,
    private var podcastZoneId: String
) : TemptationInteractor {

    override suspend fun getTemptationPositions(userId: String, config: PayWallConfiguration)
            : TemptationPositionsState {
        // Flags are checked in the order game, podcast, edition, and the first one set wins;
        // article is the fallback when none is set. Example: with isGame and isEdition both true,
        // gameZoneId is chosen.
        val zoneId = if (config.isGame) gameZoneId
        else if (config.isPodcast) podcastZoneId
        else if (config.isEdition) editionZoneId
        else articleZoneId
        val contentId = config.contentId
        // This uses the same precedence as the zone choice, so the key always belongs to the same
        // content kind as the zone.
        val apiKey = if (config.isGame) gameApiKey
        else if (config.isPodcast) podcastApiKey
        else if (config.isEdition) editionApiKey
        else articleApiKey
        val temptationType = config.contentType.temptationType
        val freeParams = getFreeParams(config.pageType)
        // The appearance follows the dark mode setting at the moment of the call, not when the
        // interactor was created.
        val request = ResolveRequest(
            zoneId = zoneId,
            apiKey = apiKey,
            userId = userId,
            contentId = contentId,
            contentType = temptationType,
            freeParams = freeParams,
            appearance = if (isDarkModeEnabled()) Appearance.DARK else Appearance.LIGHT
        )
        // Suspends until the SDK reports back through the resolve delegate
        val result: ResultOf<TemptationResponse, TemptationError> = suspendCancellableCoroutine { cancellable ->
            temptationSdk.resolve(request, getResolveDelegate(cancellable, config.contentType, config.isEdition))
        }

        return when (result) {
            is ResultOf.Success -> TemptationPositionsState.Available(result.value)
            is ResultOf.Error -> TemptationPositionsState.None
        }
    }

    /**
     * The delegate captures contentType and isEdition so the response can be tagged with the
     * request context it answers.
     */
    private fun getResolveDelegate(
        cancellable: CancellableContinuation<ResultOf<TemptationResponse, TemptationError>>,
        contentType: TemptationContentType,
        isEdition: Boolean
    ) = object : ResolveDelegate {
        // Each callback resumes the continuation, and resuming it a second time throws, so the SDK
        // must call only one of success or error, and only once.
        override fun success(resolveResponse: ResolveResponse) {
            cancellable.resume(
                ResultOf.Success(
                    TemptationResponse(
                        response = resolveResponse,
                        contentType = contentType,
                        isEdition = isEdition
                    )
                )
            )
        }

        override fun error(sdkErrorType: SdkErrorType, error: Exception) {
            // Only the SDK error type is kept; the exception itself is discarded.
            cancellable.resume(ResultOf.Error(TemptationError.safeBuild(sdkErrorType)))
        }
    }

    /**
     * This always builds at most two entries: the production environment entry and the page type
     * entry. If both share a key, the later page type value overwrites the environment value in
     * the map.
     */
    private fun getFreeParams(pageType: PageTypeExtraParams): Map<String, String> {
        val params = EnvironmentExtraParams.Production
        return mapOf(
            params.key to params.value,
            pageType.key to pageType.value
        )
    }
}
