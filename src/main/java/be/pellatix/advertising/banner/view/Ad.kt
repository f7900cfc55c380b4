/*
 * Hosts an ad inside a React Native view. load splits the incoming property map with
 * PropertiesProcessor, serialises the static part to JSON and builds an AdConfig from it plus
 * consents and targeting. It then passes that config, with a response listener, to the base
 * class's loadAd. If the properties fail to parse, no ad is loaded; an InvalidConfig failure
 * carrying the exception's stack-trace string goes to a plain React listener instead. The listener
 * field links the two phases: load assigns it and destroy uses it, so destroy needs a load call
 * that reached one of the assignments.
 */
package be.pellatix.advertising.banner.view

import android.annotation.SuppressLint
import android.view.ViewGroup

import be.pellatix.advertising.banner.AdManager
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.BaseRNAdView
import be.pellatix.advertising.banner.base.DefaultDpPixelConverter
import be.pellatix.advertising.banner.base.DefaultReactAdResponseListener
import be.pellatix.advertising.banner.base.DpPixelConverter
import be.pellatix.advertising.banner.base.ParsingException
import be.pellatix.advertising.banner.base.PropertiesProcessor
import be.pellatix.advertising.banner.base.adcontainer.AdContainerSizeCalculator
import be.pellatix.advertising.banner.base.adcontainer.ReactAdContainerAdResponseListener
import be.pellatix.advertising.banner.base.communication.NativeToReactCommunicator
import be.pellatix.advertising.banner.base.communication.ReactMessageTransformer
import be.pellatix.advertising.banner.base.hack.ReactNativeLayoutHacker
import be.pellatix.advertising.banner.base.util.toJsonString
import be.pellatix.advertising.banner.base.view.AdContainer
import be.pellatix.advertising.banner.builder.AdConfigBuilder
import be.pellatix.advertising.banner.builder.StackTraceStringBuilder
import be.pellatix.advertising.banner.builder.StringAdConfigBuilder
import be.pellatix.advertising.banner.dfp.view.DfpAd
import be.pellatix.advertising.banner.model.AdConfig
import be.pellatix.advertising.banner.teads.TeadsAd
import be.pellatix.advertising.banner.xandr.view.XandrAd

import com.facebook.react.bridge.ReactContext

@SuppressLint
class Ad(
    context: ReactContext,
    adManager: AdManager,
    private val stringAdConfigBuilder: AdConfigBuilder<String> = StringAdConfigBuilder(),
    private val stackTraceStringBuilder: StackTraceStringBuilder = StackTraceStringBuilder(),
    dpPixelConverter: DpPixelConverter = DefaultDpPixelConverter,
    private val propertiesProcessor: PropertiesProcessor = PropertiesProcessor(),
    reactNativeLayoutHacker: ReactNativeLayoutHacker = ReactNativeLayoutHacker(
        dpPixelConverter
    ),
    private val defaultReactAdResponseListenerFactory: DefaultReactAdResponseListener.Factory = DefaultReactAdResponseListener.Factory,
    private val nativeToReactCommunicator: NativeToReactCommunicator = NativeToReactCommunicator(),
    private val reactMessageTransformer: ReactMessageTransformer = ReactMessageTransformer(),
    private val reactAdContainerAdResponseListenerFactory: ReactAdContainerAdResponseListener.Factory = ReactAdContainerAdResponseListener.Factory,
    adContainerSizeCalculatorFactory: AdContainerSizeCalculator.Factory = AdContainerSizeCalculator.Factory
) : BaseRNAdView<AdConfig, ViewGroup>(context, reactNativeLayoutHacker, adManager) {

    /**
     * Assigned on both load paths; reading it before either assignment throws
     * UninitializedPropertyAccessException, which is what destroy would do.
     */
    private lateinit var listener: AdResponseListener
    /**
     * Built once per view with the dp/pixel converter and reused by every container listener that
     * later load calls create.
     */
    private val adContainerSizeCalculator = adContainerSizeCalculatorFactory.create(dpPixelConverter)

    init {
        contentDescription = "RNAd"
    }

    fun load(properties: Map<String, Any>) {
        try {
            // Destructuring is positional, so the order of the processed result's components
            // decides which value lands in each variable, not their names.
            val (staticProperties, dynamicProperties, iabConsentString, clientInfo, userIds, identifier) = propertiesProcessor.process(
                properties
            )
            load(
                staticProperties,
                dynamicProperties,
                iabConsentString,
                clientInfo,
                userIds,
                identifier
            )
        } catch (parsingException: ParsingException) {
            // This path uses the plain React listener, without the container wrapper and size
            // calculator, because loadAd is never reached here.
            listener = defaultReactAdResponseListenerFactory.create(
                this,
                nativeToReactCommunicator,
                reactMessageTransformer
            )
            listener.onAdResponse(
                AdResponse.Failure.InvalidConfig(
                    stackTraceStringBuilder.build(
                        parsingException
                    )
                )
            )
        }
    }

    private fun load(
        staticConfig: Map<String, Any?>,
        consents: Map<String, Boolean>,
        iabConsentString: String,
        clientTargeting: Map<String, String>,
        userIds: Map<String, String>,
        identifier: String?
    ) {
        // The static properties become a JSON string because the config builder takes String
        // input; consents, the IAB string, targeting and user IDs are passed alongside unchanged.
        val config = staticConfig.toJsonString()
            .let {
                stringAdConfigBuilder.build(
                    context,
                    it,
                    consents,
                    iabConsentString,
                    clientTargeting,
                    userIds
                )
            }
        // Exhaustive check over all supported ad configurations
        when (config) {
            is AdConfig.Disabled, is AdConfig.Dfp, is AdConfig.Teads, is AdConfig.OpenMeasurement, is AdConfig.Xandr -> Unit
        }
        // A fresh listener is built on every successful parse, wrapping a new default React
        // listener together with the view's single size calculator.
        listener = reactAdContainerAdResponseListenerFactory.create(
            this,
            defaultReactAdResponseListenerFactory.create(
                this,
                nativeToReactCommunicator,
                reactMessageTransformer
            ),
            adContainerSizeCalculator
        )
        // identifier may be null and is forwarded to loadAd as is.
        loadAd(config, listener, identifier)
    }

    fun destroy() {
        // Only the first child is inspected; if it is absent or not an AdContainer, ad is null and
        // no views are removed.
        val adContainerOfChild = getChildAt(0) as? AdContainer
        val ad = adContainerOfChild?.ad
        // Only these three ad types have their child views cleared here; any other ad is left to
        // the detach and listener teardown below.
        when (ad) {
            is DfpAd -> ad.removeAllViews()
            is TeadsAd -> ad.removeAllViews()
            is XandrAd -> ad.removeAllViews()
        }
        safeRemoveFromParent()
        listener.destroy()
    }
}
