/*
 * Supplies a TemptationAnalyticsDelegate, although the provides method is named for marketing
 * positions; the delegate is built from an AnalyticsDispatcher. Unlike the auth delegate factory,
 * it resolves the dispatcher eagerly on each get(), so creating the delegate also creates or
 * fetches the dispatcher.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.temptation.domain.TemptationAnalyticsDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_Companion_ProvideMarketingPositionsAnalyticsDelegateFactory implements Factory<TemptationAnalyticsDelegate> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public AnalyticsModule_Companion_ProvideMarketingPositionsAnalyticsDelegateFactory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public TemptationAnalyticsDelegate get() {
    // The dispatcher is obtained immediately here, not wrapped in a Lazy, so all of its ten
    // dependencies are resolved whenever this delegate is built.
    return provideMarketingPositionsAnalyticsDelegate(analyticsDispatcherProvider.get());
  }

  public static TemptationAnalyticsDelegate provideMarketingPositionsAnalyticsDelegate(
      AnalyticsDispatcher analyticsDispatcher) {
    // Throws a NullPointerException when the Companion returns null, so a
    // TemptationAnalyticsDelegate from this factory is never null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideMarketingPositionsAnalyticsDelegate(analyticsDispatcher));
  }
}
