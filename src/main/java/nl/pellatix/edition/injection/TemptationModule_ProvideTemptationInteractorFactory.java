/*
 * Supplies a TemptationInteractor from a Context and an AppFeature through
 * TemptationModule.INSTANCE.provideTemptationInteractor. get() resolves both providers per call,
 * and the static method can be used directly when both values are already held.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.common.AppFeature;
import nl.pellatix.edition.temptation.domain.repository.TemptationInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemptationModule_ProvideTemptationInteractorFactory implements Factory<TemptationInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<AppFeature> appFeatureProvider;

  public TemptationModule_ProvideTemptationInteractorFactory(Provider<Context> contextProvider, Provider<AppFeature> appFeatureProvider) {
    this.contextProvider = contextProvider;
    this.appFeatureProvider = appFeatureProvider;
  }

  @Override
  public TemptationInteractor get() {
    // Resolves context first, then the feature. Each call yields a separate module invocation.
    return provideTemptationInteractor(contextProvider.get(), appFeatureProvider.get());
  }

  public static TemptationInteractor provideTemptationInteractor(Context context,
      AppFeature appFeature) {
    // A null interactor from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(TemptationModule.INSTANCE.provideTemptationInteractor(context, appFeature));
  }
}
