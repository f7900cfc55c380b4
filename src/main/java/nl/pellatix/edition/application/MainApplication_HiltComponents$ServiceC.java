package nl.pellatix.edition.application;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

import nl.pellatix.edition.cloud.messaging.service.CloudMessagingService_GeneratedInjector;

/**
 * Component for one service instance, built straight from SingletonC, so only singleton bindings
 * are visible here. CloudMessagingService is the only service with an injector.
 */
@Subcomponent
@ServiceScoped
public abstract class MainApplication_HiltComponents$ServiceC implements
      // ki:headers
    ServiceComponent,
      GeneratedComponent,
      // ki:members
    CloudMessagingService_GeneratedInjector {
  /**
   * Built through Hilt's ServiceComponentBuilder type, which SingletonC hands out.
   */
  @Subcomponent.Builder
  interface Builder extends ServiceComponentBuilder {
  }
}
