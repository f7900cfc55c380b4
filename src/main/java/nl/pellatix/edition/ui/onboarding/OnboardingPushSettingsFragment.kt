/*
 * Runs the push-notification step of onboarding. It hosts an embedded preference fragment for
 * picking push categories and keeps the continue button disabled while those categories load. When
 * the user continues, it either advances straight away or first checks notification permission. On
 * Android 13 and later, a missing POST_NOTIFICATIONS grant is requested through a launcher that
 * reports the answer to the view model. The observer on pushPermission advances or shows a dialog.
 * That dialog either disables every setting and advances, or opens the system notification
 * settings.
 */
package nl.pellatix.edition.ui.onboarding

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.common.extensions.notificationManager
import nl.pellatix.common.extensions.setStyleSpanOnSubString
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.FragmentOnboardingPushSettingsBinding
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.ui.ErrorHandlerDialogCallbacks
import nl.pellatix.edition.ui.pushsettings.PushSettingsPreferenceFragment
import nl.pellatix.edition.viewmodel.onboarding.OnboardingViewModel
import nl.pellatix.edition.viewmodel.showMessageDialog
import unnamed.DialogMessageCategory

@AndroidEntryPoint
class OnboardingPushSettingsFragment : Hilt_OnboardingPushSettingsFragment(), ErrorHandlerDialogCallbacks {

    val viewModel: OnboardingViewModel by viewModels()
    private lateinit var binding: FragmentOnboardingPushSettingsBinding

    /**
     * Returns the fragment held by the layout's container view, so it is usable only after the
     * binding is inflated.
     */
    private fun getSettingFragment(): PushSettingsPreferenceFragment {
        return binding.fragmentPushSettings.getFragment()
    }

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * fragment is created, as the activity result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> viewModel.pushNotificationGranted(isGranted) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingPushSettingsBinding.inflate(layoutInflater)

        binding.apply {
            buttonContainer.apply {
                onboardingContinueButton.setText(R.string.Onboarding_live_pushSettings_toNextScreen)
            }
            val boldRangeString =
                getString(R.string.Onboarding_live_pushSettings_title_boldRangeString)
            // When the bold-range resource is empty, the header keeps its text from the layout
            // with no bold span.
            if (boldRangeString.isNotEmpty()) {
                val fullString = getString(R.string.Onboarding_live_pushSettings_title)
                val boldStyle = StyleSpan(Typeface.BOLD)
                val spannableString =
                    fullString.setStyleSpanOnSubString(boldStyle, boldRangeString)
                textHeader.setText(spannableString, TextView.BufferType.SPANNABLE)
            }

            buttonContainer.buttonContinue.setOnClickListener {
                handleContinueClick()
            }
        }

        binding.run {
            viewModel.apply {
                // Only an explicit true advances; both false and null show the permission dialog.
                pushPermission.observe(viewLifecycleOwner) { granted ->
                    if (granted == true) {
                        next()
                    } else {
                        showPushPermissionNeeded()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSettingFragment().setPushSettingsLocation(PushSettingsLocation.OnBoarding)
        getSettingFragment().getPushCategoriesLoading().observe(viewLifecycleOwner) {
            // The button is enabled only when loading is exactly false, so a null value keeps it
            // disabled.
            binding.buttonContainer.buttonContinue.isEnabled = (it == false)
        }
    }

    private fun handleContinueClick() {
        // Permission is checked only when at least one category is selected; with none selected
        // the user advances without any prompt.
        if (viewModel.hasPushCategorySelected()) {
            checkPushPermission()
        } else {
            next()
        }
    }

    private fun checkPushPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionStatus = PermissionChecker.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )
            // The request's answer arrives asynchronously in the launcher callback, so this path
            // returns instead of falling through to the checks below.
            if (permissionStatus != PermissionChecker.PERMISSION_GRANTED) {
                activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
        }
        val notificationManager = requireContext().notificationManager
        // Below Android 13, and after a grant, the user can still have app notifications switched
        // off, so that system switch is checked too.
        if (!notificationManager.areNotificationsEnabled()) {
            showPushPermissionNeeded()
        } else {
            next()
        }
    }

    private fun next() {
        // "pushsettings" is the key this screen uses to look up its own step and find the one
        // after it.
        viewModel.getOnboardingStep("pushsettings").nextStep.run {
            startActivity(getNextStepIntent(requireActivity()))
            activity?.finish()
            // Passing zero for both animations suppresses the transition between this activity and
            // the next step.
            activity?.overridePendingTransition(0, 0)
        }
    }

    private fun showPushPermissionNeeded() {
        showMessageDialog(
            dialogId = 0,
            trackingCategory = DialogMessageCategory.PushDenied,
            title = getString(R.string.Onboarding_error_pushSettings_notGranted_title),
            message = getString(R.string.Onboarding_error_pushSettings_notGranted_message),
            buttonText = getString(R.string.Onboarding_error_pushSettings_notGranted_cancelTitle),
            isCancelable = true,
            showPositiveButton = true,
            positiveButtonText = getString(R.string.Onboarding_error_pushSettings_notGranted_actionTitle)
        )
    }

    override fun onDialogNegativeButtonPressed(dialogId: Int, action: Intent?) {
        // Declining turns off every push setting so the stored choices do not claim notifications
        // that cannot be shown, then onboarding continues.
        getSettingFragment().disableAllSettings()
        next()
    }

    override fun onDialogPositiveButtonPressed(dialogId: Int) {
        openNotificationSettings()
    }

    private fun openNotificationSettings() {
        // From Android O onward, the app's own notification page can be opened directly; older
        // versions fall back to the general app details screen, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
            startActivity(intent)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.parse("package:" + requireActivity().packageName))
            startActivity(intent)
        }
    }

}
