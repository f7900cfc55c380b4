/*
 * Installed in Hilt's activity component, this entry point lets that component fill the injected
 * members of a LargeFileDownloadingPreferencesActivity when its single method is called.
 */
package nl.pellatix.edition.ui.largefiles;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LargeFileDownloadingPreferencesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LargeFileDownloadingPreferencesActivity_GeneratedInjector {
  void injectLargeFileDownloadingPreferencesActivity(LargeFileDownloadingPreferencesActivity largeFileDownloadingPreferencesActivity);
}
