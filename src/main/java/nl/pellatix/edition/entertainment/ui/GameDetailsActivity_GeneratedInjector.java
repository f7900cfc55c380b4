/*
 * Declares the entry point through which Hilt injects GameDetailsActivity, installed in
 * ActivityComponent so the activity's dependencies resolve in activity scope.
 */
package nl.pellatix.edition.entertainment.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = GameDetailsActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GameDetailsActivity_GeneratedInjector {
  void injectGameDetailsActivity(GameDetailsActivity gameDetailsActivity);
}
