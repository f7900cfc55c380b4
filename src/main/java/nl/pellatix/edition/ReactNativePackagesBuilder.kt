/*
 * Assembles the list of native packages that the React Native host registers. It looks up shared
 * app services from the Context: a SwitchBoard, an AnalyticsDispatcher, and a router and deeplink
 * destination converter taken from HiltInjections. It passes these into the packages that need
 * them, and it builds the rest with no arguments. The host's getPackages calls this with its
 * Application.
 */
package nl.pellatix.edition

import android.content.Context
import be.pellatix.RNPellatixConsentStringProviderPackage
import be.pellatix.advertising.banner.AdPackage
import be.pellatix.advertising.rnuserprofile.RNUserProfilePackage
import be.pellatix.podcast.reactnative.MCDPGAmaliaPodcastUIPackage
import com.brentvatne.react.ReactVideoPackage
import com.facebook.react.ReactPackage
import com.horcrux.svg.SvgPackage
import com.pellatix.trackerproperties.MCDPGAdTagPropertiesPackage
import com.pellatix.trackerproperties.MCDPGSnowplowTrackerPackage
import com.pellatix.trackerproperties.MCDPGTrackerPropertiesPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import nl.garnolin.mcdpg.amalia.rn.bridge.MCDPGAmaliaEnginePackage
import nl.garnolin.mcdpg.video.ui.rn.bridge.MCDPGAmaliaVideoUIPackage
import nl.pellatix.common.annotation.ReactNativeUsage
import nl.pellatix.edition.domain.analytics.getInstance
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.injection.HiltInjections
import nl.pellatix.edition.ui.articledetail.reactpackage.ArticleDetailReactPackage
import nl.pellatix.edition.ui.shared.reactcomponent.AdvertisementConfigurationPackage
import nl.pellatix.edition.ui.shared.reactcomponent.EditionReactComponentsPackage
import nl.pellatix.edition.ui.shared.reactcomponent.MeasurementPackage
import nl.pellatix.edition.ui.shared.reactcomponent.ReactAssetManagerPackage
import nl.pellatix.edition.ui.shared.reactcomponent.TrackingPackage
import nl.pellatix.edition.ui.shared.reactcomponent.route.SwitchBoard
import nl.pellatix.edition.ui.shared.reactcomponent.route.SwitchBoardPackage

@ReactNativeUsage
internal object ReactNativePackagesBuilder {
    /**
     * Each call creates new package objects, while the services come from the getInstance lookups
     * made at the start of the call.
     */
    fun createReactPackages(context: Context): List<ReactPackage> {
        val switchBoard = SwitchBoard.getInstance(context)
        val dispatcher = AnalyticsDispatcher.getInstance(context)
        // The lambda chooses which accessor of the Hilt entry point to call, here router and below
        // deeplinkDestinationConverter.
        val router = HiltInjections.getInstance(context) { it.router() }
        val deeplinkDestinationConverter =
            HiltInjections.getInstance(context) { it.deeplinkDestinationConverter() }
        // The same dispatcher is handed to both SwitchBoardPackage and TrackingPackage, so both
        // send analytics through one dispatcher object.
        return listOf(
            ArticleDetailReactPackage(),
            ReactAssetManagerPackage(),
            ReactVideoPackage(),
            SwitchBoardPackage(switchBoard, dispatcher, deeplinkDestinationConverter, router),
            EditionReactComponentsPackage(),
            MCDPGAmaliaEnginePackage(),
            MCDPGAmaliaVideoUIPackage(),
            MCDPGAmaliaPodcastUIPackage(),
            MCDPGAdTagPropertiesPackage(),
            MCDPGTrackerPropertiesPackage(),
            MCDPGSnowplowTrackerPackage(),
            TrackingPackage(dispatcher),
            SvgPackage(),
            AdPackage(),
            AdvertisementConfigurationPackage(),
            RNPellatixConsentStringProviderPackage(),
            RNUserProfilePackage(),
            RNCWebViewPackage(),
            MeasurementPackage()
        )
    }
}
