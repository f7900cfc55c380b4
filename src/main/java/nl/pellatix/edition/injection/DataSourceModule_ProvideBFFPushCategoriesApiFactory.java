package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.edition.push.remote.BffPushNotificationApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

import okhttp3.HttpUrl;

/**
 * Dagger factory for the push notification API, built with the legacy Moshi Retrofit builder
 * against the given base URL.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideBFFPushCategoriesApiFactory implements Factory<BffPushNotificationApi> {
  public static BffPushNotificationApi provideBFFPushCategoriesApi(
      LegacyMoshiRetrofitBuilder legacyMoshiRetrofitBuilder, HttpUrl httpUrl) {
    // Throws if the module returns null, so consumers never receive a null API.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideBFFPushCategoriesApi(legacyMoshiRetrofitBuilder, httpUrl));
  }
}
