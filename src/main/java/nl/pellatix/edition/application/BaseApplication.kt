package nl.pellatix.edition.application

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.config.ReactFeatureFlags
import com.facebook.soloader.SoLoader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.michaelflisar.materialpreferences.core.initialisation.SettingSetup
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import nl.pellatix.common.AppFeature
import nl.pellatix.common.ClassFactory
import nl.pellatix.common.ClassFactoryHolder
import nl.pellatix.common.extensions.DarkModeConfig
import nl.pellatix.edition.R
import nl.pellatix.edition.ReactNativeHostFactory
import nl.pellatix.edition.advertisement.domain.usecase.InitializeAdvertisementConfigUseCase
import nl.pellatix.edition.application.startup.OnUiStartProcessLifecycleObserver
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper
import nl.pellatix.edition.di.ModuleDependencyInjection
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.getInstance
import nl.pellatix.edition.domain.darkmodesettings.GetDarkModePreferenceUseCase
import nl.pellatix.edition.entertainment.AmaliaConfiguration
import nl.pellatix.edition.featuretoggle.isFeatureToggled
import nl.pellatix.edition.injection.HiltInjections
import nl.pellatix.edition.integration.AmaliaTrackingObserver
import nl.pellatix.edition.repositories.FirebaseRemoteConfigRepository
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository
import nl.pellatix.edition.ui.articledetail.ReactActivityTracker
import nl.pellatix.edition.usabilla.UsabillaUtils
import nl.pellatix.edition.util.AppLifecycleListener
import nl.pellatix.edition.util.loggers.CrashlyticsLogger
import nl.pellatix.ui.AppFeatureProvider
import org.acra.ACRA

