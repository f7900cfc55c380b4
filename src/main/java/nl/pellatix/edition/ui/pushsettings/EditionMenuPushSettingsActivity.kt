/*
 * Inflates its data-bound layout and passes the binding's toolbar, its own fragment container and
 * the Live title to showPushSettings. showPushSettings builds the toolbar and adds the settings
 * fragment on first creation.
 */
package nl.pellatix.edition.ui.pushsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.ActivityEditionPushsettingsBinding

/**
 * The push settings of the Live app (service menu or deep link).
 */
@AndroidEntryPoint
class EditionMenuPushSettingsActivity : Hilt_EditionMenuPushSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityEditionPushsettingsBinding>(this, R.layout.activity_edition_pushsettings)
        showPushSettings(binding.toolbar, R.id.fragment_edition_push_menu, R.string.Menu_live_pushSettings_title, savedInstanceState)
    }

    companion object {
        /**
         * This intent has no extras; showPushSettings falls back to PushSettingsLocation.Settings
         * when the intent yields no location.
         */
        fun createIntent(context: Context): Intent = Intent(context, EditionMenuPushSettingsActivity::class.java)
    }
}
