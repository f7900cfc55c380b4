/*
 * Bridges a tag-provider call to the SDK's events manager: the raw parameters are turned into
 * string parameters, then into a UserProfileEvent, then handed to the events manager of the SDK
 * instance captured at construction. @JvmOverloads gives Java callers a no-argument constructor
 * that uses every default.
 */
package be.pellatix.advertising.userprofile

import androidx.annotation.Keep
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent
import be.pellatix.advertising.userprofile.builder.Builder
import be.pellatix.advertising.userprofile.builder.EventsParameterBuilder
import be.pellatix.advertising.userprofile.builder.UserProfileEventBuilder
import be.pellatix.advertising.userprofile.config.InitConfigHandler
import com.google.android.gms.tagmanager.CustomTagProvider

@Keep
open class UserProfileEventsTransmitter @JvmOverloads constructor(
    private val sdk: UserProfileSDK = InitConfigHandler.INSTANCE.userProfileSDK,
    private val userProfileEventBuilder: Builder<Map<String, String>, UserProfileEvent> = UserProfileEventBuilder,
    private val eventsParameterBuilder: Builder<Map<String, Any>, Map<String, String>> = EventsParameterBuilder,
    private val logger: Logger = Logger
) : CustomTagProvider {

    /**
     * Only IllegalStateException and IllegalArgumentException from building or handling are caught
     * and logged as warnings; any other exception propagates to the caller.
     */
    override fun execute(parameters: Map<String, Any>) {
        try {
            val eventParameters = eventsParameterBuilder.build(parameters)
            val event = userProfileEventBuilder.build(eventParameters)
            sdk.eventsManager.handleEvent(event)
        } catch (e: IllegalStateException) {
            logger.w("Unable to send event: ${e.localizedMessage}")
        } catch (e: IllegalArgumentException) {
            logger.w("Unable to send event: ${e.localizedMessage}")
        }
    }
}
