/*
 * Routes a temptation response to an on-screen presentation for each of its paywalls.
 * processTemptationPosition classifies every paywall with getPaywallType and either hands regular
 * paywalls to a PayWallBehavior or asks showFragment for a marketing fragment. showFragment shows
 * fragments with show(fm, tag), using the type name as the tag, and skips a type whose tag is
 * already present. Toast fragments are not shown there. They come back through a callback, and
 * showToastFragmentOnSnackBar places them inside a snack bar on the activity's bottom ComposeView.
 * The second callback given to setupSnackBar removes them again by the same tag.
 */
package nl.pellatix.edition.navigation

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import nl.pellatix.edition.R
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.temptation.domain.model.TemptationResponse
import nl.pellatix.edition.temptation.utils.getPaywallType
import nl.pellatix.edition.temptation.utils.getSafePayWalls
import nl.pellatix.edition.ui.components.bottomnav.setupSnackBar
import nl.pellatix.edition.ui.marketingposition.PayWallBehavior
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFragmentBuilder

class TemptationRouterImpl : TemptationRouter {

    override fun processTemptationPosition(
        activity: Activity?,
        fragment: Fragment?,
        fragmentManager: FragmentManager?,
        payWallBehavior: PayWallBehavior?,
        temptationResponse: TemptationResponse
    ) {
        // Returns without doing anything when the response carries no temptation.
        val temptation = temptationResponse.response ?: return
        val definition = temptation.rawResponse
        val isEdition = temptationResponse.isEdition
        val context = temptation.reducedContent

        // Each paywall is routed on its own. A repeat of a type is held back only by the tag check
        // in showFragment.
        temptation.getSafePayWalls().forEach { payWall ->
            val type = payWall.getPaywallType(context)
            when (type) {
                PayWallType.PayWall -> {
                    // With a behavior, the raw definition goes to handlePayWall. Without one, the
                    // paywall falls back to a fragment tagged "PayWall", and nothing is shown if
                    // there is also no fragment manager.
                    if (payWallBehavior != null) {
                        handlePayWall(fragmentManager, isEdition, payWallBehavior, definition)
                    } else {
                        fragmentManager?.let {
                            showFragment(
                                it,
                                temptationResponse,
                                PayWallType.PayWall
                            )
                        }
                    }
                }

                PayWallType.FullScreen,
                PayWallType.Popup,
                PayWallType.Overlay -> fragmentManager?.let { showFragment(it, temptationResponse, type) }

                // A toast needs a host activity. The fragment's activity is preferred over the
                // passed one, and if both are null the built fragment is dropped.
                PayWallType.Toast -> fragmentManager?.let {
                    showFragment(it, temptationResponse, type) { tempFrag ->
                        (fragment?.activity ?: activity)?.let {
                            showToastFragmentOnSnackBar(it, tempFrag, type.name)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the paywall as an external activity or embedded based on the decision.
     */
    private fun handlePayWall(
        fragmentManager: FragmentManager?,
        isEdition: Boolean,
        payWallBehavior: PayWallBehavior,
        rawResponse: TemplatesResponseRaw
    ) {
        // ExternalActivity needs only the raw definition. EmbeddedPayWall also needs a fragment
        // manager and is skipped when none is given.
        when (payWallBehavior) {
            is PayWallBehavior.ExternalActivity -> {
                payWallBehavior.showPayWall(rawResponse)
            }

            is PayWallBehavior.EmbeddedPayWall -> {
                val fm = fragmentManager ?: return
                payWallBehavior.showPayWall(fm, isEdition, rawResponse)
            }
        }
    }

    /**
     * Displays a marketing fragment of the given type if not already shown.
     */
    private fun showFragment(
        fm: FragmentManager,
        position: TemptationResponse,
        positionType: PayWallType,
        onFragmentCreated: ((Fragment) -> Unit)? = null
    ) {
        // Returns when the response has no temptation, so no fragment is built.
        val rawResponse = position.response?.rawResponse ?: return
        // The tag equals the type name. A second Popup request while a fragment tagged "Popup"
        // exists is therefore ignored.
        val existing = fm.findFragmentByTag(positionType.name)
        if (existing == null) {
            when (positionType) {
                PayWallType.PayWall -> {
                    MarketingPositionFragmentBuilder.buildPaywallFragment(rawResponse, position.isEdition).show(fm, positionType.name)
                }

                PayWallType.FullScreen -> {
                    MarketingPositionFragmentBuilder.buildFullScreenFragment(rawResponse, position.isEdition).show(fm, positionType.name)
                }

                PayWallType.Popup -> {
                    MarketingPositionFragmentBuilder.buildPopupFragment(rawResponse, position.isEdition).show(fm, positionType.name)
                }

                PayWallType.Overlay -> {
                    MarketingPositionFragmentBuilder.buildOverlayFragment(rawResponse, position.isEdition).show(fm, positionType.name)
                }

                // The toast is not shown here. It is handed to onFragmentCreated and is discarded
                // when no callback is given.
                PayWallType.Toast -> {
                    val tempFragment = MarketingPositionFragmentBuilder.buildToastFragment(rawResponse, position.isEdition)
                    onFragmentCreated?.invoke(tempFragment)
                }

                else -> Unit
            }
        }
    }

    @SuppressLint("DiscouragedApi")
    internal fun showToastFragmentOnSnackBar(
        activity: Activity,
        temptationFragment: Fragment,
        tag: String
    ) {
        // Only an AppCompatActivity offers supportFragmentManager. Other activities, or a layout
        // without bottom_snack_bar, leave the toast unshown.
        if (activity is AppCompatActivity) {
            val composeView =
                activity.findViewById<ComposeView>(R.id.bottom_snack_bar)
            composeView?.let {
                it.setupSnackBar(
                    R.layout.paywall_toast_view,
                    { temptationView ->
                        val childView =
                            temptationView.findViewById<FrameLayout>(R.id.paywall_content)
                        // The toast fragment replaces whatever sits in paywall_content of the
                        // inflated toast view. It is tagged so the second callback can find it,
                        // and commitAllowingStateLoss lets the commit go through even after the
                        // activity state has been saved.
                        childView?.let {
                            activity.supportFragmentManager.beginTransaction()
                                .replace(childView.id, temptationFragment, tag)
                                .commitAllowingStateLoss()
                        }
                    },
                    {
                        // Looks the toast up by the same tag and removes it if it is still
                        // attached.
                        val tempFragment =
                            activity.supportFragmentManager.findFragmentByTag(tag)
                        tempFragment?.let { it ->
                            activity.supportFragmentManager.beginTransaction()
                                .remove(it)
                                .commitAllowingStateLoss()
                        }
                    })
            }
        }
    }
}
