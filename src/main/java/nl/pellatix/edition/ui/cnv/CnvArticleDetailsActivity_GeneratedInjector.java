/*
 * Entry point that Hilt's activity component implements to inject the fields of a
 * CnvArticleDetailsActivity.
 */
package nl.pellatix.edition.ui.cnv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CnvArticleDetailsActivity.class
)
public interface CnvArticleDetailsActivity_GeneratedInjector {
  /**
   * Sets the given activity's injectable members from activity component bindings.
   */
  void injectCnvArticleDetailsActivity(CnvArticleDetailsActivity cnvArticleDetailsActivity);
}
