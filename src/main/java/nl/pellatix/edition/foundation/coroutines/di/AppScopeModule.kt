/*
 * Provides, through Hilt's singleton component, one app-wide coroutine scope that callers get by
 * injecting CoroutineScope with the AppScope qualifier.
 */
package nl.pellatix.edition.foundation.coroutines.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import nl.pellatix.edition.foundation.coroutines.AppScope
import nl.pellatix.edition.foundation.coroutines.Coroutines

@Module
@InstallIn(SingletonComponent::class)
object AppScopeModule {

    /**
     * SupervisorJob stops one failing child coroutine from cancelling the scope and its other
     * children.
     */
    @Provides
    @Singleton
    @AppScope
    fun applicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Coroutines.IO)
}
