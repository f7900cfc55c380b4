package nl.pellatix.edition.application;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewModelScoped
public abstract class MainApplication_HiltComponents$ViewModelC implements
      // ki:headers
    ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  /**
   * Built through Hilt's ViewModelComponentBuilder type.
   */
  @Subcomponent.Builder
  interface Builder extends ViewModelComponentBuilder {
  }
}
