/*
 * Registers three databases as Koin singletons, each created from the Android context, and binds
 * their DAOs as factories that fetch the shared database and ask it for a DAO on every lookup. Two
 * are legacy stores; the third supplies the publication result and progress DAOs.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.GamesDestinationDatabase
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressDao
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultDao
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateDao
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateDatabase
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed.RecentlyPlayedGameDao
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed.RecentlyPlayedGameDatabase

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

public object DatabaseModule : (Module) -> Unit {

    /**
     * Only adds definitions; nothing is built until first requested, and androidContext() then
     * fails if Koin was started without an Android context.
     */
    override fun invoke(module: Module) {
        // legacy DB ("Game Player State")
        module.single<GamePlayerStateDatabase> { GamePlayerStateDatabase.create(androidContext()) }
        // Each injection calls gamePlayerStateDao() again, but always on the one singleton
        // database.
        module.factory<GamePlayerStateDao> { get<GamePlayerStateDatabase>().gamePlayerStateDao() }

        // legacy DB ("Recently played")
        module.single<RecentlyPlayedGameDatabase> { RecentlyPlayedGameDatabase.create(androidContext()) }
        module.factory<RecentlyPlayedGameDao> { get<RecentlyPlayedGameDatabase>().recentlyPlayedGameDao() }

        module.single<GamesDestinationDatabase> { GamesDestinationDatabase.create(androidContext()) }

        module.factory<GamePublicationResultDao> { get<GamesDestinationDatabase>().gamePublicationResultDao() }
        module.factory<GamePublicationProgressDao> { get<GamesDestinationDatabase>().gamePublicationProgressDao() }
    }
}
