/*
 * Builds a PdfViewerRepository from an Android Context, a Locale and a TrackingManager. get()
 * resolves the three providers in that order, and the static method passes them to
 * RepositoryModule, turning a null result into a NullPointerException.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager;
import nl.pellatix.edition.legacy.services.pdf.PdfViewerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidePdfViewerRepositoryFactory implements Factory<PdfViewerRepository> {
  private final Provider<Context> contextProvider;
  /**
   * The Locale comes from its own provider rather than from the Context, so whichever Locale
   * binding is supplied is the one the repository receives.
   */
  private final Provider<Locale> localeProvider;
  private final Provider<TrackingManager> trackingManagerProvider;

  public RepositoryModule_ProvidePdfViewerRepositoryFactory(Provider<Context> contextProvider,
      Provider<Locale> localeProvider, Provider<TrackingManager> trackingManagerProvider) {
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public PdfViewerRepository get() {
    return providePdfViewerRepository(contextProvider.get(), localeProvider.get(), trackingManagerProvider.get());
  }

  public static PdfViewerRepository providePdfViewerRepository(
      Context context, Locale locale, TrackingManager trackingManager) {
    // The static form lets a caller supply the three values directly while keeping the module call
    // and null check.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePdfViewerRepository(context, locale, trackingManager));
  }
}
