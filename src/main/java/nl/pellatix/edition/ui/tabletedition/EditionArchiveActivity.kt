/*
 * Hosts ComposeEditionArchiveFragment. When an edition in it is tapped, the activity reopens the
 * app through TabletIntermediateLoadActivity with a deeplink to that edition.
 */
package nl.pellatix.edition.ui.tabletedition

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.ActivityEditionArchiveBinding
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.ui.TabletIntermediateLoadActivity
import nl.pellatix.edition.ui.editionarchive.ComposeEditionArchiveFragment
import nl.pellatix.edition.ui.launcher.deeplinks.DeeplinkLocation

/**
 * The archive of the tablet edition: a chosen edition is loaded and opened in a fresh viewer.
 */
@AndroidEntryPoint
class EditionArchiveActivity : Hilt_EditionArchiveActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityEditionArchiveBinding>(this, R.layout.activity_edition_archive)
        // The listener is set on every onCreate, so the fragment shown after recreation gets it
        // too. NEW_TASK together with CLEAR_TASK drops the current task, including this archive
        // and any viewer under it, and leaves the load screen as the task's root.
        binding.fragmentEditionArchive.getFragment<ComposeEditionArchiveFragment>().editionArchiveItemClickListener = { item ->
            startActivity(
                DeeplinkLocation.createIntentWithDeeplink(
                    this,
                    TabletIntermediateLoadActivity::class,
                    Deeplink.Edition(item.id),
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                ),
            )
        }
    }
}
