package be.pellatix.advertising.banner.xandr

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.internal.StabilityInferred

import com.appnexus.opensdk.XandrAd

/**
 * Initialises the Xandr sdk on the main thread ahead of loading any ads and reports the result to [onInitialised].
 */
@StabilityInferred(0)
class XandrSDKPreInitialisation(memberId: Int, context: Context, onInitialised: (Boolean) -> Unit) {
    /**
     * The init is posted to the main looper, so it runs later even when this constructor is called
     * on main; onInitialised is therefore never called synchronously, and it receives the SDK's
     * success flag.
     */
    init {
        Handler(Looper.getMainLooper()).post {
            XandrAd.init(memberId, context, true, false) { success ->
                onInitialised(success)
            }
        }
    }
}
