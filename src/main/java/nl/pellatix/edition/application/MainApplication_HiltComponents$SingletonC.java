package nl.pellatix.edition.application;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import nl.pellatix.edition.injection.HiltInjections;
import nl.pellatix.readhistory.di.HiltWrapper_ReadHistoryEntryPoint;
import nl.pellatix.ui.di.AppFeatureProviderHolder;

@Component
@Singleton
public abstract class MainApplication_HiltComponents$SingletonC implements
    // ki:headers
  FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
    // ki:members
  MainApplication_GeneratedInjector,
    HiltInjections,
    HiltWrapper_ReadHistoryEntryPoint,
    AppFeatureProviderHolder {
}
