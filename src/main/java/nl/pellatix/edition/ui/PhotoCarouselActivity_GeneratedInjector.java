/*
 * Entry point that Hilt's activity component implements to inject a PhotoCarouselActivity's
 * fields.
 */
package nl.pellatix.edition.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PhotoCarouselActivity.class
)
public interface PhotoCarouselActivity_GeneratedInjector {
  /**
   * Sets the activity's injected fields, here its tracking manager.
   */
  void injectPhotoCarouselActivity(PhotoCarouselActivity photoCarouselActivity);
}
