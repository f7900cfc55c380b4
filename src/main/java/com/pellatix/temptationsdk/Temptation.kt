/*
 * Temptation is a process-wide singleton that fetches zone and template ids and resolves paywall
 * templates. It validates its init bundle, calls the network service, and hands each outcome to a
 * caller-supplied delegate on the UI coroutine scope. Template JSON from a response is turned into
 * paywall objects by the view engine before the success callback runs. Shared preferences hold
 * state across calls: device density, the last tracking id, and the app activation date, update
 * date and last version. The companion's getInstance must run first, because it installs the
 * dependency holders the constructor reads from.
 */
package com.pellatix.temptationsdk

import android.content.res.Resources
import com.pellatix.temptationsdk.base.ConfigException
import com.pellatix.temptationsdk.base.Error
import com.pellatix.temptationsdk.base.OK
import com.pellatix.temptationsdk.base.Res
import com.pellatix.temptationsdk.base.coError
import com.pellatix.temptationsdk.base.ensureAllParamsExistAndIfNotCallError
import com.pellatix.temptationsdk.base.ensureAllParamsExistAndIfNotThrowConfigException
import com.pellatix.temptationsdk.base.getDynamicDeviceDensity
import com.pellatix.temptationsdk.base.getScreenHeight
import com.pellatix.temptationsdk.base.getScreenWidth
import com.pellatix.temptationsdk.base.log.LogDog
import com.pellatix.temptationsdk.base.log.ProdLogDog
import com.pellatix.temptationsdk.data.SharedPrefs
import com.pellatix.temptationsdk.data.TemplateModelVersion
import com.pellatix.temptationsdk.data.model.Appearance
import com.pellatix.temptationsdk.data.model.IdsResponse
import com.pellatix.temptationsdk.data.model.NativePayWall
import com.pellatix.temptationsdk.data.model.PayWall
import com.pellatix.temptationsdk.data.model.PreferredTemplateType
import com.pellatix.temptationsdk.data.model.ResolveRequest
import com.pellatix.temptationsdk.data.model.ResolveResponse
import com.pellatix.temptationsdk.data.model.SdkErrorType
import com.pellatix.temptationsdk.data.model.Source
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import com.pellatix.temptationsdk.data.model.Version
import com.pellatix.temptationsdk.data.network.Failure
import com.pellatix.temptationsdk.data.network.HttpException
import com.pellatix.temptationsdk.data.network.Success
import com.pellatix.temptationsdk.data.network.TmsService
import com.pellatix.temptationsdk.di.Dependencies
import com.pellatix.temptationsdk.di.NetworkDependencies
import com.pellatix.temptationsdk.di.TemptationDependencies
import com.pellatix.temptationsdk.di.ViewEngineDependencies
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.GetIdsDelegate
import com.pellatix.temptationsdk.domain.LogDelegate
import com.pellatix.temptationsdk.domain.ResolveDelegate
import com.pellatix.temptationsdk.viewEngine.ViewEngine
import com.pellatix.temptationsdk.viewEngine.base.Cancellable
import com.pellatix.temptationsdk.viewEngine.base.TemptationCancellableJob
import com.pellatix.temptationsdk.viewEngine.html.CustomFonts
import com.pellatix.temptationsdk.viewEngine.html.DummyActionDelegate
import com.pellatix.temptationsdk.viewEngine.html.DummyAnalyticsDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor is private, so instances come only from the companion's init, which supplies the
 * collaborators from the installed dependency holders.
 */
