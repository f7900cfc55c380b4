/*
 * Holds a debug flag, a version name and a version code, each private and with a default.
 */
package nl.pellatix.pdfviewer.lib.domain.model

data class PdfSdkInfo(private val isDebugBuild: Boolean = false, private val versionName: String = "1.0", private val versionCode: Int = 1)
