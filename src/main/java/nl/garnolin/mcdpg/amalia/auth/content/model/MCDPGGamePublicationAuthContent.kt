package nl.garnolin.mcdpg.amalia.auth.content.model

import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent

import kotlinx.parcelize.Parcelize

/**
 * The Game Publication attributes necessary to perform authorization on content behind a Publication Point.
 *
 * @param contentId The content ID of the Publication
 */
@Parcelize
public data class MCDPGGamePublicationAuthContent(
    override val contentId: String,
) : MCDPGAuthContent
