/*
 * Serializable UI model carrying a push box title, description and its category items.
 */
package nl.pellatix.pushbox.model

import kotlinx.serialization.Serializable

@Serializable
public data class PushBoxUiModel(
    public val title: String,
    public val description: String,
    public val pushCategories: List<PushBoxCategoryItemUiModel>,
)
