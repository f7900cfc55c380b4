/*
 * Drives the PDF viewer library end to end against a MockWebServer. Preparing downloads an edition
 * zip, unpacks it under the save location and answers through the prepare lambda. Listing falls
 * back to the files on the device, the show intent opens PdfSdkActivity, and deleting keeps only
 * the given references. Answers arrive asynchronously on the main looper, so prepare and
 * awaitUntil keep idling it until the expected answers or callback events are in. The callback
 * appends every event to one list in arrival order, and the assertions pick events from it by
 * type. Disk space is faked with ShadowStatFs, and the reference's api version and the server's
 * status code drive the refusal cases.
 */
package nl.pellatix.pdfviewer

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import nl.pellatix.domain.cnv.pdf.data.enity.PdfCredentials
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvDownloadResponse
import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvErrorResponse
import nl.pellatix.pdfviewer.lib.domain.api.PdfViewerAnalytics
import nl.pellatix.pdfviewer.lib.domain.auth.CredentialResponseCodes
import nl.pellatix.pdfviewer.lib.domain.auth.PdfCredentialsException
import nl.pellatix.pdfviewer.lib.domain.api.PdfViewerCallback
import nl.pellatix.pdfviewer.lib.domain.model.PdfViewerDependency
import nl.pellatix.pdfviewer.lib.domain.pdfanalytics.PdfAnalyticsErrorResponse
import nl.pellatix.pdfviewer.lib.domain.pdfdelete.PdfDeleteErrorResponse
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListErrorResponse
import nl.pellatix.pdfviewer.lib.presentation.api.PdfSdkActivity
import nl.pellatix.pdfviewer.lib.presentation.api.PdfViewer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfViewerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The server is started at construction so that reference() can build URLs on it before any
     * test code runs.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Created up front so the viewer has a directory to save into; each edition ends up in a
     * folder named after its day.
     */
    private val saveLocation = File(context.filesDir, "pdf").apply { mkdirs() }
    /**
     * An ordered log of callback events, which is also printed when awaitUntil times out.
     */
    private val events = mutableListOf<Any>()

    private val callback = object : PdfViewerCallback {
        override fun onPdfPrepared(pdfReference: PdfReference) { events += pdfReference }
        override fun onPdfPrepareUpdate(pdfReference: PdfReference, percentagePrepared: Float) {}
        override fun onPdfDownloadCancelled(pdfReference: PdfReference) { events += "cancelled" }
        override fun onPrepareErrorOccurred(prepareErrorResponse: CnvErrorResponse) { events += prepareErrorResponse }
        override fun onAnalyticsAttachedErrorOccurred(analyticsErrorResponse: PdfAnalyticsErrorResponse) { events += analyticsErrorResponse }
        // Added with add rather than +=, because += with a list would append its items one by one,
        // and the waits look for the list as a single element.
        override fun onAvailablePdfListRetrieved(pdfList: List<PdfReference>) { events.add(pdfList) }
        override fun onListErrorOccurred(pdfListErrorResponse: PdfListErrorResponse) { events += pdfListErrorResponse }
        override fun onDeleteErrorOccurred(pdfDeleteErrorResponse: PdfDeleteErrorResponse) { events += pdfDeleteErrorResponse }
        // Records a pair of the deleted and the still-stored publication ids, and the delete check
        // waits for it by looking for a Pair.
        override fun onPdfsDeleted(pdfsDeletedList: List<PdfReference>, pdfsAvailableOnDiskList: List<PdfReference>) {
            events += "deleted" to (pdfsDeletedList.map { it.publicationId } to pdfsAvailableOnDiskList.map { it.publicationId })
        }
    }

    /** The edition archive server is out of reach (no such host), so the list comes from the device. */
    private val viewer = PdfViewer(
        PdfViewerDependency(
            context = context,
            callback = callback,
            analytics = object : PdfViewerAnalytics {
                // Analytics events from the viewer are dropped.
                override fun onEvent(eventData: Bundle, pdfReference: PdfReference) {}
            },
            endPoint = "pdf.invalid/editions",
            pdfSaveLocation = saveLocation,
            title = "De krant van vandaag",
        ),
    )

    @After
    fun stopServer() = server.shutdown()

    /**
     * Builds a reference whose publicationId is the day plus ".zip" and whose s3Reference is a
     * download URL on the mock server. Api version 3.0 is one that preparing accepts, while 4.0 is
     * refused in the second test.
     */
    private fun reference(day: String) = PdfReference(
        publicationDateString = day,
        publicationCode = "LI",
        publicationId = "$day.zip",
        s3Reference = server.url("/editions/$day.zip").toString(),
        apiVersionString = "3.0",
    )

    /** An edition archive as the server packs it: the paper's reference, its PDF and its article bundle. */
    private fun editionZip(reference: PdfReference): Buffer {
        // Every entry name is built from the day, and the unpacked paths in the assertions follow
        // those names.
        val day = reference.publicationDateString
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            fun add(name: String, content: String) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(content.toByteArray())
                zip.closeEntry()
            }
            // The paper JSON repeats the reference's fields, including its download URL.
            add("${day}_paper.json", """{"publicationDate":"$day","publicationCode":"LI","id":"$day.zip","s3Reference":"${reference.s3Reference}","apiVersion":"3.0"}""")
            // The entry holds only a PDF header line and a label, and nothing here renders the
            // file.
            add("$day.pdf", "%PDF-1.4 edition of $day")
            // An article bundle with no pages, stored next to the PDF as day.json.
            add("$day.json", """{"pages":[]}""")
        }
        return Buffer().write(bytes.toByteArray())
    }

    /** Waits for [answers] answers: an answer posted later would reach the next call's callback. */
    private fun prepare(reference: PdfReference, answers: Int = 1): List<CnvDownloadResponse> {
        val responses = mutableListOf<CnvDownloadResponse>()
        // The lambda collects every answer, progress updates included.
        viewer.preparePdf(reference, PdfCredentials("oidc-token", "tracking-1")) { responses += it }
        // Progress updates don't count, so the wait ends only when the final answers are in.
        awaitUntil { responses.count { it !is CnvDownloadResponse.Update } >= answers }
        return responses.filter { it !is CnvDownloadResponse.Update }
    }

    /**
     * Polls every 10 ms while idling the main looper so posted callbacks run, and after 10 s fails
     * with the events seen so far.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out; events: $events" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Registers 100,000 blocks in total, free and available for the external storage directory,
     * which is enough for prepare's space check.
     */
    private fun enoughDiskSpace() = ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)

    @Test
    fun preparesListsOpensAndDeletesEditionPdfs() {
        enoughDiskSpace()
        val monday = reference("2024-01-08")
        val tuesday = reference("2024-01-09")
        server.enqueue(MockResponse().setBody(editionZip(monday)))
        server.enqueue(MockResponse().setBody(editionZip(tuesday)))

        // The edition is unpacked into a folder named by its day, so the PDF sits at day/day.pdf
        // under the save location.
        val prepared = prepare(monday).single() as CnvDownloadResponse.Pdf
        assertEquals(File(saveLocation, "2024-01-08/2024-01-08.pdf"), prepared.pdfReference.fileLocation)
        val request = server.takeRequest()
        assertEquals("/editions/2024-01-08.zip", request.path)
        // The first value of PdfCredentials is sent as the token-id header.
        assertEquals("oidc-token", request.getHeader("token-id"))
        // The second edition gets the second queued zip.
        assertTrue(prepare(tuesday).single() is CnvDownloadResponse.Pdf)
        awaitUntil { File(saveLocation, "2024-01-09.zip").exists().not() } // removed after the answer is posted

        viewer.getAvailablePdfList()
        awaitUntil { events.any { it is List<*> } }
        // The list call first reports that the server can't be reached, since the endpoint's host
        // does not resolve, and only then hands over the editions found on disk.
        assertTrue(events.first() is PdfListErrorResponse.CannotAccessServer)
        val available = events.filterIsInstance<List<PdfReference>>().single()
        // Sorted so that the check doesn't depend on the order in which the list arrives.
        assertEquals(listOf("2024-01-08.zip", "2024-01-09.zip"), available.map { it.publicationId }.sorted())

        val intent = viewer.getIntentForShow(available.single { it.publicationId == "2024-01-08.zip" })
        assertEquals(PdfSdkActivity::class.java.name, intent.component?.className)
        // The intent carries the path of the edition's article bundle as the articleBundleLocation
        // extra.
        assertEquals(File(saveLocation, "2024-01-08/2024-01-08.json").absolutePath, intent.getStringExtra("articleBundleLocation"))
        val shown = Robolectric.buildActivity(PdfSdkActivity::class.java, intent).setup().get()
        // The first child of the activity's content view is a TextView showing the title given in
        // the dependency.
        assertEquals("De krant van vandaag", (shown.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)

        // Deletes every stored edition except the ones in the given list.
        viewer.deleteAllPdfsAsideFromGivenList(listOf(monday))
        awaitUntil { events.any { it is Pair<*, *> } }
        // The callback reports the second edition as deleted and the first as still on disk, and
        // the check below confirms the second edition's folder is gone.
        assertEquals("deleted" to (listOf("2024-01-09.zip") to listOf("2024-01-08.zip")), events.last())
        assertTrue(File(saveLocation, "2024-01-09").exists().not())
    }

    @Test
    fun refusesWhatItCannotPrepare() {
        // Only 100 free and available blocks, too few for the download.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100, 100)
        // This one call gets two answers: the disk-space error and then a download failure.
        val noSpace = prepare(reference("2024-01-08"), answers = 2)
        assertTrue(noSpace[0] is CnvDownloadResponse.NotEnoughDiskSpaceError)
        assertTrue(noSpace[1] is CnvDownloadResponse.FailedToDownloadError)

        enoughDiskSpace()
        // A reference with api version 4.0 is refused with a version mismatch.
        assertTrue(prepare(reference("2024-01-08").copy(apiVersionString = "4.0")).single() is CnvDownloadResponse.ServerApiVersionMismatchError)

        // A reader without a subscription: the server answers 402 and nothing is stored.
        server.enqueue(MockResponse().setResponseCode(402))
        // The 402 comes back as a download failure whose cause is a PdfCredentialsException.
        val refused = prepare(reference("2024-01-08")).single() as CnvDownloadResponse.FailedToDownloadError
        assertEquals(CredentialResponseCodes.PAYMENT_REQUIRED, (refused.throwable as PdfCredentialsException).credentialResponseCode)
        // Only the 402 call reached the server, so the no-space and version cases were refused
        // before any request was made.
        assertEquals(1, server.requestCount)
        // None of the refused calls wrote anything to the save location.
        assertTrue(saveLocation.list().isNullOrEmpty())
    }
}
