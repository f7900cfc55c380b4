package nl.garnolin.mcdpg.amalia.auth.content.model

import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent

import kotlinx.parcelize.Parcelize

/**
 * The content attributes necessary to retrieve entitlements for a specific game.
 *
 * @param contentId The game content ID
 */
@Parcelize
public data class MCDPGGameAuthContent(override val contentId: String) : MCDPGAuthContent
