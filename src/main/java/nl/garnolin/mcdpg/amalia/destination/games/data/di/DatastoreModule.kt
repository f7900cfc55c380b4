/*
 * Binds FeedbackRequestStateDataStore as a Koin factory, so every lookup builds a new one over the
 * resolved AmaliaCacheDataStore.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.datastore.feedback.FeedbackRequestStateDataStore
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore

import org.koin.core.module.Module

public object DatastoreModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.factory { FeedbackRequestStateDataStore(get<AmaliaCacheDataStore>()) }
    }

}
