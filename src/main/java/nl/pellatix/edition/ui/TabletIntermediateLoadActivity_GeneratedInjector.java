/*
 * Entry point that Hilt's activity component implements, letting it inject the fields of a
 * TabletIntermediateLoadActivity.
 */
package nl.pellatix.edition.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TabletIntermediateLoadActivity.class
)
public interface TabletIntermediateLoadActivity_GeneratedInjector {
  /**
   * Receives an already constructed activity and sets its injectable members.
   */
  void injectTabletIntermediateLoadActivity(
      TabletIntermediateLoadActivity tabletIntermediateLoadActivity);
}
