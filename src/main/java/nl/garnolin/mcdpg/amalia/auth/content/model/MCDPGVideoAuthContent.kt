/*
 * Three data-class variants that differ only in the access level they stand for, each carrying the
 * contentId required by MCDPGAuthContent. @Parcelize on the sealed parent covers its subclasses,
 * so any variant can travel in an intent or bundle.
 */
package nl.garnolin.mcdpg.amalia.auth.content.model

import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent

/**
 * Video content to authorise, by the access level the video requires.
 */
@Parcelize
public sealed class MCDPGVideoAuthContent : MCDPGAuthContent {
    public data class Free(override val contentId: String) : MCDPGVideoAuthContent()
    public data class Authenticated(override val contentId: String) : MCDPGVideoAuthContent()
    public data class Subscribed(override val contentId: String) : MCDPGVideoAuthContent()
}
