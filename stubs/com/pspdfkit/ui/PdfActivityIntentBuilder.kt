// Stand-in for the PSPDFKit PDF SDK (not served): builds the intent that opens a document in a
// PdfActivity.
package com.pspdfkit.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pspdfkit.configuration.activity.PdfActivityConfiguration

class PdfActivityIntentBuilder private constructor(private val context: Context, private val uri: Uri) {
    private var configuration: PdfActivityConfiguration? = null
    private var activityClass: Class<out PdfActivity> = PdfActivity::class.java

    fun configuration(configuration: PdfActivityConfiguration) = apply { this.configuration = configuration }

    fun activityClass(activityClass: Class<out PdfActivity>) = apply { this.activityClass = activityClass }

    fun build(): Intent = Intent(context, activityClass)
        .setData(uri)
        .putExtra(PdfActivity.EXTRA_CONFIGURATION, configuration ?: PdfActivityConfiguration.Builder(context).build())

    companion object {
        // The SDK's fromUri accepts several document URIs; this stub takes exactly one.
        @JvmStatic
        fun fromUri(context: Context, uri: Uri) = PdfActivityIntentBuilder(context, uri)
    }
}
