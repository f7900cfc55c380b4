/*
 * Lays out the Edition push settings and delegates to showPushSettings, an AppCompatActivity
 * extension it shares with the Live settings screen. That extension sets a Compose toolbar whose
 * back icon calls finish. On first creation only, it also puts a PushSettingsPreferenceFragment
 * into the given container.
 */
package nl.pellatix.edition.ui.pushsettings

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.push.data.model.pushSettingsLocation
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.edition.ui.menu.MenuScreens
import nl.pellatix.edition.ui.menu.ToolbarIcon

/**
 * The push settings of the Edition app (service menu or deep link).
 */
@AndroidEntryPoint
class PushSettingsActivity : Hilt_PushSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_settings)
        // The !! throws at once if activity_push_settings has no ComposeView with the id toolbar.
        showPushSettings(findViewById<ComposeView>(R.id.toolbar)!!, R.id.fragment_push_settings, R.string.Menu_edition_pushSettings_title, savedInstanceState)
    }
}

/**
 * Puts the push settings under a toolbar with [title]; opened from where the intent says
 * (the service menu when it says nothing).
 */
internal fun AppCompatActivity.showPushSettings(toolbar: ComposeView, @IdRes container: Int, title: Int, savedInstanceState: Bundle?) {
    toolbar.setThemedContent {
        MenuScreens.MenuToolbar(R.color.pushsettings_toolbar2, ::finish, stringResource(title), ToolbarIcon.Back)
    }
    // savedInstanceState is null only on a fresh start. After recreation the fragment manager
    // brings back the earlier fragment, and replacing it would discard its state.
    if (savedInstanceState == null) {
        supportFragmentManager.commit {
            replace(container, PushSettingsPreferenceFragment().apply {
                // For example, an intent from EditionMenuPushSettingsActivity.createIntent has no
                // extras; when no location comes out of it, the fragment gets
                // PushSettingsLocation.Settings.
                setPushSettingsLocation(intent.pushSettingsLocation ?: PushSettingsLocation.Settings)
            })
        }
    }
}
