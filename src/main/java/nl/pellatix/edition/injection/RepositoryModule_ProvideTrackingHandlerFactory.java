package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.config.core.domain.DebugInteractor;
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase;
import nl.pellatix.edition.integration.TrackingHandler;
import nl.pellatix.edition.repositories.TrackingConfigRepository;

/**
 * Dagger factory class for the TrackingHandler. It depends on the TrackingConfigRepository, so
 * that repository is provided before the handler can be built.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTrackingHandlerFactory implements Factory<TrackingHandler> {
  public static TrackingHandler provideTrackingHandler(Context context,
      TrackingConfigRepository trackingConfigRepository, DebugInteractor debugInteractor,
      GetAdvertisementPageViewIdUseCase getAdvertisementPageViewIdUseCase) {
    // The four dependencies are forwarded in the module's parameter order, and a null handler is
    // rejected here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTrackingHandler(context, trackingConfigRepository, debugInteractor, getAdvertisementPageViewIdUseCase));
  }
}
