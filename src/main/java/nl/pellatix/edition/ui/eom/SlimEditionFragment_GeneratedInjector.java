/*
 * Installed in Hilt's fragment component, this entry point lets that component fill the injected
 * members of a SlimEditionFragment through its one method.
 */
package nl.pellatix.edition.ui.eom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlimEditionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SlimEditionFragment_GeneratedInjector {
  void injectSlimEditionFragment(SlimEditionFragment slimEditionFragment);
}
