/*
 * Bridges navigation requests from React Native JavaScript and from native screens, through
 * ArticleRoutingInterface, into the app's navigation. Each JavaScript entry point first looks up
 * the current activity with withCurrentActivity, and only logs when there is none. Routes,
 * articles, images, dossier feeds and editions are handed to SwitchBoard, while urls are turned
 * into Router destinations through the deeplink converter. Plain url strings go through
 * launchFromUrl: intent-scheme urls become Intents, and if starting one throws, a browser fallback
 * url carried inside it is opened instead.
 */
package nl.pellatix.edition.ui.shared.reactcomponent.route

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.q42.tolbaaken.Tolbaaken
import java.net.URLDecoder
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.articledetail.ArticleImage
import nl.pellatix.edition.domain.eom.EditionDeeplink
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.navigation.model.Deeplink
import unnamed.newExternalAnalyticsEvent

/**
 * Module which allows JS code to perform actions like navigation
 *
 * @param reactContext ReactContext instance needed to create any ReactModule (parent class expects ReactApplicationContext instance).
 * @param switchBoard The SwitchBoard for routing to other components of the app
 */
class RoutingModule
constructor(
    reactContext: ReactApplicationContext,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val deeplinkDestinationConverter: DeeplinkDestinationConverter,
    private val switchBoard: SwitchBoard,
    private val router: Router,
) : ReactContextBaseJavaModule(reactContext), ArticleRoutingInterface {

  // Reads the route id from the "_id" key. When it is missing, the error is logged and null is
  // returned so the caller stops. Otherwise parsing is left to Route.parseRoute, whose result can
  // also be null.
  private fun getRouteFromData(routeData: ReadableMap): Route? {
    val routeId = routeData.getString("_id") ?: run {
      Tolbaaken.error(throwable = IllegalArgumentException("No route _id found."))
      return null
    }

    return Route.parseRoute(routeId)
  }

  @WorkerThread
  private fun launchIntentUrl(url: Uri, activity: Activity): Boolean {
    val urlString = url.toString()
    // Any parse failure is logged and reported as false without starting anything.
    val intent = try {
      Intent.parseUri(urlString, 0)
    } catch (e: Exception) {
      Tolbaaken.error(throwable = e) { "Error parsing intent url: ${e.message}" }
      return false
    }
    // Adding CATEGORY_BROWSABLE and clearing component and selector means the intent resolves only
    // against activities that accept browsable intents for its action and data, not an explicit
    // target written into the url.
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    intent.component = null
    intent.selector = null
    try {
      activity.startActivity(intent)
    } catch (e: Exception) {
      // When starting fails, the fallback url from the same string is opened if present, and that
      // case alone returns true.
      val fallbackUrl = extractFallbackUrl(urlString)
      Tolbaaken.error(throwable = e) { "Error starting intent url: ${e.message}, trying (optional) fallback url: $fallbackUrl" }
      if (fallbackUrl != null) {
        openExternalUrl(activity, fallbackUrl)
        return true
      }
    }
    return false
  }

  // Runs block only when the React context has a current activity; otherwise it logs an error
  // naming action and returns without calling block.
  private fun withCurrentActivity(
      context: ReactApplicationContext,
      action: String,
      block: (Activity) -> Unit
  ) {
    val activity = context.currentActivity ?: run {
      Tolbaaken.error(
          throwable = IllegalArgumentException("There was no current activity, and the action: '$action' could not be performed")
      )
      return
    }

    block(activity)
  }

  @ReactMethod
  fun presentRoute(routeData: ReadableMap, animated: Boolean?, reactTag: Int) {
    // Behaves exactly like pushRoute; animated and reactTag are not read.
    pushRoute(routeData, animated, reactTag)
  }

  @ReactMethod
  fun pushRoute(routeData: ReadableMap, animated: Boolean?, reactTag: Int) {
    // The whole routeData map, including "_id", is passed on. The cast assumes the current
    // activity is a FragmentActivity.
    val route = getRouteFromData(routeData) ?: return

    withCurrentActivity(reactApplicationContext, "pushRoute: $route") { activity ->
      switchBoard.openRoute(activity as FragmentActivity, route, routeData.toHashMap())
    }
  }

  @ReactMethod
  @WorkerThread
  fun openUrl(url: String, animated: Boolean?, reactTag: Int, trackingData: ReadableMap) {
    withCurrentActivity(reactApplicationContext, "Open article with url $url") { activity ->
      if (url.endsWith("-storystream", ignoreCase = true)) {
        switchBoard.openDossierFeed(activity as AppCompatActivity, url)
      } else {
        val deeplink = deeplinkDestinationConverter.toDeeplink(Uri.parse(url))
        // An unrecognised deeplink opens the raw url; a recognised one that converts to no
        // destination falls back to Home.
        val destination = if (deeplink is Deeplink.Undefined) {
          Router.Destination.Url(url)
        } else {
          deeplinkDestinationConverter.toDestination(deeplink) ?: Router.Destination.Home
        }
        // Tracking is sent before navigation and only on this branch.
        trackOpenDeeplink(trackingData)
        router.navigateTo(activity, destination)
      }
    }
  }

  @ReactMethod
  @WorkerThread
  fun dismiss(reactTag: Int, animated: Boolean?) {
    withCurrentActivity(reactApplicationContext, "Dismiss current activity") { activity ->
      activity.finish()
    }
  }

  @WorkerThread
  private fun trackOpenDeeplink(trackingData: ReadableMap) {
    analyticsDispatcher.newExternalAnalyticsEvent(trackingData.toHashMap())
  }

  @WorkerThread
  private fun openExternalUrl(activity: Activity, urlString: String) {
    val destination = Router.Destination.Url(urlString)
    router.navigateTo(activity, destination)
  }

  @WorkerThread
  private fun launchFromUrl(activity: Activity, urlString: String) {
    val url = Uri.parse(urlString)
    // The scheme match ignores case; a string with no scheme has a null scheme and is opened as an
    // external url.
    if ("intent".equals(url.scheme, ignoreCase = true)) {
      launchIntentUrl(url, activity)
    } else {
      openExternalUrl(activity, urlString)
    }
  }

  // Splits on ';' and URL-decodes the value of the first "S.browser_fallback_url=" segment, so a
  // segment "S.browser_fallback_url=a%2Fb" yields "a/b". Returns null when no segment matches.
  private fun extractFallbackUrl(urlString: String): String? {
    for (segment in urlString.split(';')) {
      print("handle: $segment\n")
      if (segment.startsWith("S.browser_fallback_url=")) {
        return URLDecoder.decode(segment.substring("S.browser_fallback_url=".length), "utf-8")
      }
    }
    return null
  }

  // JavaScript reaches this module under this name.
  override fun getName(): String = "RoutingModule"

  override fun openUrlString(
      urlString: String, fromActivity: Activity, animated: Boolean
  ) = launchFromUrl(fromActivity, urlString)

  override fun openArticle(
      articleUrl: String,
      storagePathPrefix: String,
      fromActivity: Activity,
      animated: Boolean
  ) {
    switchBoard.openArticle(fromActivity, ArticleDetailRouteArguments.fromData(articleUrl, storagePathPrefix))
  }

  override fun openImage(
      image: ArticleImage,
      images: Array<ArticleImage>?,
      storagePathPrefix: String,
      fromActivity: Activity,
      animated: Boolean
  ) {
    // A null image list becomes an empty array, so the viewer always gets a non-null list.
    switchBoard.openImageViewer(fromActivity, image, images ?: arrayOf(), storagePathPrefix)
  }

  override fun openUrl(
      url: String,
      type: String,
      config: ReadableMap,
      fromActivity: Activity,
      animated: Boolean
  ): Boolean {
    val uri = Uri.parse(url)
    // Only edition deeplinks are handled here; any other url returns false.
    if (!EditionDeeplink.isEditionDeeplink(uri)) {
      return false
    }
    val deeplink = EditionDeeplink.fromUri(uri)
    val editionId = deeplink?.editionId
    // Returns false when the deeplink cannot be built from the uri or has no edition id.
    return if (editionId != null) {
      switchBoard.openEdition(fromActivity, editionId)
      true
    } else {
      false
    }
  }
}
