/*
 * Declares the entry point through which Hilt injects EditionFragment, installed in
 * FragmentComponent so the fragment's dependencies resolve in fragment scope.
 */
package nl.pellatix.edition.edition;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EditionFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditionFragment_GeneratedInjector {
  void injectEditionFragment(EditionFragment editionFragment);
}
