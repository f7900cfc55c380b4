/*
 * Builds an AuthAnalyticsDelegate that receives the analytics dispatcher as a dagger Lazy instead
 * of a ready instance. The dispatcher is therefore not resolved while the delegate is being
 * created, only when the delegate first reads the Lazy.
 */
package nl.pellatix.edition.identity.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.identity.utils.AuthAnalyticsDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityFeatureModule_ProvideAuthAnalyticsDelegateFactory implements Factory<AuthAnalyticsDelegate> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherLazyProvider;

  public IdentityFeatureModule_ProvideAuthAnalyticsDelegateFactory(Provider<AnalyticsDispatcher> analyticsDispatcherLazyProvider) {
    this.analyticsDispatcherLazyProvider = analyticsDispatcherLazyProvider;
  }

  @Override
  public AuthAnalyticsDelegate get() {
    // DoubleCheck.lazy memoises the provider: the first Lazy.get() resolves the dispatcher and
    // later reads reuse it. Each call to this get() wraps a fresh Lazy, so that memo is per
    // delegate, not shared.
    return provideAuthAnalyticsDelegate(DoubleCheck.lazy(analyticsDispatcherLazyProvider));
  }

  public static AuthAnalyticsDelegate provideAuthAnalyticsDelegate(
      Lazy<AnalyticsDispatcher> analyticsDispatcherLazy) {
    return Preconditions.checkNotNullFromProvides(IdentityFeatureModule.INSTANCE.provideAuthAnalyticsDelegate(analyticsDispatcherLazy));
  }
}
