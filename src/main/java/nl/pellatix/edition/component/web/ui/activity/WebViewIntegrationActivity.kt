/*
 * Callers open the web view screen through start or createIntent, which pack the url and the
 * optional title settings into extras. onCreate creates a fragment container and applies the title
 * extras. Only on the first creation does it put a WebViewIntegrationFragment for the url into
 * that container.
 */
package nl.pellatix.edition.component.web.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel
import nl.pellatix.edition.component.web.ui.fragment.WebViewIntegrationFragment

/**
 * Shows a web page in the app's web view integration. The page's url travels as the "url" extra,
 * which [nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel] reads; the toolbar
 * shows the given title, or the page's own title when asked to.
 */
@AndroidEntryPoint
class WebViewIntegrationActivity : Hilt_WebViewIntegrationActivity() {

    /**
     * Created on first access, through the Hilt base's view-model factory.
     */
    private val viewModel: WebViewIntegrationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fixed id lets the transaction target the container and lets a recreated activity
        // restore its fragment into it.
        setContentView(FragmentContainerView(this).apply { id = R.id.web_view_integration_container })
        intent.getStringExtra(EXTRA_TOOLBAR_TITLE)?.let { title = it }
        // When true, each page title the view model posts replaces the window title, overriding
        // the toolbar title extra.
        if (intent.getBooleanExtra(EXTRA_WEB_PAGE_TITLE, false)) {
            viewModel.pageTitle.observe(this) { title = it }
        }
        // A recreated activity gets its fragment back from the fragment manager, so replacing it
        // again would discard the restored fragment. requireNotNull throws when the intent lacks
        // the url extra.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.web_view_integration_container,
                    WebViewIntegrationFragment.newInstance(requireNotNull(intent.getStringExtra(EXTRA_URL))),
                )
                .commit()
        }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TOOLBAR_TITLE = "toolbarTitle"
        private const val EXTRA_WEB_PAGE_TITLE = "webPageTitle"

        /**
         * Sets only the url, so onCreate keeps the default title and ignores page titles.
         */
        fun createIntent(context: Context, initialUrl: String): Intent =
            Intent(context, WebViewIntegrationActivity::class.java).putExtra(EXTRA_URL, initialUrl)

        fun start(
            activity: Activity,
            url: String,
            isRobotoTest: Boolean,
            toolbarTitle: String?,
            webPageTitle: Boolean,
        ) {
            // A null toolbarTitle is stored as a null extra and read back as null, so no title is
            // set.
            activity.startActivity(
                createIntent(activity, url)
                    .putExtra(EXTRA_TOOLBAR_TITLE, toolbarTitle)
                    .putExtra(EXTRA_WEB_PAGE_TITLE, webPageTitle),
            )
        }
    }
}
