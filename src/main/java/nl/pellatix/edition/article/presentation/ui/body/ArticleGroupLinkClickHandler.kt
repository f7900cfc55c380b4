package nl.pellatix.edition.article.presentation.ui.body

/**
 * Forwards a clicked link to [onLinkClicked].
 */
internal class ArticleGroupLinkClickHandler(private val onLinkClicked: (String) -> Unit) :
    (String) -> Unit {
    /**
     * Passes the link through unchanged, giving a class instance that can stand in for the lambda.
     */
    override fun invoke(it: String) {
        onLinkClicked(it)
    }
}
