/*
 * Push box content: header texts, error flag and visible rows.
 */
package nl.pellatix.edition.push.ui.box

data class PushBoxViewData(
    val title: String,
    val description: String,
    val displayError: Boolean,
    val items: List<PushBoxItemViewData>,
)
