/*
 * Installed in Hilt's fragment component, this entry point lets that component fill the injected
 * members of a ComposeEditionArchiveFragment when its one method is called.
 */
package nl.pellatix.edition.ui.editionarchive;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeEditionArchiveFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeEditionArchiveFragment_GeneratedInjector {
  void injectComposeEditionArchiveFragment(ComposeEditionArchiveFragment composeEditionArchiveFragment);
}
