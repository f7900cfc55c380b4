/*
 * Contract for turning a font id, weight and style into a resource id or null.
 */
package nl.pellatix.edition

interface FontsProvider {
    fun selectFont(id: Int, weight: Int, fontStyle: String): Int?
}
