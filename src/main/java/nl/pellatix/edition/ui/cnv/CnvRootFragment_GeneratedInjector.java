/*
 * Entry point that Hilt's fragment component implements to inject a CnvRootFragment's fields.
 */
package nl.pellatix.edition.ui.cnv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CnvRootFragment.class
)
public interface CnvRootFragment_GeneratedInjector {
  /**
   * Sets the given fragment's injectable members.
   */
  void injectCnvRootFragment(CnvRootFragment cnvRootFragment);
}
