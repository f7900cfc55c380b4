/*
 * Entry point that Hilt's fragment component implements to inject the fields of a
 * CnvArticleDetailsFragment.
 */
package nl.pellatix.edition.ui.cnv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CnvArticleDetailsFragment.class
)
public interface CnvArticleDetailsFragment_GeneratedInjector {
  /**
   * Sets the given fragment's injectable members from fragment component bindings.
   */
  void injectCnvArticleDetailsFragment(CnvArticleDetailsFragment cnvArticleDetailsFragment);
}
