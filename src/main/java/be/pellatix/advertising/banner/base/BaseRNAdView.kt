/*
 * Hosts a third-party ad view inside a React Native view. loadAd asks the AdManager for a view
 * built against the current Activity and makes it the only child, filling this frame and centred.
 * The construction context must be a ReactContext. loadAd also needs that context to have a
 * current Activity, and that Activity must be a ComponentActivity, which serves as the lifecycle
 * owner. Each layout request is passed on to the layout hacker one message later, through post.
 */
package be.pellatix.advertising.banner.base

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.ComponentActivity

import be.pellatix.advertising.banner.base.hack.ReactNativeLayoutHacker

import com.facebook.react.bridge.ReactContext

/**
 * The base class which can be used to link the Ad system of a 3rd party to react native.
 *
 * Subclass this to provide the [AdManager] that loads your own Banner view; the loaded view is attached to this React Native view.
 */
abstract class BaseRNAdView<T : AdConfigModel, V : View>(
    reactContext: ReactContext,
    private val reactNativeLayoutHacker: ReactNativeLayoutHacker,
    private val adManager: AdManager<T, V>
) : FrameLayout(reactContext) {

    private fun getReactContext(): ReactContext {
        return context as ReactContext
    }

    private fun getActivityContext(): Activity {
        // Throws when there is no current Activity, so callers check hasCurrentActivity first, as
        // loadAd does.
        return getReactContext().currentActivity!!
    }

    private fun getLifeCycleOwner(): ComponentActivity {
        // Throws ClassCastException if the host Activity is not a ComponentActivity.
        return getActivityContext() as ComponentActivity
    }

    fun loadAd(adConfig: T, listener: AdResponseListener, identifier: String?) {
        log("Requesting NEW banner with properties: $adConfig")
        if (!getReactContext().hasCurrentActivity()) {
            warn("The <Ad> component you are trying to update is not attached to an Activity. Something is seriously wrong in your setup." +
                "If you see this log contact TAR.GET() squad with as much information to reproduce.")
            return
        }

        val adView = adManager.load(getActivityContext(), getLifeCycleOwner(), adConfig, listener, identifier)

        // Clearing first keeps only the newest ad view as a child, so repeated loads don't stack
        // views.
        removeAllViews()
        addView(adView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        log("View was added to the ViewGroup")
    }

    @Suppress("RedundantOverride")
    override fun requestLayout() {
        super.requestLayout()
        post { reactNativeLayoutHacker.requestLayout(this) }
    }
    fun safeRemoveFromParent() {
        val parentView = (parent as? ViewGroup)
        if(parentView == null) {
            log("View does not have a parent")
            return
        }
        parentView.removeView(this)
        log("${javaClass.simpleName} was manually detached from its parent")
    }
}
