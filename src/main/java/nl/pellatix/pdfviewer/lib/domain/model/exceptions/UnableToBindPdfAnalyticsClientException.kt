package nl.pellatix.pdfviewer.lib.domain.model.exceptions

/**
 * Exception thrown when the pdf analytics client could not be bound.
 *
 * @param throwable
 * the exceptional and possible original cause of this instability.
 */
class UnableToBindPdfAnalyticsClientException(throwable: Throwable) : Exception(throwable)
