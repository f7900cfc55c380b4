/*
 * Failure that records which credential status code the server returned.
 */
package nl.pellatix.pdfviewer.lib.domain.auth

class PdfCredentialsException(msg: String, val credentialResponseCode: CredentialResponseCodes) : Exception(msg)
