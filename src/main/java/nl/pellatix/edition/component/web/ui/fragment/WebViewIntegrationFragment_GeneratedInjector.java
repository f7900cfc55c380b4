/*
 * Installed in the fragment component, so that component implements it and
 * Hilt_WebViewIntegrationFragment can cast to it to inject the fragment.
 */
package nl.pellatix.edition.component.web.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewIntegrationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewIntegrationFragment_GeneratedInjector {
  void injectWebViewIntegrationFragment(WebViewIntegrationFragment webViewIntegrationFragment);
}
