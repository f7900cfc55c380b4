// Stand-in for the PSPDFKit PDF SDK (not served). The SDK's PDF renderer is not rebuilt: this
// screen shows the document's title (or file name) and keeps the document and options it was
// opened with.
package com.pspdfkit.ui

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.pspdfkit.configuration.activity.PdfActivityConfiguration

open class PdfActivity : AppCompatActivity() {

    /** The document this screen shows. */
    val documentUri: Uri? get() = intent.data

    val configuration: PdfActivityConfiguration?
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_CONFIGURATION, PdfActivityConfiguration::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = configuration?.title ?: documentUri?.lastPathSegment })
    }

    companion object {
        const val EXTRA_CONFIGURATION = "PSPDFKit.Configuration"
    }
}
