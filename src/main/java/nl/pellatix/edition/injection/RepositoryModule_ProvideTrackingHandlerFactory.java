/*
 * Builds a TrackingHandler from a Context, a TrackingConfigRepository, a DebugInteractor and an
 * advertisement page view id use case. get() resolves the four providers and forwards them to the
 * static provideTrackingHandler, which delegates to RepositoryModule.INSTANCE and null-checks the
 * outcome. The TrackingConfigRepository here comes from its own provider, so whatever supplies
 * that binding is invoked each time a handler is built.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.config.core.domain.DebugInteractor;
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase;
import nl.pellatix.edition.integration.TrackingHandler;
import nl.pellatix.edition.repositories.TrackingConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTrackingHandlerFactory implements Factory<TrackingHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackingConfigRepository> trackingConfigRepositoryProvider;

  private final Provider<DebugInteractor> debugInteractorProvider;

  private final Provider<GetAdvertisementPageViewIdUseCase> getAdvertisementPageViewIdUseCaseProvider;

  /**
   * Only stores the providers. Building this factory creates no Context-bound objects and no
   * tracking configuration.
   */
  public RepositoryModule_ProvideTrackingHandlerFactory(Provider<Context> contextProvider, Provider<TrackingConfigRepository> trackingConfigRepositoryProvider, Provider<DebugInteractor> debugInteractorProvider, Provider<GetAdvertisementPageViewIdUseCase> getAdvertisementPageViewIdUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackingConfigRepositoryProvider = trackingConfigRepositoryProvider;
    this.debugInteractorProvider = debugInteractorProvider;
    this.getAdvertisementPageViewIdUseCaseProvider = getAdvertisementPageViewIdUseCaseProvider;
  }

  @Override
  public TrackingHandler get() {
    // Resolves context, config repository, debug interactor and use case in that order. Each call
    // produces a fresh module invocation with no caching here.
    return provideTrackingHandler(contextProvider.get(), trackingConfigRepositoryProvider.get(), debugInteractorProvider.get(), getAdvertisementPageViewIdUseCaseProvider.get());
  }

  public static TrackingHandler provideTrackingHandler(Context context,
      TrackingConfigRepository trackingConfigRepository, DebugInteractor debugInteractor,
      GetAdvertisementPageViewIdUseCase getAdvertisementPageViewIdUseCase) {
    // checkNotNullFromProvides turns a null handler into a NullPointerException, so consumers can
    // treat the result as non-null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTrackingHandler(context, trackingConfigRepository, debugInteractor, getAdvertisementPageViewIdUseCase));
  }
}
