/*
 * Sets up the embedded media SDK for the app. configure builds the SDK settings from a brand key
 * resource, installs a fixed list of feature modules, then registers the SDK's lifecycle and
 * analytics hooks. The injected brand picks three things: the games style, the brand id sent to
 * the games backend and the font used in the video UI. When the app's host settings name a media
 * host, a request interceptor redirects the SDK's network traffic to it. Playback authorization
 * comes back into this class: the auth provider gets this instance and calls getTemptationPayWall,
 * which turns the paywall repository's state into an allowed or not-allowed answer for the SDK.
 */
package nl.pellatix.edition.entertainment

import android.app.Activity
import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.audio.queue.AmaliaAudioQueueModule
import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentModule
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.client.api.AmaliaClientApiModule
import nl.garnolin.mcdpg.amalia.common.activity.AmaliaCommonActivityModule
import nl.garnolin.mcdpg.amalia.common.compose.AmaliaCommonComposeModule
import nl.garnolin.mcdpg.amalia.common.data.AmaliaCommonDataModule
import nl.garnolin.mcdpg.amalia.common.view.AmaliaCommonViewModule
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiModule
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataModule
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironment
import nl.garnolin.mcdpg.amalia.game.data.AmaliaGameDataModule
import nl.garnolin.mcdpg.amalia.game.overlay.AmaliaGameOverlayModule
import nl.garnolin.mcdpg.amalia.game.player.AmaliaGamePlayerModule
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingModule
import nl.garnolin.mcdpg.amalia.miniplayer.ui.AmaliaMiniplayerUiModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.overlay.AmaliaOverlayModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatModule
import nl.garnolin.mcdpg.amalia.player.legacy.engine.AmaliaPlayerLegacyEngineModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.player.modern.video.AmaliaPlayerModernVideoModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.podcast.data.AmaliaPodcastDataModule
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiModule
import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.tracking.AmaliaTrackingModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle
import nl.garnolin.mcdpg.amalia.video.data.AmaliaVideoDataModule
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiFonts
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.entertainment.ui.style.GamesBrandStyle
import nl.pellatix.edition.entertainment.ui.style.toGamesBrandedStyle
import nl.pellatix.edition.feature.component.entertainment.R
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.domain.model.TemptationResponse
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository
import nl.pellatix.edition.temptation.presentation.PayWallRouter
import nl.pellatix.edition.util.create
import nl.pellatix.network.httpnetwork.ApiHostRepo
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * Holds the dependencies needed both while configure runs and afterwards, because configure hands
 * this instance to the auth provider. The router is internal rather than private so code outside
 * this class in the module can reach it.
 */
