/*
 * Builds a FeedbackRequestStateDataStore on demand from the scope's AmaliaCacheDataStore, ignoring
 * any parameters; each call returns a new instance typed only as Any.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.datastore.feedback.FeedbackRequestStateDataStore
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class FeedbackRequestStateDataStoreFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Koin throws here if the scope has no AmaliaCacheDataStore definition.
        val cacheDataStore = scope.get<AmaliaCacheDataStore>()
        return FeedbackRequestStateDataStore(cacheDataStore)
    }
}
