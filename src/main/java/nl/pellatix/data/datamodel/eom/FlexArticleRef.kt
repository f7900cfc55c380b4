package nl.pellatix.data.datamodel.eom

/**
 * An article reference to an external article.
 */
public interface FlexArticleRef {
    public val url: String
    public val storagePath: String?
}