class AmaliaConfiguration @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val temptationRepository: PayWallRepository,
    private val brand: DpgBrand,
    private val getUserIdUseCase: GetUserIdBlockingUseCase,
    internal val router: PayWallRouter
) {

    /**
     * getActivity is a function rather than an Activity. The auth provider can therefore look up
     * the current activity, or get null, whenever it needs one, instead of keeping the activity
     * that existed at install time.
     */
    fun configure(getActivity: () -> Activity?) {
        // The brand key comes from a string resource, so it depends on the resources the app is
        // built with, not on the injected brand.
        val brandKey = applicationContext.getString(R.string.amalia_brand)
        val settings: AmaliaSdkSettings = AmaliaSdkSettings.Builder(brandKey)
            .apply {
                // Locale and debug are fixed values here and do not change with the build type or
                // the brand.
                setLocale("nl")
                setDebug(false)
            }
            .build()
        // The style is computed once and passed only to the games destination module below.
        val brandedStyle: GamesBrandStyle = brand.toGamesBrandedStyle()
        // The module list is created inline on every configure call. The auth core module gets a
        // PlaybackAuthProvider built with this instance and getActivity, so paywall decisions come
        // through getTemptationPayWall.
        AmaliaSdk.install(
            context = applicationContext,
            settings = settings,
            modules = listOf(
                AmaliaNetworkModule {
                    // run makes the production environment the receiver, so both the API and the
                    // ads environment are set to that same value.
                    AmaliaEnvironment.Production.run {
                        apiEnvironment = this
                        adsEnvironment = this
                    }
                    // A media host in the host settings, as the app's other API hosts have, takes
                    // every request of the SDK's clients.
                    ApiHostRepo.create(applicationContext).amaliaBaseHost?.toHttpUrl()?.let { host ->
                        networkInterceptors = listOf(Interceptor { chain ->
                            val url = chain.request().url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
                            // newBuilder copies the original method, headers and body, so only the
                            // URL of the forwarded request changes.
                            chain.proceed(chain.request().newBuilder().url(url).build())
                        })
                    }
                },
                AmaliaGameDataModule("bGliZWxsZV9zdGl0Y2hlckBteWNoYW5uZWxzLmNvbToxRHBVNWUxRFBXNGpKRFRv") { },
                AmaliaPlayerCommonModule(PlayerCommonSettingsFeatures),
                AmaliaPlayerCompatModule(PlayerCompatSettingsConfiguration),
                AmaliaPlayerLegacyMediasourceModule(ConfigureLegacyMediasourceSettings),
                AmaliaPlayerLegacyEngineModule(ConfigureLegacyEngineSettings),
                AmaliaPlayerLegacyStateModule(ConfigureLegacyStateSettings),
                AmaliaPlayerModernCoreModule(ConfigureModernCoreSettings),
                AmaliaPlayerModernAudioModule(ConfigureModernAudioSettings),
                AmaliaPlayerModernVideoModule { },
                AmaliaPlayerModernModelModule { },
                AmaliaPlayerModernTrackingModule { },
                AmaliaMonitoringModule({ null }, { }),
                AmaliaAuthContentModule { },
                AmaliaOverlayModule { },
                AmaliaMediaDataModule { },
                AmaliaCommonComposeModule { },
                AmaliaAssetsModule { },
                AmaliaUtilKotlinModule { },
                AmaliaUtilPlatformModule { },
                AmaliaAudioQueueModule { },
                AmaliaAudioPlaybackModule { },
                AmaliaPushProviderModule(AmaliaConfigurationConfigure25(), { }),
                AmaliaPodcastDataModule { },
                AmaliaPodcastUiModule { },
                AmaliaPodcastBookmarkModule { },
                AmaliaVideoUiModule {
                    // One font per brand, chosen by getAmaliaVideoFonts.
                    fonts = getAmaliaVideoFonts(brand)
                },
                AmaliaVideoDataModule(VideoDataSettingsConfiguration),
                AmaliaMessagingModule(PlatformMessageHandler(), MessagingSettingsConfiguration),
                AmaliaClientApiModule(ClientSettingsConfiguration),
                AmaliaTrackingModule(TrackingSettingsConfiguration),
                AmaliaAuthCoreModule(
                    PlaybackAuthProvider(
                        configuration = this,
                        getActivity = getActivity
                    ),
                    AuthCoreSettingsConfiguration,
                ),
                AmaliaDestinationGamesDataModule(BffEnvironment.Production(getAmaliaBrandId(brand)), DestinationGamesDataSettingsConfiguration),
                selectivesAmaliaDestinationGamesModule(gamesBrandStyle = brandedStyle),
                // An empty user id is passed on as no user
                selectivesAmaliaDestinationGamesPlayerModule {
                    // The use case runs each time the module calls this lambda, so the id is read
                    // at that moment rather than once at install.
                    getUserIdUseCase().takeIf { it.isNotEmpty() }
                },
                AmaliaDestinationCommonUiModule(DestinationCommonUiSettingsConfiguration),
                AmaliaGamePlayerModule(null, GamePlayerSettingsConfiguration),
                AmaliaGameOverlayModule(GameOverlaySettingsConfiguration),
                AmaliaMiniplayerUiModule(MiniplayerUiSettingsConfiguration),
                AmaliaCommonDataModule(ConfigureCommonDataSettings),
                AmaliaCommonViewModule(ConfigureCommonViewSettings),
                AmaliaPersistenceModule(ConfigurePersistenceSettings),
                AmaliaCommonActivityModule(ConfigureCommonActivitySettings),
            ),
            true
        )

        // Both registrations run only after install has returned. Calling configure again repeats
        // the install and both registrations.
        AmaliaLifecycle.register(applicationContext)
        AmaliaAnalyticsConfiguration.setup(applicationContext)
    }

    /**
     * The when has no else branch, so it must cover every DpgBrand value. Adding a brand stops
     * compilation until it gets a font here.
     */
    private fun getAmaliaVideoFonts(brand: DpgBrand): AmaliaVideoUiFonts {
        // The chosen font is used for all seven text slots of the video UI, so a brand cannot set
        // one slot apart from the others.
        val brandFont = when (brand) {
            DpgBrand.DeMorgen -> R.font.museo_sans_700
            DpgBrand.Humo -> R.font.neue_haas_grotesk_text_pro_medium
            DpgBrand.Libelle -> R.font.nexa_regular
            DpgBrand.Margriet -> R.font.cocogothic
            DpgBrand.Parool -> R.font.balto_bold
            DpgBrand.Trouw -> R.font.graphik_regular
            DpgBrand.Volkskrant -> R.font.benton_sans_bold
        }
        return AmaliaVideoUiFonts(
            recommendationsFont = brandFont,
            durationFont = brandFont,
            volumeLabelFont = brandFont,
            liveIndicatorFont = brandFont,
            ziggoDurationFont = brandFont,
            errorMessageFont = brandFont,
            clickoutFont = brandFont
        )
    }

    /**
     * This function is internal so that PlaybackAuthProvider can call it from the auth
     * module. It suspends while the repository fetches paywalls for the current user id.
     */
    internal suspend fun getTemptationPayWall(
        config: PayWallConfiguration,
        amaliaCallback: (MCDPGAuthProviderResponse) -> Unit
    ): TemptationResponse? {
        // The user id is fetched at call time, so a sign-in or sign-out before this call is
        // reflected in the paywall lookup.
        val result = temptationRepository.getPayWalls(config, getUserIdUseCase())
        // The callback runs exactly once before the function returns. Available means a paywall
        // applies: the SDK is told NotAllowed and the caller gets the temptation response. Any
        // other state tells the SDK Allowed and returns null, so a null result always comes with
        // an Allowed answer.
        val temptationResponse: TemptationResponse? = if (result is PayWallState.Available) {
            amaliaCallback.invoke(MCDPGAuthProviderResponse.Success.NotAllowed)
            result.temptationResponse
        } else {
            amaliaCallback.invoke(MCDPGAuthProviderResponse.Success.Allowed)
            null
        }
        return temptationResponse
    }

    /**
     * This id goes into the production games backend environment. Like the font mapping, the when
     * is exhaustive over DpgBrand, so a new brand needs an id here before the code compiles.
     */
    private fun getAmaliaBrandId(brand: DpgBrand): String {
        return when (brand) {
            DpgBrand.DeMorgen -> "net.pellatix.brand.demorgen"
            DpgBrand.Humo -> "net.pellatix.brand.humo"
            DpgBrand.Libelle -> "net.pellatix.brand.libelle"
            DpgBrand.Margriet -> "net.pellatix.brand.margriet"
            DpgBrand.Parool -> "net.pellatix.brand.parool"
            DpgBrand.Trouw -> "net.pellatix.brand.trouw"
            DpgBrand.Volkskrant -> "net.pellatix.brand.vk"
        }
    }
}
