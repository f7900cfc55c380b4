package nl.pellatix.edition.push.extensions

import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.data.model.PushSettingConfig

/**
 *
 * Get all categories from the list of sections
 */
fun List<PushSection>.getAllCategories(): List<PushSettingConfig> {
    // Categories keep section order and are not de-duplicated, so an id present in two sections
    // appears twice.
    val categories = arrayListOf<PushSettingConfig>()
    this.forEach { section ->
        categories.addAll(section.categories)
    }
    return categories
}

/**
 *
 * Get all subscribed categories from the list of sections
 */
fun List<PushSection>.getSubscribedCategories(): List<PushSettingConfig> {
    // Only categories whose checkedOrDefault is true are kept, whatever section they came from.
    return getAllCategories().filter { it.checkedOrDefault }
}

/**
 * Check if the push section is subscribed
 * by checking if one of the categories is subscribed
 */
fun PushSection.isSubscribedTo(pushCategoryId: String): Boolean {
    return this.categories.any { category ->
        category.checkedOrDefault &&
            category.id == pushCategoryId
    }
}

/**
 * Check if a list of push sections are subscribed
 * by checking if one of the categories per sections is subscribed
 */
fun Iterable<PushSection>.isSubscribedTo(pushCategoryId: String): Boolean {
    // True if any section has the id subscribed; an empty list gives false.
    return this.any { section ->
        section.isSubscribedTo(pushCategoryId)
    }
}

/**
 * Same answer as isSubscribedTo for a list, but built by flattening all subscribed categories
 * first.
 */
fun List<PushSection>.isCategoryEnabled(categoryId: String): Boolean {
    return this.getSubscribedCategories().any { it.id == categoryId }
}
