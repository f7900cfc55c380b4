/*
 * Checks the content provider that serves edition files through content URIs, reading each one
 * back through the app's own content resolver as a caller on a device would. Most tests first
 * write a zip with stored entries where the edition locator points, then build locators for the
 * edition itself or for files inside it. One test instead serves a file from a MockWebServer to
 * show that a locator whose edition is not on disk is fetched once and then read from the cache.
 * Other tests cover the refused cases and the PrefetchException raised when an asset's host cannot
 * be found.
 */
package nl.pellatix.edition.repositories.article

import nl.pellatix.edition.AppTestRunner
import android.content.Context
import android.content.res.AssetFileDescriptor

import java.io.File
import java.io.FileNotFoundException
import java.net.UnknownHostException
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import kotlinx.coroutines.runBlocking

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Runs in the app itself (MainApplication from the manifest): the provider reaches the edition
 * repository through the app's Hilt entry point, as it does on a device.
 */
@RunWith(AppTestRunner::class)
class EditionAssetsContentProviderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The files-backed storage root of the test application; every edition locator below is
     * resolved against it.
     */
    private val root = EditionResourceLocator.StorageRoot.getFilesInstance(context)
    /**
     * The edition lives at editions/ed-1.zip under the root, and downloadEdition writes its zip to
     * that locator's zipPath.
     */
    private val edition = EditionResourceLocator.ofEditionZip(root, "editions/ed-1.zip")
    /**
     * JUnit 4 creates a new test instance for each test, so each test gets a server of its own.
     */
    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    /** Writes the downloaded edition zip; its entries are stored, as edition bundles are. */
    private fun downloadEdition(vararg files: Pair<String, String>): File =
        edition.zipPath.apply {
            // FileOutputStream cannot create missing folders, so the editions folder is made first
            // or outputStream() would fail.
            parentFile?.mkdirs()
            ZipOutputStream(outputStream()).use { zip ->
                files.forEach { (name, text) ->
                    val bytes = text.toByteArray()
                    // A STORED entry is not compressed, so ZipOutputStream needs its size and CRC
                    // before the entry's data, or it throws a ZipException.
                    zip.putNextEntry(ZipEntry(name).apply {
                        method = ZipEntry.STORED
                        size = bytes.size.toLong()
                        // The CRC-32 of exactly the bytes written below, so the checksum matches
                        // the entry.
                        crc = CRC32().apply { update(bytes) }.value
                    })
                    zip.write(bytes)
                    zip.closeEntry()
                }
            }
        }

    /**
     * Opens the locator's URI read-only and reads it to the end; use closes the stream even when
     * an assertion fails, and !! turns a null descriptor into an immediate failure.
     */
    private fun read(locator: EditionResourceLocator): ByteArray =
        context.contentResolver.openAssetFileDescriptor(locator.toUri(), "r")!!.createInputStream().use { it.readBytes() }

    private fun fileInEdition(path: String, remoteUrl: String = "https://content.edition.example/ed-1/$path") =
        EditionResourceLocator.ofZippedResource(edition, remoteUrl, path, null)

    @Test
    fun aFileInsideTheDownloadedEditionIsServedFromItsZip() {
        downloadEdition("index.html" to "<h1>Editie</h1>", "img/cover.svg" to "<svg/>")

        // Both a top-level entry and one in a subfolder are found by their full entry names.
        assertEquals("<h1>Editie</h1>", String(read(fileInEdition("index.html"))))
        assertEquals("<svg/>", String(read(fileInEdition("img/cover.svg"))))
    }

    @Test
    fun theEditionZipItselfIsServedUnderItsOwnAuthority() {
        val zip = downloadEdition("index.html" to "<h1>Editie</h1>")

        // The zip itself has an authority of its own, separate from the storage root's authority
        // checked below.
        assertEquals("be.pellatix.android.news.mobileli.editionzip", edition.toUri().authority)
        assertArrayEquals(zip.readBytes(), read(edition))
    }

    @Test
    fun aFileOfAnEditionNotOnDiskIsDownloadedOnceAndThenServedFromTheCache() {
        // Only one response is queued, so a second download could not get the same body.
        server.enqueue(MockResponse().setBody("{\"title\":\"Artikel\"}"))
        server.start()
        val article = fileInEdition("articles/1.json", server.url("/ed-1/articles/1.json").toString())

        assertEquals("{\"title\":\"Artikel\"}", String(read(article)))
        // With the server down, the second read can only come from the local copy; requestCount
        // then confirms that a single request was made.
        server.shutdown()
        assertEquals("{\"title\":\"Artikel\"}", String(read(article)))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun whatCannotBeServedIsRefused() {
        downloadEdition("index.html" to "<h1>Editie</h1>")

        // The storage root is a folder, not a file.
        assertEquals("be.pellatix.android.news.mobileli.storageroot", root.toUri().authority)
        // The root locator names a folder, which the provider refuses with
        // IllegalArgumentException rather than opening it.
        assertThrows(IllegalArgumentException::class.java) { read(root) }
        // A file the downloaded edition does not hold.
        assertThrows(FileNotFoundException::class.java) { read(fileInEdition("missing.html")) }
    }

    @Test
    fun anAssetWhoseHostCannotBeFoundStopsTheEditionDownload() {
        // Offline, the download of an asset fails on its host as such.
        val offline = object : EditionAsset {
            // A stand-alone asset whose descriptor always fails on its host; the assertion
            // requires makeLocallyAvailable to turn that failure into PrefetchException instead of
            // letting UnknownHostException through.
            override suspend fun toAssetFileDescriptor(): AssetFileDescriptor =
                throw UnknownHostException("content.edition.example")
        }

        assertThrows(EditionAsset.PrefetchException::class.java) { runBlocking { offline.makeLocallyAvailable() } }
    }
}
