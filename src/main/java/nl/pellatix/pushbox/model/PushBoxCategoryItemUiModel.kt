/*
 * Pairs a push category's id and title with a visibility flag that the mapping sets once and then
 * keeps.
 */
package nl.pellatix.pushbox.model

import kotlinx.serialization.Serializable

/**
 * A push category offered in the push box. [shouldBeVisible] is decided on the first mapping (a
 * category the user already followed when the box appeared stays hidden) and kept on the item.
 */
@Serializable
public data class PushBoxCategoryItemUiModel(
    public val id: String,
    public val title: String,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it, and copy()
     * starts it again at null.
     */
    public var shouldBeVisible: Boolean? = null
}
