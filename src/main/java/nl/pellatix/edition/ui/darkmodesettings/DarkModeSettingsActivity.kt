/*
 * Shows the three night-mode choices as a Compose radio list and saves the one tapped through
 * DarkModeSettingsViewModel. The checked radio always follows the view model's LiveData
 * preference, so the screen never marks a choice itself; a saved mode shows once the LiveData
 * carries it. Each choice pairs an AppCompatDelegate night mode with its string resources, and
 * every resume reports a screen view.
 */
package nl.pellatix.edition.ui.darkmodesettings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.edition.ui.menu.MenuScreens
import nl.pellatix.edition.ui.menu.ToolbarIcon
import nl.pellatix.edition.viewmodel.darkmodesettings.DarkModeSettingsViewModel

/**
 * Dark mode from the service menu: follow the system, always on or always off.
 */
@AndroidEntryPoint
class DarkModeSettingsActivity : Hilt_DarkModeSettingsActivity() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes and a rotation
     * keeps the observed preference.
     */
    private val viewModel: DarkModeSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_darkmode_settings)
        // The !! makes a layout without darkmode_compose_view fail here at creation instead of
        // later.
        findViewById<ComposeView>(R.id.darkmode_compose_view)!!.setThemedContent {
            // Null until the LiveData holds a value, and null equals no mode, so no radio is
            // checked until then.
            val preference by viewModel.darkModePreference.observeAsState()
            val styles = MenuScreens.getStyle()
            Column(Modifier.fillMaxSize().background(colorResource(R.color.menu_background))) {
                // finish is handed over as the toolbar's action, so that icon closes this screen.
                MenuScreens.MenuToolbar(R.color.service_toolbar, ::finish, stringResource(R.string.DarkModeSettings_title), ToolbarIcon.Back)
                // Each Triple destructures into night mode, title resource and optional
                // description resource.
                OPTIONS.forEach { (mode, title, description) ->
                    Row(
                        Modifier.fillMaxWidth().clickable { viewModel.savePreference(mode) }.padding(16.dp, 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The row's click and the radio's click both call savePreference with the
                        // same mode, so tapping the text works like tapping the button; tapping
                        // the checked option calls it again with that mode.
                        RadioButton(
                            selected = preference == mode,
                            onClick = { viewModel.savePreference(mode) },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = colorResource(R.color.radio_selected_color),
                                unselectedColor = colorResource(R.color.radio_color),
                            ),
                        )
                        Column(Modifier.padding(start = 8.dp)) {
                            Text(stringResource(title), style = styles.titleStyle())
                            // Only the automatic option has a description; the on and off rows
                            // show their title alone.
                            description?.let { Text(stringResource(it), style = styles.subTitleStyle()) }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen counts as another view.
        viewModel.trackScreenViewEvent()
    }

    private companion object {
        /**
         * List order is screen order: automatic first, then on, then off.
         */
        val OPTIONS = listOf(
            Triple(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.DarkModeSettings_automatic_title, R.string.DarkModeSettings_automatic_description),
            Triple(AppCompatDelegate.MODE_NIGHT_YES, R.string.DarkModeSettings_on, null),
            Triple(AppCompatDelegate.MODE_NIGHT_NO, R.string.DarkModeSettings_off, null),
        )
    }
}
