/*
 * Hilt entry point installed in the activity component; the component implements
 * injectDebugActivity to fill the injected fields of a DebugActivity instance.
 */
package nl.pellatix.configuration.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DebugActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DebugActivity_GeneratedInjector {
  void injectDebugActivity(DebugActivity debugActivity);
}
