/*
 * Fills the three injected fields of a PhoneMainActivity (router, configProvider and
 * analyticsDispatcher) from providers passed in at construction. injectMembers takes one value
 * from each provider and hands it to a static setter for that field. Each static setter can also
 * be called on its own to set just one field. The setters assign the fields directly, so those
 * fields must be visible within this package.
 */
package nl.pellatix.edition.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.config.core.data.provider.ConfigProvider;
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.navigation.Router;

@QualifierMetadata
@DaggerGenerated
public final class PhoneMainActivity_MembersInjector implements MembersInjector<PhoneMainActivity> {
  /**
   * Providers are stored instead of values, so each injectMembers call asks for its own instance;
   * the provider's binding decides whether that instance is shared.
   */
  private final Provider<Router> routerProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public PhoneMainActivity_MembersInjector(Provider<Router> routerProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.routerProvider = routerProvider;
    this.configProviderProvider = configProviderProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public void injectMembers(PhoneMainActivity instance) {

    // Fields are set in declaration order, so if a provider throws, the fields before it stay set
    // and the later ones are left untouched.
    injectRouter(instance, routerProvider.get());

    injectConfigProvider(instance, configProviderProvider.get());

    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.PhoneMainActivity.router")
  public static void injectRouter(PhoneMainActivity instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.PhoneMainActivity.configProvider")
  public static void injectConfigProvider(PhoneMainActivity instance,
      ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.PhoneMainActivity.analyticsDispatcher")
  public static void injectAnalyticsDispatcher(PhoneMainActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
