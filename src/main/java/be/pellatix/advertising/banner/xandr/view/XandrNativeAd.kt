/*
 * Renders a native ad inside an Android view by turning a template tree of NativeAdModel nodes
 * into Compose view models. The template is chosen at construction: the product name and the slot
 * conditions are matched first, and the configured fallback template is used when that finds
 * nothing. Content() builds the tree through buildNativeAdViewModel. A second template may be
 * appended whose name the enrichment fetch writes into leadformState. The video, tracking,
 * leadform and validator state objects are created once per view and shared by every view model
 * that needs them. Image models call requestRemeasure, which reports each changed size in dp to
 * the XandrAdLoadedHandler.
 */
package be.pellatix.advertising.banner.xandr.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.DefaultDpPixelConverter
import be.pellatix.advertising.banner.base.DpPixelConverter
import be.pellatix.advertising.banner.base.tracking.TrackingEventsManager
import be.pellatix.advertising.banner.leadform.CreativeEnrichmentConnectionManager
import be.pellatix.advertising.banner.leadform.LeadformState
import be.pellatix.advertising.banner.leadform.SubmissionConnectionManager
import be.pellatix.advertising.banner.xandr.CarouselEventListener
import be.pellatix.advertising.banner.xandr.DefaultCarouselEventListener
import be.pellatix.advertising.banner.xandr.DefaultLeadformEventListener
import be.pellatix.advertising.banner.xandr.LeadformClickInteractionTypes
import be.pellatix.advertising.banner.xandr.LeadformEventListener
import be.pellatix.advertising.banner.xandr.R
import be.pellatix.advertising.banner.xandr.XandrAdLoadedHandler
import be.pellatix.advertising.banner.xandr.model.Condition
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.model.NativeAdResponseModel
import be.pellatix.advertising.banner.xandr.model.NativeAdResponseModelValueRetriever
import be.pellatix.advertising.banner.xandr.model.NativeTemplate
import be.pellatix.advertising.banner.xandr.model.Product
import be.pellatix.advertising.banner.xandr.model.TrackingState
import be.pellatix.advertising.banner.xandr.model.XandrAdConfig
import be.pellatix.advertising.banner.xandr.util.FieldValidator
import be.pellatix.advertising.banner.xandr.util.format
import be.pellatix.advertising.banner.xandr.viewmodel.BoxViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.ButtonViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.CarouselViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.ColumnViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.DSAViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.DefaultViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.HeaderTextViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.ImageViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.LeadformCheckboxViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.LeadformInputViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.LeadformViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.LineViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.LinearGradientViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.NativeAdViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.RowViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.SpaceViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.TextViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.ValidationLabelViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.VideoCountdownModel
import be.pellatix.advertising.banner.xandr.viewmodel.VideoMuteViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.VideoPlayPauseViewModel
import be.pellatix.advertising.banner.xandr.viewmodel.VideoViewModel
import be.pellatix.advertising.video.ima.VideoState
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads

/**
 * Hosts Compose content in a classic View hierarchy. The constructor parameters are stored as
 * properties before the initializers below run, so determineTemplate and the listener factories
 * can already read them.
 */
