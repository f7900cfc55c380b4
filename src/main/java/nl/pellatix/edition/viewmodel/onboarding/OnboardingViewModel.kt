/*
 * Holds onboarding screen state. It looks up steps by name through the flow config logic, keeps
 * the notification permission outcome reported by the UI in LiveData, and tells whether the push
 * repository has any subscribed category.
 */
package nl.pellatix.edition.viewmodel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import nl.pellatix.edition.push.extensions.getSubscribedCategories
import nl.pellatix.edition.push.repository.PushRepository

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val onboardingFlowConfigLogic: OnboardingFlowConfigLogic,
    private val pushRepository: PushRepository
) : ViewModel() {
    private val _pushPermission = MutableLiveData<Boolean>()
    val pushPermission: LiveData<Boolean> by lazy { _pushPermission }

    fun getOnboardingStep(stepName: String): OnboardingStep = onboardingFlowConfigLogic.getStep(stepName)

    fun pushNotificationGranted(granted: Boolean) {
        _pushPermission.value = granted
    }

    /**
     * True when at least one category across all push sections is subscribed.
     */
    fun hasPushCategorySelected(): Boolean = pushRepository
        .pushSections
        .getSubscribedCategories()
        .isNotEmpty()
}
