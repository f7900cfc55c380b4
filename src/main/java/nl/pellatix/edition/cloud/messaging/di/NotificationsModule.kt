/*
 * Hilt module in the singleton component that builds the push-token repositories from their
 * implementations. Both provider functions live in the companion, so Dagger can call them without
 * an instance of the abstract module.
 */
package nl.pellatix.edition.cloud.messaging.di

import com.google.firebase.messaging.FirebaseMessaging

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.Dispatchers

import nl.pellatix.edition.cloud.messaging.token.FirebaseInstanceIdRepository
import nl.pellatix.edition.cloud.messaging.token.FirebaseInstanceIdRepositoryImpl
import nl.pellatix.edition.cloud.messaging.token.UpdatePushTokenRepository
import nl.pellatix.edition.cloud.messaging.token.UpdatePushTokenRepositoryImpl
import nl.pellatix.network.api.push.UpdatePushTokenApi

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationsModule {
    companion object {
        /**
         * Unscoped, so each injection builds a new repository; every one shares the default
         * FirebaseMessaging instance and the IO dispatcher.
         */
        @Provides
        fun provideFirebaseInstanceIdRepository(): FirebaseInstanceIdRepository {
            return FirebaseInstanceIdRepositoryImpl(
                coco = Dispatchers.IO,
                firebaseInstanceId = FirebaseMessaging.getInstance()
            )
        }
        
        /**
         * Reusable lets Dagger cache and share the instance, but it does not promise a single one.
         */
        @Reusable
        @Provides
        fun provideUpdatePushTokenRepository(updatePushTokenApi: UpdatePushTokenApi): UpdatePushTokenRepository {
            return UpdatePushTokenRepositoryImpl(api = updatePushTokenApi)
        }
    }
}
