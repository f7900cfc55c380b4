/*
 * Supplies use cases to ViewModels by passing repository and analytics dependencies straight into
 * their constructors. Installing in ViewModelComponent limits these bindings to ViewModel
 * injection. @Reusable lets Dagger cache and reuse an instance without promising a single one.
 */
package nl.pellatix.edition.injection

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import nl.pellatix.edition.component.web.domain.CredentialedContentRepository
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase
import nl.pellatix.edition.component.web.domain.WebContentIntegrationRepository
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.darkmodesettings.GetDarkModePreferenceUseCase
import nl.pellatix.edition.domain.darkmodesettings.SaveDarkModePreferenceUseCase
import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepository

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    /**
     * Both repositories must be bound in ViewModelComponent or one of its parents, such as
     * SingletonComponent, or the graph fails to compile.
     */
    @Provides
    @Reusable
    fun provideExternalContentResolveUseCase(
        credentialedContentRepository: CredentialedContentRepository,
        webContentIntegrationRepository: WebContentIntegrationRepository
    ): ExternalContentResolveUseCase = ExternalContentResolveUseCase(
        credentialedContentRepository,
        webContentIntegrationRepository
    )

    /**
     * Saving takes the analytics dispatcher as well as the repository. The Get use case below
     * needs only the repository.
     */
    @Provides
    @Reusable
    fun provideSaveDarkmodePreferenceUseCase(
        darkmodePreferenceRepository: DarkmodePreferenceRepository,
        analyticsDispatcher: AnalyticsDispatcher
    ): SaveDarkModePreferenceUseCase {
        return SaveDarkModePreferenceUseCase(darkmodePreferenceRepository, analyticsDispatcher)
    }

    @Provides
    @Reusable
    fun provideGetDarkmodePreferenceUseCase(
        darkmodePreferenceRepository: DarkmodePreferenceRepository
    ): GetDarkModePreferenceUseCase {
        return GetDarkModePreferenceUseCase(darkmodePreferenceRepository)
    }
}
