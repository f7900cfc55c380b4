/*
 * Offers two ways to show a paywall built from a TemplatesResponseRaw: start
 * MarketingPositionPayWallActivity through a caller-supplied launch function, or put a paywall
 * fragment into a container view. Callers get an instance from the factory functions, which return
 * the base type. They must then check the subclass to reach its showPayWall, because the two
 * variants take different arguments.
 */
package nl.pellatix.edition.ui.marketingposition

import android.content.Context
import android.content.Intent

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw

import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallActivity
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFragmentBuilder

@Deprecated(
    message = "use temptationRouter.openPayWall(..)",
    replaceWith = ReplaceWith(
        expression = "temptationRouter.openPayWall(context, fragmentManager, position, setNavigationResult, onShow, onWallDismiss)",
        imports = ["nl.pellatix.edition.navigation.TemptationRouter",]
    )
)
sealed class PayWallBehavior {

    class ExternalActivity(
        private val context: Context,
        private val resultIntent: Intent?,
        private val startActivity: (Intent) -> Unit
    ) : PayWallBehavior() {

        /**
         * The optional resultIntent goes into the activity intent unchanged, and startActivity
         * decides how the intent is launched, for example through a result launcher.
         */
        fun showPayWall(rawResponse: TemplatesResponseRaw) {
            val intent =
                MarketingPositionPayWallActivity.createArticleIntent(
                    context,
                    resultIntent,
                    rawResponse
                )
            startActivity.invoke(intent)
        }
    }

    class EmbeddedPayWall(@IdRes private val containerId: Int) : PayWallBehavior() {

        fun showPayWall(fragmentManager: FragmentManager, isEditionScope: Boolean, rawResponse: TemplatesResponseRaw) {
            // isEditionScope is passed to the fragment builder unchanged.
            val fragment = MarketingPositionFragmentBuilder.buildPaywallFragment(rawResponse, isEditionScope)
            // replace removes whatever fragment is currently in containerId. commit is
            // asynchronous and throws if called after the manager has saved its state.
            fragmentManager.beginTransaction().replace(containerId, fragment).commit()
        }
    }

    companion object {
        fun ofExternalActivity(
            context: Context,
            resultIntent: Intent?,
            startActivity: (Intent) -> Unit
        ): PayWallBehavior {
            return ExternalActivity(context, resultIntent, startActivity)
        }

        fun ofEmbeddedViewId(@IdRes fullScreenContainerId: Int): PayWallBehavior {
            return EmbeddedPayWall(fullScreenContainerId)
        }
    }
}