open class BaseApplication :
    Application(),
    ReactApplication,
    ReactActivityTracker by reactActivityTracker,
    Application.ActivityLifecycleCallbacks {
    private val appFeature: AppFeature by lazy { AppFeatureProvider.resolve(applicationContext) }
    private val reactNativeHostInstance: ReactNativeHost by lazy {
        ReactNativeHostFactory.getInstance(this).reactNativeHost
    }
    private val analyticsDispatcher: AnalyticsDispatcher by lazy {
        AnalyticsDispatcher.getInstance(applicationContext)
    }
    private val amaliaTrackingObserver: AmaliaTrackingObserver by lazy {
        AmaliaTrackingObserver(analyticsDispatcher)
    }
    private val amaliaConfiguration: AmaliaConfiguration by lazy {
        HiltInjections.getInstance(applicationContext) { it.amaliaConfiguration() }
    }
    private val onUiStartProcessLifecycleObserver: OnUiStartProcessLifecycleObserver by lazy {
        HiltInjections.getInstance(applicationContext) { it.onUiStartProcessLifecycleObserver() }
    }
    private val pushNotificationTrackerHelper: PushNotificationTrackerHelper by lazy {
        HiltInjections.getInstance(applicationContext) { it.pushNotificationTrackerHelper() }
    }
    private val initializeAdvertisementConfigUseCase: InitializeAdvertisementConfigUseCase by lazy {
        HiltInjections.getInstance(applicationContext) { it.initializeAdvertisementConfigUseCase() }
    }

    /**
     * Weak so that holding the last resumed activity does not keep it alive after it is destroyed.
     */
    lateinit var activity: WeakReference<Activity>

    /**
     * Handles uncaughtExceptions originating from [UndeliverableException]
     */
    fun doHandleError(ex: Throwable) {
        // UndeliverableException only wraps the real failure; the cause is what decides whether
        // the error is ignored, rethrown or logged.
        val error = ex.unwrap()
        when (error) {
            is IOException, is InterruptedException -> return
            is NullPointerException, is IllegalArgumentException -> handleUncaught(error)
            is IllegalStateException -> handleUncaught(error)
            else -> {
                Tolbaaken.log(
                    message = "Undeliverable exception received, not sure what to do",
                    throwable = error,
                    level = TolbaakenLogLevel.Error,
                )
            }
        }
    }

    override fun onCreate() {
        // ACRA runs its report sender in a separate process; that process only needs the base
        // Application setup, so all app initialisation below is skipped there.
        if (ACRA.isACRASenderServiceProcess()) {
            super.onCreate()
            return
        }

        // The settings' storage is set up before anything reads a setting (the process-lifecycle observer's push repository does).
        SettingSetup.init(this)
        Tolbaaken.logger = CrashlyticsLogger()
        reactActivityTracker.initListeners(this)

        // Installed early so that RxJava errors with no subscriber left to receive them, raised
        // during the rest of startup, reach doHandleError instead of the default handler.
        RxJavaPlugins.setErrorHandler(::doHandleError)

        ModuleDependencyInjection.instance.setupModules(applicationContext)

        FirebaseRemoteConfigRepository.getInstance(this).activate()

        // Runs before super.onCreate so the default night mode is set before anything that depends
        // on it is created.
        configureAllowDarkMode()

        super.onCreate()

        ReactFeatureFlags.useTurboModules = false
        // Native libraries must be loaded before React Native can start; turbo modules are
        // switched off first so the flag is set before any React instance exists.
        SoLoader.init(this, false)

        // The factory defers to the lazy host, so the React instance manager is only built when
        // something first asks for it.
        ClassFactoryHolder.add(
            ReactInstanceManager::class,
            ClassFactory { reactNativeHostInstance.reactInstanceManager },
        )

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        TabletEditionContentRepository.getInstance(this).cleanAppCache()

        // Forces Dutch as the default locale for the whole process, whatever the device language
        // is.
        setDutchLocale()

        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.also {
            it.addObserver(AppLifecycleListener())
            it.addObserver(onUiStartProcessLifecycleObserver)
        }

        initializeAdvertisementConfigUseCase()
        pushNotificationTrackerHelper.installAutoTrackingListener(this)
        setupAmalia()
        setupUsabilla()

        setupCoilImageLoader()
    }

    private fun configureAllowDarkMode() {
        // Dark mode is honoured only when the feature toggle is on and the build is Live; every
        // other combination forces light mode.
        val isDarkModeAllowed = isFeatureToggled(APP_LEVEL_DARK_MODE_FEATURE_FLAG)
        val isReleaseMode = appFeature == AppFeature.Live
        if (isDarkModeAllowed && isReleaseMode) {
            DarkModeConfig.isDarkModeEnabled = true
            AppCompatDelegate.setDefaultNightMode(
                GetDarkModePreferenceUseCase.getInstance(this).execute(),
            )
        } else {
            DarkModeConfig.isDarkModeEnabled = false
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    private fun setupAmalia() {
        // The activity is read through the weak reference each time it is needed; it is set only
        // in onActivityResumed, so calling this before any activity has resumed throws.
        amaliaConfiguration.configure(getActivity = { activity.get() })
        amaliaTrackingObserver.init()
    }

    private fun setupCoilImageLoader() {
        val builder = ImageLoader.Builder(this)
        val componentRegistryBuilder = ComponentRegistry.Builder()
        // From API 28 the platform ImageDecoder handles animated images; older devices fall back
        // to the GIF decoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentRegistryBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            componentRegistryBuilder.add(GifDecoder.Factory())
        }
        componentRegistryBuilder
            .add(SvgDecoder.Factory())
            .add(VideoFrameDecoder.Factory())
        Coil.setImageLoader(
            builder
                .components(componentRegistryBuilder.build())
                .build(),
        )
    }

    private fun setupUsabilla() {
        UsabillaUtils.apply {
            init(
                context = this@BaseApplication,
                appId = getString(R.string.usabilla_app_id),
                variables = baseVariables(
                    isDebug = false,
                    deviceType = appFeature.name,
                    versionName = "6.13.0",
                    versionCode = "23125369",
                    appDisplayVersion = "23125369 (6.13.0) ",
                ),
                isRoboTest = false,
            )
        }
    }

    /**
     * Does nothing when the current thread has no uncaught exception handler set.
     */
    private fun handleUncaught(ex: Throwable) {
        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), ex)
    }

    /**
     * When there is no cause, the wrapper itself is returned so the caller always gets a non-null
     * throwable.
     */
    private fun Throwable.unwrap(): Throwable {
        return when (this) {
            is UndeliverableException -> return this.cause ?: this
            else -> this
        }
    }

    private fun setDutchLocale() {
        val locale = Locale("nl")
        Locale.setDefault(locale)
        baseContext.resources.configuration.setLocale(locale)
    }

    override fun getReactNativeHost(): ReactNativeHost {
        return reactNativeHostInstance
    }

    /**
     * onTerminate is not called on real devices, so this cleanup only happens in emulated
     * environments.
     */
    override fun onTerminate() {
        amaliaTrackingObserver.destroy()
        super.onTerminate()
    }

    override fun onActivityResumed(activity: Activity) {
        // Suppression is re-evaluated on every resume because the rule depends on which activity
        // is in front.
        setSuppressFirebaseInAppMessaging(activity)
        this.activity = WeakReference(activity)
    }

    private fun setSuppressFirebaseInAppMessaging(activity: Activity) {
        FirebaseInAppMessaging.getInstance()
            .setMessagesSuppressed(
                !isFeatureToggled(ENABLE_IAM_MESSAGING) ||
                    isActivitySuppressedForFirebaseInAppMessaging(activity),
            )
    }

    private fun isActivitySuppressedForFirebaseInAppMessaging(activity: Activity): Boolean {
        return try {
            val bundle = packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
                .metaData
            // A missing meta-data bundle or key counts as not suppressed.
            return bundle?.getBoolean(META_DATA_SUPPRESS_IAM, false) ?: false
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun ifCurrentActivityResumed(activity: Activity, block: () -> Unit) =
        reactActivityTracker.ifCurrentActivityResumed(activity, block)

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        private const val APP_LEVEL_DARK_MODE_FEATURE_FLAG = "allow-dark-mode"
        private const val ENABLE_IAM_MESSAGING = "enable_iam_messaging"
        private const val META_DATA_SUPPRESS_IAM = "supressIam"
    }
}
