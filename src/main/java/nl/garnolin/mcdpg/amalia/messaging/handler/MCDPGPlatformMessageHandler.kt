/*
 * Callback interface for receiving platform messages; as a fun interface, a lambda can implement
 * it.
 */
package nl.garnolin.mcdpg.amalia.messaging.handler

import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage

public fun interface MCDPGPlatformMessageHandler {
    public fun onMessage(message: MCDPGPlatformMessage)
}
