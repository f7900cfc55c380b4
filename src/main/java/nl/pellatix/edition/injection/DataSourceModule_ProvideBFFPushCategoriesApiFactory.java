/*
 * Supplies the BffPushNotificationApi from a LegacyMoshiRetrofitBuilder and an HttpUrl. The
 * provides method is named for push categories, but the type it yields is the push notification
 * API. get() resolves both providers on every call and delegates to the module's INSTANCE, so this
 * class does not reuse a built API.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.push.remote.BffPushNotificationApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideBFFPushCategoriesApiFactory implements Factory<BffPushNotificationApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> legacyMoshiRetrofitBuilderProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  public DataSourceModule_ProvideBFFPushCategoriesApiFactory(Provider<LegacyMoshiRetrofitBuilder> legacyMoshiRetrofitBuilderProvider, Provider<HttpUrl> httpUrlProvider) {
    this.legacyMoshiRetrofitBuilderProvider = legacyMoshiRetrofitBuilderProvider;
    this.httpUrlProvider = httpUrlProvider;
  }

  @Override
  public BffPushNotificationApi get() {
    // Both the builder and the HttpUrl are fetched fresh on each call; which HttpUrl is bound is
    // decided by the graph, not by this class.
    return provideBFFPushCategoriesApi(legacyMoshiRetrofitBuilderProvider.get(), httpUrlProvider.get());
  }

  public static BffPushNotificationApi provideBFFPushCategoriesApi(
      LegacyMoshiRetrofitBuilder legacyMoshiRetrofitBuilder, HttpUrl httpUrl) {
    // A null API from the module method is rejected with a NullPointerException rather than
    // reaching the push code.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideBFFPushCategoriesApi(legacyMoshiRetrofitBuilder, httpUrl));
  }
}
