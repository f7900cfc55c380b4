/*
 * Decides whether the edition screen shows a push-notification banner by combining the stored push
 * sections with a stored boolean preference. Each emission from either flow re-runs
 * shouldShowBanner, which reads the EOM category ids from config. Dismissing the banner writes
 * true to that preference, and once the preference flow reflects it, the combined flow emits
 * false.
 */
package nl.pellatix.edition.domain.repository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.calculateEomPushCategoryIds
import nl.pellatix.edition.data.EditionPushBannerRepository
import nl.pellatix.edition.data.EditionPushSectionsDataSource
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.extensions.getAllCategories
import nl.pellatix.edition.push.extensions.isCategoryEnabled
import nl.pellatix.edition.push.repository.PushRepository

class EditionPushBannerRepositoryImpl @Inject constructor(
    private val editionPushSectionsDataSource: EditionPushSectionsDataSource,
    private val pushRepository: PushRepository,
    private val configManager: ConfigManager,
) : EditionPushBannerRepository {

    override fun shouldShowPushBanner(): Flow<Boolean> {
        return pushRepository.pushSectionsFlow.combine(
            editionPushSectionsDataSource.pushPreferenceFlow,
        ) { pushSections, userAgreedToPushMessages ->
            shouldShowBanner(
                pushSections = pushSections,
                userAgreedToPushMessages = userAgreedToPushMessages,
            )
        }
    }

    internal fun shouldShowBanner(
        pushSections: List<PushSection>,
        userAgreedToPushMessages: Boolean,
    ): Boolean {
        // With ids [7], if a section contains category 7 that is disabled and the preference is
        // false, the result is true. An empty id list makes both checks false, so no banner is
        // shown.
        val eomCategoryIds = configManager.calculateEomPushCategoryIds()
        val hasAnyEomPushCategory = eomCategoryIds.any { categoryId ->
            pushSections.getAllCategories().any { category -> category.id == categoryId }
        }
        val hasAnyEnabledEomCategory = eomCategoryIds.any { categoryId ->
            pushSections.isCategoryEnabled(categoryId)
        }
        return hasAnyEomPushCategory &&
            !userAgreedToPushMessages &&
            // show the banner if the user has no enabled EOM category
            !hasAnyEnabledEomCategory
    }

    override suspend fun markDismissedByUser() {
        // Writing true here makes shouldShowBanner return false from then on, because it requires
        // the preference to be false.
        editionPushSectionsDataSource.setPushPreference(true)
    }
}
