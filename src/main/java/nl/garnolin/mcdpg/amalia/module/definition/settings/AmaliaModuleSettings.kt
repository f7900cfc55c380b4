package nl.garnolin.mcdpg.amalia.module.definition.settings

/**
 * The settings of an [nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule], built by the module's settings builder.
 */
interface AmaliaModuleSettings
