/*
 * Creates the UsabillaTracker through provideUsabillaTracker on the SharedAnalyticsModule
 * companion, given a Context. get() keeps no Context and always throws, so code that needs the
 * tracker this way calls the static provideUsabillaTracker directly.
 */
package nl.pellatix.edition.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedAnalyticsModule_Companion_ProvideUsabillaTrackerFactory implements Factory<UsabillaTracker> {
  @Override
  public UsabillaTracker get() {
    throw new RuntimeException("nl.pellatix.edition.di.SharedAnalyticsModule.Companion#provideUsabillaTracker(Context) cannot be provided without an @Provides-annotated method.");
  }

  public static UsabillaTracker provideUsabillaTracker(Context context) {
    // Wrapping the result makes a null tracker fail here with an exception rather than later, when
    // it is used.
    return Preconditions.checkNotNullFromProvides(SharedAnalyticsModule.Companion.provideUsabillaTracker(context));
  }
}
