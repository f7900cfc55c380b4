/*
 * Defines how Hilt's activity component, which implements this interface, injects a
 * PhoneMainActivity's fields.
 */
package nl.pellatix.edition.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PhoneMainActivity.class
)
public interface PhoneMainActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields from bindings in the activity component.
   */
  void injectPhoneMainActivity(PhoneMainActivity phoneMainActivity);
}
