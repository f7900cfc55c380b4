/*
 * Drives a push-notification teaser box by merging three inputs into one view state: the live
 * category list, the teaser set by refresh, and the notification-permission flow. The state is
 * null unless the feature is enabled and a teaser has arrived. initialLoad records which
 * categories were subscribed when the box first appeared and logs that it appeared. Clicking an
 * item flips that category and logs the change. The snapshot is read on every emission, so
 * emissions before initialLoad run with an empty list.
 */
package nl.pellatix.edition.push.ui.box

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.push.data.model.toAnalyticParam
import nl.pellatix.edition.push.extensions.getSubscribedCategories
import nl.pellatix.edition.push.usecase.GetPushSectionsUseCase
import nl.pellatix.edition.push.usecase.HasPushNotificationsPermissionUseCase
import nl.pellatix.edition.push.usecase.SetPushCategoryEnabledUseCase
import nl.pellatix.pushbox.model.PushBoxUiModel

@HiltViewModel
class PushBoxViewModel @Inject constructor(
    private val getPushSectionsUseCase: GetPushSectionsUseCase,
    private val setPushCategoryEnabledUseCase: SetPushCategoryEnabledUseCase,
    private val trackingManager: TrackingManager,
    private val configProvider: ConfigProvider,
    hasPushNotificationsPermissionUseCase: HasPushNotificationsPermissionUseCase,
) : ViewModel() {
    /**
     * Category ids captured by initialLoad. They stay empty if the box is disabled or initialLoad
     * never runs, and later clicks never change them.
     */
    private var initialSubscribedCategories: List<String> = emptyList()

    /**
     * Stays null until refresh is called, and while it is null the combined state is null.
     */
    private val pushBoxTeaserFlow: MutableStateFlow<PushBoxUiModel?> = MutableStateFlow(null)

    /**
     * combine emits only after all three flows have produced a value, and Lazily starts collecting
     * on the first subscriber, then keeps running for as long as viewModelScope lives.
     */
    val pushBoxState: StateFlow<PushBoxViewData?> = combine(
        getPushSectionsFlow(), pushBoxTeaserFlow, hasPushNotificationsPermissionUseCase()
    ) { allCategories, teaser, hasPostNotificationsPermission ->
        if (isEnabled && teaser != null) {
            teaser.toViewData(
                allCategories,
                hasPostNotificationsPermission,
                initialSubscribedCategories,
            )
        } else {
            null
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = null,
    )

    /**
     * Reads the config on each access, with no caching.
     */
    val isEnabled: Boolean
        get() = configProvider.pushBox.enabled

    private fun getPushSectionsFlow() = getPushSectionsUseCase.getPushSectionsFlow()

    fun initialLoad() {
        // When disabled, nothing is tracked and the snapshot keeps its previous value.
        if (!isEnabled) return
        trackPushBoxAppeared()
        // A one-time read, separate from the flow that feeds pushBoxState.
        val subscribedCategories = getPushSectionsUseCase.getPushSections().getSubscribedCategories()
        initialSubscribedCategories = subscribedCategories.map { it.id }
    }

    internal fun onItemClick(category: PushBoxItemViewData) {
        // A selected item yields false, meaning unsubscribe, and the change is tracked before it
        // is applied.
        val newValue = !category.itemState.isSelected()
        trackPushCategorySubscriptionChange(category, newValue)
        setPushCategoryEnabledUseCase(category.id, newValue)
    }

    fun refresh(pushBoxTeaser: PushBoxUiModel) {
        // Replaces any earlier teaser, and because StateFlow skips equal values, setting the same
        // teaser twice does not re-emit.
        pushBoxTeaserFlow.value = pushBoxTeaser
    }

    private fun trackPushCategorySubscriptionChange(
        category: PushBoxItemViewData,
        subscribed: Boolean,
    ) {
        trackingManager.push.pushCategorySubscriptionChanged(
            page = PushSettingsLocation.Temptation.toAnalyticParam(),
            isSubscribed = subscribed,
            id = category.id,
            title = category.title,
        )
    }

    private fun trackPushBoxAppeared() {
        trackingManager.push.pushBoxAppeared()
    }
}
