/*
 * Shows a paywall fragment in an activity of its own and decides what happens when the paywall is
 * dismissed. createArticleIntent picks the app's subclass and packs the raw template response and
 * the content's intent as extras. onCreate builds the fragment from that response only on first
 * creation. An attach listener gives every paywall fragment that attaches, new or restored, the
 * handler that may start the content and then finishes.
 */
package nl.pellatix.edition.ui.marketingposition.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.commit
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.R
import nl.pellatix.edition.component.toolbar.ui.PayWallToolbar
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFragment
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFragmentBuilder
import nl.pellatix.ui.AppFeatureProvider

/**
 * A paywall on a screen of its own, for content that opens in another activity (a podcast, a
 * game). When the paywall lets the reader go on (its template offers that), the content's intent
 * is started; either way the paywall closes.
 */
abstract class MarketingPositionPayWallActivity : AppCompatActivity() {

    /** Whether the paywall belongs to the edition (the Edition app) or to the Live app. */
    protected abstract val isEditionScope: Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered first, so a paywall restored with the activity is wired too.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? MarketingPositionFragment)?.dismissHandler = { shouldContinue ->
                if (shouldContinue) intent.getParcelableExtra<Intent>(EXTRA_RESULT_INTENT)?.let(::startActivity)
                finish()
            }
        }
        // Restores saved fragments and, through the Hilt base's context callback, injects the
        // subclass. Restored paywalls attach here, after the listener exists.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paywall_layout)
        // The !! means the layout must contain payWallToolbar. Closing from the toolbar finishes
        // without starting the content's intent.
        findViewById<ComposeView>(R.id.payWallToolbar)!!.setThemedContent { PayWallToolbar { finish() } }
        // After recreation the fragment manager has already restored the paywall, and a second
        // replace would build a new one from scratch.
        if (savedInstanceState == null) {
            // An intent without the raw response fails here with IllegalArgumentException. Intents
            // from createArticleIntent always carry it.
            val rawResponse = requireNotNull(intent.getParcelableExtra<TemplatesResponseRaw>(EXTRA_RAW_RESPONSE))
            supportFragmentManager.commit {
                replace(R.id.paywall_container, MarketingPositionFragmentBuilder.buildPaywallFragment(rawResponse, isEditionScope))
            }
        }
    }

    companion object {
        /**
         * The keys are private, so createArticleIntent is the only shown way to fill these extras.
         */
        private const val EXTRA_RAW_RESPONSE = "raw_response"
        private const val EXTRA_RESULT_INTENT = "result_intent"

        fun createArticleIntent(context: Context, resultIntent: Intent?, rawResponse: TemplatesResponseRaw): Intent {
            // Each subclass fixes isEditionScope, so this choice also decides how the paywall
            // fragment is built.
            val activityClass = AppFeatureProvider.resolve(context).conditional(
                MarketingPositionPayWallLiveActivity::class.java,
                MarketingPositionPayWallEditionActivity::class.java,
            )
            // resultIntent may be null. The dismiss handler then finds no intent, and a continue
            // simply finishes.
            return Intent(context, activityClass)
                .putExtra(EXTRA_RAW_RESPONSE, rawResponse)
                .putExtra(EXTRA_RESULT_INTENT, resultIntent)
        }
    }
}
