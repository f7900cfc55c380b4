/*
 * Lists the file types, each with its file-name extension including the leading dot.
 */
package nl.pellatix.common.file

enum class FileType(val extension: String) {
    PDF(".pdf"),
    XML(".xml"),
    JSON(".json")
}
