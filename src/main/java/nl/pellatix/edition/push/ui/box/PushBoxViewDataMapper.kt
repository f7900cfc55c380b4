/*
 * Turns a push box UI model into view data by checking each category against the subscribed push
 * sections and the permission flag. Categories subscribed when the screen started stay hidden;
 * that decision is cached on each item's mutable shouldBeVisible, so repeated mappings keep the
 * same rows. A hidden item reappears once it is unsubscribed and then stays visible.
 */
package nl.pellatix.edition.push.ui.box

import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.extensions.isSubscribedTo
import nl.pellatix.pushbox.model.PushBoxCategoryItemUiModel
import nl.pellatix.pushbox.model.PushBoxUiModel

fun PushBoxUiModel.toViewData(
    pushSections: List<PushSection>,
    hasPushPermission: Boolean,
    subscribedCategoriesOnStart: List<String>
): PushBoxViewData {

    fun isSubscribed(item: PushBoxCategoryItemUiModel) = pushSections.isSubscribedTo(item.id)

    fun shouldDisplayItem(
        item: PushBoxCategoryItemUiModel,
        isSubscribed: Boolean
    ): Boolean {
        // store on first call
        if (item.shouldBeVisible == null) {
            // Example: with ["a"] subscribed at start, "a" is hidden and "b" is shown.
            item.shouldBeVisible = !subscribedCategoriesOnStart.contains(item.id)
        }

        // if the category was hidden because it was subscribed at start, but the user
        // is no longer subscribed to it, display it so the user can subscribe again
        if (item.shouldBeVisible != true && !isSubscribed) {
            item.shouldBeVisible = true
        }

        // Once set to true, visibility is never reset here, so re-subscribing keeps the row shown.
        return item.shouldBeVisible == true
    }

    return PushBoxViewData(
        title = title,
        description = description,
        displayError = !hasPushPermission,
        items = pushCategories
            .filter { item ->
                shouldDisplayItem(
                    item,
                    isSubscribed(item)
                )
            }
            .map { item ->
                PushBoxItemViewData(
                    id = item.id,
                    title = item.title,
                    itemState = toItemState(
                        isSubscribed = isSubscribed(item),
                        isEnabled = hasPushPermission
                    )
                )
            }
    )
}

/**
 * Subscription picks Selected or Idle; permission picks Enabled or Disabled.
 */
private fun toItemState(isSubscribed: Boolean, isEnabled: Boolean): PushBoxItemState = when {
    isSubscribed && !isEnabled -> PushBoxItemState.SelectedDisabled
    isSubscribed && isEnabled -> PushBoxItemState.SelectedEnabled
    !isSubscribed && !isEnabled -> PushBoxItemState.IdleDisabled
    else -> PushBoxItemState.IdleEnabled
}
