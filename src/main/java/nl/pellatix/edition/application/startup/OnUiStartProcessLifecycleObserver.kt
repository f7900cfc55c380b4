/*
 * Reacts to lifecycle resume events: every resume refreshes push notification permissions, and
 * only the first resume also starts push category syncing and initializes bookmarks. An atomic
 * flag guards the one-time work, so repeated or concurrent resumes run it just once. Category sync
 * runs straight away only if the process lifecycle is already resumed, and runs again whenever the
 * onboarding repository notifies its observers.
 */
package nl.pellatix.edition.application.startup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import nl.pellatix.edition.bookmark.data.BookmarkController
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.push.usecase.SyncPushCategoriesUseCase
import nl.pellatix.edition.push.usecase.UpdatePushNotificationPermissionsUseCase
import nl.pellatix.edition.repositories.push.OnboardingRepository
import org.jetbrains.annotations.VisibleForTesting

class OnUiStartProcessLifecycleObserver @Inject constructor(
    private val updatePushNotificationPermissionsUseCase: UpdatePushNotificationPermissionsUseCase,
    private val syncPushCategoriesUseCase: SyncPushCategoriesUseCase,
    private val onboardingRepository: OnboardingRepository,
    private val bookmarkController: BookmarkController
) : DefaultLifecycleObserver {

    @VisibleForTesting
    private val didFireFirstResume: AtomicBoolean = AtomicBoolean(false)

    override fun onResume(owner: LifecycleOwner) {
        onlyOnceOnResume()
        updatePushNotificationPermissionsUseCase.invoke()
    }

    private fun onlyOnceOnResume() {
        // getAndSet returns the old value, so only the first caller sees false and enters.
        if (didFireFirstResume.getAndSet(true).not()) {
            startPushCategorySynchronization()
            bookmarkController.onAppInitialize()
        }
    }

    private fun startPushCategorySynchronization() {
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            syncPushCategoriesUseCase.invoke((pushSettingsLocation))
        }

        // Registered inside the once-only path, so just one observer is added, and its sync call
        // passes no location argument.
        onboardingRepository.addObserver {
            syncPushCategoriesUseCase.invoke()
        }
    }

    private val pushSettingsLocation: PushSettingsLocation
        get() {
            // Settings once onboarding has been shown, otherwise OnBoarding.
            return if (onboardingRepository.isOnboardingShown()) PushSettingsLocation.Settings
            else PushSettingsLocation.OnBoarding
        }
}
