/*
 * Installed in Hilt's fragment component, this entry point lets that component fill the injected
 * members of a LargeFileDownloadingPreferencesFragment when its single method is called.
 */
package nl.pellatix.edition.ui.largefiles;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LargeFileDownloadingPreferencesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LargeFileDownloadingPreferencesFragment_GeneratedInjector {
  void injectLargeFileDownloadingPreferencesFragment(LargeFileDownloadingPreferencesFragment largeFileDownloadingPreferencesFragment);
}
