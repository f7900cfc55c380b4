/*
 * Provides NotificationBuilderImpl to Dagger from an Android Context and a
 * PushMessageIntentFactory. get() resolves both providers, Context first, and hands them to
 * newInstance for construction.
 */
package nl.pellatix.edition.domain.push.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationBuilderImpl_Factory implements Factory<NotificationBuilderImpl> {
  /**
   * Which Context is supplied is decided by the binding, not by this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PushMessageIntentFactory> pushMessageIntentFactoryProvider;

  public NotificationBuilderImpl_Factory(Provider<Context> contextProvider,
      Provider<PushMessageIntentFactory> pushMessageIntentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.pushMessageIntentFactoryProvider = pushMessageIntentFactoryProvider;
  }

  @Override
  public NotificationBuilderImpl get() {
    // Each call resolves both providers again, so two builders receive whatever each provider
    // returns at that moment, possibly distinct intent factories.
    return newInstance(contextProvider.get(), pushMessageIntentFactoryProvider.get());
  }

  public static NotificationBuilderImpl_Factory create(Provider<Context> contextProvider,
      Provider<PushMessageIntentFactory> pushMessageIntentFactoryProvider) {
    return new NotificationBuilderImpl_Factory(contextProvider, pushMessageIntentFactoryProvider);
  }

  /**
   * Direct constructor path that takes values already resolved.
   */
  public static NotificationBuilderImpl newInstance(Context context,
      PushMessageIntentFactory pushMessageIntentFactory) {
    return new NotificationBuilderImpl(context, pushMessageIntentFactory);
  }
}
