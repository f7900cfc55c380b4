/*
 * Turns each kind of SnowplowEvent into the matching Snowplow tracker event, sends it through the
 * TrackerController and then tells the optional response listener which kind was tracked. Every
 * path attaches the contexts the converter extracts and, after them, a consent entity built from
 * the consent read at that moment. Deep links without a URL are sent as an error event from the
 * shared error builder instead.
 */
package be.pellatix.tracking.snowplow

import be.pellatix.tracking.PageViewIdProvider
import be.pellatix.tracking.TrackingResponseListener
import be.pellatix.tracking.base.model.TrackingResponse
import be.pellatix.tracking.builder.ConsentEventBuilder
import be.pellatix.tracking.config.TrackingConfig
import be.pellatix.tracking.consent.ConsentReader
import be.pellatix.tracking.snowplow.model.DeepLink
import be.pellatix.tracking.snowplow.model.PageView
import be.pellatix.tracking.snowplow.model.SnowplowEvent
import be.pellatix.tracking.snowplow.model.Structured
import be.pellatix.tracking.snowplow.model.Unstructured

import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.DeepLinkReceived
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * By default the context converter gets the same error builder instance, and both use the config's
 * tracking-error schema.
 */
class SnowplowManager(
    private val tracker: TrackerController,
    private val snowplowConfig: TrackingConfig.Snowplow,
    private val consentReader: ConsentReader,
    private val pageViewIdProvider: PageViewIdProvider?,
    private val responseListener: TrackingResponseListener?,
    private val snowplowErrorBuilder: SnowplowErrorBuilder = SnowplowErrorBuilder(
        snowplowConfig.schema.trackingError
    ),
    private val snowplowContextConverter: SnowplowContextConverter = SnowplowContextConverter(
        snowplowErrorBuilder
    ),
    private val consentEventBuilder: ConsentEventBuilder = ConsentEventBuilder
) {
    fun track(event: SnowplowEvent) {
        // SnowplowEvent is sealed and these are its four subclasses, so each event reaches exactly
        // one branch.
        when (event) {
            is PageView -> trackPageView(event)
            is Structured -> trackStructuredEvent(event)
            is Unstructured -> trackUnstructuredEvent(event)
            is DeepLink -> trackDeepLinkEvent(event)
        }
    }

    fun buildContext(parameters: Map<String, Any>): String {
        return snowplowContextConverter.buildContext(parameters)
    }

    private fun trackPageView(event: PageView) {
        val entityList: MutableList<SelfDescribingJson> = mutableListOf()

        // Read fresh for every page view; with no provider, or a null id, the screen-view id
        // entity is left out.
        val pageViewId = pageViewIdProvider?.pageViewId
        if (pageViewId != null) {
            val data = mapOf("id" to pageViewId)
            val screenViewEvent = SelfDescribingJson(snowplowConfig.schema.screenViewId, data)
            entityList.add(screenViewEvent)
        }

        entityList.addAll(snowplowContextConverter.extractContexts(event))
        entityList.add(consentEventBuilder.build(consentReader.getTrackingConsent(), snowplowConfig))

        // The page title names the screen and the page URL is passed as its type.
        val screenViewEvent = ScreenView(event.pageTitle).apply {
            setType(event.pageUrl)
            entities(entityList)
        }
        tracker.track(screenViewEvent)

        // Reached only after tracker.track returns, so a throwing tracker sends no notification.
        responseListener?.onEvent(TrackingResponse.Info.PageViewTracked)
    }

    private fun trackStructuredEvent(event: Structured) {
        val entityList: MutableList<SelfDescribingJson> = mutableListOf()

        // userContext keeps at most one key, so this adds one entity when that key is present and
        // nothing otherwise.
        event.userContext?.takeIf { it.isNotEmpty() }?.let {
            val identifiedUserEvent = SelfDescribingJson(
                snowplowConfig.schema.userContext,
                it
            )
            entityList.add(identifiedUserEvent)
        }

        entityList.addAll(snowplowContextConverter.extractContexts(event))
        entityList.add(consentEventBuilder.build(consentReader.getTrackingConsent(), snowplowConfig))

        // Fully qualified because the model class of the same name is imported.
        val structuredEvent = com.snowplowanalytics.snowplow.event.Structured(event.category, event.action).apply {
            setLabel(event.label)
            setProperty(event.property)
            setValue(event.value)
            entities(entityList)
        }
        tracker.track(structuredEvent)

        responseListener?.onEvent(TrackingResponse.Info.StructuredEventTracked)
    }

    private fun trackUnstructuredEvent(event: Unstructured) {
        val data = event.customData
        val entityList: MutableList<SelfDescribingJson> = mutableListOf()

        entityList.addAll(snowplowContextConverter.extractContexts(event))
        entityList.add(consentEventBuilder.build(consentReader.getTrackingConsent(), snowplowConfig))

        val unstructuredEvent = SelfDescribing(event.schema, data).apply {
            entities(entityList)
        }
        tracker.track(unstructuredEvent)

        responseListener?.onEvent(TrackingResponse.Info.UnstructuredEventTracked)
    }

    private fun trackDeepLinkEvent(event: DeepLink) {
        val entityList: MutableList<SelfDescribingJson> = mutableListOf()

        entityList.addAll(snowplowContextConverter.extractContexts(event))
        entityList.add(consentEventBuilder.build(consentReader.getTrackingConsent(), snowplowConfig))

        val deepLinkEvent =
            if (event.deepLinkUrl.isNotEmpty()) {
                DeepLinkReceived(event.deepLinkUrl).referrer(event.referrerUrl)
            } else {
                // Fall back to a custom error event when the deep link url is missing
                val error = snowplowErrorBuilder.build(
                    errorType = SnowplowErrorBuilder.ErrorType.DeepLink, // deep link event
                    method = event.getMethod(),
                    parameters = event.parameters
                )
                SelfDescribing(error.schema, error.content)
            }.apply { entities(entityList) }
        tracker.track(deepLinkEvent)

        // Sent for the error fallback as well as for a real deep link.
        responseListener?.onEvent(TrackingResponse.Info.DeepLinkEventTracked)
    }
}
