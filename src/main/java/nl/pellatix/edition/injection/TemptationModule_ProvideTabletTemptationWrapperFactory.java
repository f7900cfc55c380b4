/*
 * Creates the tablet TemptationWrapper from a Context by calling
 * TemptationModule.INSTANCE.provideTabletTemptationWrapper. The Context is resolved anew on each
 * get().
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemptationModule_ProvideTabletTemptationWrapperFactory implements Factory<TemptationWrapper> {
  private final Provider<Context> contextProvider;

  public TemptationModule_ProvideTabletTemptationWrapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TemptationWrapper get() {
    return provideTabletTemptationWrapper(contextProvider.get());
  }

  public static TemptationWrapper provideTabletTemptationWrapper(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(TemptationModule.INSTANCE.provideTabletTemptationWrapper(context));
  }
}
