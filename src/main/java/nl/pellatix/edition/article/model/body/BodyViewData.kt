/*
 * Sealed base for every article body block; each subtype must supply a block id.
 */
package nl.pellatix.edition.article.model.body

import androidx.compose.runtime.Immutable

@Immutable
sealed class BodyViewData {
    abstract val blockId: String
}