class Temptation private constructor(
    private var temptationInitBundle: TemptationInitBundle,
    private var tmsService: TmsService,
    private var viewEngine: ViewEngine,
    private var persister: SharedPrefs,
    internal var scopeUI: CoroutineScope
) {
    /**
     * Formats stored dates as year-month-day for request parameters; the fixed English locale
     * keeps the output independent of the device locale, and one formatter is shared by every call
     * on this instance.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("en"))

    /**
     * Rebuilds the singleton from a new bundle and returns the new instance; the object this is
     * called on is no longer the one getInstance hands out.
     */
    @Throws(ConfigException::class)
    fun initConfig(temptationInitBundle: TemptationInitBundle): Temptation {
        LogDog.i("initialising TemptationSdk")
        // The logging flags are read before cleanInstance so the rebuilt instance keeps them,
        // since init's setupLogging overwrites them with whatever getInstance receives.
        val shouldLog = LogDog.shouldLogToConsole
        val shouldLogBreadCrumbs = LogDog.shouldLogBreadCrumbs
        val shouldLogToDelegate = LogDog.shouldLogToDelegate
        cleanInstance()
        return getInstance(temptationInitBundle, shouldLog, shouldLogBreadCrumbs, shouldLogToDelegate)
    }

    /**
     * Returns null when the init bundle fails validation, after the delegate has been given the
     * error; otherwise it returns the launched job wrapped so the caller can cancel it.
     */
    fun getAllZoneIds(
        idsDelegate: GetIdsDelegate,
        apiKey: String
    ): Cancellable? {
        // error MUST be reported as soon and as early possible
        if (!ensureAllParamsExistAndIfNotCallError(
                idsDelegate,
                "error occur when try to getAllZoneIdsAsync",
                temptationInitBundle
            )) {
            return null
        }

        return TemptationCancellableJob(
            scopeUI.launch {
                // The service call yields either Success or Failure, and apply lets both checks
                // test the result as this.
                tmsService.getAllZoneIdsAsync(apiKey).apply {
                    if (this is Success) {
                        // The delegate callback runs in a further coroutine launched on scopeUI
                        // rather than inline in the request coroutine.
                        scopeUI.launch {
                            val response = data

                            idsDelegate.success(IdsResponse(response.ids))
                        }
                    }
                    // A Failure whose error is null matches neither branch, so the delegate gets
                    // no callback at all in that case.
                    if (this is Failure && this.error != null) {
                        scopeUI.launch {
                            // The error is cast to HttpException to read its sdkErrorType, and the
                            // toString of its response is passed as the message.
                            val httpException = this@apply.error as HttpException
                            idsDelegate.error(
                                httpException.sdkErrorType,
                                httpException.response.toString()
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Works like getAllZoneIds but asks for the template ids of a single zone; the same null
     * return, cancellation and callback rules apply.
     */
    fun getZoneTemplateIds(
        idsDelegate: GetIdsDelegate,
        zoneId: String,
        apiKey: String
    ): Cancellable? {
        // error MUST be reported as soon and as early possible
        if (!ensureAllParamsExistAndIfNotCallError(
                idsDelegate,
                "error occur when try to getZoneTemplateIdsAsync",
                temptationInitBundle
            )) {
            return null
        }

        return TemptationCancellableJob(
            scopeUI.launch {
                tmsService.getZoneTemplateIdsAsync(
                    zoneId = zoneId,
                    apiKey = apiKey

                ).apply {
                    if (this is Success) {
                        scopeUI.launch {
                            val response = data

                            response.mapToResult()

                            idsDelegate.success(IdsResponse(response.ids))
                        }
                    }
                    if (this is Failure && this.error != null) {
                        scopeUI.launch {
                            val httpException = this@apply.error as HttpException
                            idsDelegate.error(
                                httpException.sdkErrorType,
                                httpException.response.toString()
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Fetches one template by id and delivers it as a ResolveResponse, in the same shape resolve
     * produces.
     */
    fun getTemplateById(
        resolveDelegate: ResolveDelegate,
        zoneId: String,
        apiKey: String,
        templateId: String,
        appearance: Appearance = Appearance.LIGHT,
        actionDelegate: ActionDelegate = DummyActionDelegate(),
        analyticsDelegate: AnalyticsDelegate = DummyAnalyticsDelegate()
    ): Cancellable? {
        // error MUST be reported as soon and as early possible
        if (!ensureAllParamsExistAndIfNotCallError(
                resolveDelegate,
                "error occur when try to getTemplateByIdAsync",
                temptationInitBundle
            )) {
            return null
        }

        return TemptationCancellableJob(
            scopeUI.launch {
                // Image density comes from the value stored at init, screen size is read from the
                // context on every call, and the two date helpers may write to preferences while
                // the arguments are evaluated.
                tmsService.getTemplateByIdAsync(
                    zoneId = zoneId,
                    apiKey = apiKey,
                    templateId = templateId,
                    source = Source.ANDROID,
                    appearance = appearance.appearance,
                    imageDensity = persister.deviceDensity,
                    appVersion = temptationInitBundle.appVersion,
                    preferredTemplateType = PreferredTemplateType.HTML,
                    screenWidth = temptationInitBundle.context.getScreenWidth(),
                    screenHeight = temptationInitBundle.context.getScreenHeight(),
                    sdkVersion = "1.1.7",
                    appActivationDate = appActivationDate(),
                    appUpdateDate = appUpdateDate()
                ).apply {
                    if (this is Success) {
                        // Template mapping runs in the request coroutine before the callback is
                        // launched; the mapped result and the raw response are both taken from the
                        // same data.
                        val result = (data as TemplatesResponseRaw).mapJsonTemplatesToPayWalls()
                        val response = data as TemplatesResponseRaw
                        scopeUI.launch {
                            // A mapping Error is reported as LIBRARY_ERROR, and the mapped paywall
                            // list becomes the success response.
                            result.mapFailure {
                                resolveDelegate.error(SdkErrorType.LIBRARY_ERROR, it)
                            }.map {
                                resolveDelegate.success(
                                    ResolveResponse(
                                        reducedContent = response.reduced,
                                        trackingId = response.tracking,
                                        auth = response.auth,
                                        payWalls = it,
                                        rawResponse = response
                                    )
                                )
                            }
                        }
                    }
                    // Service failures here are always reported as SERVICE_ERROR with the
                    // exception itself, unlike resolve, which passes the exception's own
                    // sdkErrorType.
                    if (this is Failure && this.error != null) {
                        scopeUI.launch {
                            val httpException = this@apply.error as HttpException
                            resolveDelegate.error(SdkErrorType.SERVICE_ERROR, httpException)
                        }

                    }
                }
            }
        )
    }

    /**
     * Resolves paywalls for a content request; the breadcrumb is logged even if validation then
     * fails and null is returned.
     */
    fun resolve(
        request: ResolveRequest,
        resolveDelegate: ResolveDelegate
    ): Cancellable? {
        LogDog.breadCrumb("calling resolveAsync")
        // error MUST be reported as soon and as early possible
        if (!ensureAllParamsExistAndIfNotCallError(
                resolveDelegate,
                "error occur when try to resolveAsync",
                temptationInitBundle
            )) {
            return null
        }

        return TemptationCancellableJob(
            scopeUI.launch {
                // The tracking id sent here is the one stored by the previous successful resolve,
                // so consecutive resolves carry it forward.
                tmsService.resolveAsync(
                    contentId = request.contentId,
                    contentType = request.contentType?.contentType,
                    accessLevel = request.accessLevel,
                    source = request.source,
                    paid = request.paid,
                    appearance = request.appearance.appearance,
                    userId = request.userId,
                    trackingId = persister.trackingId,
                    zoneId = request.zoneId,
                    apiKey = request.apiKey,
                    imageDensity = persister.deviceDensity,
                    appVersion = temptationInitBundle.appVersion,
                    preferredTemplateType = request.preferredTemplateType,
                    screenWidth = temptationInitBundle.context.getScreenWidth(),
                    screenHeight = temptationInitBundle.context.getScreenHeight(),
                    freeParams = request.freeParams,
                    sdkVersion = "1.1.7",
                    appActivationDate = appActivationDate(),
                    appUpdateDate = appUpdateDate()
                ).apply {
                    // Success goes through onResolveSuccess, which stores the tracking id and
                    // launches its own callback coroutine.
                    if (this is Success) {
                        LogDog.d("parsed response: $data", tag = "Temptationnetwork")
                        onResolveSuccess(data as TemplatesResponseRaw, resolveDelegate)
                    }
                    // The failure is logged with its exception before the delegate is told, using
                    // the HttpException's sdkErrorType.
                    if (this is Failure && this.error != null) {
                        scopeUI.launch {
                            LogDog.e("error parsing response: ${this@apply.error?.message}",
                                tag = "Temptationnetwork",
                            exception = this@apply.error)
                            resolveDelegate.error(
                                (this@apply.error as HttpException).sdkErrorType,
                                this@apply.error as Exception
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Lets a caller push a response obtained elsewhere through the same path as resolve, including
     * storing its tracking id.
     */
    fun parseRawResponse(resolveResponse: TemplatesResponseRaw, resolveDelegate: ResolveDelegate) {
        onResolveSuccess(resolveResponse, resolveDelegate)
    }

    /**
     * Both event parsers hand the JSON straight to the view engine and return its result
     * unchanged.
     */
    fun parseActionEvent(json: String) = viewEngine.parseJsonToAction(json)

    fun parseAnalyticsEvent(json: String) = viewEngine.parseJsonToAnalyticsEvent(json)

    /**
     * Stores the tracking id before mapping, so the next resolve sends it even if mapping fails;
     * mapping happens on the calling coroutine, and callbacks run in a launched one.
     */
    private fun onResolveSuccess(
        resolveResponse: TemplatesResponseRaw,
        resolveDelegate: ResolveDelegate
    ) {
        LogDog.breadCrumb("onResolveResponseSuccess called with data: $resolveResponse")
        persister.trackingId = resolveResponse.tracking.id
        val result = resolveResponse.mapJsonTemplatesToPayWalls()
        scopeUI.launch {
            result.map {
                resolveDelegate.success(
                    ResolveResponse(
                        reducedContent = resolveResponse.reduced,
                        trackingId = resolveResponse.tracking,
                        auth = resolveResponse.auth,
                        payWalls = it,
                        rawResponse = resolveResponse
                    )
                )

                // After the success callback, each NativePayWall that carries events pushes them
                // to its view's internal analytics delegate; a null delegate skips the call.
                it.forEach {payWall ->
                    if (payWall is NativePayWall && payWall.events.isNotEmpty()) {
                        // The events are cast unchecked to an array of string-keyed maps, the type
                        // the analytics delegate takes.
                        @Suppress("UNCHECKED_CAST")
                        payWall.view.internalAnalyticsDelegate?.onAnalyticsEvent(payWall.events as Array<Map<String, Any>>)
                    }
                }
            }.mapFailure {
                resolveDelegate.error(SdkErrorType.LIBRARY_ERROR, it)
            }
        }
    }

    /**
     * Maps each template through the view engine; the labeled return leaves the whole function at
     * the first failure. For example, if the second of three templates fails, the result is Error
     * with that failure and the third is never mapped; an empty template list gives OK with an
     * empty list.
     */
    private fun TemplatesResponseRaw.mapJsonTemplatesToPayWalls(): Res<List<PayWall>, Exception> {
        val views = templates.map {
            viewEngine.mapJsonToPayWallViews(it)
                .coError { f ->
                    return@mapJsonTemplatesToPayWalls Error(f)
                }
        }
        return OK(views)
    }

    /**
     * If no activation date is stored yet, the update helper first records the current date as
     * both activation and update date.
     */
    private fun appActivationDate(): String {
        if (persister.appActivationDate == null)
            updateActivationAndUpdateDatesIfNeeded()

        return dateFormat.format(persister.appActivationDate)
    }

    /**
     * Always runs the update check, so a newer app version is noticed before the update date is
     * formatted.
     */
    private fun appUpdateDate(): String {
        updateActivationAndUpdateDatesIfNeeded()

        return dateFormat.format(persister.appUpdateDate)
    }

    /**
     * On the first run both dates become now and the last version becomes the current one. After
     * that, the update date moves only when the current version compares greater than the stored
     * one. For example, stored 1.2 with current 1.3 sets the update date to now and stores 1.3,
     * while an equal or lower version leaves both untouched.
     */
    private fun updateActivationAndUpdateDatesIfNeeded() {
        if (persister.appActivationDate == null) {
            val nowDate = Date()
            persister.appActivationDate = nowDate
            persister.appUpdateDate = nowDate
            persister.appLastVersion = temptationInitBundle.appVersion
        }

        persister.appLastVersion?.let {
            val currentVersion = Version.fromString(temptationInitBundle.appVersion)
            val lastVersion = Version.fromString(it)
            if (currentVersion > lastVersion) {
                persister.appUpdateDate = Date()
                persister.appLastVersion = temptationInitBundle.appVersion
            }
        }
    }

    // singleton
    companion object {
        /**
         * Exposed as a constant tag string on the companion.
         */
        const val TAG = "Temptation"

        /**
         * Volatile so the unlocked first read in getInstance sees an instance published by another
         * thread.
         */
        @Volatile
        private var INSTANCE: Temptation? = null

        /**
         * Resets the global template model versions through TemplateModelVersion.init.
         */
        @Throws(Exception::class)
        fun initModelVersions() {
            LogDog.d("init minModelVersion and modelVersion", tag = "Temptationconfiguration")
            TemplateModelVersion.init()
        }

        /**
         * Overrides the global model versions that getModelVersion and getMinModelVersion return
         * unless forceOriginal is set.
         */
        @Throws(Exception::class)
        fun overrideModelVersion(minModelVersion: Int, modelVersion: Int) {
            LogDog.d("update minModelVersion: $minModelVersion, modelVersion: $modelVersion",
                tag = "Temptationconfiguration")
            TemplateModelVersion.minModelVersion = minModelVersion
            TemplateModelVersion.modelVersion = modelVersion
        }

        /**
         * Double-checked locking: the arguments are used only when no instance exists. A later
         * call with a different bundle returns the existing instance and ignores its arguments;
         * use initConfig or cleanInstance to rebuild.
         */
        @Throws(ConfigException::class)
        fun getInstance(temptationInitBundle: TemptationInitBundle,
                        shouldLogToConsole: Boolean = true,
                        shouldLogBreadCrumbs: Boolean = true,
                        shouldLogToDelegate: Boolean = true): Temptation {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: init(temptationInitBundle, shouldLogToConsole, shouldLogBreadCrumbs, shouldLogToDelegate).also { INSTANCE = it }
            }
        }

        /**
         * Validation throws ConfigException before anything is installed. Dependencies must be
         * installed before the holders' instances are read for the constructor, and logging is set
         * up in between.
         */
        @Throws(ConfigException::class)
        private fun init(
            temptationInitBundle: TemptationInitBundle,
            shouldLogToConsole: Boolean,
            shouldLogBreadCrumbs: Boolean,
            shouldLogToDelegate: Boolean
        ): Temptation {
            ensureAllParamsExistAndIfNotThrowConfigException(
                "missing essential param while initialising temptation library",
                temptationInitBundle
            )
            Dependencies.installDependencies(temptationInitBundle)
            setupLogging(shouldLogToConsole, shouldLogBreadCrumbs, shouldLogToDelegate)

            return Temptation(
                temptationInitBundle,
                NetworkDependencies.instance.tmsService,
                ViewEngineDependencies.instance.viewEngine,
                TemptationDependencies.instance.sharedPrefs,
                TemptationDependencies.instance.scopeUI
            ).apply {
                // Device density is computed once at creation and stored, and later requests send
                // that stored value.
                persister.deviceDensity = temptationInitBundle.context.getDynamicDeviceDensity()
            }
        }

        /**
         * Any delegate bound to the previous logger is unbound and the logger is replaced with
         * ProdLogDog, so bindLogDelegate only has an effect after getInstance has run.
         */
        private fun setupLogging(shouldLog: Boolean, shouldLogBreadCrumbs: Boolean, shouldLogToDelegate: Boolean) {
            LogDog.apply {
                this.shouldLogToConsole = shouldLog
                this.shouldLogBreadCrumbs = shouldLogBreadCrumbs
                this.shouldLogToDelegate = shouldLogToDelegate
                logger?.unbindLogDelegate()
                logger = ProdLogDog
            }
        }

        /**
         * Does nothing while no logger is installed.
         */
        fun bindLogDelegate(logDelegate: LogDelegate) {
            LogDog.logger?.bindLogDelegate(logDelegate)
        }

        fun unbindLogDelegate() {
            LogDog.logger?.unbindLogDelegate()
        }

        /**
         * Drops the singleton reference and clears the installed dependencies, so the next
         * getInstance builds everything again.
         */
        fun cleanInstance() {
            INSTANCE = null
            Dependencies.cleanDependencies()
        }

        /**
         * With forceOriginal, a fixed constant is returned instead of the overridable global
         * value.
         */
        fun getModelVersion(forceOriginal: Boolean = false): Int {
            return if (forceOriginal) 3 else TemplateModelVersion.modelVersion
        }

        /**
         * Same rule as getModelVersion, with its own fixed constant for the minimum.
         */
        fun getMinModelVersion(forceOriginal: Boolean = false): Int {
            return if (forceOriginal) 2 else TemplateModelVersion.minModelVersion
        }

        /**
         * Fonts go into the global CustomFonts registry and do not depend on an instance existing.
         */
        fun addCustomFontResource(fontFamily: String, resources: Resources, resourceId: Int, format: String) {
            CustomFonts.addResourceFont(fontFamily, resources, resourceId, format)
        }

        fun addCustomFontAsset(fontFamily: String, asset: String) {
            CustomFonts.addAssetFont(fontFamily, asset)
        }
    }
}
