/*
 * Asks for an error dialog by id; the category defaults to Unknown.
 */
package nl.pellatix.edition.ui

import unnamed.DialogMessageCategory

interface ErrorResolver {
    fun resolveError(id: Int, trackingCategory: DialogMessageCategory? = DialogMessageCategory.Unknown)
}
