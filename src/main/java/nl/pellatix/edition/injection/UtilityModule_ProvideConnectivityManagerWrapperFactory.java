/*
 * Supplies a ConnectivityManagerWrapper: get() fetches a Context from its provider and passes it
 * through the static method to UtilityModule.INSTANCE, which must return non-null.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.repositories.ConnectivityManagerWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideConnectivityManagerWrapperFactory implements Factory<ConnectivityManagerWrapper> {
  private final Provider<Context> contextProvider;

  public UtilityModule_ProvideConnectivityManagerWrapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManagerWrapper get() {
    // The Context is resolved per call, so each request makes a new module call and may get a new
    // wrapper.
    return provideConnectivityManagerWrapper(contextProvider.get());
  }

    /**
     * A null from the module becomes a NullPointerException here.
     */
    public static ConnectivityManagerWrapper provideConnectivityManagerWrapper(Context context) {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideConnectivityManagerWrapper(context));
    }
}
