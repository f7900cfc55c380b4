/*
 * Inflates the download-preferences layout through view binding and fills its toolbar with the
 * Compose menu toolbar. The toolbar's title comes from resources, and its back icon finishes the
 * activity.
 */
package nl.pellatix.edition.ui.largefiles

import android.os.Bundle
import androidx.compose.ui.res.stringResource
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.ActivityLargeFileDownloadingPreferencesBinding
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.edition.ui.menu.MenuScreens
import nl.pellatix.edition.ui.menu.ToolbarIcon

/**
 * The download preferences from the service menu: whether large files (the print edition) may be
 * downloaded without asking, in [LargeFileDownloadingPreferencesFragment].
 */
@AndroidEntryPoint
class LargeFileDownloadingPreferencesActivity : Hilt_LargeFileDownloadingPreferencesActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Hilt base injects during this call, so it must come before anything that uses
        // injected fields.
        super.onCreate(savedInstanceState)
        val binding = ActivityLargeFileDownloadingPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setThemedContent {
            // Finishing on back returns the reader to the screen that started this one.
            MenuScreens.MenuToolbar(R.color.service_toolbar, ::finish, stringResource(R.string.CNVSettings_Download_title), ToolbarIcon.Back)
        }
    }
}
