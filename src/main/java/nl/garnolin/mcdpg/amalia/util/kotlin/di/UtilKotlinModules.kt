/*
 * Declares the Kotlin utility Koin modules: the registered module and its settings, both coroutine
 * dispatchers under their names, and the loopable task factory.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaUtilKotlinModule> {
        // Resolution fails with an error if this module was never registered.
        get<AmaliaModuleRegistry>()[AmaliaUtilKotlinModule::class]
            ?: error("No module registered for ${AmaliaUtilKotlinModule::class}")
    }
    factory<AmaliaUtilKotlinSettings> { get<AmaliaUtilKotlinModule>().settings }
}

private val dispatcherModule = module {
    // Both are bound as CoroutineDispatcher, so a caller must pass the qualifier to get the right
    // one; an unqualified lookup of that type matches neither.
    single<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher) { Dispatchers.IO }
    single<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher) { Dispatchers.Main }
}

private val taskModule = module {
    // A factory, so each injection gets a new Factory, which holds no state.
    factory { AmaliaDelayedLoopableTask.Factory() }
}

val utilKotlinModules: List<Module> = listOf(
    amaliaModule,
    dispatcherModule,
    taskModule,
)
