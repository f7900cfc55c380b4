/*
 * Sets up Hilt bindings in the singleton component, so one ReadHistoryDB is built from the
 * application context and its DAO comes from that same instance.
 */
package nl.pellatix.edition.domaindata.readhistory.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryDB
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryDao

@Module
@InstallIn(SingletonComponent::class)
abstract class ReadHistoryModule {
    companion object {
        @Provides
        @Singleton
        fun provideReadHistoryDB(@ApplicationContext context: Context): ReadHistoryDB {
            return ReadHistoryDB.newDatabaseInstance(context)
        }

        /**
         * Takes the provided database as input, so Dagger builds it first. With singleton scope,
         * every injection point shares one DAO.
         */
        @Provides
        @Singleton
        fun provideReadHistoryDao(db: ReadHistoryDB): ReadHistoryDao {
            return db.readHistoryDao()
        }
    }
}
