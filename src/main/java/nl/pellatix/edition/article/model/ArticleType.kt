package nl.pellatix.edition.article.model

import nl.pellatix.common.DpgBrand

/**
 * The different types of an article can be rendered as.
 */
public sealed class ArticleType {

    /**
     * The brand that is associated with the article.
     *
     * @see ArticleBrand
     */
    public abstract val brand: ArticleBrand

    /**
     * Article type to rendered as basic article.
     *
     * @see ArticleType
     */
    public sealed class Basic : ArticleType() {

        /**
         * The advertorial sub type of a basic article type.
         *
         * @see ArticleType.Basic
         */
        public data class Advertorial(
            override val brand: ArticleBrand,
            val flavor: DpgBrand,
        ) : Basic()

        /**
         * The default sub type of a basic article type.
         *
         * @see ArticleType.Basic
         */
        public data class Default(override val brand: ArticleBrand) : Basic()

        /**
         * The uam sub type of a basic article type.
         *
         * @see ArticleType.Basic
         */
        public data class Uam(
            override val brand: ArticleBrand = ArticleBrand.Neutral,
        ) : Basic()
    }

    /**
     * Article type to rendered with the column layout.
     *
     * @see ArticleType
     */
    public data class Column(override val brand: ArticleBrand) : ArticleType()

    /**
     * Article type to rendered with the luxury layout.
     *
     * @see ArticleType
     */
    public data class Luxury(override val brand: ArticleBrand) : ArticleType()

    /**
     * Article type to rendered as part of an article overlay.
     *
     * @see ArticleType
     */
    public sealed class Overlay : ArticleType() {
        /**
         * The opinion sub type of an overlay article type.
         *
         * @see ArticleType.Overlay
         */
        public data class Opinion(override val brand: ArticleBrand) : Overlay()

        /**
         * The default sub type of an overlay article type.
         *
         * @see ArticleType.Overlay
         */
        public data class Default(override val brand: ArticleBrand) : Overlay()
    }
}
