/*
 * Registers the routing native modules with React Native. It passes the injected switchboard,
 * analytics, deeplink converter and router into one RoutingModule. It exposes no view managers.
 */
package nl.pellatix.edition.ui.shared.reactcomponent.route

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import nl.pellatix.common.annotation.ReactNativeUsage
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter
import nl.pellatix.edition.navigation.Router

@ReactNativeUsage
class SwitchBoardPackage(
    private val switchBoard: SwitchBoard,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val deeplinkDestinationConverter: DeeplinkDestinationConverter,
    private val router: Router
) : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return mutableListOf<NativeModule>().apply {
            // A single RoutingModule instance is created per call and shared with
            // ArticleRoutingModule, so both modules route through the same object.
            val routingModule = RoutingModule(
                reactContext = reactContext,
                analyticsDispatcher = analyticsDispatcher,
                deeplinkDestinationConverter = deeplinkDestinationConverter,
                switchBoard = switchBoard,
                router = router
            )
            add(routingModule)
            // ArticleRoutingModule receives the routingModule built above rather than its own
            // copy.
            add(ArticleRoutingModule(reactContext, routingModule))
        }

    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> =
        mutableListOf()
}
