/*
 * Packs a raw templates response and an edition-scope flag into the arguments bundle of one of
 * five marketing-position fragments, and later unpacks that bundle into a delegate that drives the
 * fragment's lifecycle callbacks. Each build function uses the same two keys, so buildDelegate can
 * read them back whichever fragment calls it. The keys are written as literals in every function,
 * and renaming one in a single place breaks the round trip: buildDelegate then returns null.
 */
package nl.pellatix.edition.ui.marketingposition.fragment

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import nl.pellatix.edition.temptation.domain.model.PayWallType

@Deprecated("")
object MarketingPositionFragmentBuilder {

    /**
     * Paywall variant; the fragment gets only the bundle and rebuilds its state from it through
     * buildDelegate.
     */
    fun buildPaywallFragment(
        templatesResponseRaw: TemplatesResponseRaw,
        isEditionScope: Boolean,
    ): DialogFragment =
        MarketingPositionPayWallFragment()
            .apply {
                // Arguments survive fragment recreation, so the data travels in the bundle rather
                // than through constructor parameters.
                arguments = Bundle().apply {
                    putParcelable(
                        "PARAM_TEMPTATION_RAW_RESPONSE",
                        templatesResponseRaw
                    )
                    putBoolean(
                        "PARAM_IS_EDITION_SCOPE",
                        isEditionScope
                    )
                }
            }

    fun buildPopupFragment(
        templatesResponseRaw: TemplatesResponseRaw,
        isEditionScope: Boolean,
    ): DialogFragment =
        MarketingPositionPopupFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "PARAM_TEMPTATION_RAW_RESPONSE",
                        templatesResponseRaw
                    )
                    putBoolean(
                        "PARAM_IS_EDITION_SCOPE",
                        isEditionScope
                    )
                }
            }

    /**
     * The declared return type is plain Fragment rather than DialogFragment, so callers cannot
     * call show on the result without a cast.
     */
    fun buildToastFragment(
        templatesResponseRaw: TemplatesResponseRaw,
        isEditionScope: Boolean,
    ): Fragment =
        MarketingPositionToastFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "PARAM_TEMPTATION_RAW_RESPONSE",
                        templatesResponseRaw
                    )
                    putBoolean(
                        "PARAM_IS_EDITION_SCOPE",
                        isEditionScope
                    )
                }
            }

    fun buildOverlayFragment(
        templatesResponseRaw: TemplatesResponseRaw,
        isEditionScope: Boolean,
    ): DialogFragment =
        MarketingPositionOverlayFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "PARAM_TEMPTATION_RAW_RESPONSE",
                        templatesResponseRaw
                    )
                    putBoolean(
                        "PARAM_IS_EDITION_SCOPE",
                        isEditionScope
                    )
                }
            }

    fun buildFullScreenFragment(
        templatesResponseRaw: TemplatesResponseRaw,
        isEditionScope: Boolean,
    ): DialogFragment =
        MarketingPositionFullScreenFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "PARAM_TEMPTATION_RAW_RESPONSE",
                        templatesResponseRaw
                    )
                    putBoolean(
                        "PARAM_IS_EDITION_SCOPE",
                        isEditionScope
                    )
                }
            }

    /**
     * Returns null when the bundle is absent or has no response under the expected key. Otherwise
     * the delegate also gets the caller's layout and position type, which the bundle does not
     * store.
     */
    fun buildDelegate(
        context: Context,
        arguments: Bundle?,
        positionType: PayWallType,
        @LayoutRes layoutForDialog: Int,
    ): MarketingPositionFragmentDelegate? {
        if (arguments == null) {
            return null
        }
        // BundleCompat reads the parcelable with an explicit class on every API level. A missing
        // value or one of another type yields null.
        val templatesResponseRaw = BundleCompat.getParcelable(
            arguments,
            "PARAM_TEMPTATION_RAW_RESPONSE",
            TemplatesResponseRaw::class.java
        ) ?: return null

        // A missing flag reads as false, so an absent scope means non-edition content.
        val isEditionScope = arguments.getBoolean("PARAM_IS_EDITION_SCOPE")

        return MarketingPositionFragmentDelegate(
            layoutForDialog = layoutForDialog,
            context = context,
            isEditionContent = isEditionScope,
            rawResponse = templatesResponseRaw,
            positionType = positionType,
        )
    }

}
