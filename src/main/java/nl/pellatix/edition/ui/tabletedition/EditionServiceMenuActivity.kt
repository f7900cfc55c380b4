/*
 * Puts the service menu into a compose view, fed by LiveServiceMenuViewModel and the injected
 * navigation router provider, for the edition whose id the intent carries. Callers build that
 * intent with createIntent, and the menu's archive action opens EditionArchiveActivity.
 */
package nl.pellatix.edition.ui.tabletedition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.ActivityEditionServiceBinding
import nl.pellatix.edition.di.NavigationRouterProvider
import nl.pellatix.edition.ui.menu.showServiceMenu
import nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel

/**
 * The service menu of the tablet edition, opened from the edition viewer's top bar.
 */
@AndroidEntryPoint
class EditionServiceMenuActivity : Hilt_EditionServiceMenuActivity() {

    @Inject
    lateinit var navigationRouterProvider: NavigationRouterProvider

    private val viewModel: LiveServiceMenuViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityEditionServiceBinding>(this, R.layout.activity_edition_service)
        // The edition id falls back to an empty string when the extra is missing; the last lambda
        // starts EditionArchiveActivity whenever the menu calls it.
        binding.menuComposeView.showServiceMenu(
            this,
            viewModel,
            navigationRouterProvider,
            intent.getStringExtra(EXTRA_EDITION_ID).orEmpty(),
        ) { startActivity(Intent(this, EditionArchiveActivity::class.java)) }
        // Runs only on first creation, so recreating the activity does not follow the deeplink
        // again.
        if (savedInstanceState == null) viewModel.navigateToDeeplink(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the archive or another screen counts as a new
        // open.
        viewModel.trackServiceMenuScreenOpenEvent()
    }

    companion object {
        private const val EXTRA_EDITION_ID = "edition_id"

        fun createIntent(context: Context, currentEditionId: String): Intent =
            Intent(context, EditionServiceMenuActivity::class.java).putExtra(EXTRA_EDITION_ID, currentEditionId)
    }
}
