/*
 * Shows the push notification category settings as a Compose screen in a fragment styled with a
 * rounded bottom-sheet dialog theme, fed by LiveData from PushSettingsViewModel. onCreateView
 * first copies the location from the fragment arguments into the view model. It then renders a
 * shimmer placeholder, an error state with retry, or the real section list, depending on the
 * loading and result state. The location also decides whether the Android 13+ notification
 * permission is requested and whether a link to system notification settings is offered. Both
 * onResume and a granted permission result refresh the view model's permission state.
 */
package nl.pellatix.edition.ui.pushsettings

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.PermissionChecker
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.q42.tolbaaken.Tolbaaken
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.isError
import nl.pellatix.edition.R
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.data.model.PushSettingConfig
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.push.data.model.getPushSettingsLocation
import nl.pellatix.edition.push.data.model.setPushSettingsLocation
import nl.pellatix.edition.push.ui.view.PushScreen
import nl.pellatix.edition.ui.ErrorHandlerDialogCallbacks
import nl.pellatix.edition.viewmodel.pushsettings.PushSettingsViewModel
import nl.pellatix.ui.compose.WithShimmer
import nl.pellatix.ui.utils.customShimmer
import nl.pellatix.ui.widget.genericviews.GenericViews

@AndroidEntryPoint
class PushSettingsPreferenceFragment : Hilt_PushSettingsPreferenceFragment(), ErrorHandlerDialogCallbacks {

    private var permissionNeededDialogVisible = false

    private val pushSettingsViewModel: PushSettingsViewModel by viewModels()

    /**
     * Kept in a field so both PushScreen branches get the same lambda instance on every
     * recomposition; each toggle is forwarded to the view model.
     */
    private val onCategoryCheckedChanged = { category: PushSettingConfig, checked: Boolean ->
        pushSettingsViewModel.settingCheckChanged(category, checked)
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, before it is created. Only a grant triggers a refresh; a denial changes nothing
     * here and is picked up later by onResume.
     */
    private val activityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback {
                if (it == true) {
                    pushSettingsViewModel.updatePushPermission()
                }
            }
        )

    fun disableAllSettings() {
        Tolbaaken.d("disable all settings")
        pushSettingsViewModel.disableAllCategories()
    }

    /**
     * When the arguments are null or hold no location, Settings is used, which also turns on the
     * permission request and the settings link.
     */
    fun getPushSettingsLocation(): PushSettingsLocation {
        return arguments.getPushSettingsLocation()
            ?: PushSettingsLocation.Settings
    }

    fun setPushSettingsLocation(value: PushSettingsLocation) {
        // A bundle is created first so the extension has somewhere to write; onCreateView reads
        // the value, so it must be set before the view is created.
        if (arguments == null) {
            arguments = Bundle()
        }

        arguments.setPushSettingsLocation(value)
    }

    private val shouldShowPermissionSettingLink: Boolean
        get() = when (getPushSettingsLocation()) {
            // Any other location, such as OnBoarding, yields false, which suppresses both the
            // permission request and the settings link.
            PushSettingsLocation.Settings, PushSettingsLocation.Deeplink -> true
            else -> false
        }

    fun getPushCategoriesLoading(): LiveData<Boolean> {
        return pushSettingsViewModel.pushCategoriesLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogTheme)
    }

    private fun isOnboarding(): Boolean {
        return getPushSettingsLocation() == PushSettingsLocation.OnBoarding

    }

    // Asks for the notification permission on Android 13+ when opened from settings or a deeplink
    private fun requestPushPermissionIfNeeded() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so nothing is
        // requested on older versions.
        if (shouldShowPermissionSettingLink && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            val hasPermission =
                PermissionChecker.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
            if (hasPermission != PermissionChecker.PERMISSION_GRANTED) {
                activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before composition so the view model filters sections for the right location.
        pushSettingsViewModel.pushSettingsLocation = getPushSettingsLocation()
        val composeView = ComposeView(requireContext())


        composeView.setContent {
            val filteredPushSectionsState =
                pushSettingsViewModel.filteredPushSections.observeAsState()

            // The cast is unchecked: a Success result becomes the section list, and any other
            // state leaves it null. A null value, including the state before the first emission,
            // therefore also counts as an error.
            val pushSections = (filteredPushSectionsState.value as? ResultOf.Success<*>)?.value as List<PushSection>?
            val error = if (((filteredPushSectionsState.value?.isError() == true) || pushSections == null)) {
                true
            } else {
                false
            }
            // Starts as true, so the placeholder shows until the view model first emits a loading
            // value.
            val loading = pushSettingsViewModel.pushCategoriesLoading.observeAsState(true)
            // Permission is treated as granted until the view model emits a value.
            val pushPermissions = pushSettingsViewModel.pushPermissions.observeAsState().value ?: true

            // Loading is checked before error, so an unfinished load with no sections yet shows
            // the shimmer rather than the error state.
            if (loading.value) {
                WithShimmer {
                    // Renders the view model's placeholder sections under the shimmer modifier.
                    PushScreen(
                        modifier = Modifier.Companion.customShimmer(),
                        isOnboarding = isOnboarding(),
                        shouldShowPermissionSettingLink = shouldShowPermissionSettingLink,
                        onCategoryCheckedChanged = onCategoryCheckedChanged,
                        sections = pushSettingsViewModel.getLoadingPushSections(),
                        hasPushPermission = pushPermissions
                    ) {
                        openNotificationSettings()
                    }
                }
            } else if (error) {
                // Retry asks the view model to fetch the categories again.
                GenericViews.ErrorState(
                    retryClicked = { pushSettingsViewModel.reloadPushCategories() }
                )
            } else {
                PushScreen(
                    isOnboarding = isOnboarding(),
                    shouldShowPermissionSettingLink = shouldShowPermissionSettingLink,
                    onCategoryCheckedChanged = onCategoryCheckedChanged,
                    sections = pushSections ?: emptyList(),
                    hasPushPermission = pushPermissions
                ) {
                    openNotificationSettings()
                }
            }
        }

        // Runs on each view creation but only launches the request when the permission is not yet
        // granted.
        requestPushPermissionIfNeeded()

        return composeView

    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume picks up changes the user made in system settings after
        // openNotificationSettings returns.
        pushSettingsViewModel.updatePushPermission()
        pushSettingsViewModel.trackPushScreenView()
    }

    override fun onDialogNegativeButtonPressed(dialogId: Int, action: Intent?) {
        permissionNeededDialogVisible = false
    }

    override fun onDialogPositiveButtonPressed(dialogId: Int) {
        openNotificationSettings()
        permissionNeededDialogVisible = false
    }

    private fun openNotificationSettings() {
        // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE exists from API 26; older
        // versions fall back to the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
            startActivity(intent)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + requireActivity().packageName)
            startActivity(intent)
        }
    }

}
