package nl.pellatix.edition.article.model

/**
 * The different brands an article [ArticleType] can be associated with.
 *
 * @see ArticleType
 */
public sealed class ArticleBrand {

    /**
     * Neutral brand type.
     */
    public data object Neutral : ArticleBrand()

    /**
     * Volkskrant brand type.
     */
    public data object Volkskrant : ArticleBrand()

    /**
     * Parool brand type.
     */
    public data object Parool : ArticleBrand()

    /**
     * Trouw brand type.
     */
    public data object Trouw : ArticleBrand()

    /**
     * De Morgen brand type.
     */
    public data object DeMorgen : ArticleBrand()

    /**
     * Humo brand type.
     */
    public data object Humo : ArticleBrand()

    /**
     * Libelle brand type.
     */
    public data object Libelle : ArticleBrand()

    /**
     * Margriet brand type.
     */
    public data object Margriet : ArticleBrand()
}
