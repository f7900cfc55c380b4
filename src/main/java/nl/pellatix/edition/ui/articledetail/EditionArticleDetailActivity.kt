/*
 * Edition app's article detail screen; besides inheriting ArticleDetailActivity it only adds a
 * factory for the intent that opens it.
 */
package nl.pellatix.edition.ui.articledetail

import android.content.Context
import android.content.Intent
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments

/**
 * The article detail of the Edition app (landscape, slides out to the bottom).
 */
class EditionArticleDetailActivity : ArticleDetailActivity() {

    companion object {
        /**
         * Passing this class to the shared createIntent makes the intent open this subclass rather
         * than another ArticleDetailActivity subclass.
         */
        fun createIntent(context: Context, arguments: ArticleDetailRouteArguments): Intent =
            ArticleDetailActivity.createIntent(context, EditionArticleDetailActivity::class.java, arguments)
    }
}
