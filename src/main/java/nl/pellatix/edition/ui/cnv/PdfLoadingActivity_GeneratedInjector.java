/*
 * Entry point that Hilt's activity component implements to inject a PdfLoadingActivity's fields.
 */
package nl.pellatix.edition.ui.cnv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PdfLoadingActivity.class
)
public interface PdfLoadingActivity_GeneratedInjector {
  /**
   * Sets the given activity's injectable members.
   */
  void injectPdfLoadingActivity(PdfLoadingActivity pdfLoadingActivity);
}
