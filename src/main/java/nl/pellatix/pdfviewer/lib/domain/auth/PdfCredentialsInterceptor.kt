/*
 * Adds the token and tracking headers from the given credentials to each outgoing OkHttp request.
 * A 401 or 402 reply becomes a PdfCredentialsException with the matching code, and any other
 * status is returned unchanged.
 */
package nl.pellatix.pdfviewer.lib.domain.auth

import nl.pellatix.domain.cnv.pdf.data.enity.PdfCredentials
import nl.pellatix.pdfviewer.lib.domain.util.ThreadHelper
import okhttp3.Interceptor
import okhttp3.Response

class PdfCredentialsInterceptor(private val pdfCredentials: PdfCredentials) : Interceptor, ThreadHelper {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
                .addHeader(PdfCredentialHeaders.TOKEN_ID.key,
                        pdfCredentials.openIdConnect)
                .addHeader(PdfCredentialHeaders.TRACKING_ID.key,
                        pdfCredentials.trackingId)

        val response = chain.proceed(builder.build())

        // The status is checked only after proceeding, so the request has already reached the
        // server, and the exception message includes the credentials' string form.
        if (response.code == CredentialResponseCodes.UNAUTHORIZED.errorCode) {
            throw PdfCredentialsException("User unauthorized: $pdfCredentials", CredentialResponseCodes.UNAUTHORIZED)
        } else if (response.code == CredentialResponseCodes.PAYMENT_REQUIRED.errorCode) {
            throw PdfCredentialsException("Payment required: $pdfCredentials", CredentialResponseCodes.PAYMENT_REQUIRED)
        }

        return response
    }
}
