package nl.garnolin.mcdpg.amalia.module.definition.settings

/**
 * this class represents the Font property for use in an AmaliaModuleConfigProperties implementation.
 */
sealed interface AmaliaModuleSettingsFont
