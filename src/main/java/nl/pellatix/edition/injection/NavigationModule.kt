/*
 * Supplies the app-wide graph with the API host resolver, built from the application context, and
 * with the temptation router.
 */
package nl.pellatix.edition.injection

import android.content.Context
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.Module
import nl.pellatix.edition.navigation.TemptationRouter
import nl.pellatix.edition.navigation.TemptationRouterImpl
import nl.pellatix.edition.util.hostresolver.instance
import nl.pellatix.network.httpnetwork.ApiHostResolver

@Module
@InstallIn(SingletonComponent::class)
interface NavigationModule {

    companion object {

        @Provides
        @Reusable
        fun provideApiHostResolver(
            @ApplicationContext context: Context
        ): ApiHostResolver {
            return ApiHostResolver.instance(context)
        }

        @Provides
        @Reusable
        fun provideTemptationRouter(): TemptationRouter {
            return TemptationRouterImpl()
        }
    }
}
