/*
 * Live app's article detail screen; it inherits ArticleDetailActivity and adds only a factory for
 * the intent that opens it.
 */
package nl.pellatix.edition.ui.articledetail

import android.content.Context
import android.content.Intent
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments

/**
 * The article detail of the Live app (portrait, slides out to the right).
 */
class LiveArticleDetailActivity : ArticleDetailActivity() {

    companion object {
        /**
         * The shared createIntent gets this class as target, so the intent opens this subclass and
         * not another ArticleDetailActivity subclass.
         */
        fun createIntent(context: Context, arguments: ArticleDetailRouteArguments): Intent =
            ArticleDetailActivity.createIntent(context, LiveArticleDetailActivity::class.java, arguments)
    }
}
