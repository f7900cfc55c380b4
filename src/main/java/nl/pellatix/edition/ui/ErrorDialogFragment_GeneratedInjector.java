/*
 * Lets Hilt's fragment component, which implements this interface, set the injectable members of
 * an ErrorDialogFragment.
 */
package nl.pellatix.edition.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ErrorDialogFragment.class
)
public interface ErrorDialogFragment_GeneratedInjector {
  /**
   * Sets every injectable member of the given fragment from the fragment component's bindings.
   */
  void injectErrorDialogFragment(ErrorDialogFragment errorDialogFragment);
}
