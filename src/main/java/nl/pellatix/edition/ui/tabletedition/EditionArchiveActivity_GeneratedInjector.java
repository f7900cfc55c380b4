/*
 * Declares a Hilt entry point in the activity component; its single method lets that component
 * fill the injected fields of an EditionArchiveActivity.
 */
package nl.pellatix.edition.ui.tabletedition;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditionArchiveActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditionArchiveActivity_GeneratedInjector {
  void injectEditionArchiveActivity(EditionArchiveActivity editionArchiveActivity);
}
