/*
 * Turns the SDK's callback-based resolve into a suspending call. It builds a ResolveRequest from
 * this instance's zone and key plus the caller's content type, user and params. It then suspends
 * until the delegate reports back: success is mapped into a MarketingPositionsResponse, and an
 * error is rethrown to the caller as the SDK's exception. parseRawResponse hands a raw templates
 * response and a delegate straight to the SDK.
 */
package nl.pellatix.edition.repositories.marketingposition.temptation

import com.pellatix.temptationsdk.Temptation
import com.pellatix.temptationsdk.data.model.Appearance
import com.pellatix.temptationsdk.data.model.ResolveRequest
import com.pellatix.temptationsdk.data.model.ResolveResponse
import com.pellatix.temptationsdk.data.model.SdkErrorType
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import com.pellatix.temptationsdk.domain.ResolveDelegate
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.logDebug
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper
import nl.pellatix.edition.temptation.data.response.MarketingPositionsResponse
import nl.pellatix.edition.temptation.domain.model.MarketingPositionExtraParams
import nl.pellatix.edition.temptation.domain.model.TemptationContentType

/**
 * zoneId and apiKey are fixed for the lifetime of the instance, so every request from one wrapper
 * goes to the same zone with the same key.
 */
internal class BaseTemptationWrapper(
    private val temptation: Temptation,
    private val zoneId: String,
    private val apiKey: String
) : TemptationWrapper {

    /**
     * Params with duplicate keys collapse into freeParams with the last value winning. The
     * appearance is read from the dark-mode setting each time this is called.
     */
    override suspend fun resolve(
        type: TemptationContentType,
        userId: String,
        params: List<MarketingPositionExtraParams>
    ): MarketingPositionsResponse = suspendCancellableCoroutine { observer ->

        val request = ResolveRequest(
            zoneId = zoneId,
            apiKey = apiKey,
            userId = userId,
            contentId = type.id,
            contentType = type.temptationType,
            freeParams = params.associate { it.key to it.value },
            appearance = if (isDarkModeEnabled()) Appearance.DARK else Appearance.LIGHT,
        )
        // The log shows the params list as passed in, not the collapsed freeParams map, so
        // duplicates still appear here.
        Tolbaaken.logger?.logDebug {
            "Perform request with zoneId: `$zoneId`, " +
                "contentId: `${type.id}`, contentType: `${type.temptationType}`, " +
                "userId: `$userId`, freeParams: `$params`"
        }

        temptation.resolve(
            request,
            object : com.pellatix.temptationsdk.domain.ResolveDelegate {
                override fun error(
                    sdkErrorType: SdkErrorType,
                    error: Exception
                ) {
                    Tolbaaken.logger?.logDebug(throwable = error) {
                        "Error with: $sdkErrorType"
                    }
                    // The delegate must report once per request; a second resume of the same
                    // continuation throws IllegalStateException.
                    observer.resumeWithException(error)
                }

                override fun success(resolveResponse: ResolveResponse) {
                    Tolbaaken.logger?.logDebug {
                        "Resume with: $resolveResponse"
                    }
                    // The original type and full params list are passed to the mapper, not the
                    // request's map, so the response keeps every entry the caller supplied.
                    observer.resume(
                        MarketingPositionsResponse.ofResponse(
                            resolveResponse = resolveResponse,
                            contentType = type,
                            params = params
                        )
                    )
                }
            }
        )
    }

    /**
     * Does not suspend or build a request; the result reaches the given delegate directly from the
     * SDK.
     */
    override fun parseRawResponse(
        resolveResponse: TemplatesResponseRaw,
        resolveDelegate: ResolveDelegate
    ) = temptation.parseRawResponse(resolveResponse, resolveDelegate)
}
