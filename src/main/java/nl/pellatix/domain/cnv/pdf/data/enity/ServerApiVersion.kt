/*
 * A two-number API version with a dotted text form.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

/** The version of the PDF server's API, "major.subMinor". */
data class ServerApiVersion(val major: Int, val subMinor: Int) {
    /**
     * No padding; each number prints as it is.
     */
    override fun toString(): String = "$major.$subMinor"
}
