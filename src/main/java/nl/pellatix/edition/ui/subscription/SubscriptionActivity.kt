/*
 * Shows the shop page for a proposition in a web view and turns the outcome into this activity's
 * result. The web view client reports to SubscriptionViewModel, and every state the activity
 * observes from it ends the screen. Callers start the activity with createIntent and read the
 * result with isOkResult.
 */
package nl.pellatix.edition.ui.subscription

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import nl.pellatix.edition.R

/**
 * The subscription shop in a web view. When the shop redirects to the app's redirect url the
 * subscription went through and the screen closes with an OK result; a page that fails to load
 * closes it with the error's message.
 */
abstract class SubscriptionActivity : AppCompatActivity() {

    /**
     * Outlives recreation, so the new web view client made in each onCreate reports to the same
     * view model.
     */
    private val viewModel: SubscriptionViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subscription_webview_container_dpg)
        findViewById<Toolbar>(R.id.subscriptionToolbar)!!.setNavigationOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.webview)!!
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = SubscriptionWebViewClient.createInstance(this).also { it.callback = viewModel }
        // finish runs for every state, but only SubscriptionSuccess sets a result. An error
        // therefore leaves the default canceled result, and isOkResult then gives false.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                SubscriptionSuccess -> setResult(RESULT_OK, Intent().putExtra(EXTRA_OK, true))
                is WebViewError -> Toast.makeText(this, state.error.message, Toast.LENGTH_LONG).show()
            }
            finish()
        }
        // On a fresh start restoreState is not called; when restoring returns null, the shop loads
        // from scratch.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            // A missing proposition extra becomes an empty string for SubscriptionUrlBuilder.
            webView.loadUrl(SubscriptionUrlBuilder(resources).subscriptionUrl(intent.getStringExtra(EXTRA_PROPOSITION).orEmpty()))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the web view's history so the restore in onCreate can resume on the same page.
        findViewById<WebView>(R.id.webview)?.saveState(outState)
    }

    companion object {
        private const val EXTRA_PROPOSITION = "proposition"
        private const val EXTRA_OK = "subscription_ok"

        fun createIntent(clazz: Class<out SubscriptionActivity>, context: Context, proposition: String?): Intent =
            Intent(context, clazz).putExtra(EXTRA_PROPOSITION, proposition)

        /** Whether the result came from a subscription that went through. */
        fun isOkResult(intent: Intent?): Boolean = intent?.getBooleanExtra(EXTRA_OK, false) == true
    }
}
