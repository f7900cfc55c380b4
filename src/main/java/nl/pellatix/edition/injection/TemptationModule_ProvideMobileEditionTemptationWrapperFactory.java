/*
 * Creates the mobile edition TemptationWrapper from a Context via TemptationModule.INSTANCE. It
 * has the same type as the article and tablet wrappers and differs from them only in which module
 * method it calls.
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
public final class TemptationModule_ProvideMobileEditionTemptationWrapperFactory implements Factory<TemptationWrapper> {
  private final Provider<Context> contextProvider;

  public TemptationModule_ProvideMobileEditionTemptationWrapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TemptationWrapper get() {
    return provideMobileEditionTemptationWrapper(contextProvider.get());
  }

  public static TemptationWrapper provideMobileEditionTemptationWrapper(Context context) {
    // A null wrapper from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TemptationModule.INSTANCE.provideMobileEditionTemptationWrapper(context));
  }
}
