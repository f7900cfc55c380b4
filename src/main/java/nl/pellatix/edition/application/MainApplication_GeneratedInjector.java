/*
 * Declares a Hilt entry point in the singleton component through which the component injects
 * dependencies into MainApplication.
 */
package nl.pellatix.edition.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MainApplication.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface MainApplication_GeneratedInjector {
    // Fills the injectable members of the given application from the singleton component's
    // bindings.
    void injectMainApplication(MainApplication mainApplication);
}
