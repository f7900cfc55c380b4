/*
 * Adapts the shared transmitter to the Tag Manager CustomTagProvider interface, forwarding each
 * parameter map unchanged to a wrapped instance.
 */
package be.pellatix.android.advertising.userprofile

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomTagProvider

@Keep
open class UserProfileEventsTransmitter @JvmOverloads constructor(
    private val userProfileEventsTransmitter: be.pellatix.advertising.userprofile.UserProfileEventsTransmitter =
        be.pellatix.advertising.userprofile.UserProfileEventsTransmitter()
) : CustomTagProvider {
    override fun execute(parameters: Map<String, Any>) {
        userProfileEventsTransmitter.execute(parameters)
    }
}