@SuppressLint
internal class XandrNativeAd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,

    private val nativeAdResponseModel: NativeAdResponseModel,
    private val adConfig: XandrAdConfig,
    private val xandrAdLoadedHandler: XandrAdLoadedHandler,
    private val adResponseListener: AdResponseListener,
    private val trackingEventsManager: TrackingEventsManager?,
    private val products: List<Product>,
    private val templates: List<NativeTemplate>,
    private val lifecycle: Lifecycle,
    private val dpPixelConverter: DpPixelConverter = DefaultDpPixelConverter,

    carouselEventListenerFactory: CarouselEventListener.Factory = DefaultCarouselEventListener.Factory
    , leadformEventListenerFactory: LeadformEventListener.Factory = DefaultLeadformEventListener.Factory
    , xandrNativeAdClickHandlerFactory: XandrNativeAdClickHandler.Factory = XandrNativeAdClickHandler.Factory
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * A single instance is passed to the Video, play/pause, mute and countdown models, so the
     * controls act on the same player state that the video uses.
     */
    private val videoState = VideoState()

    /**
     * Passed only to the carousel view model.
     */
    private val trackingState = TrackingState()

    /**
     * Resolved once at construction, so the template does not change later for this view. A null
     * result makes Content report NativeAdNoFallbackTemplate and draw nothing.
     */
    private val template = determineTemplate(adConfig.slotName)

    // A product name ending in "!" marks a creative that gets enrichment data
    private val shouldEnrich = nativeAdResponseModel.productName?.endsWith("!") ?: false

    /**
     * Holds the page, open flag, form data, submit error flag and leadgen template name that all
     * leadform view models, the click handler and the event listener read and write.
     */
    private val leadformState = LeadformState()
    /**
     * Built over the same leadformState. Input, checkbox and submit nodes register with it while
     * the tree is built, and ValidationLabel models read from it.
     */
    private val fieldValidator = FieldValidator(leadformState)

    /**
     * Resolves a node's valueType to a string, optionally for a carousel page index. The
     * enrichment step in init assigns its enrichmentData.
     */
    private val nativeAdResponseModelValueRetriever = NativeAdResponseModelValueRetriever(nativeAdResponseModel)

    /**
     * Lazy, so the manager is only created when init reaches the enrichment fetch, which happens
     * only when shouldEnrich is true.
     */
    private val creativeEnrichmentConnectionManager by lazy { CreativeEnrichmentConnectionManager.Factory.create() }

    /**
     * Created before the click handler, because the handler receives carouselEventListener.
     */
    private val carouselEventListener = carouselEventListenerFactory.create(nativeAdResponseModel, trackingEventsManager)
    private val leadformEventListener = leadformEventListenerFactory.create(leadformState, trackingEventsManager)

    /**
     * Receives this view and the shared leadformState, so its leadformMode and carouselMode flags
     * are set by the code below rather than passed in.
     */
    private val xandrNativeAdClickHandler = xandrNativeAdClickHandlerFactory.create(nativeAdResponseModel,
        this, adResponseListener, adConfig, carouselEventListener, leadformState)

    /**
     * Stays null unless enrichment returns a leadgen with a submitUrl. In that case a submit
     * evaluates to false through the elvis, and the form shows a submit error.
     */
    private var submissionConnectionManager: SubmissionConnectionManager? = null

    /**
     * Runs after every property declared above it, so the click handler and the retriever already
     * exist. lastMeasurement and requestRemeasure are declared below and are only initialized
     * after this block.
     */
    init {
        xandrNativeAdClickHandler.registerTracking()

        if (shouldEnrich) {
            // The fetch runs on the lifecycle's coroutine scope, so it is cancelled when that
            // lifecycle is destroyed.
            lifecycle.coroutineScope.launch {
                val creativeId = nativeAdResponseModel.nativeAdResponse?.adResponseInfo?.creativeId
                // If the fetch returns null or has no leadgen, none of the assignments happen and
                // the ad stays in its regular, non-leadform mode.
                creativeEnrichmentConnectionManager.fetch(creativeId)?.leadgen?.let { leadgen ->
                    xandrNativeAdClickHandler.leadformMode = true
                    nativeAdResponseModelValueRetriever.enrichmentData = leadgen.data
                    // Content looks this name up in templates to render an extra template below
                    // the main one.
                    leadformState.leadgenTemplate.value = leadgen.template
                    submissionConnectionManager = leadgen.submitUrl?.let {
                        SubmissionConnectionManager(it, output = leadgen.output)
                    }
                }
            }
        }
    }

    /**
     * Last size reported, in dp. Because it starts as null, the first measurement always differs
     * and is always reported.
     */
    private var lastMeasurement: Size? = null

    /**
     * Re-measures the view and reports a changed size to the [XandrAdLoadedHandler].
     */
    private var requestRemeasure: () -> Unit = {
        // Runs via the message queue
        postDelayed({
            // The view is skipped when it is detached, since measuring and reporting a size make
            // no sense then.
            if (this@XandrNativeAd.isAttachedToWindow) {
                // The width is kept exactly at the current measured width and the height is
                // unspecified, so the content measures to its natural height.
                val measuredWidthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
                measure(
                    measuredWidthSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )

                val newWidth = dpPixelConverter.pxToDp(context, measuredWidth)
                val newHeight = dpPixelConverter.pxToDp(context, measuredHeight)

                // The handler is only called on a change. For example, if a first image load gives
                // 320×180 dp, that is reported. A later load that also gives 320×180 dp calls
                // nothing.
                if (lastMeasurement?.width != newWidth || lastMeasurement?.height != newHeight) {
                    lastMeasurement = Size(newWidth, newHeight)

                    xandrAdLoadedHandler.handleAdLoaded(
                        adView = this@XandrNativeAd,
                        adResponseListener = adResponseListener,
                        adWidth = newWidth,
                        adHeight = newHeight
                    )
                }
            }
        }, 0)
    }

    /**
     * Backs [canScrollHorizontally]; set once a carousel is built.
     */
    private var hasCarousel: Boolean = false

    /**
     * Forwards to the constructor in its parameter order. The carousel, leadform and click handler
     * factories always take their defaults here.
     */
    companion object Factory {
        fun create(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0,
            nativeAdResponseModel: NativeAdResponseModel,
            adConfig: XandrAdConfig,
            xandrAdLoadedHandler: XandrAdLoadedHandler,
            trackingEventsManager: TrackingEventsManager?,
            adResponseListener: AdResponseListener,
            products: List<Product>,
            templates: List<NativeTemplate>,
            lifecycle: Lifecycle,
            dpPixelConverter: DpPixelConverter = DefaultDpPixelConverter,
        ): XandrNativeAd =
            XandrNativeAd(
                context, attrs, defStyleAttr,
                nativeAdResponseModel, adConfig, xandrAdLoadedHandler, adResponseListener, trackingEventsManager, products, templates, lifecycle, dpPixelConverter
            )
    }

    @Composable
    override fun Content() {
        // Null when neither a matching product template nor the fallback template could be found
        // in templates.
        if (template == null) {
            // Reporting runs in SideEffect, after composition succeeds, rather than during
            // composition itself.
            SideEffect {
                adResponseListener.onAdResponse(AdResponse.Failure.NativeAdNoFallbackTemplate)
            }
            return
        }

        // Each call rebuilds the view model tree. It also repeats the side effects of building:
        // registering validations, setting the listener up, and setting the carousel flags.
        buildNativeAdViewModel(template).ComposedView(Modifier.testTag("Xandr Ad"))

        // remember keeps the same state holder across recompositions. Reading .value below then
        // decides whether the leadgen template is drawn.
        val leadgenTemplate = remember { leadformState.leadgenTemplate }
        @Suppress("UnstableCollections")
        val nativeTemplate = templates.firstOrNull { it.name == leadgenTemplate.value }
        // When the name is null or matches no template, nothing is added under the main ad.
        nativeTemplate?.let { buildNativeAdViewModel(it.template).ComposedView(Modifier) }
    }

    /**
     * The product's templates are tried in order, and the first whose conditions pass wins. If
     * that template's name is missing from templates, null is returned at once and the fallback is
     * not tried.
     */
    private fun determineTemplate(slotName: String): NativeAdModel? {
        val cleanedProductName = getCleanProductName(nativeAdResponseModel.productName)
        val product = products.firstOrNull { it.name == cleanedProductName }

        if (product != null) {
            for (template in product.templates) {
                if (validateConditions(template.conditions, slotName)) {
                    val nativeAdModel = templates.firstOrNull { it.name == template.template }
                    return nativeAdModel?.template
                }
            }
        }

        // Reached when no product matched, or when none of its templates' conditions passed for
        // this slot.
        val nativeAdModel = templates.firstOrNull { it.name == adConfig.nativeAdConfig.fallbackTemplate }
        return nativeAdModel?.template
    }

    /**
     * Strips the enrichment marker so that "Shoes!" matches the product named "Shoes". A name
     * without "!" is returned unchanged, and null stays null.
     */
    private fun getCleanProductName(productName: String?): String? =
        if (productName.orEmpty().endsWith("!")) productName?.removeSuffix("!") else productName

    /**
     * The outer list is an OR of groups and each group is an AND. For example, [[slot=top],
     * [slot=side]] passes for "top" or "side". An empty outer list passes for any slot.
     */
    private fun validateConditions(conditions: List<List<Condition>>, slotName: String): Boolean =
        conditions.isEmpty() || conditions.any { validateConditionGroup(it, slotName) }

    /**
     * A condition whose field is anything other than "slot" makes its whole group fail. An empty
     * group passes, because all() on an empty list is true.
     */
    private fun validateConditionGroup(conditionGroup: List<Condition>, slotName: String): Boolean =
        conditionGroup.all { it.field == "slot" && it.value == slotName }

    /**
     * valueTypeIdx is the carousel page index for nodes inside a carousel and null elsewhere. Box,
     * Column, Row and DSA pass it down to their children.
     */
    private fun buildNativeAdViewModel(model: NativeAdModel, valueTypeIdx: Int? = null): NativeAdViewModel = when (model) {
            is NativeAdModel.Box ->
                BoxViewModel(model) { model.nativeAdModels.map { buildNativeAdViewModel(it, valueTypeIdx) to it } }
            is NativeAdModel.Column ->
                ColumnViewModel(model) { model.nativeAdModels.map { buildNativeAdViewModel(it, valueTypeIdx) to it } }
            is NativeAdModel.Row ->
                RowViewModel(model) { model.nativeAdModels.map { buildNativeAdViewModel(it, valueTypeIdx) to it } }
            is NativeAdModel.Carousel -> {
                // Building a carousel switches the click handler to carousel mode and makes
                // canScrollHorizontally return true.
                xandrNativeAdClickHandler.carouselMode = true
                hasCarousel = true

                // The page count comes from the response's subItems. Every page is built from the
                // first child node only, with that page's index, so the leaves read that
                // sub-item's values.
                CarouselViewModel(
                    nativeAdModel = model,
                    count = nativeAdResponseModel.subItems.size,
                    clickHandler = xandrNativeAdClickHandler.clickHandler,
                    carouselEventListener = carouselEventListener,
                    content = { carouselPage ->
                        val nativeAdModel = model.nativeAdModels.first()

                        // Passing down the current carousel page to the models that will handle values.
                        buildNativeAdViewModel(nativeAdModel, carouselPage) to nativeAdModel
                    },
                    trackingState = trackingState,
                    testTag = "Carousel test tag",
                    testTagPage = "Carousel pane",
                )
            }
            is NativeAdModel.Leadform -> {
                // The number of child nodes is passed to the listener as the item count, along
                // with the auction id and the product name. A null product name becomes an empty
                // string.
                val numberOfItems = model.nativeAdModels.size

                val auctionId = nativeAdResponseModel.auctionId
                val productName = nativeAdResponseModel.productName.orEmpty()

                leadformEventListener.setup(numberOfItems, auctionId, productName)

                // Children are built on demand for the index the view model asks for, without a
                // carousel index.
                LeadformViewModel(model, leadformState, leadformEventListener, fieldValidator, testTag = "Leadform container") {
                    buildNativeAdViewModel(model.nativeAdModels[it]) to model.nativeAdModels[it]
                }
            }
            is NativeAdModel.HeaderText ->
                HeaderTextViewModel(model, context.getString(R.string.xandr_native_advertentie))
            is NativeAdModel.Image ->
                ImageViewModel(model, nativeAdResponseModelValueRetriever.value(model.valueType, valueTypeIdx), requestRemeasure)
            is NativeAdModel.Line -> LineViewModel(model)
            is NativeAdModel.Space -> SpaceViewModel(model)
            is NativeAdModel.Label ->
                TextViewModel(model, format(model, nativeAdResponseModelValueRetriever.value(model.valueType, valueTypeIdx)))
            is NativeAdModel.RichLabel ->
                TextViewModel(model, format(model, nativeAdResponseModelValueRetriever.value(model.valueType, valueTypeIdx)))
            is NativeAdModel.Button -> {
                // The label's valueType is resolved with the carousel index, so each page's button
                // shows that page's text.
                val buttonText = format(model.label, nativeAdResponseModelValueRetriever.value(model.label.valueType, valueTypeIdx))
                ButtonViewModel(model,
                    text = buttonText,
                    clickHandler = {
                        if (model.valueType == "none" || nativeAdResponseModelValueRetriever.value(model.valueType).isEmpty()) {
                            // Taken when the button has no URL of its own: its valueType is "none"
                            // or resolves to empty. The click handler's default action then runs
                            // with the page index. The URL checks in this lambda resolve the value
                            // without a page index.
                            xandrNativeAdClickHandler.clickHandler(valueTypeIdx)
                        } else if (xandrNativeAdClickHandler.leadformMode && model.valueType == "clickUrl") {
                            // In leadform mode, a clickUrl button opens the URL directly and
                            // reports a CLICKOUT interaction, instead of going through
                            // onAdWasClicked.
                            xandrNativeAdClickHandler.openUrl(
                                context,
                                nativeAdResponseModelValueRetriever.value(model.valueType),
                                null
                            )
                            leadformEventListener.onLeadformClick(
                                buttonText,
                                LeadformClickInteractionTypes.CLICKOUT
                            )
                        } else {
                            xandrNativeAdClickHandler.onAdWasClicked(
                                context,
                                nativeAdResponseModelValueRetriever.value(model.valueType),
                                null
                            )
                        }
                    },
                    indexInCarousel = valueTypeIdx
                )
            }
            is NativeAdModel.LinearGradient -> LinearGradientViewModel(model)
            is NativeAdModel.Video -> VideoViewModel(
                model,
                adResponseListener,
                videoState,
                nativeAdResponseModel.vastTag,
                adConfig.adUx.videoAutoPlays,
                adConfig.adUx.videoStartsMuted,
                lifecycle
            )
            is NativeAdModel.VideoPlayPause -> VideoPlayPauseViewModel(model, videoState, "Play/Pause button")
            is NativeAdModel.VideoMute -> VideoMuteViewModel(model, videoState, "Mute/Unmute button")
            is NativeAdModel.VideoCountdown -> VideoCountdownModel(model, videoState)
            is NativeAdModel.LeadformGoToPage -> {
                // The page changes only when validate() returns true, so invalid fields keep the
                // user on the current page.
                val buttonText = format(model.label, nativeAdResponseModelValueRetriever.value(model.label.valueType, valueTypeIdx))
                ButtonViewModel(model,
                    text = buttonText,
                    clickHandler = {
                        if (fieldValidator.validate()) {
                            leadformState.currentPage.intValue = model.pageNumber
                        }
                    },
                    testTag = "Leadform go to page ${model.pageNumber}"
                )
            }
            is NativeAdModel.LeadformClose -> {
                // The close interaction is reported before the state is cleared.
                val buttonText = format(model.label, nativeAdResponseModelValueRetriever.value(model.label.valueType, valueTypeIdx))
                ButtonViewModel(model, text = buttonText, clickHandler = {
                    leadformEventListener.onLeadformClick(buttonText, LeadformClickInteractionTypes.CLOSE)
                    leadformState.clear()
                }, testTag = "Leadform close")
            }
            is NativeAdModel.LeadformSubmit -> {
                // Registered when the node is built, before any click, so validate() and
                // validateSubmissionResult() know about this submit.
                fieldValidator.registerValidation(model)

                val buttonText = format(model.label, nativeAdResponseModelValueRetriever.value(model.label.valueType, valueTypeIdx))

                ButtonViewModel(model,
                    text = buttonText,
                    clickHandler = {
                        if (fieldValidator.validate()) {
                            try {
                                // SUBMIT is reported before the request is made. The error flag is
                                // the negation of the result, so a null manager or a false result
                                // both set it to true.
                                leadformEventListener.onLeadformClick(buttonText, LeadformClickInteractionTypes.SUBMIT)
                                leadformState.hasSubmitError.value = !(submissionConnectionManager?.submit(leadformState.formData(), nativeAdResponseModel.auctionId) ?: false)
                            } catch (e: Exception) {
                                // Any exception marks a submit error and also reports
                                // SUBMIT_FAILURE, in addition to the SUBMIT already sent.
                                leadformState.hasSubmitError.value = true
                                leadformEventListener.onLeadformClick(buttonText, LeadformClickInteractionTypes.SUBMIT_FAILURE)
                            }

                            // Navigation happens only when the validator accepts the submission
                            // result. A pageNumber of -1 closes the form instead of moving to a
                            // page.
                            if (fieldValidator.validateSubmissionResult()) {
                                if (model.pageNumber != -1) {
                                    leadformState.currentPage.intValue = model.pageNumber
                                } else {
                                    leadformState.isOpen.value = false
                                }
                            }
                        }
                    },
                    testTag = "Leadform submit"
                )
            }
            is NativeAdModel.LeadformInput -> {
                // Registered so that validate() covers this field on page moves and on submit.
                fieldValidator.registerValidation(model)

                LeadformInputViewModel(
                    model,
                    leadformState,
                    fieldValidator,
                    model.placeholder,
                    model.fieldName,
                    "Leadform input ${model.fieldName}"
                )
            }
            is NativeAdModel.LeadformCheckbox -> {
                fieldValidator.registerValidation(model)

                LeadformCheckboxViewModel(
                    model,
                    leadformState,
                    fieldValidator,
                    model.default,
                    model.fieldName,
                    "Leadform checkbox ${model.fieldName}"
                )
            }
            is NativeAdModel.DSA -> {
                // The click opens the privacy link only when the response has one. With a null
                // link the click does nothing.
                DSAViewModel(model, clickHandler = {
                    nativeAdResponseModel.privacyLink?.let { link: String ->
                        xandrNativeAdClickHandler.openUrl(context, link, null)
                    }
                }, nativeAdResponseModel.privacyLink, nativeAdResponseModel.dsa) {
                    buildNativeAdViewModel(model.nativeAdModel, valueTypeIdx)
                }
            }
            is NativeAdModel.Default ->
                DefaultViewModel(model)
            is NativeAdModel.ValidationLabel ->
                ValidationLabelViewModel(model, fieldValidator)
    }

    /**
     * Returns true in both directions once any carousel has been built, and false otherwise.
     */
    override fun canScrollHorizontally(direction: Int): Boolean = hasCarousel
}
