/*
 * Backs the push notification settings screen. It fetches push sections for the current
 * pushSettingsLocation and publishes them as a ResultOf in LiveData, with a separate loading flag.
 * Toggling a category or disabling all categories writes to the repository first and then
 * publishes copied sections, so observers get a new value. pushSettingsLocation must be set before
 * filteredPushSections is first read, because that first read starts the load with whatever
 * location is set then. Notification permission is read again from NotificationManagerCompat on
 * each access to pushPermissions.
 */
package nl.pellatix.edition.viewmodel.pushsettings

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.map
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.data.model.PushSettingConfig
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.push.data.model.toAnalyticParam
import nl.pellatix.edition.push.extensions.getSubscribedCategories
import nl.pellatix.edition.push.repository.PushRepository

@HiltViewModel
class PushSettingsViewModel @Inject constructor(
    private val trackingManager: TrackingManager,
    private val pushRepository: PushRepository,
    private val notificationManager: NotificationManagerCompat

) : ViewModel() {

    /**
     * Selects the fetch, the auto-enable rule in the load, the analytics parameter and the
     * screen-view event.
     */
    var pushSettingsLocation: PushSettingsLocation = PushSettingsLocation.Settings

    /**
     * Starts as true so the screen shows loading before the first fetch completes.
     */
    val pushCategoriesLoading = MutableLiveData<Boolean>(true)
    private val _filteredPushSections = MutableLiveData<ResultOf<List<PushSection>, Throwable>>()

    /**
     * Only the first access starts a load; later reloads need an explicit call to
     * reloadPushCategories.
     */
    val filteredPushSections: LiveData<ResultOf<List<PushSection>, Throwable>> by lazy {
        reloadPushCategories()
        _filteredPushSections
    }

    fun reloadPushCategories() {
        val logger = Tolbaaken.logger
        if (logger != null) {
            Tolbaaken.log(
                logger,
                null,
                "Init push categories: ${pushRepository.pushSections}",
                null,
                TolbaakenLogLevel.Debug
            )
        }

        viewModelScope.launch {
            pushCategoriesLoading.value = true
            pushRepository.fetchAvailablePushSections(
                pushSettingsLocation
            ).also {
                _filteredPushSections.value = it
                // On onboarding, categories flagged enabledDuringOnBoarding whose checked is false
                // or null are enabled in the repository. The objects already published are then
                // changed in place, so no new LiveData value is emitted for this change.
                if (it is ResultOf.Success) {
                    it.value.forEach { pushSection ->
                        pushSection.categories.forEach { setting ->
                            if (pushSettingsLocation == PushSettingsLocation.OnBoarding && setting.enabledDuringOnBoarding) {
                                // Categories that are on by default during onboarding get enabled explicitly.
                                if (setting.checked != true) {
                                    pushRepository.setCategoryEnabled(setting.id, true)
                                    setting.checked = true
                                }
                            }
                        }
                    }
                }
            }
            // Runs after both success and failure results. If the fetch throws instead, the
            // coroutine ends before this line and the flag stays true.
            pushCategoriesLoading.value = false
        }
    }

    fun getLoadingPushSections(): List<PushSection> = pushRepository.getLoadingPushSections()

    private val _pushPermissions = MutableLiveData<Boolean>()
    /**
     * Every read refreshes the stored value from the current system setting before returning the
     * LiveData.
     */
    val pushPermissions: LiveData<Boolean>
        get() {
            updatePushPermission()
            return _pushPermissions
        }

    fun settingCheckChanged(setting: PushSettingConfig, isChecked: Boolean) {
        // The setting object is not changed in place: updateList publishes a copy with the new
        // value, which differs from the shown list, so the screen's Compose state sees the change.
        pushRepository.setCategoryEnabled(setting.id, isChecked)
        trackCheckChanged(setting, isChecked)
        // Null when nothing has been loaded yet; in that case only the repository and tracking are
        // updated.
        updateList(setting, isChecked)?.let { newSections ->
            _filteredPushSections.value = newSections
        }
    }

    fun updatePushPermission() {
        _pushPermissions.value = pushAllowed()
    }

    private fun pushAllowed(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    private fun updateList(
        updated: PushSettingConfig,
        isChecked: Boolean
    ): ResultOf<List<PushSection>, Throwable>? {
        // Example: switching id X off copies every section, gives category X checked=false, and
        // reuses every other category object unchanged.
        return _filteredPushSections.value?.map { sections ->
            sections.map { section ->
                section.copy(
                    categories = section.categories.map { category ->
                        if (category.id == updated.id) {
                            category.copy(checked = isChecked)
                        } else {
                            category
                        }
                    }
                )
            }
        }
    }

    private fun trackCheckChanged(setting: PushSettingConfig, isChecked: Boolean) {
        trackingManager.push.pushCategorySubscriptionChanged(
            pushSettingsLocation.toAnalyticParam(),
            isChecked,
            setting.id,
            setting.title
        )
    }

    /**
     * Only categories the repository reports as subscribed are disabled there, but every listed
     * category is shown unchecked.
     */
    fun disableAllCategories() {
        pushRepository.pushSections.getSubscribedCategories().forEach {
            pushRepository.setCategoryEnabled(it.id, false)
        }
        // The repository disables subscribed categories but the listed objects keep their checked
        // values. Here each section is copied with its categories unchecked, so observers see the
        // disabled state.
        _filteredPushSections.value = _filteredPushSections.value?.map { list ->
            list.map {
                it.copy(categories = it.categories.map { category -> category.copy(checked = false) })
            }
        }
    }

    fun trackPushScreenView() {
        // OnBoarding tracks the onboarding screen view, the five named locations below track the
        // general push screen, and any other location tracks nothing.
        when (pushSettingsLocation) {
            PushSettingsLocation.OnBoarding -> trackingManager.screenView.safeTrack(
                ScreenViewEvent.OnboardingPushNotifications()
            )

            PushSettingsLocation.Settings,
            PushSettingsLocation.Deeplink,
            PushSettingsLocation.Temptation,
            PushSettingsLocation.Eom -> trackingManager.screenView.safeTrack(ScreenViewEvent.PushNotifications())

            else -> Unit
        }
    }
}
