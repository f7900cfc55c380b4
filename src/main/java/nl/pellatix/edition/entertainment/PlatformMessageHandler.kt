/*
 * Receives platform messages through onMessage and does nothing with any of them; the internal
 * constructor keeps creation inside this module.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage

class PlatformMessageHandler internal constructor() : MCDPGPlatformMessageHandler {
    override fun onMessage(message: MCDPGPlatformMessage) {
    }
}
