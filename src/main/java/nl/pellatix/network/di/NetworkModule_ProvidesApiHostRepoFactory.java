/*
 * Creates the ApiHostRepo by passing a Context, fetched when get() runs, to providesApiHostRepo on
 * a stored NetworkModule instance; ApiHostRepo is one input of the base-URL factory in this
 * package.
 */
package nl.pellatix.network.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.network.httpnetwork.ApiHostRepo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesApiHostRepoFactory implements Factory<ApiHostRepo> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private NetworkModule_ProvidesApiHostRepoFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiHostRepo get() {
    // Each get() calls the module again; this class keeps no instance between calls.
    return providesApiHostRepo(module, contextProvider.get());
  }

  public static ApiHostRepo providesApiHostRepo(NetworkModule instance, Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesApiHostRepo(context));
  }
}
