/*
 * Sets the single injected field of a PhotoCarouselActivity, its TrackingManager. It takes a value
 * from the provider given at construction and assigns it through a static setter that can also be
 * called on its own.
 */
package nl.pellatix.edition.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager;

@QualifierMetadata
@DaggerGenerated
public final class PhotoCarouselActivity_MembersInjector implements MembersInjector<PhotoCarouselActivity> {
  private final Provider<TrackingManager> trackingManagerProvider;

  public PhotoCarouselActivity_MembersInjector(Provider<TrackingManager> trackingManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public void injectMembers(PhotoCarouselActivity instance) {

    // Each call asks the provider again, so repeated injection may hand over a new instance unless
    // the binding is scoped.
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.PhotoCarouselActivity.trackingManager")
  public static void injectTrackingManager(PhotoCarouselActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
