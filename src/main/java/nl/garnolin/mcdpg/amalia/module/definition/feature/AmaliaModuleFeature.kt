package nl.garnolin.mcdpg.amalia.module.definition.feature

/**
 * A feature that a module can switch on; collected in an [AmaliaModuleFeatureRegistry].
 */
interface AmaliaModuleFeature
