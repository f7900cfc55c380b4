/*
 * Installed in Hilt's activity component, this entry point lets that component fill the injected
 * members of a MarketingPositionPayWallEditionActivity when its single method is called.
 */
package nl.pellatix.edition.ui.marketingposition.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MarketingPositionPayWallEditionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MarketingPositionPayWallEditionActivity_GeneratedInjector {
  void injectMarketingPositionPayWallEditionActivity(MarketingPositionPayWallEditionActivity marketingPositionPayWallEditionActivity);
}
