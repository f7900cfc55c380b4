package nl.pellatix.edition.article.tracking

/**
 * Marker type for the article screen's tracking; the shown implementation adds all its members
 * itself.
 */
interface ArticleTrackingDelegate
