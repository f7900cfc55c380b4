/*
 * Builds a share chooser Intent from ShareInfo, using its title as the chooser title and sending
 * the title and url, space-separated, as plain text.
 */
package nl.garnolin.mcdpg.amalia.ext

import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat
import nl.garnolin.mcdpg.amalia.model.ShareInfo

public fun ShareInfo.toIntent(launchingContext: Context): Intent {
    return ShareCompat.IntentBuilder(launchingContext)
        .setChooserTitle(title)
        .setText("$title $url")
        .setType("text/plain")
        .createChooserIntent()
}
