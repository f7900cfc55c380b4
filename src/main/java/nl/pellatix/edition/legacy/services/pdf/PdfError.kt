/*
 * Wraps a CnvErrorResponse as the error value given to PDF error handlers.
 */
package nl.pellatix.edition.legacy.services.pdf

import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvErrorResponse

@Deprecated("To be removed wit new Pdf handler")
class PdfError(val underlying: CnvErrorResponse)
