/*
 * Entry point that Hilt's activity component implements to inject the fields of a CnvActivity.
 */
package nl.pellatix.edition.ui.cnv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CnvActivity.class
)
public interface CnvActivity_GeneratedInjector {
  /**
   * Sets the given activity's injectable members.
   */
  void injectCnvActivity(CnvActivity cnvActivity);
}
