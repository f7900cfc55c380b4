/*
 * Hilt module in the singleton component that builds the identity domain objects. It creates one
 * AuthTokensHolder backed by the default SharedPreferences, and four use cases that each wrap the
 * injected AuthRepository. Only the token holder is scoped; every use case is built fresh on each
 * injection.
 */
package nl.pellatix.edition.identity.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import nl.pellatix.common.storage.SharedPreferencesModule.DefaultSharedPreferences
import nl.pellatix.edition.identity.domain.model.AuthTokensHolder
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase
import nl.pellatix.edition.identity.domain.usecase.GetUserEmailAddressUseCase
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase
import nl.pellatix.edition.identity.domain.usecase.GetUserIdUseCase

@Suppress("TooManyFunctions")
@Module
@InstallIn(SingletonComponent::class)
interface IdentityDomainModule {
    /**
     * The providers sit in the companion object so the module can stay an interface, because
     * Dagger calls companion provides methods without needing a module instance.
     */
    companion object {

        /**
         * The singleton scope gives every consumer the same token holder, so tokens cleared
         * through one reference are cleared for all.
         */
        @Provides
        @Singleton
        fun provideAuthTokenHolder(
            @DefaultSharedPreferences
            sharedPreferences: SharedPreferences,
        ): AuthTokensHolder = AuthTokensHolder(sharedPreferences)

        /**
         * This provider is unscoped, so each injection point gets a new use case around the
         * repository.
         */
        @Provides
        fun provideGetAccessTokenUseCase(
            authRepository: AuthRepository,
        ): GetAccessTokenUseCase = GetAccessTokenUseCase(authRepository)

        @Provides
        fun provideGetUserEmailAddressUseCase(
            authRepository: AuthRepository,
        ): GetUserEmailAddressUseCase = GetUserEmailAddressUseCase(authRepository)

        @Provides
        fun provideGetUserIdBlockingUseCase(
            authRepository: AuthRepository,
        ): GetUserIdBlockingUseCase = GetUserIdBlockingUseCase(authRepository)

        @Provides
        fun provideGetUserIdUseCase(
            authRepository: AuthRepository,
        ): GetUserIdUseCase = GetUserIdUseCase(authRepository)
    }
}
