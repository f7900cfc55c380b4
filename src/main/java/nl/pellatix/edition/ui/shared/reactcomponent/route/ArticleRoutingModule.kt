/*
 * Receives navigation, error-logging and scroll calls from React Native JavaScript and forwards
 * the navigation calls to an ArticleRoutingInterface together with the foreground activity. Each
 * routing method reads context.currentActivity at call time; when there is none it logs an error
 * instead of forwarding. Only openUrl answers JavaScript, through a promise, while the other
 * methods return nothing.
 */
package nl.pellatix.edition.ui.shared.reactcomponent.route

import android.app.Activity
import androidx.annotation.Keep
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.q42.tolbaaken.Tolbaaken
import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import nl.pellatix.common.utils.ReactJsonConverter
import nl.pellatix.domain.entity.ArticleScrollEvent
import nl.pellatix.domain.entity.ReactNativeError
import nl.pellatix.edition.domain.articledetail.ArticleImage
import nl.pellatix.edition.domain.articledetail.ArticleMetaData
import org.json.JSONException

/**
 * context is only used to look up the current activity on each call; handler performs all
 * navigation.
 */
class ArticleRoutingModule(val context: ReactApplicationContext, val handler: ArticleRoutingInterface) :
    ReactContextBaseJavaModule(context) {

    companion object {
        const val articleDetail_ReactName = "ArticleDetail"
    }

    @ReactMethod
    @Keep
    fun onArticleReady(metaData: ReadableMap, reactTag: Int) {
        // A null result from parseMetaData falls through to the warning, and the handler is not
        // called; calls from JavaScript always pass animated = true.
        ArticleMetaData.parseMetaData(metaData = metaData)?.let { parsedMetaData ->
            val currentActivity = context.currentActivity
            if (currentActivity != null) {
                Tolbaaken.info { "forwarding onArticleReady to PgRoutingInterface" }
                handler.onArticleReady(metaData = parsedMetaData, fromActivity = currentActivity, animated = true)
            } else {
                Tolbaaken.error { "Could not provide meta data $metaData, because there was no current activity." }
            }
        } ?: Tolbaaken.warn { "Meta data is not provided." }
    }

    @ReactMethod
    @Keep
    fun openArticle(articleUrl: String, storagePathPrefix: String, reactTag: Int) {
        val currentActivity = context.currentActivity
        if (currentActivity != null) {
            Tolbaaken.info { "forwarding openArticle to PgRoutingInterface" }
            handler.openArticle(articleUrl, storagePathPrefix, currentActivity, animated = true)
        } else {
            Tolbaaken.error { "Could not openArticle $articleUrl, there was no current activity." }
        }
    }

    /**
     * Throws is declared for the JSON conversion used in the info log.
     */
    @ReactMethod
    @Keep
    @Throws(JSONException::class)
    fun openImage(
        image: ReadableMap?,
        images: ReadableArray?,
        storagePathPrefix: String,
        reactTag: Int,
    ) {
        // A null or unparseable image returns early with a warning, before the activity is
        // checked; images stays null when JavaScript passes no array.
        val parsedImage = ArticleImage.parseImage(image)
            ?: return Tolbaaken.warn { "Can't use openImage on a 'null' image." }
        val currentActivity = context.currentActivity
        if (currentActivity != null) {
            Tolbaaken.info { "forwarding openImage to PgRoutingInterface ${ReactJsonConverter.reactToJSON(image)}" }
            handler.openImage(
                image = parsedImage,
                images = images?.let { ArticleImage.parseImages(it) },
                storagePathPrefix = storagePathPrefix,
                fromActivity = currentActivity,
                animated = true
            )
        } else {
            Tolbaaken.error { "Could not openImage ${parsedImage.src.url}, there was no current activity." }
        }
    }

    /**
     * Resolves the promise with the handler's Boolean. An Exception thrown by the handler and a
     * missing activity both reject it with the code "open_url_rejected_error", so JavaScript can
     * tell failure from a false result.
     */
    @ReactMethod
    @Keep
    fun openUrl(url: String, type: String, config: ReadableMap, reactTag: Int, promise: Promise) {
        val currentActivity = context.currentActivity
        currentActivity?.let {
            Tolbaaken.info { "forwarding openUrl to PgRoutingInterface" }
            try {
                // The let body ends in resolve or reject, so it is never null and the run branch
                // below cannot also fire.
                val result = handler.openUrl(url, type, config, fromActivity = currentActivity, animated = true)
                promise.resolve(result)
            } catch (e: Exception) {
                Tolbaaken.error { "exception thrown when invoking openUrl url: $url" }
                promise.reject("open_url_rejected_error", e)
            }
        } ?: run {
            Tolbaaken.error { "Could not call openUrl $url, there was no current activity.\"" }
            promise.reject("open_url_rejected_error", "Could not call openUrl $url, there was no current activity.\"")
        }
    }

    /**
     * Unlike openUrl, the encoding and URI exceptions the handler may declare are not caught here
     * and propagate to the bridge caller.
     */
    @ReactMethod
    @Keep
    @Throws(UnsupportedEncodingException::class, URISyntaxException::class)
    fun openUrlString(urlString: String, reactTag: Int) {
        val currentActivity = context.currentActivity

        if (currentActivity != null) {
            Tolbaaken.info { "forwarding open url to PgRoutingInterface" }
            handler.openUrlString(urlString, currentActivity, animated = true)
        } else {
            Tolbaaken.error { "Could not openUrlString $urlString, there was no current activity." }
        }
    }

    /**
     * Converts the JavaScript error map into a ReactNativeError and logs its four fields as one
     * error entry; nothing reaches the handler.
     */
    @ReactMethod
    @Keep
    fun logArticleError(error: ReadableMap) {
        val errorMap = error.toHashMap()
        val reactNativeError = ReactNativeError.reactNativeErrorOf(errorMap)
        Tolbaaken.error {
            """
            message = ${reactNativeError.message} \n
            isComponentError = ${reactNativeError.isComponentError} \n
            stacktrace = ${reactNativeError.stacktrace} \n
            componentStacktrace = ${reactNativeError.componentStacktrace}
            """
        }
    }

    /**
     * Scroll events bypass the handler: they reach the current activity only when it implements
     * ArticleRoutingModuleCallback. Because of the safe call, the map is converted to an
     * ArticleScrollEvent only in that case; otherwise, including when there is no activity, the
     * event is dropped.
     */
    @ReactMethod
    @Keep
    fun trackArticleScroll(scrollEvent: ReadableMap) {
        ((context.currentActivity as? ArticleRoutingModuleCallback)?.handleArticleScrollEvent(ArticleScrollEvent.from(map = scrollEvent.toHashMap())))
    }

    /**
     * JavaScript looks this module up by "PGRoutingModule", not by the class name, so both sides
     * must keep this string in sync.
     */
    override fun getName() = "PGRoutingModule"

    /**
     * Implemented by an activity that wants article scroll events from trackArticleScroll.
     */
    interface ArticleRoutingModuleCallback {
        fun handleArticleScrollEvent(event: ArticleScrollEvent)
    }
}
