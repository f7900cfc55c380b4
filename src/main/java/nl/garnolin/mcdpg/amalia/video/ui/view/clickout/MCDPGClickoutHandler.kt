/*
 * Opens a clickout URL in a Trusted Web Activity launched from the current activity.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.clickout

import com.google.androidbrowserhelper.trusted.TwaLauncher
import nl.garnolin.mcdpg.amalia.util.platform.ext.toUriOrNull
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle

public object MCDPGClickoutHandler {

    /**
     * Does nothing when there is no current activity or the URL yields no Uri.
     */
    private var clickoutAction: (url: String) -> Unit = {
        AmaliaLifecycle.currentActivity.get()?.let { activity ->
            it.toUriOrNull()?.let { uri ->
                TwaLauncher(activity).launch(uri)
            }
        }
    }

    public fun handle(url: String) {
        clickoutAction(url)
    }
}
