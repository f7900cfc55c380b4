/*
 * Lets XML layouts and View code show the Compose miniplayer; JvmOverloads adds a (Context)
 * constructor alongside (Context, AttributeSet?), the one used by layout inflation.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.android

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import nl.garnolin.mcdpg.amalia.miniplayer.ui.MCDPGMiniplayerHost

/**
 * Android XML View wrapper around the Compose [MCDPGMiniplayerHost] composable.
 */
public class MCDPGMiniplayerHostView@JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(
    context = context,
    attrs = attrs,
) {
    @Composable
    override fun Content() {
        // No modifier is passed, so sizing is left to the hosting View's layout.
        MCDPGMiniplayerHost()
    }
}
