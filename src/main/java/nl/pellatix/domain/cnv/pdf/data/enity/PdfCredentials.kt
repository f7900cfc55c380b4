/*
 * Plain holder for two non-null strings, openIdConnect and trackingId, with no behavior.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

class PdfCredentials(val openIdConnect: String, val trackingId: String)
