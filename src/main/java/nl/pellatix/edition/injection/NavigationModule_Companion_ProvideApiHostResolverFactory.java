/*
 * Provides an ApiHostResolver from an Android Context by calling provideApiHostResolver on
 * NavigationModule's Companion object, so no module instance is needed.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.network.httpnetwork.ApiHostResolver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_Companion_ProvideApiHostResolverFactory implements Factory<ApiHostResolver> {
  private final Provider<Context> contextProvider;

  public NavigationModule_Companion_ProvideApiHostResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiHostResolver get() {
    return provideApiHostResolver(contextProvider.get());
  }

  /**
   * The Context is the only input. A null result from the companion method becomes a
   * NullPointerException here.
   */
  public static ApiHostResolver provideApiHostResolver(Context context) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.Companion.provideApiHostResolver(context));
  }
}
