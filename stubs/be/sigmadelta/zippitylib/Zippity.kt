// Stand-in for the Zippity library (a JitPack library no registry here serves): unpacks a zip
// archive with java.util.zip.
package be.sigmadelta.zippitylib

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

object Zippity {
    /** Extracts every entry of [zipFile] under [destination], creating directories as needed. */
    fun unzip(zipFile: ZipFile, destination: File) {
        val root = destination.canonicalFile
        zipFile.use { zip ->
            for (entry in zip.entries()) {
                val target = File(root, entry.name).canonicalFile
                if (!target.path.startsWith(root.path + File.separator)) {
                    throw IOException("Zip entry outside the target directory: ${entry.name}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                }
            }
        }
    }
}
