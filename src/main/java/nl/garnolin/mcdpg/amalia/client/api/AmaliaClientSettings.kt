package nl.garnolin.mcdpg.amalia.client.api

import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Settings of the client API module; it has no options yet.
 */
public class AmaliaClientSettings : AmaliaModuleSettings
