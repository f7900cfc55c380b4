package nl.pellatix.edition.repositories.article

import java.io.OutputStream

/**
 * Output stream that discards everything written to it.
 */
internal object MemoryOutputStream : OutputStream() {
    /**
     * Every byte is dropped; nothing is retained.
     */
    override fun write(b: Int) = Unit
}
