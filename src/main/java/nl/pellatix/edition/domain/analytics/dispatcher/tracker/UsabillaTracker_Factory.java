/*
 * Builds a UsabillaTracker straight from an Android Context by calling its constructor, with the
 * Context pulled from the stored provider at get() time. This is a second route to the tracker,
 * beside the SharedAnalyticsModule companion method used by the other factory.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsabillaTracker_Factory implements Factory<UsabillaTracker> {
  private final Provider<Context> contextProvider;

  public UsabillaTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UsabillaTracker get() {
    // Each call constructs a new tracker with whatever Context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static UsabillaTracker_Factory create(Provider<Context> contextProvider) {
    return new UsabillaTracker_Factory(contextProvider);
  }

  public static UsabillaTracker newInstance(Context context) {
    return new UsabillaTracker(context);
  }
}
