package nl.pellatix.edition.application;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ActivityRetainedScoped
public abstract class MainApplication_HiltComponents$ActivityRetainedC implements
      // ki:headers
    ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  /**
   * Built through Hilt's ActivityRetainedComponentBuilder type, which the singleton component
   * hands out.
   */
  @Subcomponent.Builder
  interface Builder extends ActivityRetainedComponentBuilder {
  }
}
