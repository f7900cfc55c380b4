/*
 * Installed in Hilt's fragment component, this entry point lets that component fill the injected
 * members of a MarketingPositionPayWallFragment through its single method.
 */
package nl.pellatix.edition.ui.marketingposition.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MarketingPositionPayWallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MarketingPositionPayWallFragment_GeneratedInjector {
  void injectMarketingPositionPayWallFragment(MarketingPositionPayWallFragment marketingPositionPayWallFragment);
}
