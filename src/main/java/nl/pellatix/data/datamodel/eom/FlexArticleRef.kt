package nl.pellatix.data.datamodel.eom

/**
 * An article reference to an external article.
 */
public interface FlexArticleRef
