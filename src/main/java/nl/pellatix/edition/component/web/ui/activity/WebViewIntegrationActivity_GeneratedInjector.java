/*
 * Lets the activity component inject WebViewIntegrationActivity; the Hilt base casts the component
 * to this interface and calls it once.
 */
package nl.pellatix.edition.component.web.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewIntegrationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewIntegrationActivity_GeneratedInjector {
  void injectWebViewIntegrationActivity(WebViewIntegrationActivity webViewIntegrationActivity);
}
