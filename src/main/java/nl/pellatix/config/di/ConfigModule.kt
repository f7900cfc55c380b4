/*
 * Hilt module in the singleton component that supplies app-wide configuration dependencies:
 * feature-toggle SharedPreferences, the PackageManager, an initialized FirebaseApp, Remote Config
 * with developer overrides and XML defaults, ConfigProvider and the onboarding data source. Only
 * the preferences, ConfigProvider and onboarding source are singletons; the other providers run
 * again for each injection.
 */
package nl.pellatix.config.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.michaelflisar.materialpreferences.datastore.DataStoreStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import nl.pellatix.common.dev.DeveloperPropertyRepository
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.config.onboarding.OnboardingUserValuesDataSource
import nl.pellatix.edition.foundation.configuration.R

@InstallIn(SingletonComponent::class)
@Module
abstract class ConfigModule {
    companion object {
        @Provides
        @Singleton
        @FeatureTogglePreferences
        fun provideBookmarkPreferences(@ApplicationContext context: Context): SharedPreferences =
            context.getSharedPreferences("FeatureTogglePrefs", Context.MODE_PRIVATE)

        @Provides
        fun providePackageManager(@ApplicationContext context: Context): PackageManager = context.packageManager

        /**
         * initializeApp returns null when no Firebase options can be loaded; that case becomes an
         * IllegalStateException, so injection fails at once.
         */
        @Provides
        fun provideFirebaseApp(
            @ApplicationContext context: Context
        ): FirebaseApp = FirebaseApp.initializeApp(context) ?: throw IllegalStateException(
            "Firebase app initialization has to be successful"
        )

        @Provides
        fun provideRemoteConfig(
            @ApplicationContext context: Context,
            firebaseApp: FirebaseApp
        ): FirebaseRemoteConfig {
            // Declaring firebaseApp as a parameter makes Hilt initialize Firebase before
            // getInstance is called.
            val remoteConfig = FirebaseRemoteConfig.getInstance()

            val configSettingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // Configure developer-specific configuration settings
            val developerProperties = DeveloperPropertyRepository.getInstance(context)
            // A missing or non-numeric property leaves the SDK's default minimum fetch interval in
            // place.
            developerProperties.getProperty("selectives.firebase-remote-config.timeout")?.toLongOrNull()?.let {
                configSettingsBuilder.setMinimumFetchIntervalInSeconds(it)
            }

            // Apply changes.
            remoteConfig.setConfigSettingsAsync(configSettingsBuilder.build())

            // Apply defaults.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // Neither async call is awaited, so the instance can be returned before its settings
            // and defaults are applied.
            return remoteConfig
        }

        @Provides
        @Singleton
        fun provideConfigProvider(configManager: ConfigManager): ConfigProvider = ConfigProvider(configManager)

        /**
         * As a singleton, every consumer shares one DataStoreStorage instance over the same
         * settings.
         */
        @Provides
        @Singleton
        fun provideOnboardingUserValuesDataSource(): OnboardingUserValuesDataSource = OnboardingUserValuesDataSource(
            DataStoreStorage(
                "onboarding_user_values_data_storage",
            )
        )
    }

    /**
     * BINARY retention keeps the qualifier in compiled classes, where Dagger reads it, without
     * making it visible to runtime reflection.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class FeatureTogglePreferences
}
