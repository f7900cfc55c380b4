/*
 * Resolves the article-detail strings and drawables, and lets callers override either one at
 * runtime before the bundled Android resource is used. Each enum entry carries its default
 * resource id and delegates get() to the companion object. The companion's two maps hold overrides
 * for the whole process. A set call must happen before a read for its override to be returned, and
 * a later set replaces an earlier one for the same entry.
 */
package nl.pellatix.edition.domain.articledetail

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import nl.pellatix.edition.R

class ArticleResource {
    enum class ArticleDrawableRes(val defaultResourceId: Int) {
        ARTICLEDETAIL_CLOSE_BUTTON_ICON( R.drawable.ic_back_arrow_left_gravity_24dp),
        ;

        fun get(context: Context): Drawable? = ArticleResource.getDrawable(context, this)
    }

    enum class ArticleStringRes(val defaultResourceId: Int) {
        ERROR_LOAD_ERROR( R.string.ArticleDetailSDK_error_loadError),
        ;

        fun get(context: Context): String = ArticleResource.getString(context, this)
    }

    companion object {
        private val resourceStrings = hashMapOf<ArticleStringRes, String>()
        private val resourceDrawables = hashMapOf<ArticleDrawableRes, Drawable>()

        fun setStringResource(item: ArticleStringRes, value: String) {
            resourceStrings[item] = value
        }

        fun getString(context: Context, item: ArticleStringRes) =
            resourceStrings[item] ?: context.resources.getString(item.defaultResourceId)

        fun setDrawableResource(item: ArticleDrawableRes, value: Drawable) {
            resourceDrawables[item] = value
        }

        /**
         * The result is null only when no override is set and ContextCompat cannot load the
         * default drawable.
         */
        fun getDrawable(context: Context, item: ArticleDrawableRes): Drawable? =
            resourceDrawables[item] ?: ContextCompat.getDrawable(context, item.defaultResourceId)
    }
}
