/*
 * Rebuilds PdfReference models from JSON saved on disk. Every file under the save location whose
 * path contains _paper.json is parsed with Moshi. Each model then gets the matching PDF from the
 * same directory and a bundle file derived from that PDF's path. Any exception along the way
 * becomes an InvalidStatusOccurred response instead of a list, including a parse that returns null
 * or a paper with no matching PDF.
 */
package nl.pellatix.pdfviewer.lib.data.pdflist.sublists

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import nl.pellatix.common.file.FileType
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.pdfviewer.lib.FileUtil
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListAssembleResponse
import java.io.File

@Deprecated("LocalListRepository is deprecated")
class LocalListRepository {

    companion object {
        /**
         * Gathers the locally saved _paper.json files and reconstructs the models from them
         */
        fun assembleLocalList(pdfSaveLocation: File): PdfListAssembleResponse {
            val jsonFiles = pdfSaveLocation.walkTopDown().toList().filter { it.absolutePath.contains("_paper.json") }
            return try {
                val adapter: JsonAdapter<PdfReference> = Moshi.Builder().build().adapter(PdfReference::class.java)

                // mapIndexed uses its index to look back into jsonFiles, which works because map
                // keeps the order and length of jsonFiles.
                val pdfReferences: List<PdfReference> = jsonFiles.map { adapter.fromJson(FileUtil.readFileToString(it))!! }
                        .mapIndexed { index, pdfReference ->
                            val pdfFile = getFileByExtension(jsonFiles[index].absoluteFile, FileType.PDF)

                            pdfReference.copy(
                                    fileLocation = pdfFile
                            )
                        }.map { pdfReference ->
                            val pdfResourceUrl = pdfReference.fileLocation?.absolutePath?.replace(".pdf", ".json")

                            // replace changes every .pdf in the path, so /data/issue7.pdf becomes
                            // /data/issue7.json. fileLocation was set to a non-null File in the
                            // previous step.
                            pdfReference.copy(
                                    articleBundleFile = File(pdfResourceUrl!!)
                            )
                        }

                pdfReferences.forEach {
                    Tolbaaken.log("PdfReference from JSON: $it", null, TolbaakenLogLevel.Debug)
                }

                PdfListAssembleResponse.PdfList(pdfReferences)

            } catch (e: Exception) {
                e.printStackTrace()
                PdfListAssembleResponse.InvalidStatusOccurred(e)
            }
        }

        /**
         * Searches in the same location to the given jsonFile for a file that meets the given fileType
         */
        private fun getFileByExtension(jsonFile: File, fileType: FileType): File {
            val fileLocation: String = jsonFile.absolutePath.removeSuffix(jsonFile.name)
            // Only files directly in this directory that belong to the same paper and end with the extension.
            val paperName: String = jsonFile.name.removeSuffix("_paper.json")
            // For issue7_paper.json the prefix is issue7, so both issue7.pdf and issue7_extra.pdf
            // match when their names end with the extension. maxDepth(1) keeps files inside
            // subfolders out.
            val filteredFiles = File(fileLocation).walkTopDown().maxDepth(1).toList().filter { it.isFile && it.name.startsWith(paperName) && it.name.endsWith(fileType.extension) }

            Tolbaaken.log("Searching for ${fileType.name} in $fileLocation...", null, TolbaakenLogLevel.Debug)

            filteredFiles.forEach {
                Tolbaaken.log("${fileType.name} File found: ${it.name}", null, TolbaakenLogLevel.Debug)
            }

            // The first match in walk order is used. With no match this throws, and
            // assembleLocalList catches it.
            return filteredFiles[0]
        }
    }
}
