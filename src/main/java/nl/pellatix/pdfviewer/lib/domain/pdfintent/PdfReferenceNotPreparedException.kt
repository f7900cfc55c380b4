/*
 * An exception that carries only a message and never a cause.
 */
package nl.pellatix.pdfviewer.lib.domain.pdfintent

class PdfReferenceNotPreparedException(msg: String) : Exception(msg)
