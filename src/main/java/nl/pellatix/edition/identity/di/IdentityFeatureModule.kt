/*
 * Hilt module that configures the PipOidc SDK and provides the authentication flow helper, the
 * analytics delegate and the login-state use case. Building the flow helper reads the client id,
 * base URL and country code from string resources. It then initialises PipOidc with those values
 * plus the brand name and logo, and returns the helper only after that. As a result, PipOidc is
 * set up before anything that injects the helper can use it, and the singleton scope runs this
 * setup once per component.
 */
package nl.pellatix.edition.identity.di

import android.content.Context
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.pellatix.pipoidcsdk.PipOidc
import nl.pellatix.common.DpgBrand
import nl.pellatix.common.fullName
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.feature.identity.R
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.identity.repositories.impl.AuthenticationFlowHelperImpl
import nl.pellatix.edition.identity.utils.AuthAnalyticsDelegate
import nl.pellatix.ui.AppFeatureProvider

@Module
@InstallIn(SingletonComponent::class)
object IdentityFeatureModule {
    @Provides
    @Singleton
    fun provideAuthenticationFlowHelper(
        @ApplicationContext context: Context,
        dpgBrand: DpgBrand,
        authAnalyticsDelegate: AuthAnalyticsDelegate,
    ): AuthenticationFlowHelper {
        // The client id resource is one of two, chosen by conditional on the resolved app feature
        // provider. The base URL and country code come from single resources.
        val (clientId, baseUrl, countryCode) =
            AppFeatureProvider.resolve(context).run {
                val appClientIdResource =
                    conditional(
                        R.string.pip_go_client_id,
                        R.string.pip_edition_client_id,
                    )

                AndroidResourceProvider.getInstance(context)
                    .run {
                        val clientIdData = getString(resId = appClientIdResource)
                        val baseUrl = getString(resId = R.string.pip_base_url)
                        val countryCode = getString(resId = R.string.pip_country_code)
                        Triple(clientIdData, baseUrl, countryCode)
                    }
            }
        PipOidc.init(
            {
                this.clientId = clientId
                // A blank base URL is not set, leaving PipOidc's own default in place.
                if (baseUrl.isNotBlank()) {
                    this.baseUrl = baseUrl
                }
                analyticsDelegate = authAnalyticsDelegate
                this.countryCode = countryCode
                // The light and dark themes use the same logo drawable.
                appSiteLogo = R.drawable.ic_site_logo
                appSiteLogoDark = R.drawable.ic_site_logo
                appSiteName = dpgBrand.fullName()
            },
            context,
        )

        return AuthenticationFlowHelperImpl()
    }

    /**
     * The dispatcher is passed as a Dagger Lazy, so it is not created until get is called on it.
     */
    @Provides
    fun provideAuthAnalyticsDelegate(
        lazyAnalyticsDispatcher: Lazy<AnalyticsDispatcher>,
    ): AuthAnalyticsDelegate =
        AuthAnalyticsDelegate(
            lazyAnalyticsDispatcher,
        )

    /**
     * The use case depends on the flow helper, so injecting it also triggers the PipOidc
     * initialisation above if that has not run yet.
     */
    @Provides
    fun provideIsLoggedInUseCase(
        authenticationFlowHelper: AuthenticationFlowHelper,
    ): IsLoggedInUseCase = IsLoggedInUseCase(authenticationFlowHelper)
}
