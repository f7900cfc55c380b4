/*
 * Declares the native navigation actions that ArticleRoutingModule forwards JavaScript calls to,
 * each receiving the parsed arguments plus the activity that is currently in front. Every method
 * except openUrl has an empty default body, so implementers override only what they support;
 * openUrl must be implemented, and its Boolean becomes the resolved promise value in JavaScript.
 */
package nl.pellatix.edition.ui.shared.reactcomponent.route

import android.app.Activity
import com.facebook.react.bridge.ReadableMap
import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import nl.pellatix.edition.domain.articledetail.ArticleImage
import nl.pellatix.edition.domain.articledetail.ArticleMetaData

interface ArticleRoutingInterface {
    fun onArticleReady(metaData: ArticleMetaData, fromActivity: Activity, animated: Boolean) {}
    fun openArticle(articleUrl: String, storagePathPrefix: String, fromActivity: Activity, animated: Boolean) {}
    fun openImage(image: ArticleImage, images: Array<ArticleImage>?, storagePathPrefix: String, fromActivity: Activity, animated: Boolean) {}
    @Throws(UnsupportedEncodingException::class, URISyntaxException::class)
    fun openUrlString(urlString: String, fromActivity: Activity, animated: Boolean) {}
    fun openUrl(url: String, type: String, config: ReadableMap, fromActivity: Activity, animated: Boolean): Boolean
}
