/*
 * Fills SectionsFragment's analyticsDispatcher and router fields from two Providers. injectMembers
 * asks each provider for a value and passes it to the matching static setter, and those setters
 * can also be called directly with values supplied elsewhere.
 */
package nl.pellatix.edition.ui.sections;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.navigation.Router;

@QualifierMetadata
@DaggerGenerated
public final class SectionsFragment_MembersInjector implements MembersInjector<SectionsFragment> {
  /**
   * Both providers are fixed at construction and read again on every injectMembers call, so one
   * injector instance can serve many fragments.
   */
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<Router> routerProvider;

  public SectionsFragment_MembersInjector(Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<Router> routerProvider) {
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(SectionsFragment instance) {
    // The analytics dispatcher is assigned before the router. If a provider's get throws, the
    // fields after it stay unset.
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.sections.SectionsFragment.analyticsDispatcher")
  public static void injectAnalyticsDispatcher(SectionsFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    // Plain field assignment with no null check, so the field must not be private, and whatever
    // value is passed, including null, is stored.
    instance.analyticsDispatcher = analyticsDispatcher;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.sections.SectionsFragment.router")
  public static void injectRouter(SectionsFragment instance, Router router) {
    // Same direct write as the dispatcher setter, replacing any router the fragment already held.
    instance.router = router;
  }
}
