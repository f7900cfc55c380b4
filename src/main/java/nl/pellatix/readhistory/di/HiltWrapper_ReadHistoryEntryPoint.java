package nl.pellatix.readhistory.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The public wrapper Hilt puts around the internal entry point, so the singleton component (Java)
 * can implement it.
 */
@OriginatingElement(
    topLevelClass = ReadHistoryEntryPoint.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_ReadHistoryEntryPoint extends ReadHistoryEntryPoint {
}
